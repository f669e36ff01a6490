package com.google.android.ump;

import android.content.Context;

import unnamed.ConsentInfo;

/** Stand-in for the User Messaging Platform's entry point (UMP is not served here). */
public final class UserMessagingPlatform {
    private static ConsentInfo consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInfo(context.getApplicationContext());
        }
        return consentInformation;
    }
}
