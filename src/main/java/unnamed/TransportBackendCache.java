/*
 * Creates event backends by name and caches them. On a miss, getBackend asks the factory list for
 * a CctBackendFactory, builds creation parameters from backendContext and the name, and stores the
 * created backend, so later calls get the same instance. A name with no factory returns null and
 * is not cached, so every later call repeats the lookup.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendCache {
    public final HashMap backends;
    public final AdLoadListener factories;
    public final DrawableCache backendContext;

    public TransportBackendCache(Context context, DrawableCache backendContext) {
        AdLoadListener factoryList = new AdLoadListener(context);
        this.backends = new HashMap();
        this.factories = factoryList;
        this.backendContext = backendContext;
    }

    public final EventBackend getBackend(String backendName) {
        EventBackend facade;
        // The lookup and creation run under the instance lock, so concurrent callers for one name
        // create only one backend.
        synchronized (this) {
            if (!backends.containsKey(backendName)) {
                CctBackendFactory factory = factories.findFactory(backendName);
                if (factory == null) {
                    return null;
                }
                DrawableCache cache = backendContext;
                // The context comes from third, and the two time sources come from first and then
                // second, in that order.
                BackendCreationParams params = new BackendCreationParams((Context) cache.third, (TimeSource) cache.first, (TimeSource) cache.second, backendName);
                facade = factory.create(params);
                backends.put(backendName, facade);
            } else {
                facade = (EventBackend) backends.get(backendName);
            }
        }
        return facade;
    }
}
