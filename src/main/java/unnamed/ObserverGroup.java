/*
 * Relays onStart, onStop and onDestroy to every registered LifecycleAware observer, walking the
 * result of CoroutineUtils.snapshot over the set rather than the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ObserverGroup implements ResourceHolder {
    /**
     * Backed by a WeakHashMap, so an entry vanishes once nothing else holds the observer; callers
     * add to this public set directly, and the order of dispatch is unspecified.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        Iterator it = CoroutineUtils.snapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleAware) it.next()).onStart();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator it = CoroutineUtils.snapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleAware) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = CoroutineUtils.snapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleAware) it.next()).onStop();
        }
    }
}
