/*
 * Wraps a static reflective call. produce invokes method with a null receiver, passing targetClass
 * and index as its two arguments, and returns the result. Any throwable from invoke, such as
 * InvocationTargetException, propagates unchanged rather than wrapped. toString reports the target
 * class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionInvoker extends ReflectiveTask {
   public final Method method;
   public final Class targetClass;
   public final int index;

   public ReflectionInvoker(Method method, Class targetClass, int index) {
      this.method = method;
      this.targetClass = targetClass;
      this.index = index;
   }

   @Override
   public String toString() {
      return this.targetClass.getName();
   }

   @Override
   public Object produce() {
      try {
         // index is autoboxed to Integer, so the method's parameters must accept a Class and an
         // int-compatible value.
         return method.invoke(null, new Object[]{this.targetClass, this.index});
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
