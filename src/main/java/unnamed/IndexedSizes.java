/*
 * Declares read access to a column count, a spacing and an orientation.
 */
package unnamed;

public interface IndexedSizes {
    int getColumnCount();

    int getSpacing();

    int getOrientation();
}
