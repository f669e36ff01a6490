/*
 * Serializes a `LongArrayValue` as a sequence of longs. The base class drives it through
 * `getSize`, `toBuilder`, `readElement` and `writeContent`. During decoding, elements are appended
 * one at a time to a `LongListBuilder`, whose `size` marks the next free slot.
 */
package unnamed;

public final class LongArraySerializer extends ArraySerializerBase {
    /**
     * Shared instance whose element serializer is the long value serializer.
     */
    public static final LongArraySerializer SERIALIZER = new LongArraySerializer(LongValueSerializer.INSTANCE);

    @Override
    public final int getSize(Object object) {
        long[] values = ((LongArrayValue) object).values;
        values.getClass();
        return values.length;
    }

    @Override
    public final void readElement(CompositeReader decoder, int index, Object rawBuilder) {
        LongListBuilder longArrayBuilder = (LongListBuilder)rawBuilder;
        longArrayBuilder.getClass();
        // Reads the long at `index` before making room, so a failed read leaves the builder's size
        // unchanged.
        long tempLong = decoder.inlineElement(this.descriptor, index).readLong();
        // Room for one more element is made before writing at `size`. Then `size` is advanced,
        // keeping it equal to the element count.
        ArrayBuilderSupport.growByOne(longArrayBuilder);
        long[] values = longArrayBuilder.values;
        int size = longArrayBuilder.size;
        values[size] = tempLong;
        longArrayBuilder.size = size + 1;
    }

    @Override
    public final Object toBuilder(Object value) {
        long[] values = ((LongArrayValue) value).values;
        LongListBuilder longArrayBuilder = new LongListBuilder();
        // Starts the builder from the value's array with `size` at its full length, then calls
        // `ensureCapacity(10)`.
        longArrayBuilder.values = values;
        longArrayBuilder.size = values.length;
        longArrayBuilder.ensureCapacity(10);
        return longArrayBuilder;
    }

    @Override
    public final Object empty() {
        // The empty value wraps a zero-length array.
        return new LongArrayValue(new long[0]);
    }

    @Override
    public final void writeContent(kotlinx.serialization.json.internal.b encoder, Object value, int size) {
        long[] values = ((LongArrayValue)value).values;
        encoder.getClass();
        // Writes only the first `size` elements, passing the descriptor and each position to the
        // encoder in order.
        int position = 0;
        while (position < size) {
            long element = values[position];
            encoder.i(this.descriptor, position).k(element);
            position++;
        }
    }

    public LongArraySerializer(ValueSerializer aSerializer) {
        super(aSerializer);
    }
}
