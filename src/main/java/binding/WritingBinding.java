package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * WritingActivity's view binding, filled by WritingActivity once every view was found.
 */
public final class WritingBinding {
    public TextView headerText;
    public TextView infoText;
    public LinearLayout actionLayout;
    public Button startButton;
    public TextView statusText;
    public Button submitButton;
}
