/*
 * Forwards exceptions from an ExecutionContext to the platform's uncaught-exception pre-handler,
 * but only on API 26 and 27; on other versions handleException does nothing. The reflective lookup
 * of Thread.getUncaughtExceptionPreHandler runs on first use. Its result, a Method or null, is
 * cached in _preHandler and reused afterwards.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends BaseContextElement implements ContextExceptionHandler {
    /**
     * Holding this object means the lookup has not run yet. A null means the lookup failed, and a
     * failed lookup is not retried.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(MetadataDecoderHelper.instanceB);
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method;
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object preHandler = this._preHandler;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    int modifiers = method.getModifiers();
                    // The method is kept only if it is public and static, because it is invoked
                    // with a null receiver.
                    if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            Object obj = null;
            if (method != null) {
                // Reflection failures from invoke, IllegalAccessException or
                // InvocationTargetException, propagate to the caller as the throws clause
                // declares.
                obj = method.invoke(null, new Object[0]);
            }
            // A null result, or any object that is not an UncaughtExceptionHandler, means the
            // exception is not forwarded.
            Thread.UncaughtExceptionHandler handler = obj instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) obj : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
