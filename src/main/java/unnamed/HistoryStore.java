/*
 * Opens history.db at version 1 and creates the visited_pages table the first time the file is
 * created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The browser history database: table visited_pages(title, link, time), one row per address. */
public final class HistoryStore extends SQLiteOpenHelper {
    /**
     * Field initializers run after the superclass constructor, so the helper is already configured
     * when getWritableDatabase opens or creates the file; every new HistoryStore opens the
     * database as it is constructed.
     */
    public final SQLiteDatabase db = getWritableDatabase();

    public HistoryStore(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE visited_pages (title TEXT, link TEXT, time TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
