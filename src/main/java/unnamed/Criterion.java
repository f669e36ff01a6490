/*
 * Declares a single boolean test on any object, so a lambda can implement it.
 */
package unnamed;

public interface Criterion {

  boolean apply(Object input);

}
