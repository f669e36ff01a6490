/*
 * Fills two interface constants through static helpers when the interface is initialized.
 * INITIAL_VALUE is always 0, and ACTIONS_REGISTERED is always true after registerActions runs.
 */
package unnamed;

public interface PurchaseBroadcastConfig {
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    boolean ACTIONS_REGISTERED = registerActions();

    // Builds the mapping of billing broadcast actions when the interface is initialized.
    static boolean registerActions() {
        // The array alternates action strings and BroadcastAction values, three pairs in all,
        // matching the count 3.
        CompactMap.create(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", BroadcastAction.PURCHASES_UPDATED_ACTION,
                "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", BroadcastAction.LOCAL_PURCHASES_UPDATED_ACTION,
                "com.android.vending.billing.ALTERNATIVE_BILLING", BroadcastAction.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
