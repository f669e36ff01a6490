/*
 * Holds one shared CompatHelper, built with the argument 27 once when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder2 {

    public static final CompatHelper defaultInstance = new CompatHelper(27);

}
