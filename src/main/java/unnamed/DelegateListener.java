/*
 * Function callback that receives a server result and, for kind 1, stores each inbox message
 * locally through MapUtils. Any other kind or result type is a no-op that still returns Unit.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the inbox sync. Each child of the server's inbox_notifications node is one message (its
 * fields as MapUtils reads them); it is saved under its server key, so a message already in the
 * inbox is not added again.
 */
public final class DelegateListener implements Function1<Object, Unit> {
    public final Context context;
    public final int kind;

    public DelegateListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        // A result that is not a DataSnapshot, such as an error object, is ignored.
        if (kind == 1 && result instanceof DataSnapshot) {
            for (DataSnapshot child : ((DataSnapshot) result).getChildren()) {
                Object value = child.getValue();
                // Children whose value is not a map, for example a bare string or number, are
                // skipped.
                if (!(value instanceof Map)) {
                    continue;
                }
                Map<String, Object> fields = new LinkedHashMap<>();
                // Keys are turned into strings, and LinkedHashMap keeps the server's field order.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    fields.put(String.valueOf(entry.getKey()), entry.getValue());
                }
                // The child's key serves as the message id, so syncing the same node again finds
                // the messages already saved.
                MapUtils.saveFields(context, fields, child.getKey());
            }
        }
        return Unit.INSTANCE;
    }
}
