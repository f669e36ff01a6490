package com.fenlavex.player.iap.inapppurchases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the in-app billing wrapper's BillingService, answering as for an unpaid user with
 * no store: the connection listeners hear (true, 0) once, on the main thread; no product ever
 * becomes ready (so a purchase is refused with reportError); no purchase is ever reported (a test may
 * post the app's unnamed.PurchaseDispatchTask itself, as the wrapper would after a purchase).
 */
public final class BillingService {
    private static final String TAG = "BillingService";

    public final ArrayList<BillingClientConnectionListener> connectionListeners = new ArrayList<>();
    /** One-time purchase listeners (unnamed.OneTimeTarget). */
    public final ArrayList<Object> oneTimeTargets = new ArrayList<>();
    /** Subscription listeners (unnamed.SubscriptionTarget). */
    public final ArrayList<Object> subscriptionTargets = new ArrayList<>();
    public final List<String> nonConsumableProducts;
    public final List<String> subscriptionProducts;
    /** The store client; the stand-in never connects one, so a purchase flow cannot start. */
    public BillingClient billingClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    BillingService(Context context, List<String> nonConsumableProducts, List<String> subscriptionProducts) {
        this.nonConsumableProducts = nonConsumableProducts;
        this.subscriptionProducts = subscriptionProducts;
        mainHandler.post(() -> {
            for (BillingClientConnectionListener listener : new ArrayList<>(connectionListeners)) {
                listener.onConnected(true, 0);
            }
        });
    }

    /** Asks the store for the products of one type; none is found, then next runs. */
    public void queryProducts(List<String> productIds, String productType, Function0<?> next) {
        mainHandler.post(next::invoke);
    }

    /** Asks the store for the user's purchases: there are none, so no listener hears of one. */
    public void restorePurchases() {
    }

    /** No product is ever loaded, so none is ready to buy. */
    public boolean isProductReady(String sku) {
        return false;
    }

    public void reportError(String message) {
        Log.e(TAG, "Failed to " + message);
    }

    public void launchPurchase(Activity activity, String sku, String productType) {
        reportError("buy. Google billing service is not ready yet. (SKU is not ready yet)");
    }
}
