/*
 * Base for dialog cancel listeners whose subclasses must supply their Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public abstract class ActivityCancelListener implements DialogInterface.OnCancelListener {
  public abstract Activity getActivity();
}
