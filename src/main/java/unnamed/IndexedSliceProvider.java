package unnamed;

public interface IndexedSliceProvider extends Chainable {
  /**
   * Returns the chainable slice stored at the given index.
   */
  Chainable sliceAt(int index);
}
