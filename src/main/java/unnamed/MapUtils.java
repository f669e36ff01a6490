/*
 * Builds a field map from a push message and saves it as an inbox item. The message's data map is
 * copied first, and title, body and image from its notification part are added only where the data
 * lacks them. saveFields then tries the alternate key spellings in a fixed order, parses the
 * timestamp and passes everything to NotificationInbox.addNotification. Every read goes through
 * text, so blank values count as missing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a push message (or a server copy of one) into an inbox item and saves it. The keys are the
 * ones MainActivity reads from a notification tap: title, body, image (or imageUrl, image_url,
 * thumbnail), weblink, streamurl, gotoplayer ("true" or "1"), type, contentType (content_type),
 * dramaId (drama_id), dramaName (drama_name), episode; timestamp (ms) is optional.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** Saves the message in the inbox; null when it has neither a title nor a body. */
    public static NotificationItem parseRemoteMessage(Context context, RemoteMessage message) {
        Map<String, Object> fields = new HashMap<>(message.getData());
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            putIfAbsent(fields, "title", notification.getTitle());
            putIfAbsent(fields, "body", notification.getBody());
            Uri image = notification.getImageUrl();
            putIfAbsent(fields, "image", image != null ? image.toString() : null);
        }
        // The data's id becomes the group key; with no id, or a blank one, the group key is null.
        return saveFields(context, fields, text(fields, "id"));
    }

    /** Saves one item from its fields; groupKey (when set) keeps a message from being saved twice. */
    public static NotificationItem saveFields(Context context, Map<String, Object> fields, String groupKey) {
        String title = text(fields, "title");
        String body = text(fields, "body");
        if (title == null && body == null) {
            return null;
        }
        // The first non-blank of the four image keys wins: with image blank and imageUrl set,
        // imageUrl is used.
        String image = first(text(fields, "image"), text(fields, "imageUrl"), text(fields, "image_url"), text(fields, "thumbnail"));
        String goToPlayer = text(fields, "gotoplayer");
        // Defaults to now. A Number is taken as is, and any other value is parsed as trimmed text;
        // unparsable text such as "abc" leaves the current time.
        long timestamp = System.currentTimeMillis();
        Object time = fields.get("timestamp");
        if (time instanceof Number) {
            timestamp = ((Number) time).longValue();
        } else if (time != null) {
            try {
                timestamp = Long.parseLong(String.valueOf(time).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // At least one of title and body is present here, so the missing one becomes an empty
        // string. gotoplayer counts only as "true" in any case or exactly "1", so "yes" gives
        // false.
        return NotificationInbox.addNotification(context,
                title != null ? title : "", body != null ? body : "", image, text(fields, "type"),
                text(fields, "weblink"), text(fields, "streamurl"),
                "true".equalsIgnoreCase(goToPlayer) || "1".equals(goToPlayer), false, groupKey, timestamp,
                first(text(fields, "contentType"), text(fields, "content_type")),
                first(text(fields, "dramaId"), text(fields, "drama_id")),
                first(text(fields, "dramaName"), text(fields, "drama_name")),
                text(fields, "episode"));
    }

    private static void putIfAbsent(Map<String, Object> fields, String key, String value) {
        // Fills the key only when the existing value is missing or blank, so a whitespace-only
        // data title is replaced by the notification title.
        if (text(fields, key) == null && value != null) {
            fields.put(key, value);
        }
    }

    /** The field as non-blank text, else null. */
    private static String text(Map<String, Object> fields, String key) {
        Object value = fields.get(key);
        if (value == null) {
            return null;
        }
        String textValue = String.valueOf(value).trim();
        return textValue.isEmpty() ? null : textValue;
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
