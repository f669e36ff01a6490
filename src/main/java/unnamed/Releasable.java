/*
 * Declares one no-argument execute action for implementers.
 */
package unnamed;

public interface Releasable {
    void execute();
}
