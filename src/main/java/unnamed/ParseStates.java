/*
 * Defines five named StateToken constants. Each is built from its name and the same second
 * argument, 8, as a shared marker value.
 */
package unnamed;

public abstract class ParseStates {
   public static final StateToken stateReg = new StateToken("STATE_REG", 8);
   public static final StateToken stateCompleted = new StateToken("STATE_COMPLETED", 8);
   public static final StateToken stateCancelled = new StateToken("STATE_CANCELLED", 8);
   public static final StateToken noResult = new StateToken("NO_RESULT", 8);
   public static final StateToken paramClause0 = new StateToken("PARAM_CLAUSE_0", 8);
}
