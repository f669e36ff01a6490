/*
 * Pairs a placement's default ad unit string resource with an optional high-floor resource.
 */
package unnamed;

/**
 * The ad unit string resources of one placement: the default unit and, when the placement has
 * one, a high-floor unit that is tried first.
 */
public final class AdResourceIds {
    public final int adUnitResId;
    /**
     * A null value means the placement has no high-floor unit, so only the default unit is
     * requested.
     */
    public final Integer highFloorResId;

    public AdResourceIds(int adUnitResId, Integer highFloorResId) {
        this.adUnitResId = adUnitResId;
        this.highFloorResId = highFloorResId;
    }
}
