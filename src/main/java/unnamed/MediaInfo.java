/*
 * An immutable holder: the constructor stores the three strings as given, with no checks, so any
 * of them may be null.
 */
package unnamed;

/** The _data path, display name and MIME type read from one media row. */
public final class MediaInfo {
    public final String path;
    public final String name;
    public final String mimeType;

    public MediaInfo(String path, String name, String mimeType) {
        this.path = path;
        this.name = name;
        this.mimeType = mimeType;
    }
}
