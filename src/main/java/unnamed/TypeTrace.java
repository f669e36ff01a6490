/*
 * Records the chain of type lookups that are in progress while a factory resolves adapters. A
 * failure can then name the path of types and names that led to it. When the outermost lookup ends
 * successfully, the adapters resolved along the way are written to the factory's shared cache. The
 * stack grows as nested lookups begin and shrinks through pop; the cache writes happen only when
 * it empties.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class TypeTrace {
    /**
     * Entries resolved during this chain, written to the shared cache when the chain ends with
     * removeValue true.
     */
    public final ArrayList lookups;
    /**
     * Set by the first call to withTypeTrace, so only the innermost failure gets the trace and
     * outer frames pass the exception on unchanged.
     */
    public boolean exceptionAnnotated;
    public final StoreFactory context;
    /**
     * The innermost lookup is last.
     */
    public final ArrayDeque typeStack;

    public TypeTrace(StoreFactory storeFactory) {
        this.context = storeFactory;
        this.lookups = new ArrayList();
        this.typeStack = new ArrayDeque();
    }

    /**
     * Appends one "for <type> <name>" line per entry, innermost first, and wraps the original
     * exception as the cause. For example, a stack of [List<Foo>, Foo named bar] gives the message
     * followed by "\nfor Foo bar\nfor List<Foo>".
     */
    public final IllegalArgumentException withTypeTrace(IllegalArgumentException illegalArgumentException) {
        if (this.exceptionAnnotated) {
            return illegalArgumentException;
        }
        this.exceptionAnnotated = true;
        ArrayDeque arrayDeque = this.typeStack;
        // A single unnamed entry is the top-level request, and a trace would add nothing to it.
        if (arrayDeque.size() == 1 && ((TypeEntry) arrayDeque.getFirst()).name == null) {
            return illegalArgumentException;
        }
        StringBuilder sb = new StringBuilder(illegalArgumentException.getMessage());
        Iterator descendingIterator = arrayDeque.descendingIterator();
        while (descendingIterator.hasNext()) {
            TypeEntry typeEntry = (TypeEntry) descendingIterator.next();
            sb.append("\nfor ");
            Type type = typeEntry.type;
            String str = typeEntry.name;
            sb.append(type);
            if (str != null) {
                sb.append(' ').append(str);
            }
        }
        return new IllegalArgumentException(sb.toString(), illegalArgumentException);
    }

    /**
     * Must be paired with each push. When the last entry is removed, the chain is detached from
     * context.activeChain.
     */
    public final void pop(boolean removeValue) {
        this.typeStack.removeLast();
        if (this.typeStack.isEmpty()) {
            this.context.activeChain.remove();
            if (removeValue) {
                // Holding the cache lock makes each replace-and-restore pair one step for any
                // other code that locks the same cache.
                synchronized (this.context.adapterCache) {
                    int size = this.lookups.size();
                    for (int i = 0; i < size; i++) {
                        TypeEntry typeEntry = (TypeEntry) this.lookups.get(i);
                        // If the cache already held an adapter for this key, that adapter is put
                        // back and the entry's delegate is pointed at it, so every user shares the
                        // first cached adapter.
                        ValueAdapter typeAdapter = (ValueAdapter) this.context.adapterCache.put(typeEntry.value, typeEntry.delegate);
                        if (typeAdapter != null) {
                            typeEntry.delegate = typeAdapter;
                            this.context.adapterCache.put(typeEntry.value, typeAdapter);
                        }
                    }
                }
            }
        }
    }
}
