/*
 * Gives every position arity 1 and maps it to position modulo span count, so 9 with 4 spans gives
 * 1.
 */
package unnamed;

public final class ModuloOperator extends SpanLookup {

   @Override
   public final int getArity(int position) {
      return 1;
   }

   @Override
   public final int apply(int position, int spanCount) {
      return position % spanCount;
   }
}
