/*
 * Pairs a class with a reflection handle; both fields are set once, in the constructor.
 */
package unnamed;

public final class ClassBinding {
   public final Class type;
   public final ReflectionHandle handler;

   public ClassBinding(Class cls, ReflectionHandle reflectionHandle) {
      this.type = cls;
      this.handler = reflectionHandle;
   }
}
