/*
 * Immutable name with start and end values; note that the constructor takes start first, then
 * name, then end.
 */
package unnamed;

public final class NamedRange {
    public final String name;
    public final long start;
    public final long end;

    public NamedRange(long start, String name, long end) {
        this.name = name;
        this.start = start;
        this.end = end;
    }
}
