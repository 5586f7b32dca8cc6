/*
 * Shows the start screen for a freelance account. After the view is built, it reads the premium
 * flag from PrefsStore and picks the description text from it. The start button's clicks go to
 * ClickHandler with code 19, which receives this fragment.
 */
package app.ui.profile;

import app.ui.click.ClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

public class FreelanceStartFragment extends Fragment {
    public PrefsStore accountChecker;
    public FreelanceStartFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_start_freelance_account_signin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The store is built here because requireContext needs the fragment to be attached.
        accountChecker = new PrefsStore(requireContext());
        View startView = requireView();
        TextView description = (TextView) startView.findViewById(R.id.textforfree);
        // Flag 1 shows the writing prompt and 0 shows the purchase prompt; any other value keeps
        // the layout's own text.
        if (accountChecker.getPremium() == 1){
            description.setText("Click the button below to start writing for others");

        }else if (accountChecker.getPremium() == 0){
            description.setText("Click the button below to buy a freelance account and start earning real money by working online.");
        }

        Button startButton = (Button) requireView().findViewById(R.id.startbutton);
        startButton.setOnClickListener(new ClickHandler(this, 19));
    }
}
