/*
 * Turns the password fields' keyboard action key into a tap on the submit button, so done, go, or
 * next outside create mode acts like the button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenlavex.player.vault.PasswordFragment;

/**
 * The keyboard action of the password screen's fields: kind 0 the password (goes on to the
 * confirmation when creating, else submits), kind 1 the confirmation (submits).
 */
public final class PasswordEditorHandler implements TextView.OnEditorActionListener {
    public final PasswordFragment fragment;
    public final int kind;

    public PasswordEditorHandler(PasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves NEXT to the system, which moves focus to the confirmation field
        // while a vault is being created.
        if (kind == 0 && fragment.isCreateMode && actionId == EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT) {
            // Only an enabled button is clicked, so the keyboard cannot submit while the button is
            // disabled. The action is still reported as handled.
            if (fragment.binding != null && fragment.binding.submitButton.isEnabled()) {
                fragment.binding.submitButton.performClick();
            }
            return true;
        }
        return false;
    }
}
