/*
 * A ViewModelBase subclass that adds nothing and only passes its owner on.
 */
package unnamed;

public final class StateHolder extends ViewModelBase {
    public StateHolder(ViewModelOwner owner) {
        super(owner);
    }
}
