/*
 * Yields one value, which may be null, then reports exhaustion. consumed flips on the first
 * next(), and a later next() calls IterationErrors.noSuchElement instead of returning a value.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
   public boolean consumed;
   public final Object value;

   public SingleValueIterator(Object value) {
      super(0);
      this.value = value;
   }

   @Override
   public boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public Object next() {
      if (!this.consumed) {
         this.consumed = true;
         return this.value;
      } else {
         IterationErrors.noSuchElement();
         return null;
      }
   }
}
