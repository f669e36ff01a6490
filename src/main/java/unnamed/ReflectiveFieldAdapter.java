/*
 * Builds an object through reflection. createAccumulator makes a fresh instance via
 * ObjectConstructor, readField sets one field per call, and finish returns that same instance
 * unchanged. readField reads the JSON value with the field's own type adapter and writes it
 * straight into the field.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.MalformedJsonException;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class ReflectiveFieldAdapter extends FieldTypeAdapter {
   public final ObjectConstructor objectConstructor;

   public ReflectiveFieldAdapter(ObjectConstructor constructor, TypeToken fieldsData) {
      super(fieldsData);
      this.objectConstructor = constructor;
   }

   @Override
   public final Object createAccumulator() {
      return this.objectConstructor.construct();
   }

   @Override
   public final Object finish(Object accumulator) {
      return accumulator;
   }

   @Override
   public final void readField(Object target, JsonReader2 reader, BoundField boundField) throws MalformedJsonException, IllegalAccessException, MalformedURLException, UnknownHostException {
      Field field = boundField.field;
      Object value = boundField.typeAdapter.read(reader);
      // A null read for a primitive field is skipped, which leaves whatever value the constructed
      // object already holds.
      if (value != null || !boundField.isPrimitive) {
         // The value has already been read, so the reader has moved past it before a static final
         // field is rejected with a JsonIOException naming the field.
         if (boundField.isStaticFinal) {
            String description = ReflectionHelper.describeField(field, false);
            throw new JsonIOException(new StringBuilder(description.length() + 21).append("Cannot set value of 'static final' ").append(description).toString());
         }

         // This throws IllegalAccessException if the field is not accessible, which is why
         // readField declares it.
         field.set(target, value);
      }
   }
}
