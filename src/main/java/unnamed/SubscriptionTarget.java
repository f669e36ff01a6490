/*
 * Pairs an untyped screen with a kind tag. The dispatcher casts target according to kind, so the
 * two must always be set to match.
 */
package unnamed;

/**
 * A subscription listener registered on the billing wrapper. The purchase is handed to it by
 * PurchaseDispatchTask (kind 1), which picks the screen by kind: 0 BrowserActivity, 1
 * HomeFragment, 2 InAppSubscriptionFragment, 3 SplashActivity, any other VaultMainActivity.
 */
public final class SubscriptionTarget {
    public final int kind;
    public final Object target;

    public SubscriptionTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
