/*
 * A two-value choice between rows and grid cells.
 */
package unnamed;

/** How a video or folder list is laid out. */
public enum LayoutMode {
    LIST,
    GRID
}
