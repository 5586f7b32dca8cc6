package app.ui.click;

import android.view.View;

public final class ItemHolder extends ViewHolderBase {
    public ItemHolder(View view) {
        super(view);
    }
}
