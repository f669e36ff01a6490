/*
 * gatherConsent stores the consent information first and then requests an update. The success
 * callback runs DispatchTask2 case 29 with the information and this manager, and the failure
 * callback reports straight to the listener.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent for the splash screen: asks the consent service for an update;
 * the result (DispatchTask2's consent case) shows the consent form when one is required, and
 * otherwise tells the listener whether ads may be requested. A failed update tells the listener
 * at once.
 */
public final class ConsentManager {
    public final Activity activity;
    public final CompositeCallback listener;
    public ConsentInformation consentInfo;

    public ConsentManager(Activity activity, CompositeCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns false until gatherConsent has run. Afterwards it reflects whatever canRequestAds
     * reports, which includes consent stored earlier.
     */
    public boolean isConsentObtained() {
        return consentInfo != null && consentInfo.canRequestAds();
    }

    public void gatherConsent() {
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        consentInfo = info;
        // Marks the request as not coming from a user under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        info.requestConsentInfoUpdate(activity, params,
                () -> new DispatchTask2(29, new ConsentCallbackPair(info, this)).run(),
                error -> {
                    Log.d("TAG", "Consent update failed: " + error.getMessage());
                    // A failed update still answers the listener, using whatever consent state is
                    // already known.
                    listener.onConsentFinished(isConsentObtained());
                });
    }
}
