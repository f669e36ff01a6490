package com.fenlavex.player.iap.inapppurchases;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the in-app billing wrapper's IapConnector (the vendored billing wrapper library,
 * not rebuilt here): made with the app's one-time and subscription product ids, it hands out the
 * wrapper's BillingService, where the app registers its listeners. Nothing is ever bought here.
 */
public final class IapConnector {
    private final BillingService billingService;

    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys, List<String> subscriptionKeys, String key, boolean enableLogging) {
        this.billingService = new BillingService(context, nonConsumableKeys, subscriptionKeys);
    }

    /** The service holding the connection, one-time purchase and subscription listener lists. */
    public BillingService listeners() {
        return billingService;
    }

    public BillingService getBillingService() {
        return billingService;
    }
}
