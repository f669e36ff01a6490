/*
 * Adapts a platform SQLiteProgram to the SupportSQLiteProgram interface, forwarding each bind,
 * clear and close call unchanged; bind indices are 1-based as in SQLite.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteStatementBinder implements androidx.sqlite.db.SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SqliteStatementBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public final void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public final void clearBindings() {
        program.clearBindings();
    }

    @Override
    public final void bindString(int index, String value) {
        // A null string is rejected here before reaching the program; null parameters must be
        // bound with bindNull.
        if (value == null) {
            throw new NullPointerException();
        }
        program.bindString(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }
}
