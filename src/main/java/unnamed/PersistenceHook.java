/*
 * Adds no members to EventHook and only gives these hooks a distinct type.
 */
package unnamed;

public interface PersistenceHook extends EventHook {
}
