/*
 * A wallet tab with no behaviour of its own: it only inflates a static layout.
 */
package app.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milavio.onlinejobs.R;

/**
 * The wallet's third tab.
 */
public class SecondaryFragment extends Fragment {
    /**
     * The framework re-creates fragments through this no-argument constructor, for example after a
     * configuration change.
     */
    public SecondaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_secondary, container, false);
    }
}
