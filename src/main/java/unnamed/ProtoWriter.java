/*
 * Encodes protocol buffer wire format into a fixed byte buffer and writes the buffer to an
 * OutputStream when it fills. The tagged and NoTag write methods first call ensureSpace for their
 * worst-case size, which flushes the pending bytes when too little room is left. They then use the
 * raw writers, which store at position with no bounds check. Strings are written as UTF-8 with a
 * varint length prefix, and I/O failures are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzps;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ProtoWriter extends StreamUtils {
    /**
     * Used only to warn when a string with ill-formed UTF-16 is written.
     */
    public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());
    /**
     * When true, varint bytes are stored through MemoryUtils.ACCESSOR rather than by array
     * indexing; the output is the same.
     */
    public static final boolean useUnsafe = MemoryUtils.UNSAFE_AVAILABLE;
    /**
     * Its length equals limit and is at least 20 bytes, the largest single ensureSpace request, so
     * one flush always makes room for a reserved write.
     */
    public final byte[] buffer;
    public Strings2 pendingBuffer;
    public final int limit;
    public final OutputStream out;
    /**
     * Index of the next free byte; bytes before it are pending until flushBuffer.
     */
    public int position;

    public ProtoWriter(OutputStream output, int bufferSize) {
        // A negative size is rejected, and sizes from 0 to 19 are raised to 20.
        if (bufferSize >= 0) {
            int max = Math.max(bufferSize, 20);
            this.buffer = new byte[max];
            this.limit = max;
            if (output != null) {
                this.out = output;
                return;
            }
            NullChecks.parameterIsNull("out");
            throw null;
        }
        Errors.throwIllegalArgument("bufferSize must be >= 0");
        throw null;
    }

    /**
     * Length prefix plus UTF-8 byte count. For example, "héllo" encodes to 6 bytes, so the result
     * is 1 + 6 = 7. Ill-formed UTF-16 falls back to the length of getBytes.
     */
    public static int computeStringSize(String value) {
        int encodedLength;
        try {
            encodedLength = Utf8.encodedLength(value);
        } catch (IllFormedUtf16Exception e) {
            encodedLength = value.getBytes(Encodings.UTF_8).length;
        }
        return computeVarIntSize(encodedLength) + encodedLength;
    }

    // Number of bytes the value takes as a varint.
    public static int computeVarIntSize(int value) {
        // Computes (352 - 9 * leading zeros) >>> 6. For example, 127 has 25 leading zeros, giving
        // 127 >>> 6 = 1. 128 has 24, giving 136 >>> 6 = 2. A negative value has 0, giving 352 >>>
        // 6 = 5.
        return 352 - (Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public static int computeVarIntSize64(long value) {
        // Same scheme for 64 bits: 0 gives 64 >>> 6 = 1, and a negative value gives 640 >>> 6 =
        // 10.
        return 640 - (Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    /**
     * Writes 8 little-endian bytes with no space check; callers must reserve 8 bytes first.
     */
    public final void writeFixed64NoTag(long value) {
        int pos = this.position;
        byte[] buf = this.buffer;
        buf[pos] = (byte) value;
        buf[pos + 1] = (byte) (value >> 8);
        buf[pos + 2] = (byte) (value >> 16);
        buf[pos + 3] = (byte) (value >> 24);
        buf[pos + 4] = (byte) (value >> 32);
        buf[pos + 5] = (byte) (value >> 40);
        buf[pos + 6] = (byte) (value >> 48);
        buf[pos + 7] = (byte) (value >> 56);
        this.position = pos + 8;
    }

    /**
     * Writes 7 bits per byte, low group first, and sets the top bit on every byte but the last.
     * For example, 300 becomes 0xAC 0x02. The >>> shift means a negative value takes 5 bytes.
     * There is no space check.
     */
    public final void writeVarInt32NoTag(int value) {
        if (useUnsafe) {
            while (true) {
                int high = value & (-128);
                int pos = this.position;
                if (high == 0) {
                    this.position = pos + 1;
                    MemoryUtils.ACCESSOR.putByte(this.buffer, MemoryUtils.BYTE_ARRAY_OFFSET + pos, (byte) value);
                    return;
                }
                this.position = pos + 1;
                MemoryUtils.ACCESSOR.putByte(this.buffer, MemoryUtils.BYTE_ARRAY_OFFSET + pos, (byte) (value | 128));
                value >>>= 7;
            }
        } else {
            while (true) {
                int high = value & (-128);
                int pos = this.position;
                if (high == 0) {
                    this.position = pos + 1;
                    this.buffer[pos] = (byte) value;
                    return;
                }
                this.position = pos + 1;
                this.buffer[pos] = (byte) (value | 128);
                value >>>= 7;
            }
        }
    }

    /**
     * 64-bit version of the same loop, taking up to 10 bytes for a negative value.
     */
    public final void writeVarInt64NoTag(long value) {
        if (useUnsafe) {
            while (true) {
                byte b = (byte) value;
                int pos = this.position;
                if ((value & (-128)) == 0) {
                    this.position = pos + 1;
                    MemoryUtils.ACCESSOR.putByte(this.buffer, MemoryUtils.BYTE_ARRAY_OFFSET + pos, b);
                    return;
                }
                this.position = pos + 1;
                MemoryUtils.ACCESSOR.putByte(this.buffer, MemoryUtils.BYTE_ARRAY_OFFSET + pos, (byte) (b | 128));
                value >>>= 7;
            }
        } else {
            while (true) {
                byte b = (byte) value;
                int pos = this.position;
                if ((value & (-128)) == 0) {
                    this.position = pos + 1;
                    this.buffer[pos] = b;
                    return;
                }
                this.position = pos + 1;
                this.buffer[pos] = (byte) (b | 128);
                value >>>= 7;
            }
        }
    }

    public final void writeMessage(int fieldNumber, ByteBlock value) {
        // Wire type 2 is length-delimited.
        writeUInt32NoTag((fieldNumber << 3) | 2);
        writeMessageNoTag(value);
    }

    public final void writeMessageNoTag(ByteBlock value) {
        writeUInt32NoTag(value.size());
        writeByteArray(value.size(), value.bytes);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        // Reserves 14 bytes, which covers a 5-byte tag plus 4 value bytes; wire type 5 is fixed
        // 32-bit.
        ensureSpace(14);
        writeVarInt32NoTag((fieldNumber << 3) | 5);
        writeRawLittleEndian32(value);
    }

    public final void writeFixed32NoTag(int value) {
        ensureSpace(4);
        writeRawLittleEndian32(value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        // Reserves 18 bytes, which covers a 5-byte tag plus 8 value bytes; wire type 1 is fixed
        // 64-bit.
        ensureSpace(18);
        writeVarInt32NoTag((fieldNumber << 3) | 1);
        writeFixed64NoTag(value);
    }

    public final void writeFixed64Raw(long value) {
        ensureSpace(8);
        writeFixed64NoTag(value);
    }

    public final void writeInt32(int fieldNumber, int value) {
        // Reserves 20 bytes for a 5-byte tag plus up to a 10-byte value. A negative value is
        // sign-extended to 64 bits, so -1 takes 10 bytes.
        ensureSpace(20);
        writeVarInt32NoTag(fieldNumber << 3);
        if (value >= 0) {
            writeVarInt32NoTag(value);
        } else {
            writeVarInt64NoTag(value);
        }
    }

    /**
     * The same sign rule as writeInt32, without a tag.
     */
    public final void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    /**
     * Reserves for the worst case of 3 UTF-8 bytes per UTF-16 char and takes one of three paths:
     * an oversized string goes through a temporary array, a string whose prefix size is known is
     * encoded in place, and otherwise the exact length is measured first.
     */
    public final void writeStringNoTag(String value) {
        try {
            try {
                int maxLength = value.length() * 3;
                int maxLengthVarIntSize = computeVarIntSize(maxLength);
                int maxSize = maxLengthVarIntSize + maxLength;
                int limit = this.limit;
                // The worst case cannot fit even an empty buffer. For example, 10 chars gives 30 +
                // 1 = 31 > 20. The string is then encoded separately and copied through
                // writeByteArray.
                if (maxSize > limit) {
                    byte[] encoded = new byte[maxLength];
                    int encodedLength = Utf8.encodeUtf8(value, encoded, 0, maxLength);
                    writeUInt32NoTag(encodedLength);
                    writeByteArray(encodedLength, encoded);
                    return;
                }
                // Flushing here guarantees room for the worst case, which is what makes the
                // unchecked in-place encoding below possible.
                if (maxSize > limit - this.position) {
                    flushBuffer();
                }
                int minLengthVarIntSize = computeVarIntSize(value.length());
                int oldPosition = this.position;
                try {
                    if (minLengthVarIntSize == maxLengthVarIntSize) {
                        // The length prefix size is known, so encode in place and write the prefix afterwards.
                        int start = oldPosition + minLengthVarIntSize;
                        // Example: 40 chars gives a worst case of 120 bytes, and both prefixes
                        // take 1 byte, so the text starts one byte past oldPosition.
                        this.position = start;
                        int newPosition = Utf8.encodeUtf8(value, this.buffer, start, limit - start);
                        this.position = oldPosition;
                        // The end position minus the start gives the real byte count for the
                        // prefix.
                        writeVarInt32NoTag(newPosition - oldPosition - minLengthVarIntSize);
                        this.position = newPosition;
                    } else {
                        // Reached when the prefix size depends on the real length. For example, 50
                        // chars can need 1 or 2 prefix bytes because the worst case is 150.
                        int encodedLength = Utf8.encodedLength(value);
                        writeVarInt32NoTag(encodedLength);
                        this.position = Utf8.encodeUtf8(value, this.buffer, this.position, encodedLength);
                    }
                } catch (IllFormedUtf16Exception e) {
                    // Rewinding discards any partly written bytes before the fallback encoding
                    // below.
                    this.position = oldPosition;
                    throw e;
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new zzps(e);
                }
            } catch (IllFormedUtf16Exception e) {
                // After the warning, the string is re-encoded with getBytes, and those bytes are
                // written with their length.
                logger.logp(Level.WARNING, "com.google.protobuf.CodedOutputStream", "inefficientWriteStringNoTag", "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e);
                byte[] bytes = value.getBytes(Encodings.UTF_8);
                try {
                    int length = bytes.length;
                    writeUInt32NoTag(length);
                    writeByteArray(length, bytes);
                } catch (IndexOutOfBoundsException e2) {
                    throw new zzps(e2);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including IOException from flushing, leaves unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public final void writeTag(int fieldNumber, int wireType) {
        // The tag is the field number shifted left by 3, ORed with the wire type.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        // 20 bytes covers a 5-byte tag plus a 5-byte value.
        ensureSpace(20);
        writeVarInt32NoTag(fieldNumber << 3);
        writeVarInt32NoTag(value);
    }

    public final void writeUInt32NoTag(int value) {
        ensureSpace(5);
        writeVarInt32NoTag(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        // 20 bytes covers a 5-byte tag plus a 10-byte value.
        ensureSpace(20);
        writeVarInt32NoTag(fieldNumber << 3);
        writeVarInt64NoTag(value);
    }

    public final void writeUInt64NoTag(long value) {
        ensureSpace(10);
        writeVarInt64NoTag(value);
    }

    /**
     * Fills the rest of the buffer, flushes, then copies the remainder into the buffer if it fits,
     * or writes it straight to the stream. For example, with limit 20, position 15 and length 30:
     * 5 bytes are copied, the buffer is flushed, and the other 25 go directly to out, leaving
     * position at 0.
     */
    public final void writeByteArray(int length, byte[] value) {
        try {
            int pos = this.position;
            int limit = this.limit;
            byte[] buf = this.buffer;
            int space = limit - pos;
            if (space >= length) {
                System.arraycopy(value, 0, buf, pos, length);
                this.position += length;
                return;
            }
            System.arraycopy(value, 0, buf, pos, space);
            // Setting position to limit makes the flush write the whole full buffer.
            this.position = limit;
            flushBuffer();
            int remaining = length - space;
            if (remaining <= limit) {
                System.arraycopy(value, space, buf, 0, remaining);
                this.position = remaining;
            } else {
                this.out.write(value, space, remaining);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void flushBuffer() {
        try {
            // If the write throws, position is not reset and the pending bytes stay in the buffer.
            this.out.write(this.buffer, 0, this.position);
            this.position = 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void ensureSpace(int size) {
        // Only flushes; the size must be at most limit, which the 20-byte minimum guarantees for
        // every reserve made in this class.
        if (this.limit - this.position < size) {
            flushBuffer();
        }
    }

    /**
     * Writes 4 little-endian bytes with no space check; callers reserve 4 bytes first.
     */
    public final void writeRawLittleEndian32(int value) {
        int pos = this.position;
        byte[] buf = this.buffer;
        buf[pos] = (byte) value;
        buf[pos + 1] = (byte) (value >> 8);
        buf[pos + 2] = (byte) (value >> 16);
        buf[pos + 3] = (byte) (value >> 24);
        this.position = pos + 4;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure lets this cast pass at run time, so the throwable is rethrown as is and the
        // declared return is never reached.
        throw (T) thrown;
    }
}
