/*
 * Pairs a NodeName with a Node, both fixed at construction, and compares instances by both fields.
 * Two shared instances pair NodeName.FIRST with DefaultNodeType.EMPTY and NodeName.LAST with
 * Node.LAST.
 */
package unnamed;

public final class NamedNode {
    public static final NamedNode ROOT_NODE = new NamedNode(NodeName.FIRST, DefaultNodeType.EMPTY);
    public static final NamedNode LEAF_NODE = new NamedNode(NodeName.LAST, Node.LAST);
    public final NodeName name;
    public final Node node;

    public NamedNode(NodeName name, Node node) {
        this.name = name;
        this.node = node;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || this.getClass() != object.getClass()) {
            return false;
        } else {
            NamedNode namedNode = (NamedNode)object;
            if (!this.name.equals(namedNode.name)) {
                return false;
            } else {
                return this.node.equals(namedNode.node);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash uses the name's value field rather than the name object. The constructor
        // accepts nulls, so a null name or node makes equals and hashCode throw
        // NullPointerException.
        return this.name.value.hashCode() * 31 + this.node.hashCode();
    }

    @Override
    public final String toString() {
        return "NamedNode{name=" + this.name + ", node=" + this.node + '}';
    }
}
