package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing, not rebuilt here).
 * There is no store: the client connects at once and answers as for a user who bought nothing.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
