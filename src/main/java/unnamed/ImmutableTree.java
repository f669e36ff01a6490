/*
 * Tree where each node holds an optional value and a map from NodeName to child trees; updates
 * build new nodes along the path instead of changing existing ones. Paths are consumed front
 * first: each step looks up getFront in children and recurses with popFront. set and remove drop
 * children that end up empty, and remove collapses a node with no value and no children to EMPTY.
 * fold visits children before a node's own value and drives iteration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableTree implements Iterable {
    /**
     * Shared empty child map used by EMPTY and by leaf nodes.
     */
    public static final SortedArrayMap EMPTY_CHILDREN = new SortedArrayMap(FileComparator.BY_SIZE);
    /**
     * Shared node with no value and no children; lookups that miss return it instead of null.
     */
    public static final ImmutableTree EMPTY = new ImmutableTree(null, EMPTY_CHILDREN);
    public final Object value;
    public final TreeNodeMap children;

    public ImmutableTree(Comparable value) {
        this(value, EMPTY_CHILDREN);
    }

    public ImmutableTree(Object value, TreeNodeMap children) {
        this.value = value;
        this.children = children;
    }

    /**
     * Replaces the whole subtree at path, and an empty path returns newSubtree itself. Missing
     * nodes start as EMPTY. Setting EMPTY at a/b removes b from a, and removes a as well if a is
     * left with no value and no children.
     */
    public ImmutableTree set(Path path, ImmutableTree newSubtree) {
        if (path.isEmpty()) {
            return newSubtree;
        } else {
            NodeName front = path.getFront();
            TreeNodeMap children = this.children;
            Object existing = children.get(front);
            Object child = existing;
            if (existing == null) {
                child = EMPTY;
            }

            ImmutableTree updated = ((ImmutableTree) child).set(path.popFront(), newSubtree);
            if (updated.isEmpty()) {
                children = children.remove(front);
            } else {
                children = children.insert(updated, front);
            }

            return new ImmutableTree(this.value, children);
        }
    }

    /**
     * Never returns null; a missing step yields EMPTY.
     */
    public ImmutableTree getSubtree(Path path) {
        if (path.isEmpty()) {
            return this;
        } else {
            NodeName front = path.getFront();
            ImmutableTree child = (ImmutableTree) this.children.get(front);
            if (child != null) {
                return child.getSubtree(path.popFront());
            }
            return EMPTY;
        }
    }

    /**
     * Returns the path to the shallowest node along path whose non-null value passes predicate, or
     * null if none does. A match on this node gives Path.EMPTY; a match at a on path a/b/c gives
     * [a].
     */
    public Path findRootPath(Path path, NodePredicate predicate) {
        Object value = this.value;
        if (value != null && predicate.test(value)) {
            return Path.EMPTY;
        }
        if (!path.isEmpty()) {
            NodeName front = path.getFront();
            ImmutableTree child = (ImmutableTree) this.children.get(front);
            if (child != null) {
                Path result = child.findRootPath(path.popFront(), predicate);
                if (result != null) {
                    return new Path(front).concat(result);
                }
            }
        }
        return null;
    }

    /**
     * Post-order: each child's result becomes the accumulator for the next child, and the node's
     * own value is visited last. Child order follows the map's iteration order.
     */
    public Object fold(Path relativePath, NodeVisitor visitor, Object accum) {
        for (Map.Entry entry : (Iterable<Map.Entry>) this.children) {
            accum = ((ImmutableTree) entry.getValue()).fold(relativePath.child((NodeName) entry.getKey()), visitor, accum);
        }
        Object value = this.value;
        if (value != null) {
            return visitor.visit(relativePath, value, accum);
        }
        return accum;
    }

    /**
     * Children are compared first, then values, and two null values count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            if (ImmutableTree.class == otherClass) {
                ImmutableTree that = (ImmutableTree) other;
                TreeNodeMap ownChildren = this.children;
                TreeNodeMap otherChildren = that.children;
                boolean childrenEqual;
                if (ownChildren != null) {
                    childrenEqual = ownChildren.equals(otherChildren);
                } else if (otherChildren == null) {
                    childrenEqual = true;
                } else {
                    childrenEqual = false;
                }

                if (!childrenEqual) {
                    return false;
                } else {
                    Object ownValue = this.value;
                    Object otherValue = that.value;
                    if (ownValue != null) {
                        return ownValue.equals(otherValue);
                    } else if (otherValue == null) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The value hash, or 0 for null, is multiplied by 31 and then the children hash is added.
     */
    public int hashCode() {
        Object value = this.value;
        int hash;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        hash *= 31;
        TreeNodeMap children = this.children;
        int result = hash;
        if (children != null) {
            result = hash + children.hashCode();
        }

        return result;
    }

    /**
     * The test that set and remove use to prune a node.
     */
    public boolean isEmpty() {
        return this.value == null && this.children.isEmpty();
    }

    /**
     * Folds from this node with an empty relative path and a WorkerSource visitor into a new list,
     * then iterates that list.
     */
    @Override
    public Iterator iterator() {
        final ArrayList list = new ArrayList();
        WorkerSource src = new WorkerSource(list);
        Path p = Path.EMPTY;
        fold(p, src, null);
        return list.iterator();
    }


    /**
     * Returns null both when the path leads nowhere and when the node there holds no value.
     */
    public Object getValue(Path path) {
        if (path.isEmpty()) {
            return this.value;
        } else {
            Object childSource = this.children.get(path.getFront());

            return childSource != null ? ((ImmutableTree) childSource).getValue(path.popFront()) : null;
        }
    }

    public ImmutableTree getChild(NodeName name) {

        ImmutableTree tree = (ImmutableTree) this.children.get(name);

        return tree != null ? tree : EMPTY;
    }

    /**
     * An empty path clears only this node's value and keeps its children, giving EMPTY if there
     * are none. A missing child returns this same instance unchanged.
     */
    public ImmutableTree remove(Path path) {
        ImmutableTree child;
        if (path.isEmpty()) {
            return this.children.isEmpty() ? EMPTY : new ImmutableTree(null, this.children);
        } else {
            NodeName front = path.getFront();
            child = (ImmutableTree) this.children.get(front);

            if (child == null) {
                return this;
            }

            ImmutableTree updatedChild = child.remove(path.popFront());

            TreeNodeMap map;
            if (updatedChild.isEmpty()) {
                map = this.children.remove(front);
            } else {
                map = this.children.insert(updatedChild, front);
            }

            // A node left with no value and no children collapses to the shared EMPTY.
            if (this.value != null || !map.isEmpty()) {
                return new ImmutableTree(this.value, map);
            }

            return EMPTY;
        }
    }


    /**
     * Creates missing nodes from EMPTY and never prunes; setValue(a/b, v) on EMPTY yields root,
     * then a, then b holding v.
     */
    public ImmutableTree setValue(Path path, Object value) {

        if (path.isEmpty()) {
            return new ImmutableTree(value, this.children);
        }

        NodeName front = path.getFront();
        ImmutableTree child = (ImmutableTree) this.children.get(front);
        if (child == null) child = EMPTY;
        ImmutableTree newChildWithValue = child.setValue(path.popFront(), value);
        TreeNodeMap newChildren = this.children.insert(newChildWithValue, front);

        return new ImmutableTree(this.value, newChildren);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ImmutableTree { value=");
        builder.append(this.value);
        builder.append(", children={");
        Iterator entries = this.children.iterator();

        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            builder.append(((NodeName) entry.getKey()).key);
            builder.append("=");
            // Child trees print through their own toString, so nested trees print recursively.
            builder.append(entry.getValue());
        }

        builder.append("} }");
        return builder.toString();
    }
}
