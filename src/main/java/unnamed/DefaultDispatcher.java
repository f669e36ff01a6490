/*
 * Creates the one main-thread dispatcher when the class is first initialized and stores it in
 * mainDispatcher. It reads an optional loader property, takes the first entry of a one-element
 * provider list, and wraps a handler built on the main Looper. When there is no provider or no
 * main Looper, initialization ends in an exception instead.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class DefaultDispatcher {
    public static final MainHandlerWrapper mainDispatcher;

    static {
        int initToken = CoroutineSystemProps.initToken;
        String loaderProp = null;
        // A SecurityException from the property read is ignored, which leaves loaderProp null.
        try {
            loaderProp = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (loaderProp != null) {
            Boolean.parseBoolean(loaderProp);
        }

        Iterator loader;
        try {
            // Any failure while building the provider list is rethrown as a
            // ServiceConfigurationError, with the original throwable as its cause.
            MainDispatcherProvider[] services = {new MainDispatcherProvider()};
            loader = Arrays.asList(services).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }

        // The iterator is first copied into a list, so the whole provider list is built before a
        // factory is picked.
        Iterator mainDispatchers = ((Iterable) SequenceUtils.toList(SequenceUtils.asSequence(loader))).iterator();
        MainDispatcherProvider mainDispatcherFactory = null;
        if (mainDispatchers.hasNext()) {
            mainDispatcherFactory = (MainDispatcherProvider) mainDispatchers.next();
            if (mainDispatchers.hasNext()) {
                // the remaining factories are skipped; the first one is used
                do {
                    mainDispatchers.next();
                } while (mainDispatchers.hasNext());
            }
        }

        if (mainDispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                mainDispatcher = new MainHandlerWrapper(HandlerFactory.createMainHandler(mainLooper), false);
            } else {
                // If failState returns normally, throw null still raises a NullPointerException,
                // so the static initializer cannot complete with mainDispatcher unset.
                Preconditions.failState("The main looper is not available");
                throw null;
            }
           
        } else {
            // The same guard applies here; this branch is reached only when the provider list
            // yielded no entry.
            Preconditions.failState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
