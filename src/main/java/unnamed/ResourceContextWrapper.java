/*
 * Abstract ContextWrapper created with no base context, plus a static check on whether a context's
 * Resources is a WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public abstract class ResourceContextWrapper extends ContextWrapper {
    public static final Object NONE = null;

    public static void verifyResources(Context context) {
        Resources resources = context.getResources();
        if (!(resources instanceof WrappedResources)) {
            context.getResources();
            int i = ResourceConfig.LEVEL;
        }
    }

    /**
     * A base context must be attached before any delegated Context call, since the wrapper starts
     * with none.
     */
    protected ResourceContextWrapper() {
        super(null);
    }
}
