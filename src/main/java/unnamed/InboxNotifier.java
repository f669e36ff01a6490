/*
 * Recounts the unread items in the stored inbox and publishes the count through LiveData. A tray
 * notification is cancelled by the same id rule it was posted under.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Keeps what shows of the inbox outside it in step with it: the unread count that badges observe,
 * and the tray notification of an item that leaves the inbox (posted under the id's hash).
 */
public final class InboxNotifier {
    /**
     * Starts at 0, so observers have a value before the first recount.
     */
    public static final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);

    private InboxNotifier() {
    }

    public static void show(Context context, NotificationItem item) {
        int unread = 0;
        for (Object candidate : (List<?>) NotificationInbox.loadItems(context)) {
            if (!((NotificationItem) candidate).read) {
                unread++;
            }
        }
        // postValue lets the count be set from a background thread; observers receive it on the
        // main thread.
        unreadCount.postValue(unread);
    }

    public static void cancel(Context context, String id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The id must match the one used when posting: a hash of -42 gives 42, and an already
            // positive hash stays as it is.
            manager.cancel(Math.abs(id.hashCode()) % Integer.MAX_VALUE);
        }
    }
}
