// Stand-in for the native-ads templates' NativeTemplateStyle (com.google.android.ads.nativetemplates),
// under the obfuscated name k1.a_2 the app uses: the style TemplateView.setStyles takes. Both
// fields are the template's main background colour ("a" in the obfuscated form).
package k1;

import android.graphics.drawable.ColorDrawable;

public class a_2 {
    public ColorDrawable a;
    public ColorDrawable background;
}
