/*
 * Both constructors pass zero to the superclass constructor.
 */
package unnamed;

public abstract class AbstractBase extends AbstractRoot {
    public AbstractBase() {
        super(0);
    }

    public AbstractBase(int i) {
        super(0);
    }
}
