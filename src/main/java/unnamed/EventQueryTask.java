/*
 * Runs one of two queries against the EventDatabase held in the owner's contextProvider, for one
 * br context. Kind 0 returns a Boolean telling whether any events row has that context's id. Every
 * other kind returns the Iterable from client.query, driven by a MultiCallbackAdapter built for
 * the context.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventQueryTask implements Identifiable {
  public final int kind;
  public final ConsentComponent owner;
  public final br context;

  public EventQueryTask(ConsentComponent owner, br context, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final Object execute() {
    int kind = this.kind;
    br context = this.context;
    ConsentComponent owner = this.owner;
    switch (kind) {
      case 0: {
        EventDatabase client = (EventDatabase) owner.contextProvider;
        SQLiteDatabase db = client.getWritableDatabase();
        // The id lookup and the events check share one transaction; it is marked successful even
        // when no id exists, and ended in finally if anything throws.
        db.beginTransaction();
        Boolean exists;
        try {
          Long ctxId = EventDatabase.findContextId(db, context);
          // An unknown context yields false without querying the events table.
          if (ctxId == null) {
            exists = Boolean.FALSE;
          } else {
            Cursor cursor = client.getWritableDatabase()
                                   .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                           new String[]{ctxId.toString()});
            try {
              // With LIMIT 1, moveToNext is true exactly when at least one matching row exists.
              exists = cursor.moveToNext();
            } finally {
              cursor.close();
            }
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return exists;
      }
      default: {
        EventDatabase client = (EventDatabase) owner.contextProvider;
        return (Iterable) client.query(new MultiCallbackAdapter(client, 0, context));
      }
    }
  }
}
