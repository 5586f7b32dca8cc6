package views;

import android.view.View;

/** View lookup used by the inlined view bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id inside root, or null when the layout has none. */
    public static View find(int id, View root) {
        return root.findViewById(id);
    }
}
