/*
 * Holds a DrawableCache whose slot a keeps the FileHolder and slot b the last string passed in.
 * a() calls DrawableCache.O only when the new string differs from b, and does so under a lock on
 * the cache. For example, a("x") followed by a("x") runs O once.
 */
package unnamed;

import java.util.Objects;

public final class SynchronizedValueHolder {
    public final DrawableCache state;
    public final ep0 owner;

    public SynchronizedValueHolder(ep0 exportHelper, FileHolder fh) {
        this.owner = exportHelper;
        DrawableCache store = new DrawableCache(0);
        store.b = null;
        store.c = null;
        store.a = fh;
        this.state = store;
    }

    public final void a(String rxjavaExtension) {
        DrawableCache target = this.state;
        synchronized (target) {
            if (!Objects.equals((String) target.b, rxjavaExtension)) {
                DrawableCache.O((FileHolder) target.a, rxjavaExtension, (String) target.c);
                target.b = rxjavaExtension;
            }
        }
    }
}
