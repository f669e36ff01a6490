/*
 * Logs the billing connection result under a tag chosen by kind: kind 2 logs under SplashIAP,
 * every other kind, including 1, under IapManager. Nothing else reacts to the result.
 */
package unnamed;

import android.util.Log;

import com.fenlavex.player.iap.inapppurchases.BillingClientConnectionListener;

/** Logs whether the billing wrapper connected (kind 1: the home tab, 2: the splash). */
public final class BillingConnectionCallback implements BillingClientConnectionListener {
    public final int kind;

    public BillingConnectionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConnected(boolean status, int billingResponseCode) {
        Log.d(kind == 2 ? "SplashIAP" : "IapManager", "Billing connected: " + status + ", code " + billingResponseCode);
    }
}
