/*
 * A node covering start to end, with an attributes map and a parent link that starts null. start
 * can change later, while end is fixed. The constructor throws IllegalArgumentException when start
 * > end, so equal bounds are allowed.
 */
package unnamed;

import java.util.HashMap;

public final class RangeNode {
   public final HashMap attributes;
   public final int end;
   public RangeNode parent;
   public int start;

   public RangeNode(int start, int end) {
      this.attributes = new HashMap(0);
      if (start > end) {
         throw new IllegalArgumentException(); // R8's throw helper
         /* throw null; */
      }

      this.start = start;
      this.end = end;
      this.parent = null;
   }

   @Override
   public final String toString() {
      int identityHashCode = System.identityHashCode(this);
      int length = String.valueOf(identityHashCode).length();
      // Produces "Node" followed by the identity hash, for example "Node12345". The builder is
      // sized for the digits plus four letters.
      return new StringBuilder(length + 4).append("Node").append(identityHashCode).toString();
   }
}
