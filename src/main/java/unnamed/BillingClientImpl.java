/*
 * Holds either a plain context object or a scheduler, a flow state and a list, and reports whether
 * billing overrides testing is switched on. The ListenerRegistry constructor also registers a
 * callback that holds this instance. isBillingOverridesTesting reads a boolean from the app's
 * manifest meta-data and falls back to false on any failure.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class BillingClientImpl {

    public volatile Object scheduler;

    public volatile Object flowState;

    public final Object context;

    public BillingClientImpl(Object context) {
        this.context = context;
    }

    public BillingClientImpl(ListenerRegistry katexBlock) {
        this.scheduler = new Scheduler();
        this.flowState = new FlowState(3);
        this.context = new ArrayList<>();
        katexBlock.register(new RegistryCallback(this));
    }

    public boolean isBillingOverridesTesting() {
        try {
            // If context is not an Android Context, this cast throws and the catch below returns
            // false.
            Context appContext = (Context) this.context;
            // Flag 128 asks for meta-data; metaData is null when the manifest has none, which
            // throws here and is also caught.
            return appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128).metaData
                    .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            BillingLog.warn("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }

}
