package com.google.android.ump;

import android.content.Context;

import unnamed.ConsentInfo;

/** Stand-in for the User Messaging Platform's entry point (UMP is not served here). */
public final class UserMessagingPlatform {
    private static ConsentInfo consentInformation;

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    /**
     * Consent is never required here, so no form is available: the failure listener hears so at
     * once, on the caller's thread (error code 3, invalid operation).
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInfo(context.getApplicationContext());
        }
        return consentInformation;
    }
}
