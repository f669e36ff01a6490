/*
 * Handles the vault password screen's buttons; submit does the main work. It reads the typed
 * password into a char array, then either creates a vault after checking the confirmation or looks
 * up the vault that the password opens, and hands the vault id and the password to the fragment.
 * Failures go through TaskRunnable5 case 7. The fragment's isCreateMode flag, which the new-vault
 * button sets, chooses between creating and unlocking.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.vault.PasswordFragment;
import com.fenlavex.player.vault.exception.InvalidPasswordException;
import com.strstudioapps.player.stplayer.R;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * The password screen's buttons: kind 0 "new vault" (more than one vault is pro), kind 1 create or
 * unlock, kind 2 cancel (leaves the vault), kind 3 help.
 */
public final class PasswordClickHandler implements View.OnClickListener {
    public final PasswordFragment fragment;
    public final int kind;

    public PasswordClickHandler(PasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Users without pro get the multi-vault dialog instead of create mode.
                if (fragment.isProUser) {
                    fragment.isCreateMode = true;
                    fragment.updateTexts();
                } else {
                    fragment.showMultiProDialog();
                }
                return;
            case 1:
                submit();
                return;
            case 2:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.st_vault)
                        .setMessage(R.string.vault_help)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
        }
    }

    /**
     * Copies the text into a char array, which submit overwrites with '\0' once it is no longer
     * needed. Null text gives an empty array.
     */
    private static char[] chars(Editable text) {
        if (text == null) {
            return new char[0];
        }
        char[] value = new char[text.length()];
        text.getChars(0, text.length(), value, 0);
        return value;
    }

    /**
     * Creates the vault (both fields must match) or opens the vault the password belongs to; a
     * password that opens none is refused (TaskRunnable5 case 7: the wrong-password toast).
     */
    public void submit() {
        VaultFileOpenBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        Context context = fragment.requireContext();
        char[] password = chars(binding.passwordInput.getText());
        // An empty password does nothing and leaves the button enabled.
        if (password.length == 0) {
            return;
        }
        // The button stays disabled while the attempt runs. On the mismatch path,
        // updateSubmitButton is asked to refresh it.
        binding.submitButton.setEnabled(false);
        try {
            if (fragment.isCreateMode) {
                char[] confirm = chars(binding.confirmInput.getText());
                boolean same = Arrays.equals(password, confirm);
                // The confirmation is wiped as soon as it has been compared, whether or not it
                // matched.
                Arrays.fill(confirm, '\0');
                if (!same) {
                    Toast.makeText(context, R.string.vault_passwords_differ, Toast.LENGTH_SHORT).show();
                    fragment.updateSubmitButton();
                    return;
                }
                VaultEntry entry = DatabaseTransactions.createVault(context, password, context.getString(R.string.st_vault));
                // The password array is handed over as it is; it is not cleared on this path.
                fragment.savePasswordAndExit(entry.id, password);
                return;
            }
            VaultEntry entry = DatabaseTransactions.findByPassword(context, password);
            if (entry == null) {
                Arrays.fill(password, '\0');
                // The wrong-password message is wrapped in an exception and run synchronously
                // through the same TaskRunnable5 route as a security error, so both failures are
                // shown the same way.
                new TaskRunnable5(fragment, 7, new InvalidPasswordException(context.getString(R.string.vault_wrong_password))).run();
                return;
            }
            fragment.savePasswordAndExit(entry.id, password);
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException from creating or looking up a vault ends the same way as
            // a wrong password. The password array is not wiped on this path.
            new TaskRunnable5(fragment, 7, e).run();
        }
    }
}
