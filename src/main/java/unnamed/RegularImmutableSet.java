/*
 * Immutable set that keeps its size elements in order in elements and a separate open-addressing
 * hash table in table for membership tests. Its hash code is stored once rather than computed.
 * Iteration, list views and copies use elements, and only contains reads table. EMPTY_SET uses one
 * zero-length array for both.
 */
package unnamed;

public final class RegularImmutableSet extends ImmutableSet
{
	public static final RegularImmutableSet EMPTY_SET;
	public static final Object[] EMPTY_ARRAY;

	public final transient int hashCodeValue;
	/**
	 * Each probe index is ANDed with this value, so every index falls in 0..tableMask.
	 */
	public final transient int tableMask;
	public final transient int size;
	public final transient Object[] table;
	public final transient Object[] elements;

	public RegularImmutableSet(int hashCodeValue, int tableMask, int size, Object[] elements, Object[] table)
	{
		this.elements = elements;
		this.hashCodeValue = hashCodeValue;
		this.table = table;
		this.tableMask = tableMask;
		this.size = size;
	}

	static
	{
		Object[] emptyArray = new Object[0];
		EMPTY_ARRAY = emptyArray;
		EMPTY_SET = new RegularImmutableSet(0, 0, 0, emptyArray, emptyArray);
	}

	@Override
	public final BaseIterator listIteratorAtStart()
	{
		return cachedAsList().listIterator(0);
	}

	@Override
	public final StringUtils3 asList()
	{
		return StringUtils3.asImmutableList(elements, size);
	}

	@Override
	public final int copyInto(Object[] destination, int offset)
	{
		Object[] elements = this.elements;
		int count = size;

		// Copies the first size elements into destination starting at offset and returns the next
		// free index; size 3 at offset 5 fills slots 5 to 7 and returns 8.
		System.arraycopy(elements, 0, destination, offset, count);
		return offset + count;
	}

	@Override
	public final boolean contains(Object value)
	{
		// Null and an empty table both answer false without hashing.
		if (value == null || table.length == 0)
		{
			return false;
		}

		int index = CloseUtils.smearedHash(value);

		// Open-addressing probe over the hash table
		while (true)
		{
			// Masking on each step wraps the probe: with tableMask 7 and a start of 13, slots 5,
			// 6, 7 and 0 are tried in turn. The loop stops only at a match or an empty slot, so
			// the table must keep at least one null entry.
			index &= tableMask;
			Object candidate = table[index];

			if (candidate == null)
			{
				return false;
			}

			if (candidate.equals(value))
			{
				return true;
			}

			index++;
		}
	}

	@Override
	public final int hashCode()
	{
		return hashCodeValue;
	}

	@Override
	public final Object[] internalArray()
	{
		return elements;
	}

	@Override
	public final int internalLength()
	{
		return size;
	}

	@Override
	public final int internalOffset()
	{
		return 0;
	}

	@Override
	public final boolean isPartialView()
	{
		return false;
	}

	@Override
	public final int size()
	{
		return size;
	}
}
