/*
 * Handles taps on a recycle-bin item's bottom sheet, with the action chosen by a code: 0 restores
 * the item, 1 asks for confirmation before permanent deletion, and any other value shows a
 * properties dialog. Every branch dismisses the sheet first, so the toast or dialog that follows
 * appears on its own.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.fenlavex.player.recyclebin.RecycleBinFragment;
import com.strstudioapps.player.stplayer.R;

import java.io.File;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

public final class RecycleBinItemClickListener implements View.OnClickListener {
	public final BottomSheetDialog dialog;
	public final RecycleBinFragment fragment;
	public final RecycleBinItem item;
	public final int action;

	public RecycleBinItemClickListener(BottomSheetDialog dialog, RecycleBinFragment fragment, RecycleBinItem item, int action) {
		this.dialog = dialog;
		this.fragment = fragment;
		this.item = item;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		String message;
		Gson codec;
		switch (this.action) {
			case 0:
				this.dialog.dismiss();
				fragment.getClass();
				codec = RecycleBin.gson;
				// The fragment's content is refreshed only on success; a failure only shows a
				// toast.
				if(RecycleBin.restoreItem(fragment.requireContext(), this.item)) {
					Toast.makeText(fragment.requireContext(), R.string.item_restored, Toast.LENGTH_SHORT).show();
					this.fragment.refreshContent();
				} else {
					Toast.makeText(fragment.requireContext(), R.string.restore_failed, Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:
				this.dialog.dismiss();
				fragment.getClass();
				// The deletion itself runs from the positive button's listener, built with code 7
				// and this item, while cancel just closes the dialog.
				new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.delete_permanently).setMessage(R.string.delete_permanently_message).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.delete_permanently, new BlockSiteListener(fragment, 7, this.item)).show();
				break;
			default:
				this.dialog.dismiss();
				this.fragment.getClass();
				message = (new StringBuilder(this.fragment.getString(R.string.label_file, this.item.fileName) + "\n")).append(this.fragment.getString(R.string.label_size, Formatter.formatFileSize(this.fragment.requireContext(), this.item.size)) + "\n").toString();
				// getParent is null when the path has no parent part, such as a bare file name, so
				// the full path is shown instead.
				String parent = (new File(this.item.originalPath)).getParent();
				String location = parent;
				if(parent == null) {
					location = this.item.originalPath;
				}

				message = (new StringBuilder(message)).append(this.fragment.getString(R.string.original_location, location) + "\n").append(this.fragment.getString(R.string.recycle_bin_path, this.item.recyclePath) + "\n").toString();
				// An item past its expiry time clamps to zero remaining time.
				long remainingMillis = this.item.expiresAt - System.currentTimeMillis();
				if(remainingMillis < 0L) {
					remainingMillis = 0L;
				}

				// Integer division floors, so 36 hours gives 1 day and 8.9 days gives 8; a result
				// of 0 is raised to 1, so the dialog never shows zero days.
				int days = (int)(remainingMillis / 86400000L);
				if(days < 1) {
					days = 1;
				}

				String remaining;
				// Up to seven days uses the expires_in_days plural, and longer spans use
				// days_remaining.
				if(days <= 7) {
					remaining = this.fragment.getResources().getQuantityString(R.plurals.expires_in_days, days, new Object[]{Integer.valueOf(days)});
				} else {
					remaining = this.fragment.getResources().getQuantityString(R.plurals.days_remaining, days, new Object[]{Integer.valueOf(days)});
				}

				String text = message + remaining;
				new AlertDialog.Builder(this.fragment.requireContext()).setTitle(R.string.properties).setMessage(text).setPositiveButton(R.string.ok, null).show();
		}
	}
}
