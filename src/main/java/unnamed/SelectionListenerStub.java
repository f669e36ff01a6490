package unnamed;

/**
 * Implements the listener with no overridden behaviour.
 */
public final class SelectionListenerStub implements SelectionListener {
}
