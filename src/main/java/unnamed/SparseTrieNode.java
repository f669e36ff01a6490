/*
 * Builds a trie of int keys, with each node's children held in a SparseArray. insert reads the
 * keys of a KeySelector from position start through end, creates missing nodes one level per key,
 * and stores the selector itself at the final node.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrieNode
{
    public final SparseArray children;
    
    public KeySelector value;

    // Descends one key per level from start to end and stores the value at the last node.
    public final void insert(final KeySelector keySelector, final int start, final int end) {
        final int key = keySelector.keyAt(start);
        final SparseArray children = this.children;
        SparseTrieNode sparseTrieNode = (SparseTrieNode)children.get(key);
        if (sparseTrieNode == null) {
            // New nodes start with a child capacity of 1 and grow as the SparseArray needs.
            final SparseTrieNode value = new SparseTrieNode(1);
            children.put(keySelector.keyAt(start), (Object)value);
            sparseTrieNode = value;
        }
        // end is inclusive: insert with start 0 and end 2 uses keys 0, 1 and 2 on three levels.
        // When end is at or below start, only one level is used.
        if (end > start) {
            sparseTrieNode.insert(keySelector, start + 1, end);
        }
        else {
            sparseTrieNode.value = keySelector;
        }
    }
    
    public SparseTrieNode(final int capacity) {
        this.children = new SparseArray(capacity);
    }
}
