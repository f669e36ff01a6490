/*
 * Holds the saved equalizer state: the level of each of five bands and a bass boost strength.
 */
package unnamed;

/**
 * The equalizer as the user left it (FileOperations.settings): the level of each band (also read
 * as levels) and the bass boost strength.
 */
public final class EqualizerSettings {
    public final int[] bandLevels = new int[5];
    /**
     * The same array under a second name, so a write through either field changes both.
     */
    public final int[] levels = bandLevels;
    public short bassLevel;
}
