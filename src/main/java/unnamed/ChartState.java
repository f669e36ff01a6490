/*
 * Plain mutable data holder with public fields and no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class ChartState {

   public String title;

   public HashMap attributes;

   public boolean visible;

   public StringPairListener series;
}
