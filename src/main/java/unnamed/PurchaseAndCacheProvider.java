/*
 * Context-backed helper with three roles: it checks Play Billing purchase updates for an active
 * monthly subscription, gives Lottie a network cache directory inside the app cache, and builds
 * SQLite open helpers in the no-backup directory. When a successful billing update shows no active
 * premium_monthly purchase, it clears the pro flag in DOWNLOADER_PREFERENCES and pushes false to
 * ConsentSettings.proStatus.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class PurchaseAndCacheProvider implements PurchasesUpdatedListener, LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public PurchaseAndCacheProvider(Context context) {
        this.context = context;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        billingResult.getClass();
        list.getClass();
        // A failed query only logs and leaves the stored pro status as it was, so an error never
        // revokes it.
        if (billingResult.getResponseCode() != 0) {
            Log.d("IapManager", "Failed to verify subscription via Play Billing: " + billingResult.getDebugMessage());
            return;
        }
        Iterable iterable = (Iterable) list;
        // An empty list means no purchases at all, so pro is cleared at once; list is a List, so
        // the Collection check always holds.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            Context context = this.context;
            context.getClass();
            SharedPreferences.Editor editor = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
            editor.putBoolean("is_pro_version", false);
            editor.putString("purchase_type", "none");
            editor.apply();
            ConsentSettings.proStatus.update(Boolean.FALSE);
            Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");
            Log.d("IapManager", "Monthly subscription verification failed or not found");
            return;
        }
        for (Object obj : iterable) {
            Purchase purchase = (Purchase) obj;
            // State 1 is Play Billing's purchased state; one such purchase containing
            // premium_monthly keeps pro untouched, while a pending one does not count.
            if (purchase.getProducts().contains("premium_monthly") && purchase.getPurchaseState() == 1) {
                Log.d("IapManager", "Monthly subscription is still active and valid");
                return;
            }
        }
        // Reached when purchases exist but none is an active monthly one, and resets exactly as
        // the empty case does.
        Context context2 = this.context;
        context2.getClass();
        SharedPreferences.Editor editor2 = context2.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
        editor2.putBoolean("is_pro_version", false);
        editor2.putString("purchase_type", "none");
        editor2.apply();
        ConsentSettings.proStatus.update(Boolean.FALSE);
        Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");
        Log.d("IapManager", "Monthly subscription verification failed or not found");
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        String str = (String) configuration.name;
        SupportSQLiteOpenHelper.Callback databaseOptions = (SupportSQLiteOpenHelper.Callback) configuration.callback;
        databaseOptions.getClass();
        // Only the name and callback are carried over; the new configuration forces the no-backup
        // directory and allows data loss on recovery, and a null or empty name is rejected.
        if (str != null && str.length() != 0) {
            return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(this.context).name(str).callback(databaseOptions).noBackupDirectory(true).allowDataLossOnRecovery(true).build());
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }

    @Override // com.airbnb.lottie.network.LottieNetworkCacheProvider
    public File getCacheDir() {
        // new File only names the path under the app cache; it does not create the directory.
        return new File(this.context.getCacheDir(), "lottie_network_cache");
    }
}
