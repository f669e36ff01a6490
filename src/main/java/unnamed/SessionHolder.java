/*
 * Groups a DataStoreSerializer, an AdCallback2 and a ChangeListener fixed at construction. The
 * insertion-ordered sessions set and the lock object are static, so every instance shares them.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SessionHolder {

    public static final LinkedHashSet sessions = new LinkedHashSet<>();

    public final DataStoreSerializer serializer;

    public final AdCallback2 callback;

    public final ChangeListener listener;

    public static final Object lock = new Object();

    public SessionHolder(DataStoreSerializer serializer, AdCallback2 callback, ChangeListener listener) {
        this.serializer = serializer;
        this.callback = callback;
        this.listener = listener;
    }
}
