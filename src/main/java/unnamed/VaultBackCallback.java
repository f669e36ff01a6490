/*
 * An OnBackPressedCallback that handles back on the vault's fragments according to kind. Kind 1
 * handles one layer per press: the open pager, then the selection, then the default back. Kind 2
 * either finishes the activity or navigates up. For the default back, it disables itself,
 * dispatches back again so the next handler or the activity acts, and then re-enables itself.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Back on the vault's screens. Kind 1 (a folder screen): closes the open pager, else ends the
 * selection, else goes back as usual. Kind 2 (vault settings): leaves the settings, and the vault
 * too when it was opened for its settings only (extra_vault_settings_only) or is locked.
 */
public final class VaultBackCallback extends OnBackPressedCallback {
    public final Fragment fragment;
    public final Object argument;
    public final int kind;

    public VaultBackCallback(Fragment fragment, Object argument, int kind) {
        // true registers the callback enabled from the start.
        super(true);
        this.fragment = fragment;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            DirectoryBaseFragment screen = (DirectoryBaseFragment) fragment;
            // Each press handles only the first open layer and returns, so the next press moves on
            // to the next layer.
            if (screen.browserViewModel != null && screen.browserViewModel.previewVisible) {
                int position = screen.binding.viewPager.getCurrentItem();
                screen.showPreview(position, false, true);
                return;
            }
            if (screen.mediaAdapter != null && screen.mediaAdapter.inSelection) {
                screen.mediaAdapter.setSelecting(false);
                return;
            }
        } else if (kind == 2) {
            FragmentActivity activity = fragment.requireActivity();
            Intent intent = activity.getIntent();
            boolean settingsOnly = intent != null && intent.getBooleanExtra("extra_vault_settings_only", false);
            // A null delegate in DelegateHolder is the locked case: the activity ends instead of
            // returning into the vault.
            if (settingsOnly || DelegateHolder.obtain().delegate == null) {
                activity.finish();
                return;
            }
            NavHostFragment.findNavController(fragment).navigateUp();
            return;
        }
        // Disabling first stops the dispatcher from calling this callback again, which would loop.
        // Re-enabling afterwards brings the next press back here; kind 1 with nothing open and
        // unknown kinds both end up here.
        setEnabled(false);
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
