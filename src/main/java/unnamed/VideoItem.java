/*
 * Mutable holder for one media-store video, every column kept as text. equals and hashCode compare
 * all seven fields with null-safe checks, so two items are equal only when every value matches,
 * including when both are null. Fields are public and mutable, so changing one after an item is
 * stored in a hash-based collection changes its hash code.
 */
package unnamed;

import java.util.Objects;

/**
 * One video of the device's media store: its row id and the text of the columns the lists show
 * (title, display name, size in bytes, duration in ms, file path, date added in seconds).
 */
public final class VideoItem {
    public String id;
    public String title;
    public String displayName;
    /**
     * Text of a byte count; VideoListAdapter shows null or unparsable text as 0 bytes.
     */
    public String size;
    /**
     * VideoListAdapter parses this as a double, so "125000" and "125000.0" both work there.
     */
    public String duration;
    public String path;
    /**
     * Seconds, not milliseconds; VideoListAdapter multiplies by 1000 before comparing with the
     * install time.
     */
    public String dateAdded;

    public VideoItem() {
    }

    public VideoItem(String id, String title, String displayName, String size, String duration, String path, String dateAdded) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.size = size;
        this.duration = duration;
        this.path = path;
        this.dateAdded = dateAdded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoItem)) return false;
        VideoItem o = (VideoItem) other;
        return Objects.equals(id, o.id) && Objects.equals(title, o.title) && Objects.equals(displayName, o.displayName)
                && Objects.equals(size, o.size) && Objects.equals(duration, o.duration) && Objects.equals(path, o.path)
                && Objects.equals(dateAdded, o.dateAdded);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, displayName, size, duration, path, dateAdded);
    }

    @Override
    public String toString() {
        return "VideoItem(id=" + id + ", title=" + title + ", displayName=" + displayName + ", size=" + size
                + ", duration=" + duration + ", path=" + path + ", dateAdded=" + dateAdded + ")";
    }
}
