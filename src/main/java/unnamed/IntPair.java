package unnamed;

/**
 * Immutable pair of ints, set once in the constructor.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second, AdCallback2 adCallback2) {
        this.first = first;
        this.second = second;
    }
}
