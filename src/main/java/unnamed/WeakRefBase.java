/*
 * Weak reference base built with a null referent, so get() yields null.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakRefBase extends WeakReference {

    protected WeakRefBase() {
        super(null);
    }

}
