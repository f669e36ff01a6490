/*
 * Contract for type-specific handling of protobuf messages, covering creation, parsing from a
 * reader with extensions, merging, validation, size computation, comparison and making instances
 * immutable.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema {
   void mergeFrom(Object message, com.google.protobuf.c reader, ExtensionLookup extensions) throws IOException;

   void merge(Object target, Object source);

   boolean isInitialized(Object message);

   int getSerializedSize(ProtoMessage message);

   ProtoMessage newInstance();

   boolean isEqual(ProtoMessage first, ProtoMessage second);

   void makeImmutable(Object message);
}
