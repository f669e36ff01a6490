/*
 * Range limits the trimmer can enforce; ordinals are written into parcels, so the declaration
 * order matters.
 */
package unnamed;

/** How the trimmer limits the range: free, a fixed length, a minimum, or a minimum and maximum. */
public enum TrimType {
    DEFAULT,
    FIXED_DURATION,
    MIN_DURATION,
    MIN_MAX_DURATION
}
