/*
 * A map stored as two parallel arrays, keys and values, kept sorted by the comparator. Lookups
 * scan linearly and test equality with the comparator rather than equals. withEntry and withoutKey
 * return a new map with copied arrays instead of writing to this one's arrays. Once a map holding
 * more than 25 keys gets a new key, withEntry hands the entries to jp3.c instead. Iterators are
 * built on this map from a start index and a direction flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public final class SortedArrayMap extends TreeNodeMap {

   public final Object[] keys;

   public final Comparator comparator;

   public final Object[] values;

   /**
    * Empty map: both arrays have zero length, so the first and last key queries return null.
    */
   public SortedArrayMap(Comparator comparator) {
      this.keys = new Object[0];
      this.values = new Object[0];
      this.comparator = comparator;
   }

   /**
    * Arrays are stored as given. They must be parallel and sorted by the comparator, or
    * withEntry's insertion scan and lowerKey give wrong positions.
    */
   public SortedArrayMap(Comparator comparator, Object[] keys, Object[] values) {
      this.keys = keys;
      this.values = values;
      this.comparator = comparator;
   }

   @Override
   public final Comparator comparator() {
      return this.comparator;
   }

   @Override
   public final boolean containsKey(Object key) {
      int index = this.indexOfKey(key);
      boolean containsKey;
      if(index != -1) {
         containsKey = true;
      } else {
         containsKey = false;
      }

      return containsKey;
   }

   @Override
   public final int size() {
      return this.keys.length;
   }

   /**
    * Returns the first index whose key compares equal, or -1. Because equality comes from the
    * comparator, a case-insensitive comparator would match "A" to "a".
    */
   public final int indexOfKey(Object key) {
      Object[] keyArr = this.keys;
      int len = keyArr.length;
      int i = 0;

      int result;
      while(true) {
         if(i >= len) {
            result = -1;
            break;
         }

         if(this.comparator.compare(key, keyArr[i]) == 0) {
            result = i;
            break;
         }

         ++i;
      }

      return result;
   }

   @Override
   public final void forEachEntry(GlobalLoader visitor) {
      int i = 0;

      while(true) {
         Object[] keyArr = this.keys;
         if(i >= keyArr.length) {
            break;
         }

         visitor.process(keyArr[i], this.values[i]);
         ++i;
      }

   }

   @Override
   public final Object getLastKey() {
      Object owner;
      if(this.keys.length > 0) {
         Object[] keyArr = this.keys;
         owner = keyArr[keyArr.length - 1];
      } else {
         owner = null;
      }

      return owner;
   }

   @Override
   public final Iterator descendingIterator() {
      // Starts at the last index, which is -1 for an empty map.
      int lastIndex = this.keys.length - 1;
      return new ArrayMapIterator(this, lastIndex, true);
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      if(this.keys.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final Object getFirstKey() {
      Object owner;
      if(this.keys.length > 0) {
         owner = this.keys[0];
      } else {
         owner = null;
      }

      return owner;
   }

   @Override
   public final TreeNodeMap withEntry(Iterable root, Object key) {
      int index = this.indexOfKey(key);
      TreeNodeMap result;
      if(index != -1) {
         unchanged: {
            // When the same key and value objects, compared by reference, are already stored, this
            // map is returned as is and nothing is allocated.
            if(this.keys[index] == key) {
               Object[] valueArr = this.values;
               if(valueArr[index] == root) {
                  result = this;
                  break unchanged;
               }
            }

            // Otherwise both arrays are cloned and the slot is replaced. The key is replaced too,
            // because a comparator-equal key may be a different object.
            Object[] oldKeys = this.keys;
            Object[] newKeys = new Object[oldKeys.length];
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            newKeys[index] = key;
            Object[] oldValues = this.values;
            Object[] newValues = new Object[oldValues.length];
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            newValues[index] = root;
            result = new SortedArrayMap(this.comparator, newKeys, newValues);
         }
      } else {
         // A new key arriving when there are more than 25 keys moves every entry into a HashMap.
         // jp3.c then builds the result from the key list, that map and the comparator.
         if(this.keys.length > 25) {
            // The capacity leaves room for the one added entry.
            HashMap map = new HashMap(this.keys.length + 1);
            int i = 0;

            Object[] keyArr;
            while(true) {
               keyArr = this.keys;
               if(i >= keyArr.length) {
                  break;
               }

               map.put(keyArr[i], this.values[i]);
               ++i;
            }

            map.put(key, root);
            result = jp3.c(new ArrayList(map.keySet()), map, this.comparator);
         } else {
            int position = 0;

            while(true) {
               Object[] keyArr = this.keys;
               // Stops at the first key not less than the new one. For example, keys [2,5,9] and
               // new key 7 stop at position 2, giving [2,5,7,9]; a key above them all stops at the
               // end.
               if(position >= keyArr.length || this.comparator.compare(keyArr[position], key) >= 0) {
                  Object[] newKeys = new Object[keyArr.length + 1];
                  System.arraycopy(keyArr, 0, newKeys, 0, position);
                  newKeys[position] = key;
                  // Copies the tail after the gap; the length newKeys.length - position - 1 equals
                  // the old length minus position.
                  System.arraycopy(this.keys, position, newKeys, position + 1, newKeys.length - position - 1);
                  Object[] newValues = new Object[this.values.length + 1];
                  System.arraycopy(this.values, 0, newValues, 0, position);
                  newValues[position] = root;
                  Object[] oldValues = this.values;
                  System.arraycopy(oldValues, position, newValues, position + 1, newValues.length - position - 1);
                  result = new SortedArrayMap(this.comparator, newKeys, newValues);
                  break;
               }

               ++position;
            }
         }
      }

      return result;
   }

   @Override
   public final TreeNodeMap withoutKey(Object key) {
      int index = this.indexOfKey(key);
      TreeNodeMap result;
      // A missing key leaves the map unchanged and returns this same instance.
      if(index == -1) {
         result = this;
      } else {
         Object[] source = this.keys;
         // Removal by shifting: dropping index 1 from [a,b,c] copies a, skips b, then copies c,
         // giving [a,c].
         Object[] newKeys = new Object[source.length - 1];
         System.arraycopy(source, 0, newKeys, 0, index);
         int next = index + 1;
         System.arraycopy(source, next, newKeys, index, newKeys.length - index);
         source = this.values;
         Object[] newValues = new Object[source.length - 1];
         System.arraycopy(source, 0, newValues, 0, index);
         System.arraycopy(source, next, newValues, index, newValues.length - index);
         result = new SortedArrayMap(this.comparator, newKeys, newValues);
      }

      return result;
   }

   @Override
   public final Iterator iterator() {
      return new ArrayMapIterator(this, 0, false);
   }

   @Override
   public final Object lowerKey(Object key) {
      // The predecessor is just the previous slot, which relies on sorted arrays; the first key
      // has none and yields null.
      int index = this.indexOfKey(key);
      Object result;
      if(index != -1) {
         if(index > 0) {
            result = this.keys[index - 1];
         } else {
            result = null;
         }
      } else {
         // For an absent key the message goes to i9.h, and null is returned if that call returns.
         i9.h("Can\'t find predecessor of nonexistent key");
         result = null;
      }

      return result;
   }

   @Override
   public final Object getValue(NodeName key) {
      // Returns null both for a missing key and for a key stored with a null value.
      int index = this.indexOfKey(key);
      Object result;
      if(index != -1) {
         result = this.values[index];
      } else {
         result = null;
      }

      return result;
   }
}
