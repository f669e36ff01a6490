/*
 * Holds global feature switches as static fields that the code needing them reads directly.
 */
package unnamed;

/**
 * Switches that remote config would turn on or off. Remote config is not reached here (its
 * stand-in gives the in-app defaults), so each keeps its default.
 */
public final class RemoteFlags {
    /** Ask for an in-app review from the home tab. */
    public static boolean reviewPromptEnabled = false;

    /**
     * Private so the class is only ever a holder of static fields.
     */
    private RemoteFlags() {
    }
}
