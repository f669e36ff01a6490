/*
 * A single shared instance stands for the idle state, so it can be compared by identity.
 */
package unnamed;

/** No ad cached and no load running. */
public final class IdleAdState implements AdState {
    public static final IdleAdState INSTANCE = new IdleAdState();

    private IdleAdState() {
    }
}
