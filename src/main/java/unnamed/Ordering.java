/*
 * Abstract comparison step whose compare methods each return an Ordering, so calls can be chained,
 * with getDirection reporting the result; LESS and GREATER are shared instances built with -1 and
 * 1, and NATURAL is a shared NaturalComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering {
   public static final NaturalComparator NATURAL = new NaturalComparator();
   public static final OrderingDirection LESS = new OrderingDirection(-1);
   public static final OrderingDirection GREATER = new OrderingDirection(1);

   public abstract Ordering compareInts(int i, int i2);

   public abstract Ordering compareWith(Object obj, Object obj2, Comparator comparator);

   public abstract Ordering compareBooleans(boolean z, boolean z2);

   public abstract Ordering compareBooleansReversed(boolean z, boolean z2);

   public abstract int getDirection();
}
