/*
 * Runs one of two database jobs on an EventStore, chosen by kind: kind 0 loads the recorded
 * dropped-event counts into a DroppedEvents result, and any other kind purges events older than
 * the configured maximum age and returns how many rows were deleted. Each job runs in its own
 * transaction ended in a finally block, so an exception leaves it uncommitted.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventStoreTask implements Identifiable {
    public final int kind;
    public final EventStore store;

    public EventStoreTask(EventStore eventStore, int i) {
        this.kind = i;
        this.store = eventStore;
    }

    @Override
    public final Object execute() {
        EventStore eventStore = this.store;
        switch (this.kind) {
            case 0: {
                // Fails fast with NullPointerException when no store was given.
                eventStore.getClass();
                EmojiMetadataRepo builder = new EmojiMetadataRepo(10, false);
                builder.timeWindow = null;
                builder.sourceMetrics = new ArrayList();
                builder.globalMetrics = null;
                builder.appNamespace = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore.getDb();
                database.beginTransaction();
                DroppedEvents droppedEvents;
                try {
                    // tryWithCursor hands the query's rows to DroppedEventsCallback, which is
                    // given the map and builder prepared above.
                    droppedEvents = (DroppedEvents) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventsCallback(19, eventStore, hashMap, builder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return droppedEvents;
            }
            default: {
                // E.g. now 1,000,000 ms with a maximum age of 600,000 ms gives a cutoff of
                // 400,000, so only rows stamped before that are counted and deleted.
                long cutoff = eventStore.clock.now() - eventStore.config.maxEventAge;
                SQLiteDatabase database = eventStore.getDb();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        // Each transport's count is recorded as MESSAGE_TOO_OLD before the delete,
                        // inside the same transaction, so the counts match the rows removed.
                        while (cursor.moveToNext()) {
                            eventStore.recordDroppedEvents(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        cursor.close();
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Integer.valueOf(deleted);
            }
        }
    }
}
