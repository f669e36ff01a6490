/*
 * A mutable flag that competing callbacks check and set so one action runs once.
 */
package unnamed;

/** Makes sure the action after an on-demand interstitial runs once (timeout, failure or dismissal). */
public final class RunOnceGuard {
    public boolean fired;
}
