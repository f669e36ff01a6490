/*
 * Four named result constants with no fields or behavior.
 */
package unnamed;

public enum SessionResult2 {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
