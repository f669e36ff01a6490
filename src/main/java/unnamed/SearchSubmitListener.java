/*
 * Editor-action listener for a text field in an alert dialog; the action code picks what the
 * entered text does. Code 0 only hides the soft keyboard and dismisses the dialog. Any other code
 * treats the owner as a BookmarksFragment, adds a folder named by the text, reloads the bookmarks
 * and refreshes the list before closing the dialog. In every case it returns false, so the editor
 * still runs its default handling.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class SearchSubmitListener implements TextView.OnEditorActionListener {
  public final int actionMode;
  public final EditText inputField;
  public final View.OnCreateContextMenuListener owner;
  public final Activity hostActivity;
  public final AlertDialog dialog;

  public SearchSubmitListener(EditText editText, View.OnCreateContextMenuListener onCreateContextMenuListener, Activity activity, AlertDialog alertDialog, int i) {
    this.actionMode = i;
    this.inputField = editText;
    this.owner = onCreateContextMenuListener;
    this.hostActivity = activity;
    this.dialog = alertDialog;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    int i2 = this.actionMode;
    Dialog alertDialog = this.dialog;
    Activity activity = this.hostActivity;
    View.OnCreateContextMenuListener onCreateContextMenuListener = this.owner;
    EditText editText = this.inputField;
    switch (i2) {
      // This branch does not use the typed text: it only hides the keyboard and closes the dialog.
      case 0 -> {
          String obj = editText.getText().toString();
          // waits for vault (folder dialog): FolderDialogState (no class; no caller builds kind 0, none in the first commit either)
          /*
          ((FolderDialogState) onCreateContextMenuListener).adapter.filter(obj);
          ((FolderDialogState) onCreateContextMenuListener).reload();
          RecyclerView.Adapter adapter = ((FolderDialogState) onCreateContextMenuListener).recyclerView.getAdapter();
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
          */
          KeyboardUtils.hideKeyboard(activity, editText.getWindowToken());
          alertDialog.dismiss();
          return false;
      }
      default -> {
          // This branch casts the owner listener to BookmarksFragment without a check, so any
          // other owner type throws ClassCastException.
          Activity browserActivity = activity;
          String obj2 = editText.getText().toString();
          ((BookmarksFragment) onCreateContextMenuListener).adapter.addFolder(obj2);
          ((BookmarksFragment) onCreateContextMenuListener).loadBookmarks();
          // A RecyclerView without an adapter is skipped without error, and the dialog still
          // closes.
          RecyclerView.Adapter adapter2 = ((BookmarksFragment) onCreateContextMenuListener).recyclerView.getAdapter();
          if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
          }
          KeyboardUtils.hideKeyboard(browserActivity, editText.getWindowToken());
          // The keyboard is hidden before the dialog is dismissed, while the field's window token
          // is still attached.
          alertDialog.dismiss();
          return false;
      }
    }
  }
}
