/*
 * Immutable record of one recycled file. copy derives a new item with a changed size or expiry,
 * and equals and hashCode use all nine fields.
 */
package com.fenlavex.player.recyclebin;

/**
 * One entry of the recycle bin index (stored as JSON by RecycleBin): where the file came from,
 * where its copy lies in the bin, and when it expires.
 */
public final class RecycleBinItem {
    public final String id;
    public final String originalPath;
    public final String recyclePath;
    public final String fileName;
    public final long size;
    public final String mimeType;
    /** "audio", "video" or another media kind. */
    public final String kind;
    public final long createdAt;
    public final long expiresAt;

    public RecycleBinItem(String id, String originalPath, String recyclePath, String fileName, long size, String mimeType, String kind, long createdAt, long expiresAt) {
        this.id = id;
        this.originalPath = originalPath;
        this.recyclePath = recyclePath;
        this.fileName = fileName;
        this.size = size;
        this.mimeType = mimeType;
        this.kind = kind;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
    }

    /**
     * Copy with a new size and expiry. Each bit of keepMask set (bit 0 = id ... bit 8 = expiresAt)
     * keeps the item's own value instead of the one passed: 495 takes only the size, 255 only the
     * expiry.
     */
    public static RecycleBinItem copy(RecycleBinItem item, long size, long expiresAt, int keepMask) {
        // Only bits 4 (16) and 8 (256) are tested, and all other bits have no effect. With 495
        // (binary 111101111), bit 4 is clear so the size passed in is used, and bit 8 is set so
        // the old expiry stays. With 255, bit 4 is set and bit 8 is clear, so the size stays and
        // the new expiry is used.
        return new RecycleBinItem(item.id, item.originalPath, item.recyclePath, item.fileName,
                (keepMask & 16) != 0 ? item.size : size, item.mimeType, item.kind, item.createdAt,
                (keepMask & 256) != 0 ? item.expiresAt : expiresAt);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecycleBinItem)) {
            return false;
        }
        RecycleBinItem item = (RecycleBinItem) other;
        // Every field takes part, so an item and its copy with a new size or expiry are not equal.
        // Lookups after a copy need the new instance or a match on id.
        return java.util.Objects.equals(this.id, item.id) && java.util.Objects.equals(this.originalPath, item.originalPath)
                && java.util.Objects.equals(this.recyclePath, item.recyclePath) && java.util.Objects.equals(this.fileName, item.fileName)
                && this.size == item.size && java.util.Objects.equals(this.mimeType, item.mimeType)
                && java.util.Objects.equals(this.kind, item.kind) && this.createdAt == item.createdAt && this.expiresAt == item.expiresAt;
    }

    @Override
    public int hashCode() {
        // The hash uses the same nine fields as equals, which keeps the two consistent.
        return java.util.Objects.hash(this.id, this.originalPath, this.recyclePath, this.fileName, this.size, this.mimeType, this.kind, this.createdAt, this.expiresAt);
    }
}
