/*
 * Builds the error screen: it inflates the error layout, shows the message passed under
 * WE_HAVE_A_PROBLEM_HOUSTON and closes the host activity from its button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.strstudioapps.player.stplayer.R;

/**
 * Shown over the music screen (tag "ERROR_FRAGMENT") when the library cannot be shown, with the
 * reason given as WE_HAVE_A_PROBLEM_HOUSTON; its button leaves the music screen.
 */
public final class ErrorFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        // With no arguments the message is set to null and the text view shows nothing.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.error_message)).setText(args != null ? args.getString("WE_HAVE_A_PROBLEM_HOUSTON") : null);
        // finish ends the whole host activity, not only this fragment.
        view.findViewById(R.id.error_button).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
