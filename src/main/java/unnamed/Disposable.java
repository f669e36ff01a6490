/*
 * One-method interface; what dispose() releases or stops is up to each implementor.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
