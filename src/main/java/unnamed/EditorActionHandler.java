/*
 * Editor-action listener whose behaviour depends on action. With 0 it submits a browser fragment's
 * address bar on Done. With 1 it returns false and does nothing. With any other value it clicks a
 * vault screen's submit button on Go, Send, Next or Done. Returning true consumes the editor
 * action.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenlavex.player.vault.VaultFileOpenActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
  public final int action;
  public final Object target;

  public EditorActionHandler(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled;
    switch (this.action) {
      case 0: {
        BrowserFragment browserFragment = (BrowserFragment) this.target;
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId == 6) {
          // requireActivity throws on a detached fragment, so it is only called when the fragment
          // is added; the action is reported handled either way.
          boolean canHandle = browserFragment.isAdded();
          if (canHandle) {
            Activity parentActivity = browserFragment.requireActivity();
            DispatchHolder navigator = new DispatchHolder(browserFragment.urlBox, parentActivity, 13, false);
            navigator.submitAddressBar();
          }
          handled = true;
        } else {
          handled = false;
        }
        return handled;
      }
      case 1: {
        // waits for: EditorActionCallback (no class; no caller builds kind 1: the password screen's fields use PasswordEditorHandler)
        /*
        ((EditorActionCallback) this.target).onInputAction();
        */
        // Returns false so the default editor handling still runs.
        return false;
      }
      default: {
        VaultFileOpenActivity vaultFileOpenActivity = (VaultFileOpenActivity) this.target;
        // These are the IME_ACTION_GO, SEND, NEXT and DONE values, and each of them submits.
        if (actionId == 2 || actionId == 4 || actionId == 5 || actionId == 6) {
          VaultFileOpenBinding viewBinding = vaultFileOpenActivity.binding;
          // With no binding, nothing is clicked but the action still counts as handled.
          if (viewBinding != null) {
            MaterialButton materialButton = (MaterialButton) viewBinding.submitButton;
            materialButton.performClick();
          }
          handled = true;
        } else {
          handled = false;
        }
        return handled;
      }
    }
  }
}
