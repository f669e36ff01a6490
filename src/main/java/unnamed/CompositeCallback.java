/*
 * Holds one or two objects and a kind. Only kind 0 reacts to onConsentFinished; every other kind
 * ignores it.
 */
package unnamed;

/**
 * One callback holder for several jobs, chosen by kind. Kind 0: the splash's consent result
 * (first is the splash's DispatchHolder), which goes on with onAdsLoaded. Kind 18: the consent
 * form loader's owner and builder (first, second), held for the consent form.
 */
public final class CompositeCallback {
    public final Object first;
    public final Object second;
    public final int kind;

    public CompositeCallback(Object first, int kind) {
        // The short form leaves second null.
        this(first, null, kind, false);
    }

    public CompositeCallback(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public void onConsentFinished(boolean canRequestAds) {
        // For kind 0, first must be a DispatchHolder, or the cast throws ClassCastException.
        if (kind == 0) {
            ((DispatchHolder) first).onAdsLoaded(canRequestAds);
        }
    }
}
