package unnamed;

/**
 * Adds no members; subclasses supply the whole SeekMap implementation.
 */
public abstract class AbstractEventSource implements SeekMap {
}
