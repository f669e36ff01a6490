/*
 * Base type that gives subclasses one mutable long timestamp field.
 */
package unnamed;

public abstract class Timestamped {
    public long timestamp;
}
