/*
 * Parcelable wrapper around one list, written as field 1 inside a header block; CREATOR is an
 * IndexedCreator built with 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcel extends ParcelableBase {
  public static final Parcelable.Creator<ItemListParcel> CREATOR = new IndexedCreator(6);
  public final List items;

  public ItemListParcel(ArrayList arrayList) {
    this.items = arrayList;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // beginHeader returns the start position finishHeader needs to close the block, so every field
    // write must sit between the two.
    int headerStart = PreferenceUtils.beginHeader(20293, parcel);
    PreferenceUtils.writeList(parcel, 1, this.items);
    PreferenceUtils.finishHeader(headerStart, parcel);
  }
}
