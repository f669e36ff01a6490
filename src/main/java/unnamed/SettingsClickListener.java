/*
 * Click handler for a BlockedSitesFragment, with the action number fixed at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Action 0 prompts for a site to block; any other action closes the list.
 */
public final class SettingsClickListener implements View.OnClickListener {
  public final int action;
  public final BlockedSitesFragment owner;

  public SettingsClickListener(BlockedSitesFragment owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    Fragment owner = this.owner;
    switch (action) {
      case 0:
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
        builder.setTitle("Block a Site");
        TextView input = new EditText(owner.requireContext());
        input.setHint("example.com");
        builder.setView(input);
        // The fragment and the dialog's EditText go to BlockSiteListener, so the Block handler
        // receives the typed view; Cancel goes to DismissListener(0).
        builder.setPositiveButton("Block", new BlockSiteListener(owner, 0, input));
        builder.setNegativeButton("Cancel", new DismissListener(0));
        builder.show();
        break;
      // commit() is asynchronous, so the removal happens on a later main-thread pass, after
      // onClick returns.
      default:
        // Back: the blocked-sites list is removed from its fragment manager.
        owner.getParentFragmentManager().beginTransaction().remove(owner).commit();
        break;
    }
  }
}
