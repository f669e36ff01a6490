/*
 * Keeps four append-only key-value stores, one each for int, float, boolean and String values,
 * each made of a key array, a matching value array and a count of live entries. Every add writes
 * at the count and doubles both arrays together when they are full, so keys and values stay
 * aligned by position. Keys are neither sorted nor checked for duplicates, so adding the same key
 * twice leaves two entries. All arrays must be non-null and non-empty before the first add, since
 * doubling a zero-length array leaves it empty.
 */
package unnamed;

import java.util.Arrays;

public final class IntFloatBuffer {
   /**
    * Keys of the int store, parallel to values; only the first size entries are live.
    */
   public int[] keys;

   public int size;

   public int[] values;

   /**
    * Count of live entries in stringKeys and stringValues.
    */
   public int stringSize;

   public int[] floatKeys;

   public float[] floatValues;

   public String[] stringValues;

   public int floatSize;

   public int[] boolKeys;

   public boolean[] boolValues;

   public int boolSize;

   public int[] stringKeys;

   public final void addString(int index, String value) {
      int stringSize = this.stringSize;
      int[] stringKeys = this.stringKeys;
      if(stringSize >= stringKeys.length) {
         // Both arrays grow together so the slot at stringSize exists in each; e.g. 4 entries at
         // capacity 4 become capacity 8.
         this.stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
         String[] stringValues = this.stringValues;
         this.stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
      }

      int[] keyArray = this.stringKeys;
      int position = this.stringSize;
      keyArray[position] = index;
      String[] valueArray = this.stringValues;
      this.stringSize = position + 1;
      valueArray[position] = value;
   }

   public final void addBoolean(int index, boolean value) {
      int boolSize = this.boolSize;
      int[] boolKeys = this.boolKeys;
      if(boolSize >= boolKeys.length) {
         this.boolKeys = Arrays.copyOf(boolKeys, boolKeys.length * 2);
         boolean[] boolValues = this.boolValues;
         this.boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
      }

      int[] keyArray = this.boolKeys;
      int position = this.boolSize;
      keyArray[position] = index;
      boolean[] valueArray = this.boolValues;
      this.boolSize = position + 1;
      valueArray[position] = value;
   }

   public final void addFloat(int index, float value) {
      int floatSize = this.floatSize;
      int[] floatKeys = this.floatKeys;
      if(floatSize >= floatKeys.length) {
         this.floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
         float[] floatValues = this.floatValues;
         this.floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
      }

      int[] keyArray = this.floatKeys;
      int position = this.floatSize;
      keyArray[position] = index;
      float[] valueArray = this.floatValues;
      this.floatSize = position + 1;
      valueArray[position] = value;
   }

   public final void addInt(int index, int value) {
      int size = this.size;
      int[] keys = this.keys;
      // Growth happens only when size reaches capacity, so a key and its value always go to the
      // same index in both arrays.
      if(size >= keys.length) {
         this.keys = Arrays.copyOf(keys, keys.length * 2);
         int[] values = this.values;
         this.values = Arrays.copyOf(values, values.length * 2);
      }

      int[] keyArray = this.keys;
      int position = this.size;
      keyArray[position] = index;
      int[] valueArray = this.values;
      this.size = position + 1;
      valueArray[position] = value;
   }
}
