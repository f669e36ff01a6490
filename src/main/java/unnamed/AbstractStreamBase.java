/*
 * Abstract subclass of BaseStream that declares no members of its own.
 */
package unnamed;

public abstract class AbstractStreamBase extends BaseStream {}
