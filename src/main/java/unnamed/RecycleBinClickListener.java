/*
 * Click handler for RecycleBinFragment controls, with the action number fixed at construction
 * choosing the response: 0 clears an active selection or navigates up, 1 opens the recycle-bin
 * settings, 2 restores every item in adapter.items then shows a toast and refreshes, 3 asks to
 * confirm permanent deletion, and any other value clears the selection.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.fenlavex.player.recyclebin.RecycleBinFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.List;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

public final class RecycleBinClickListener implements View.OnClickListener {
  public final int action;
  public final RecycleBinFragment fragment;

  public RecycleBinClickListener(RecycleBinFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    RecycleBinFragment fragment = this.fragment;
    switch (action) {
      case 0:
        if (fragment.adapter.selectionMode) {
          fragment.adapter.clearSelection();
        } else {
          NavigationUtils.navigateUp(fragment.requireActivity());
        }
        break;
      case 1:
        NavigationUtils.navigate(R.id.action_recycleBinFragment_to_recycleBinSettingFragment, fragment.requireActivity());
        break;
      case 2:
        RecycleBinAdapter adapter = fragment.adapter;
        // toList gives a new list, so the loop does not iterate over adapter.items itself while
        // each item is restored.
        for (RecycleBinItem item : (List<RecycleBinItem>) CollectionsKt.toList(adapter.items)) {
          Gson gson = RecycleBin.gson;
          RecycleBin.restoreItem(fragment.requireContext(), item);
        }
        Toast.makeText(fragment.requireContext(),
            R.string.item_restored,
            Toast.LENGTH_SHORT)
            .show();
        fragment.refreshContent();
        break;
      case 3:
        // Only the positive button acts, through DialogClickHandler with 6 and the fragment; the
        // null cancel listener just closes the dialog.
        new AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.delete_selected)
            .setMessage(R.string.delete_permanently_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete_permanently, new DialogClickHandler(6, fragment))
            .show();
        break;
      default:
        fragment.adapter.clearSelection();
        break;
    }
  }
}
