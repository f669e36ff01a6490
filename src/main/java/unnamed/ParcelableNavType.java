/*
 * Navigation argument type for Parcelable or Serializable classes, storing values in a Bundle
 * under a key. The constructor rejects any other class, values cannot be parsed from strings, and
 * two instances are equal exactly when they wrap the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends BundleArgType {
   public final Class type;

   public ParcelableNavType(Class type) {
      super(true);
      // A class implementing either interface is accepted; any other class fails through
      // ArgumentErrors.invalidType.
      if (!Parcelable.class.isAssignableFrom(type) && !Serializable.class.isAssignableFrom(type)) {
         ArgumentErrors.invalidType(type, " does not implement Parcelable or Serializable.");
         throw null;
      } else {
         this.type = type;
      }
   }

   @Override
   public final Object get(String key, Bundle bundle) {
      // The getClass calls only force a NullPointerException when bundle or key is null.
      bundle.getClass();
      key.getClass();
      return bundle.get(key);
   }

   @Override
   public final String getTypeName() {
      String name = this.type.getName();
      return name;
   }

   @Override
   public final Object parseValue(String value) {
      value.getClass();
      // This type never supports string default values, so the call always throws after the null
      // check.
      throw new UnsupportedOperationException("Parcelables don't support default values.");
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      key.getClass();
      // cast throws ClassCastException when value is not an instance of type; null passes.
      this.type.cast(value);
      // Null and Parcelable values go to putParcelable, so an object implementing both interfaces
      // is stored as a Parcelable; other Serializable values go to putSerializable.
      if (value != null && !(value instanceof Parcelable)) {
         if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable)value);
         }

      } else {
         Parcelable parcelable = (Parcelable)value;
         bundle.putParcelable(key, parcelable);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ParcelableNavType.class.equals(other.getClass())) {
         ParcelableNavType otherType = (ParcelableNavType)other;
         return this.type.equals(otherType.type);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode();
   }
}
