/*
 * Declares one boolean test over two raw ArrayLists, returning whether they match.
 */
package unnamed;

import java.util.ArrayList;

public interface BiListPredicate {

  public boolean matches(ArrayList diagnostics, ArrayList mutant);

}
