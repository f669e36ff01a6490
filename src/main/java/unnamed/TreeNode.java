/*
 * Declares a tree node with TreeItem children, covering adding, removing and testing them, plus
 * access to the root.
 */
package unnamed;

public interface TreeNode {

    boolean isEmpty();

    void addChild(TreeItem node);

    void removeChild(TreeItem node);

    boolean hasChild(TreeItem node);

    boolean containsChild(TreeItem node);

    boolean isRoot(TreeItem node);

    TreeNode getRoot();
}
