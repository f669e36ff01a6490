/*
 * Wraps one WaiterSource in a final field and prints as "WaiterEB(" followed by the source's text
 * and ")".
 */
package unnamed;

public final class WaiterEvent {
    public final WaiterSource waiter;

    public WaiterEvent(WaiterSource waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        WaiterSource source = this.waiter;
        return "WaiterEB(" + source + ")";
    }
}
