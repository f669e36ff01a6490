/*
 * Read back from the controller's data after loadRecord; cut is true only when the row was cut.
 */
package unnamed;

/** A bookmark row held for paste after Copy or Cut: where it came from and its stored values. */
public final class BookmarkRecord {
    public String folder;
    public int id;
    public String type;
    public byte[] icon;
    public String title;
    public String link;
    public boolean cut;
}
