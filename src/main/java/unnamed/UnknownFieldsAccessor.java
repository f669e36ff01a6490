/*
 * Returns a message's unknownFields value for writing. When the field still holds the shared
 * default f.e, identified by reference, a new instance with eight-slot int and Object arrays is
 * created and stored on the message first. Changes made through the returned value then never
 * reach the shared default.
 */
package unnamed;

public final class UnknownFieldsAccessor extends com.google.protobuf.e {
   @Override
   public final com.google.protobuf.f a(Object obj) {
      MessageLite messageLite = (MessageLite) obj;
      com.google.protobuf.f fields = messageLite.unknownFields;
      if (fields != com.google.protobuf.f.e) {
         return fields;
      }
      com.google.protobuf.f created = new com.google.protobuf.f(0, new int[8], new Object[8], true);
      messageLite.unknownFields = created;
      return created;
   }
}
