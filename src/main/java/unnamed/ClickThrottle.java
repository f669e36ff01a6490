/*
 * Holds one static timestamp; the private constructor prevents instances.
 */
package unnamed;

/** When the last throttled click was taken (ClickActionListener kind 3): one throttle for the whole app. */
public final class ClickThrottle {
    public static long lastClickTime;

    private ClickThrottle() {
    }
}
