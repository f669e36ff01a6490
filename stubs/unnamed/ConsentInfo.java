package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Stand-in for the User Messaging Platform's internal ConsentInformation implementation (UMP is
 * not served here; the code reads its renamed fields). Every update succeeds at once, on the
 * caller's thread, and stores "consent not required": consent_status 1 (NOT_REQUIRED) and
 * privacy_options_requirement_status "NOT_REQUIRED"; ads may then be requested.
 */
public final class ConsentInfo implements ConsentInformation {
    public final Object lock = new Object();
    public boolean initialized;
    public final ConsentStore store;
    public final FormManager formSource = new FormManager();

    public ConsentInfo(Context context) {
        this.store = new ConsentStore(context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0));
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // The activity, params and onFailure are ignored, so debug geography and under-age tags
        // change nothing and failure is never reported, whereas real UMP fetches the status from
        // its server and calls back asynchronously.
        store.preferences.edit()
                .putInt("consent_status", ConsentStatus.NOT_REQUIRED)
                .putString("privacy_options_requirement_status", "NOT_REQUIRED")
                .apply();
        synchronized (lock) {
            initialized = true;
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    @Override
    public int getConsentStatus() {
        synchronized (lock) {
            if (!initialized) {
                return ConsentStatus.UNKNOWN;
            }
        }
        return store.preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return formSource.cachedForm.get() != null;
    }
}
