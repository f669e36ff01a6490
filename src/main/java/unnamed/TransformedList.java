/*
 * Read-only list view over one of two backings, picked by type. With type 0 it maps packed ints
 * from an IntList to EntryKind values. With any other type it converts elements of an
 * ArrayHolder's array through the Converter in transform. Size and elements are read from the
 * backing on each call, so the view follows later changes to it.
 */
package unnamed;

import ads_mobile_sdk.ArrayHolder;

import java.util.AbstractList;

public final class TransformedList extends AbstractList<Object> {
  public final int type;
  public final Object delegate;
  public final Object transform;

  public TransformedList(Object delegate, int type, Object transform) {
    super();
    this.type = type;
    this.delegate = delegate;
    this.transform = transform;
  }

  @Override
  public final int size() {
    switch (type) {
      case 0:
        return ((IntList) delegate).size();
      default:
        return ((ArrayHolder) delegate).count;
    }
  }

  @Override
  public final Object get(int index) {
    switch (type) {
      case 0: {
        IntList delegate = (IntList) this.delegate;
        int number = ((PackedIntList) delegate).getInt(index);
        EntryKind kind = EntryKind.forNumber(number);
        // A number that forNumber does not recognise yields UNKNOWN, so this branch never returns
        // null.
        return kind == null ? EntryKind.UNKNOWN : kind;
      }
      default: {
        Converter converter = (Converter) this.transform;
        ArrayHolder arrayHolder = (ArrayHolder) this.delegate;
        // The holder checks the index first; the array is read only after that check passes.
        arrayHolder.checkIndex(index);
        return converter.convert(arrayHolder.array[index]);
      }
    }
  }
}
