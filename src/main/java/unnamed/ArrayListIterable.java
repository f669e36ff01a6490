/*
 * Adapts an ArrayList to Iterable; iterator() hands out the list's own iterator rather than a
 * copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayListIterable implements Iterable {

	public ArrayListIterable(ArrayList items) {
		this.items = items;
	}

	public final ArrayList items;

	@Override
	public final Iterator iterator() {
		return this.items.iterator();
	}
}
