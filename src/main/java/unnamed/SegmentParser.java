/*
 * Decodes metadata buffers in one of two layouts chosen by parserType. Type 0 walks a bit-packed
 * section with BitReader, looping over entries inside the section length and pairing a topic from
 * descriptor 2 with a schema from descriptor 21 into TableEntry objects. Any other type reads the
 * buffer through parseEntry as two strings, two longs and a trailing byte payload, giving a
 * one-item EntryList.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class SegmentParser extends MetadataDecoderBase {
    public final int parserType;

    public SegmentParser(int type) {
        super();
        this.parserType = type;
    }

    public static MetadataEntry parseEntry(ParsableByteArray buffer) {
        String category = buffer.readString();
        // getClass makes a null string fail here with a NullPointerException.
        category.getClass();
        String scheme = buffer.readString();
        scheme.getClass();
        long time = buffer.readLong();
        long duration = buffer.readLong();
        // Every byte from the current position up to the limit becomes the payload, copied out of
        // the buffer array.
        byte[] rawContent = Arrays.copyOfRange(buffer.data, buffer.position, buffer.limit);
        MetadataEntry entry = new MetadataEntry(category, scheme, time, duration, rawContent);
        return entry;
    }

    @Override
    public final EntryList decode(MetadataInput extra, ByteBuffer buffer) {
        switch (this.parserType) {
            case 0:
                // A first byte other than 116 rejects the buffer with null.
                if (buffer.get() != 116) return null;
                byte[] array = buffer.array();
                int arrayLength = buffer.limit();
                BitReader credentials = new BitReader(array, arrayLength);
                credentials.skipBits(12);
                int sessionIndex = credentials.readBits(12);
                // The 12-bit length counts from just after its field, and its last four bytes are
                // excluded; at byte position 3 with length 40 the entry loop stops before byte 39.
                int initialByteOffsetForCRC = credentials.getBytePosition() + sessionIndex - 4;
                credentials.skipBits(44);
                int descriptorsLength = credentials.readBits(12);
                credentials.skipBytes(descriptorsLength);
                credentials.skipBits(16);
                ArrayList topicArray = new ArrayList();
                // Each pass handles one entry, whose own 12-bit length bounds the descriptor loop
                // below.
                while (credentials.getBytePosition() < initialByteOffsetForCRC) {
                    credentials.skipBits(48);
                    int topicID = credentials.readBits(8);
                    credentials.skipBits(4);
                    int secondDescriptorsLength = credentials.readBits(12);
                    int finalByteOffsetForCRC = credentials.getBytePosition() + secondDescriptorsLength;
                    String topic = null;
                    String schema = null;
                    // Each descriptor is an id byte, a length byte and a body.
                    while (credentials.getBytePosition() < finalByteOffsetForCRC) {
                        int descriptorId = credentials.readBits(8);
                        int descriptorLength = credentials.readBits(8);
                        int nextByteOffset = credentials.getBytePosition() + descriptorLength;
                        if (descriptorId == 2) {
                            int descriptorTag = credentials.readBits(16);
                            credentials.skipBits(8);
                            // Tag 3 repeats a length-prefixed ASCII name followed by a count of
                            // length-prefixed blocks that are skipped; when several names appear,
                            // the last one is kept.
                            if (descriptorTag == 3) {
                                while (credentials.getBytePosition() < nextByteOffset) {
                                    descriptorId = credentials.readBits(8);
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] bytes = new byte[descriptorId];
                                    credentials.readAlignedBytes(descriptorId, bytes);
                                    topic = new String(bytes, charset);
                                    descriptorLength = credentials.readBits(8);
                                    for (int i2 = 0; i2 < descriptorLength; i2++) {
                                        int dataBytesLength = credentials.readBits(8);
                                        credentials.skipBytes(dataBytesLength);
                                    }
                                }
                            }
                        } else if (descriptorId == 21) {
                            Charset charset = StandardCharsets.US_ASCII;
                            byte[] bytes = new byte[descriptorLength];
                            credentials.readAlignedBytes(descriptorLength, bytes);
                            schema = new String(bytes, charset);
                        }
                        // Seeking to the computed end realigns the reader whatever the branch
                        // consumed, so unknown descriptors are skipped.
                        credentials.seekToBit(nextByteOffset * 8);
                    }
                    // Realigning at the entry end keeps leftover bytes from shifting the next
                    // entry.
                    credentials.seekToBit(finalByteOffsetForCRC * 8);
                    // Entries lacking either string are dropped; otherwise the key joins them, so
                    // "ab" and "cd" give "abcd".
                    if (topic == null || schema == null) continue;
                    schema = topic.concat(schema);
                    TableEntry e2 = new TableEntry(topicID, schema);
                    topicArray.add(e2);
                }
                // A section with no complete entries yields null rather than an empty list.
                if (topicArray.isEmpty()) return null;
                return new EntryList(topicArray);
        }
        MetadataItem[] array = new MetadataItem[]{SegmentParser.parseEntry(new ParsableByteArray(buffer.array(), buffer.limit()))};
        return new EntryList(array);
    }
}
