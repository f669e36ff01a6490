package unnamed;

import java.util.Arrays;
import java.util.Objects;

 /**
  * Keeps a hash table next to the element array so that build() can reuse it. The table is dropped
  * as soon as it is too small for the current count.
  */
 public class ImmutableSetBuilder
  extends b32 {
  public Object[] table;
  public int hashSum;


 @Override
 public c32 a(Object element) {
  return addElement(element);
 }

 public ImmutableSetBuilder addElement(Object element) {
  Objects.requireNonNull(element);
  if (table != null) {
   int tableSize = y32.C(b);
   Object[] table = this.table;
   // The table is used only while y32.C(b) says the current count still fits. Otherwise elements
   // go straight to the array.
   if (tableSize <= table.length) {

    int mask = table.length - 1;
    int hashCode = element.hashCode();
    int index = u04.M(hashCode);// mix the hash bits before masking
    while (true) {
     index &= mask;// wrap the probe index into the table
     Object[] table$ = this.table;
     Object value = table$[index];
     if (value == null) {
      table$[index] = element;
      // Only new elements reach this line, because duplicates return earlier, so hashSum counts
      // each distinct hash code once.
      hashSum += hashCode;
      c(element);
      return this;
     } else if (value.equals(element)) {
      return this;
     }
     index++;
    }
   }
  }

  // the hash table is too small or gone, so stop tracking elements in it
  table = null;
  c(element);
  return this;
 }

 public ImmutableSetBuilder addAll(Iterable elements) {
  Objects.requireNonNull(elements);
  if (table != null) {
   for (Object element : elements) {
    addElement(element);
   }
   return this;
  }
  d(elements);
  return this;
 }

 public y32 build() {
  y32 result;
  if (this.b == 0) {
   return cx3.j;
  } else if (this.b == 1) {
   Object onlyElement = this.a[0];
   Objects.requireNonNull(onlyElement);
   return new z32(onlyElement);
  } else if (table != null && y32.C(this.b) == table.length) {
   Object[] elements = this.a;
   // trim the backing array when it is much larger than the element count
   Object[] uniqueElements =
    this.b < (elements.length >> 1) + (elements.length >> 2)
     ? Arrays.copyOf(
      elements,
      this.b) : elements;
   result = new cx3(hashSum, table.length - 1, this.b, uniqueElements, table);
  } else {
   result = y32.D(this.a, this.b);
   // y32.D may remove duplicates, so the count is read back from the result.
   this.b = result.size();
  }
  // Marks the array as handed out, then clears the table so it is not shared with the built set.
  this.c = true;
  table = null;
  return result;
 }

 public ImmutableSetBuilder(int capacity) {
  super(capacity);
 }

}
