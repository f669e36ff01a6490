/*
 * Builds an asynchronous Handler for a Looper, choosing the creation path by API level, and tries
 * one for the main looper when the class loads.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class HandlerFactory {
  private static volatile Choreographer choreographer = null;

  static {
    Object result;
    try {
      // A failure while building the main handler is captured in an ErrorWrapper instead of
      // failing class initialization.
      result = new MainHandlerWrapper(createMainHandler(Looper.getMainLooper()), false);
    } catch (Throwable th) {
      result = new ErrorWrapper(th);
    }
    MainHandlerWrapper mainHandler = (MainHandlerWrapper) (result instanceof ErrorWrapper ? null : result);
  }

  public static final Handler createMainHandler(Looper looper) {
    try {
      // API 28 and later expose Handler.createAsync, called here by reflection.
      if (Build.VERSION.SDK_INT >= 28) {
        Class[] paramTypes = {Looper.class};
        Object handler = Handler.class.getDeclaredMethod("createAsync", paramTypes).invoke(null, looper);
        handler.getClass();
        return (Handler) handler;
      }
      Constructor<Handler> declaredConstructor;
      try {
        // Older levels use the hidden (Looper, Callback, boolean) constructor with async true;
        // without it a plain Handler is returned.
        declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
      } catch (NoSuchMethodException ignored) {
        return new Handler(looper);
      }
      return declaredConstructor.newInstance(looper, null, Boolean.TRUE);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is erased, so t propagates unchanged; the RuntimeException return type lets
    // callers write throw rethrow(t).
    throw (T) t;
  }
}
