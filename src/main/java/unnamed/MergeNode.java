/*
 * Represents a write below a path. descend consumes one segment at a time, first along path, then
 * into the children tree once path is empty.
 */
package unnamed;

public final class MergeNode extends BaseNode {
    public final ChildrenMap children;

    public MergeNode(SourceNode sourceNode, NodePath nodePath, ChildrenMap childrenMap) {
        super(2, nodePath, sourceNode);
        this.children = childrenMap;
    }

    @Override
    public final String toString() {
        return "Merge { path=" + ((NodePath) this.path) + ", source=" + ((SourceNode) this.source) + ", children=" + this.children + " }";
    }

    @Override
    public final BaseNode descend(PathSegment pathSegment) {
        SourceNode sourceNode = (SourceNode) this.source;
        NodePath nodePath = (NodePath) this.path;
        // With no path left, the segment picks a child subtree: an empty subtree gives null, a
        // value there becomes a LeafNode, and otherwise a MergeNode over that subtree is returned,
        // both with an empty path.
        if (nodePath.isEmpty()) {
            ChildrenMap childWrite = this.children.subtree(new NodePath(pathSegment));
            ChildResult childResult = childWrite.tree;
            if (childResult.isEmpty()) {
                return null;
            }
            NodeValue nodeValue = (NodeValue) childResult.value;
            if (nodeValue != null) {
                return new LeafNode(sourceNode, NodePath.EMPTY, nodeValue);
            }
            return new MergeNode(sourceNode, NodePath.EMPTY, childWrite);
        }
        // A segment off the path gives null; a match keeps the same children and drops the front,
        // so path a/b with segment a leaves b.
        if (!nodePath.getFront().equals(pathSegment)) {
            return null;
        }
        return new MergeNode(sourceNode, nodePath.popFront(), this.children);
    }
}
