/*
 * Passes its host to ChildHolderBase and adds no behaviour of its own.
 */
package unnamed;

public final class ChildHolder extends ChildHolderBase {
    public ChildHolder(ChildHolderHost host) {
        super(host);
    }
}
