/*
 * TextWatcher on a password field whose owner depends on kind. Kind 2 hands the check to
 * PasswordFragment.updateSubmitButton. Every other kind treats the owner as a
 * VaultFileOpenActivity and enables its submit button only while the field is non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenlavex.player.vault.PasswordFragment;
import com.fenlavex.player.vault.VaultFileOpenActivity;

/**
 * Enables the submit button of a password panel as its fields are typed in: kind 2 the password
 * screen, kind 4 VaultFileOpenActivity (a password is needed).
 */
public final class ValidationWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public ValidationWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any kind other than 2 takes the activity branch, so there the owner must be a
        // VaultFileOpenActivity or the cast fails.
        if (kind == 2) {
            ((PasswordFragment) owner).updateSubmitButton();
            return;
        }
        VaultFileOpenActivity activity = (VaultFileOpenActivity) owner;
        if (activity.binding != null) {
            // Only the edited field's length counts, so whitespace alone enables the button.
            activity.binding.submitButton.setEnabled(s != null && s.length() > 0);
        }
    }
}
