/*
 * s1's t applies the function, cast to aj, to the input and returns the resulting dj2 after
 * passing it to m62.n with a null-return message. Its u hands a result to m.
 */
package unnamed;

public final class s1 extends u1 {
   public s1(dj2 future, Object function) {
      super(future, function);
   }

   @Override
   public final Object t(Object function, Object input) {
      aj asyncFunction = (aj)function;
      dj2 future = asyncFunction.apply(input);
      m62.n(future, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction);
      return future;
   }

   @Override
   public final void u(Object result) {
      this.m((dj2)result);
   }
}
