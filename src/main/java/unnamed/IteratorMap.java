/*
 * Keeps Callback-to-Value pairs in insertion order as a doubly linked list of Node2, with head and
 * tail as its ends and size counting the nodes. put appends only keys not already present. Each
 * iterator receives the current head and tail and is registered in a weak map, so it stays tracked
 * without being kept alive. equals, hashCode and toString all walk the list through those
 * iterators and treat each element as a Map.Entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class IteratorMap implements Iterable {
    public Node2 head;
    public Node2 tail;
    /**
     * Weak keys let registered iterators be garbage-collected once callers drop them.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    /**
     * Linear scan by equals; for an existing key the old value is kept and returned, and the new
     * value is discarded. Returns null only when a new pair was appended.
     */
    public final Object put(Callback key, Value value) {
        for (Node2 node = this.head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node.value;

            }
        }
        Node2 newNode=new Node2(key, value);
        this.size++;
        Node2 last = this.tail;
        // Empty list: the new node becomes both head and tail.
        if (last == null) {
            this.head = newNode;
            this.tail = newNode;
        } else {
            last.next = newNode;
            newNode.prev = last;
            this.tail = newNode;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IteratorMap)) {
            return false;
        }
        IteratorMap iteratorMap = (IteratorMap) obj;
        if (this.size != iteratorMap.size) {
            return false;
        }
        MapIterator iteratorflow = (MapIterator) iterator();
        MapIterator iterator = (MapIterator) iteratorMap.iterator();
        while (true) {
            if (iteratorflow.hasNext() && iterator.hasNext()) {

                Map.Entry entry = (Map.Entry) iteratorflow.next();
                Object obj1 = iterator.next();
                if (entry == null && obj1 != null
                        || entry != null && !entry.equals(obj1)) {
                    return false;
                }

            } else {
                // Sizes already matched, so this is reached when either side runs out; the maps
                // are equal only if both are exhausted together.
                return (!iteratorflow.hasNext()) && (!iterator.hasNext());
            }
        }
    }

    @Override
    public final int hashCode() {
        MapIterator iteratorFlowHuh = (MapIterator) iterator();
        int i = 0;
        while (iteratorFlowHuh.hasNext()) {
            // Sums the entry hashes; maps that are equal compare entry by entry in the same order,
            // so they produce the same sum.
            i += ((Map.Entry) iteratorFlowHuh.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        Node2 node2Head= this.head;
        Node2 node2Tail = this.tail;
        MapIterator iteratorFlowHuh=new MapIterator();
        // The iterator is handed the tail as it is at creation time as its expected end, and the
        // head as its first node.
        iteratorFlowHuh.expectedEnd = node2Tail;
        iteratorFlowHuh.nextNode = node2Head;
        this.iterators.put(iteratorFlowHuh, Boolean.FALSE);
        return iteratorFlowHuh;
    }

    @Override
    public final String toString() {
        StringBuilder StringBuilder = new StringBuilder("[");
        MapIterator iteratorFlowHuh = (MapIterator) iterator();
        while (iteratorFlowHuh.hasNext()) {
            StringBuilder.append(((Map.Entry) iteratorFlowHuh.next()).toString());
            if (iteratorFlowHuh.hasNext()) {
                StringBuilder.append(", ");
            }
        }
        StringBuilder.append("]");
        return StringBuilder.toString();
    }
}
