/*
 * Immutable holder that pairs renderer capabilities with a Menu2 stored as trackGroups and an int
 * of flags.
 */
package unnamed;

public final class TrackSelectionResult {
    public final RendererCapabilities rendererCapabilities;
    public final Menu2 trackGroups;
    public final int flags;

    public TrackSelectionResult(RendererCapabilities rendererCapabilities, Menu2 trackGroups, int flags) {
        this.rendererCapabilities = rendererCapabilities;
        this.trackGroups = trackGroups;
        this.flags = flags;
    }
}
