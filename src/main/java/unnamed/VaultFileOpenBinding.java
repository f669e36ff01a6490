/*
 * Hand-written view binding. inflate builds the fragment_password layout without attaching it, and
 * the private constructor looks up each child by id once and exposes it as a final field. Callers
 * use getRoot or root as the content view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.strstudioapps.player.stplayer.R;

/** View binding of layout/fragment_password (PasswordFragment, VaultFileOpenActivity). */
public final class VaultFileOpenBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final View passwordPanel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View createSection;
    public final TextInputLayout confirmLayout;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    public final MaterialButton submitButton;
    public final MaterialButton secondaryButton;
    public final View cancelButton;
    public final View helpButton;

    private VaultFileOpenBinding(View v) {
        // The layout's root must be a ConstraintLayout, or this cast throws.
        root = (ConstraintLayout) v;
        // Each lookup yields null when the inflated layout has no view with that id; the binding
        // does not check.
        contentLayout = v.findViewById(R.id.contentLayout);
        passwordPanel = v.findViewById(R.id.passwordPanel);
        titleView = v.findViewById(R.id.titleView);
        subtitleView = v.findViewById(R.id.subtitleView);
        createSection = v.findViewById(R.id.createSection);
        confirmLayout = v.findViewById(R.id.confirmLayout);
        passwordInput = v.findViewById(R.id.passwordInput);
        confirmInput = v.findViewById(R.id.confirmInput);
        submitButton = v.findViewById(R.id.submitButton);
        secondaryButton = v.findViewById(R.id.secondaryButton);
        cancelButton = v.findViewById(R.id.cancelButton);
        helpButton = v.findViewById(R.id.helpButton);
    }

    public static VaultFileOpenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params; the caller adds the root
        // to its container, or returns it from a fragment.
        return new VaultFileOpenBinding(inflater.inflate(R.layout.fragment_password, parent, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
