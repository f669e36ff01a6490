/*
 * Implements ProtoSchema for a message type described by a MessageInfo2. It uses a sample
 * LiteMessage to create new instances and the stored extension schema for merging. Equality and
 * hash code are both computed from the messages' unknownFields alone, so the two stay consistent
 * with each other.
 */
package unnamed;

public final class GeneratedSchema implements ProtoSchema {
    public final MessageInfo2 messageInfo;
    public final LiteMessage sampleMessage;
    public final com.google.protobuf.e extensionSchema;

    public GeneratedSchema(com.google.protobuf.e extensionSchema, MessageInfo2 messageInfo2, LiteMessage messageLite) {
        this.extensionSchema = extensionSchema;
        // getClass() here acts as a null check: a null MessageInfo2 throws NullPointerException at
        // construction rather than later.
        messageInfo2.getClass();
        this.messageInfo = messageInfo2;
        this.sampleMessage = messageLite;
    }

    @Override
    public final void merge(Object message, Object other) {
        // Merging is handed entirely to SchemaMerger, which receives the extension schema along
        // with both messages.
        SchemaMerger.mergeFields(this.extensionSchema, message, other);
    }

    @Override
    public final void makeImmutable(Object message) {
        ((UnknownFieldsAccessor) this.extensionSchema).getClass();
        ((LiteMessage) message).unknownFields.d = false;
        this.messageInfo.getClass();
        StringUtils.throwCast(message);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.messageInfo.getClass();
        StringUtils.throwCast(message);
        throw null;
    }

    @Override
    public final LiteMessage newInstance() {
        LiteMessage sample = this.sampleMessage;
        // Both branches build a new object from the sample rather than returning the sample
        // itself. A LiteMessage sample yields a mutable instance directly, and the other path
        // builds one through the builder from dynamicMethod(5).
        if (sample instanceof LiteMessage) {
            return sample.newMutableInstance();
        }
        return ((LiteBuilder) sample.dynamicMethod(5)).buildPartial();
    }

    @Override
    public final void mergeFrom(Object target, com.google.protobuf.c reader, ExtensionIndex extensionIndex) {
        this.extensionSchema.a(target);
        this.messageInfo.getClass();
        target.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isEqual(LiteMessage first, LiteMessage second) {
        UnknownFieldsAccessor unknownFieldSchema = (UnknownFieldsAccessor) this.extensionSchema;
        unknownFieldSchema.getClass();
        com.google.protobuf.f fieldSet = first.unknownFields;
        unknownFieldSchema.getClass();
        // Two messages count as equal when their unknown field sets are equal; no other field is
        // compared here.
        if (!fieldSet.equals(second.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int messageHashCode(LiteMessage message) {
        ((UnknownFieldsAccessor) this.extensionSchema).getClass();
        // Hashes the same unknownFields that isEqual compares, so messages equal under isEqual get
        // the same hash.
        return message.unknownFields.hashCode();
    }
}
