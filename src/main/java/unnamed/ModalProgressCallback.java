/*
 * Implements one Observer whose kind, fixed at construction, picks which of eight branches handles
 * each emitted value and what type target must have. Kinds 0 to 4 take a CopyProgress and show it
 * on a modal or fragment binding as a progress bar plus formatted status text. Kinds 5 and 6 react
 * to a Boolean on a directory fragment, and any other kind tints a player icon and label. The
 * caller must pair each kind with a matching target and value type, because both are cast without
 * checks.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.media.audiofx.LoudnessEnhancer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.vault.DirectoryFragment;
import com.strstudioapps.player.stplayer.R;

public final class ModalProgressCallback implements Observer<Object> {
    /**
     * Values 0 to 6 have their own case; every other value falls to default, which casts target to
     * PlayerActivity.
     */
    public final int kind;
    /**
     * Cast inside each case to the type that kind expects; a mismatched target throws
     * ClassCastException at the first cast.
     */
    public final Object target;

    public ModalProgressCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                CopyModal copyModal = (CopyModal) obj2;
                CopyProgress copyProgress = (CopyProgress) obj;
                // This binding's fields are not typed as views here, so they are cast to
                // LinearProgressIndicator and TextView before use.
                VaultModalBinding copyModalBinding = copyModal.binding;
                // A null progress resets the bar to 0 without animation and leaves the status text
                // unchanged. Otherwise percent is shown as given, with animation, and the done and
                // total counts fill the format: doneCount 3 and totalCount 10 pass (3, 10) to
                // copy_modal_copying.
                if (copyProgress == null) {
                    ((LinearProgressIndicator)copyModalBinding.progressIndicator).setProgressCompat(0, false);
                    return;
                } else {
                    ((LinearProgressIndicator)copyModalBinding.progressIndicator).setProgressCompat(copyProgress.percent, true);
                    ((TextView)copyModal.binding.statusText).setText(copyModal.formatString(new Object[]{Integer.valueOf(copyProgress.doneCount), Integer.valueOf(copyProgress.totalCount)}, R.string.copy_modal_copying));
                    return;
                }
            case 1:
                DeleteModal deleteModal = (DeleteModal) obj2;
                CopyProgress copyProgress2 = (CopyProgress) obj;
                ProgressModalBinding progressModalBinding = deleteModal.binding;
                // Same pattern as the copy case, but it uses the delete string and a binding whose
                // fields are already typed.
                if (copyProgress2 == null) {
                    progressModalBinding.progressIndicator.setProgressCompat(0, false);
                    return;
                } else {
                    progressModalBinding.progressIndicator.setProgressCompat(copyProgress2.percent, true);
                    deleteModal.binding.statusText.setText(deleteModal.formatString(new Object[]{Integer.valueOf(copyProgress2.doneCount), Integer.valueOf(copyProgress2.totalCount)}, R.string.delete_modal_deleting));
                    return;
                }
            case 2:
                ExportModal exportModal = (ExportModal) obj2;
                CopyProgress copyProgress3 = (CopyProgress) obj;
                ProgressModalBinding progressModalBinding2 = exportModal.binding;
                // Same progress handling, with the export string for the status text.
                if (copyProgress3 == null) {
                    progressModalBinding2.progressIndicator.setProgressCompat(0, false);
                    return;
                } else {
                    progressModalBinding2.progressIndicator.setProgressCompat(copyProgress3.percent, true);
                    exportModal.binding.statusText.setText(exportModal.formatString(new Object[]{Integer.valueOf(copyProgress3.doneCount), Integer.valueOf(copyProgress3.totalCount)}, R.string.export_modal_exporting));
                    return;
                }
            case 3:
                ChooserDialog chooserDialog = (ChooserDialog) obj2;
                CopyProgress copyProgress4 = (CopyProgress) obj;
                ImportModalBinding importModalBinding = chooserDialog.binding;
                if (copyProgress4 == null) {
                    importModalBinding.progressIndicator.setProgressCompat(0, false);
                    return;
                } else {
                    importModalBinding.progressIndicator.setProgressCompat(copyProgress4.percent, true);
                    // Import text takes four format arguments, in this order: done count, total
                    // count, detail, subDetail.
                    chooserDialog.binding.statusText.setText(chooserDialog.formatString(new Object[]{Integer.valueOf(copyProgress4.doneCount), Integer.valueOf(copyProgress4.totalCount), copyProgress4.detail, copyProgress4.subDetail}, R.string.import_modal_importing));
                    return;
                }
            case 4:
                MoveFragment moveFragment = (MoveFragment) obj2;
                CopyProgress copyProgress5 = (CopyProgress) obj;
                VaultModalBinding copyModalBinding2 = moveFragment.binding;
                // Same handling as kind 0, through a binding of the same type that needs the same
                // casts, with the move string.
                if (copyProgress5 == null) {
                    ((LinearProgressIndicator)copyModalBinding2.progressIndicator).setProgressCompat(0, false);
                    return;
                } else {
                    ((LinearProgressIndicator)copyModalBinding2.progressIndicator).setProgressCompat(copyProgress5.percent, true);
                    ((TextView)moveFragment.binding.statusText).setText(moveFragment.formatString(new Object[]{Integer.valueOf(copyProgress5.doneCount), Integer.valueOf(copyProgress5.totalCount)}, R.string.move_modal_moving));
                    return;
                }
            case 5:
                DirectoryBaseFragment directoryBaseFragment = (DirectoryBaseFragment) obj2;
                Boolean bool = (Boolean) obj;
                // Only false acts. It calls DelegateHolder.lock with the fragment's context, then
                // finishes the host activity. True does nothing. Unboxing means a null value
                // throws NullPointerException here, unlike the default case.
                if (!bool.booleanValue()) {
                    DelegateHolder.lock(((Fragment)directoryBaseFragment).getContext());
                    Activity activity = directoryBaseFragment.getActivity();
                    // getActivity returns null when the fragment is not attached to an activity,
                    // so finish is skipped in that state.
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                DirectoryFragment directoryFragment = (DirectoryFragment) obj2;
                Boolean bool2 = (Boolean) obj;
                // Only true calls restoreSelection. False returns without acting, and null throws
                // on unboxing.
                if (bool2.booleanValue()) {
                    directoryFragment.restoreSelection();
                    return;
                }
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) obj2;
                Boolean bool3 = (Boolean) obj;
                LoudnessEnhancer loudnessEnhancer = PlayerActivity.loudnessEnhancer;
                // Null and false are handled alike and give white. True gives the primary color.
                // SRC_IN replaces the icon's colors with the tint and keeps its alpha, so the
                // shape stays the same. The label text always gets the same color as the icon.
                if (bool3 == null || !bool3.booleanValue()) {
                    playerActivity.icon.setColorFilter(playerActivity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                    playerActivity.label.setTextColor(playerActivity.getResources().getColor(R.color.white));
                    return;
                } else {
                    playerActivity.icon.setColorFilter(playerActivity.getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
                    playerActivity.label.setTextColor(playerActivity.getResources().getColor(R.color.primary));
                    return;
                }
        }
    }
}
