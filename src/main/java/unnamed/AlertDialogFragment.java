/*
 * Shows a non-cancelable alert whose message, button texts and theme come from the fragment
 * arguments, with both buttons sharing one DialogClickListener that also holds the activity and
 * the parsed config. The result listener is found in onAttach and cleared in onDetach, and
 * dismissed turns true once instance state is saved.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public DialogResultListener listener;

    public boolean dismissed;

    public AlertDialogFragment() {
        super();
        dismissed = false;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof DialogResultListener)
                listener = (DialogResultListener) getParentFragment();
            getParentFragment();
        }
        if (context instanceof DialogResultListener)
            listener = (DialogResultListener) context;
    }


    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        setCancelable(false);
        Bundle dialogArgs = getArguments();
        final DialogConfig dialogBuilder = new DialogConfig(dialogArgs);

        // The listener is copied into the click handler when the dialog is built, so later changes
        // to the field, including the null set in onDetach, do not reach these buttons.
        DialogResultListener listener = this.listener;
        DialogClickListener clickListener = new DialogClickListener();
        clickListener.activity = getActivity();
        clickListener.config = dialogBuilder;
        clickListener.listener = listener;

        Activity dgContext = getActivity();
        int themeId = dialogBuilder.theme;
        // A theme id of zero or less uses the default dialog theme.
        AlertDialog.Builder builder = themeId > 0
                ? new AlertDialog.Builder(dgContext, themeId)
                : new AlertDialog.Builder(dgContext);
        return builder.setCancelable(false)
                .setPositiveButton(                (String) dialogBuilder.positiveText, clickListener)
                .setNegativeButton((String) dialogBuilder.negativeText, clickListener)
                .setMessage(                (String) dialogBuilder.message)
                .create();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        dismissed = true;

        super.onSaveInstanceState(bundle);
    }
}
