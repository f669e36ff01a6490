package com.fenlavex.player.iap.inapppurchases;

/** Stand-in for the in-app billing wrapper's connection listener (is billing usable, and its code). */
public interface BillingClientConnectionListener {
    void onConnected(boolean status, int billingResponseCode);
}
