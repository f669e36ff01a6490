/*
 * Holds one inbox notification as a mostly immutable record, and answers the questions the inbox
 * asks of it: which link plays or downloads it, whether it is playable, what name to show, and
 * whether it belongs to a drama group. Changes are made by building a new item with copyWith. The
 * exceptions are the transient selection flag and the two optional artwork fields, which can be
 * set directly.
 */
package unnamed;

/**
 * One notification kept in the inbox (NotificationInbox stores the list as JSON). read is set
 * once the user has opened it; selected is the inbox screen's selection state and is not saved.
 */
public final class NotificationItem {
    public final String id;
    public final String title;
    public final String body;
    public final String imageUrl;
    public final String type;
    public final String webLink;
    public final String streamUrl;
    public final boolean goToPlayer;
    public final String groupKey;
    public final long timestamp;
    public final boolean read;
    public final String contentType;
    public final String dramaId;
    public final String dramaName;
    public final String episode;
    /**
     * Because the field is transient, Gson neither writes nor reads it, so a reloaded item always
     * starts unselected.
     */
    public transient boolean selected;
    /** Optional artwork of the server copy (Gson fills them when the stored JSON has them). */
    public String banner;
    public String art;

    public NotificationItem(String id, String title, String body, String imageUrl, String type, String webLink,
                            String streamUrl, boolean goToPlayer, String groupKey, long timestamp, boolean read,
                            String contentType, String dramaId, String dramaName, String episode) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.type = type;
        this.webLink = webLink;
        this.streamUrl = streamUrl;
        this.goToPlayer = goToPlayer;
        this.groupKey = groupKey;
        this.timestamp = timestamp;
        this.read = read;
        this.contentType = contentType;
        this.dramaId = dramaId;
        this.dramaName = dramaName;
        this.episode = episode;
    }

    /**
     * A copy with some fields replaced. A field keeps its value when its bit in keep is set;
     * of the fields callers replace, bit 3 takes the given image url and bit 10 marks the copy read.
     */
    public static NotificationItem copyWith(NotificationItem item, String imageUrl, int keep) {
        // For example, keep = 8 keeps the old image url and marks the copy read; keep = 1024 takes
        // the new url and keeps the read flag; keep = 0 replaces both. No other bit is tested, so
        // every other field is always copied.
        return new NotificationItem(item.id, item.title, item.body, (keep & 8) != 0 ? item.imageUrl : imageUrl,
                item.type, item.webLink, item.streamUrl, item.goToPlayer, item.groupKey, item.timestamp,
                (keep & 1024) != 0 ? item.read : true, item.contentType, item.dramaId, item.dramaName, item.episode);
    }

    /** The media link the play / download actions use: the stream url, null when there is none. */
    public String downloadLink() {
        // A url made only of spaces counts as missing, so callers only need to test the result
        // against null.
        return streamUrl == null || streamUrl.trim().isEmpty() ? null : streamUrl;
    }

    /** Playable media (as MainActivity routes a tap): a stream url, or a web link meant for the player. */
    public boolean downloadable() {
        if (downloadLink() != null) {
            return true;
        }
        // A web link counts only when goToPlayer is set; without it the link is not treated as
        // media.
        return webLink != null && !webLink.trim().isEmpty() && goToPlayer;
    }

    /** The name shown for the item: the media file's name for playable items, else the title. */
    public String fileName() {
        if (downloadable()) {
            // downloadable returned true, so at least one of the two links is non-blank here.
            String link = downloadLink() != null ? downloadLink() : webLink;
            // guessFileName is given no content disposition or mime type, so the name comes from
            // the url alone. For example, a link ending in /ep1.mp4 gives ep1.mp4.
            return android.webkit.URLUtil.guessFileName(link, null, null);
        }
        return title;
    }

    /** Items of a drama series are grouped together in the inbox. */
    public boolean isDramaItem() {
        // Calling equalsIgnoreCase on the constant accepts a null contentType and any letter case.
        return "drama".equalsIgnoreCase(contentType);
    }
}
