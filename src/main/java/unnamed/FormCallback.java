/*
 * Receives the result of loading a consent form. On success the form is shown over the
 * ConsentManager's activity. Both a dismissal, with or without an error, and a load failure end in
 * finish. finish reports manager.isConsentObtained() to the manager's listener, so the value
 * reflects the consent state after the form has closed.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The splash's consent-form callbacks (DispatchTask2's consent case, when consent is required):
 * a loaded form is shown on the splash, and once it is dismissed - or when it cannot be loaded -
 * the consent manager's listener is told whether ads may be requested.
 */
public final class FormCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager manager;

    public FormCallback(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(manager.activity, formError -> {
            if (formError != null) {
                Log.d("TAG", "Consent form dismissed with error: " + formError.getMessage());
            }
            finish();
        });
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        Log.d("TAG", "Consent form failed to load: " + formError.getMessage());
        finish();
    }

    private void finish() {
        CompositeCallback listener = manager.listener;
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onConsentFinished(manager.isConsentObtained());
        }
    }
}
