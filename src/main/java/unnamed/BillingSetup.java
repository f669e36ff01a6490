/*
 * Builds billing objects for a screen. createConnector returns a new connector on each call, with
 * the product ids fixed here. checkPurchases opens its own BillingClient whose purchase listener
 * is a PurchaseAndCacheProvider built on the application context.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.fenlavex.player.iap.inapppurchases.IapConnector;

import kotlin.collections.CollectionsKt;

/**
 * In-app billing for a screen: the connector for the app's two products (the one-time
 * "premium_one_time" and the monthly subscription "premium_monthly"), and the check at start of
 * the purchases the store still holds (PurchaseAndCacheProvider keeps or clears the pro state).
 */
public final class BillingSetup {
    private BillingSetup() {
    }

    public static IapConnector createConnector(Context context) {
        return new IapConnector(context, CollectionsKt.listOf("premium_one_time"), CollectionsKt.emptyList(),
                CollectionsKt.listOf("premium_monthly"), null, true);
    }

    public static void checkPurchases(Context context) {
        // The application context is passed so the provider keeps no reference to the calling
        // screen's context.
        PurchaseAndCacheProvider provider = new PurchaseAndCacheProvider(context.getApplicationContext());
        BillingClient client = BillingClient.newBuilder(context).setListener(provider).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any setup code other than OK the check stops after logging, and the provider
                // is not called.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.d("IapManager", "Billing setup failed: " + billingResult.getDebugMessage());
                    return;
                }
                // Subscriptions are queried here, and the answer goes to the same
                // onPurchasesUpdated the client uses for live purchase updates, so restored and
                // new purchases follow one path.
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        provider::onPurchasesUpdated);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("IapManager", "Billing service disconnected");
            }
        });
    }
}
