/*
 * A persistent sorted map over an immutable tree. Each update gets a new tree from the node's
 * insert or remove and wraps it in a new map with the same comparator, so this instance never
 * changes. Lookups walk down from the root by comparator sign. Iterators and first or last keys
 * read that same tree.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

/**
 * An immutable sorted map backed by a tree of {@link TreeNode}s.
 */
public final class ImmutableSortedTreeMap extends TreeNodeMap {
    public final TreeNode root;
    public final Comparator comparator;

    public ImmutableSortedTreeMap(TreeNode root, Comparator comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    @Override
    public final void traverse(GlobalLoader visitor) {
        root.inOrderTraversal(visitor);
    }

    @Override
    public final TreeNodeMap insertAll(Iterable iterable, Object key) {
        TreeNode node = this.root;
        Comparator cmp = this.comparator;
        // The cast assumes insert returns a RedTreeNode; recolor(2, null, null) on it gives the
        // root of the returned map.
        RedTreeNode newRoot = ((RedTreeNode) node.insert(key, iterable, cmp)).recolor(2, null, null);
        return new ImmutableSortedTreeMap(newRoot, cmp);
    }

    @Override
    public final TreeNodeMap remove(Object key) {
        // An absent key gives back this same instance, so node.remove only ever sees keys that are
        // present.
        if (!containsKey(key)) {
            return this;
        }
        TreeNode node = this.root;
        Comparator cmp = this.comparator;
        TreeNode tree = node.remove(key, cmp).copyWithColor(2, null, null);
        return new ImmutableSortedTreeMap(tree, cmp);
    }

    /**
     * Binary search that returns null on reaching an empty node. For a root of 3 with right child
     * 7, key 5 goes right to 7, then left to an empty node, giving null.
     */
    public final TreeNode findNode(Object key) {
        TreeNode node = this.root;
        while (!node.isEmpty()) {
            int compare = comparator.compare(key, node.getKey());
            if (compare < 0) {
                node = node.getLeft();
            } else {
                if (compare == 0) {
                    return node;
                }
                node = node.getRight();
            }
        }
        return null;
    }

    @Override
    public final boolean containsKey(Object key) {
        return findNode(key) != null;
    }

    @Override
    public final Object get(NodeName name) {
        TreeNode node = findNode(name);
        return node != null ? node.getValue() : null;
    }

    @Override
    public final boolean isEmpty() {
        return root.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Comparator cmp = this.comparator;
        TreeNode node = this.root;
        // This differs from descendingIterator only in the last flag: false here, true there.
        return new TreeIterator(node, cmp, false);
    }

    @Override
    public final Comparator comparator() {
        return this.comparator;
    }

    @Override
    public final Object firstKey() {
        return root.getMin().getKey();
    }

    @Override
    public final Object lastKey() {
        return root.getMax().getKey();
    }

    /**
     * Gives the largest key below a present key. If the matching node has a left subtree, the
     * answer is that subtree's rightmost key. Otherwise it is the last node where the search
     * turned right. For keys 2, 4, 6 with root 4, lowerKey(6) turns right at 4, finds 6 with no
     * left child and returns 4. lowerKey(2) finds no right turn and returns null.
     */
    @Override
    public final Object lowerKey(Object key) {
        TreeNode node = this.root;
        TreeNode best = null;
        while (!node.isEmpty()) {
            int compare = comparator.compare(key, node.getKey());
            if (compare == 0) {
                if (!node.getLeft().isEmpty()) {
                    TreeNode pred;
                    for (pred = node.getLeft(); !pred.getRight().isEmpty(); pred = pred.getRight()) {
                    }
                    return pred.getKey();
                }
                if (best != null) {
                    return best.getKey();
                }
                return null;
            }
            if (compare < 0) {
                node = node.getLeft();
            } else {
                TreeNode next = node.getRight();
                best = node;
                node = next;
            }
        }
        // Reached only when the search ends on an empty node, meaning the key is not in the tree.
        Checks.invalidArgument(CommonUtil.concat(key, "Couldn't find predecessor key of non-present key: "));
        return null;
    }

    @Override
    public final int size() {
        return root.size();
    }

    @Override
    public final Iterator descendingIterator() {
        Comparator cmp = this.comparator;
        TreeNode node = this.root;
        return new TreeIterator(node, cmp, true);
    }
}
