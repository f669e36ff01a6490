/*
 * Single-method contract that maps an fi0 argument to a result object of any type.
 */
package unnamed;

public interface KeyMapper {

   Object map(fi0 continuation);
}
