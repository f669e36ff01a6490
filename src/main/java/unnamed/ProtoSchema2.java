/*
 * Declares per-message-type protobuf schema operations: creating messages, merging from another
 * message or from a reader with an extension registry, checking initialization, comparing, sizing
 * in plain or message-set form, writing, and making messages immutable.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema2 {
    boolean isEqual(androidx.datastore.preferences.protobuf.e message, androidx.datastore.preferences.protobuf.e other);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    void mergeFrom(Object message, androidx.datastore.preferences.protobuf.d reader, ProtoExtensionRegistry registry) throws IOException;

    androidx.datastore.preferences.protobuf.e newInstance();

    int getSerializedSize(androidx.datastore.preferences.protobuf.e message);

    int getSerializedSizeAsMessageSet(androidx.datastore.preferences.protobuf.e message);

    void writeTo(Object message, ProtoWriter writer) throws IOException;
}
