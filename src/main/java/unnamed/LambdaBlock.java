/*
 * Runs a block chosen by kind. Only kind 10 is handled, and any other kind throws. Kind 10 treats
 * value as the uri and owner as the Context, and returns the string in the first row of the
 * "_data" column.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Blocks run with withContext. Kind 10 (the trimmer's start, on the IO dispatcher): the file path
 * of a content uri (its "_data" column), or null when the resolver does not know it.
 */
public final class LambdaBlock implements Function2<Object, Object, Object> {
    public final Object value;
    public final Object owner;
    public final int kind;

    public LambdaBlock(Object value, Object owner, Continuation completion, int kind) {
        this.value = value;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind == 10) {
            Uri uri = (Uri) this.value;
            Context context = (Context) this.owner;
            // try-with-resources closes the cursor and also accepts the null cursor a query can
            // return.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                // A null cursor or no rows leads to null; only the first row is read.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                // Any query failure is printed and falls through to null, so the caller sees the
                // same result as no row.
                e.printStackTrace();
            }
            return null;
        }
        throw new IllegalArgumentException("LambdaBlock kind " + this.kind);
    }
}
