/*
 * Writes a unit-like value as an empty structure and reads one back as the single UnitInstance.
 * The descriptor is built lazily on its first use and then shared by serialize and deserialize.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class UnitSerializer implements ValueSerializer {
    public final LazyValue descriptor;

    public UnitSerializer() {
        Consumer2 initializer = new Consumer2(15, this);
        this.descriptor = MusicFormatter.lazy(ThreadSafetyMode.PUBLICATION, initializer);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // The same descriptor opens and closes the structure, so begin and end always match.
        FormatDescriptor descriptor = this.getDescriptor();
        StructureDecoder structure = decoder.beginStructure(descriptor);
        int index = structure.decodeElementIndex(this.getDescriptor());
        // -1 is the decoder's end-of-structure index; any real element index means the input held
        // a field, which is rejected.
        if (index == -1) {
            structure.endStructure(descriptor);
            // Every successful read returns the same shared instance.
            return UnitInstance.INSTANCE;
        } else {
            throw new SerializationException(StringFormat.concat(index, "Unexpected index "));
        }
    }

    @Override
    public final FormatDescriptor getDescriptor() {
        return (FormatDescriptor) this.descriptor.getValue();
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        encoder.a(this.getDescriptor()).s(this.getDescriptor());
    }
}
