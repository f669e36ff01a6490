/*
 * Reads bit fields from a byte array in two layouts: mode 1 takes bits most significant first,
 * while modes 0 and 2 take them least significant first, with the position fields in swapped
 * roles. Callers build a reader over an array, or call reset or resetFrom, before reading. Each
 * read, skip or seek moves the position and then validates it against the bound. getBytePosition,
 * readAlignedBytes and skipBytes demand a zero bit offset, so alignToByte usually comes first.
 */
package unnamed;

public final class BitReader {

  // Mode 1 reads with bytePos as the byte offset, bitPos as the bit offset and limit as the
  // byte limit. The other modes read buffer[bitPos] from bit offset limit, bounded by bytePos.
  public final int mode;
  public byte[] buffer;
  public int bytePos;
  public int bitPos;
  public int limit;

  /**
   * Mode 0 reader: bytePos becomes the bound and bitPos the starting index, and the buffer length
   * is 2*bitPos-1, so bitPos 5 allocates 9 bytes.
   */
  public BitReader(int bytePos, int bitPos) {
    mode = 0;

    this.bytePos = bytePos;
    this.bitPos = bitPos;

    buffer = new byte[bitPos * 2 - 1];
    limit = 0;
  }

  /**
   * Mode 1 reader over the shared empty array with limit 0; it has no data until reset supplies
   * some.
   */
  public BitReader() {
    mode = 1;
    buffer = AudioUtil.EMPTY_BYTE_ARRAY;
  }

  /**
   * Mode 2 reader over the whole array: the array length is stored as the bound for the byte index
   * held in bitPos.
   */
  public BitReader(byte[] buffer) {
    mode = 2;
    this.buffer = buffer;
    this.bytePos = buffer.length;
  }

  /**
   * Mode 1 reader starting at bit 0 of byte 0, with limit counted in bytes.
   */
  public BitReader(byte[] array, int limit) {
    mode = 1;
    this.buffer = array;
    this.limit = limit;
  }

  /**
   * A position is valid inside [0, limit) bytes or exactly at limit with no partial bit, so with
   * limit 4, bytePos 4 passes only when bitPos is 0.
   */
  public void checkInvariants() {
    int bytePos = this.bytePos;
    boolean valid;
    if (bytePos >= 0) {
      int limit = this.limit;
      valid = bytePos < limit || bytePos == limit && this.bitPos == 0;
    } else {
      valid = false;
    }
    ObjectPool.checkState(valid);
  }

  /**
   * Mode 1 count; limit 4, bytePos 1, bitPos 3 gives (4-1)*8-3 = 21 bits.
   */
  public int bitsLeft() {
    return (this.limit - this.bytePos) * 8 - this.bitPos;
  }

  /**
   * Drops the rest of a partly read byte; an already aligned position is left alone.
   */
  public void alignToByte() {

    if (this.bitPos == 0) {
      return;
    }
    this.bitPos = 0;
    this.bytePos++;
    this.checkInvariants();
  }


  public int getBytePosition() {
    ObjectPool.checkState(this.bitPos == 0);
    return this.bytePos;
  }

  /**
   * bytePos 2 with bitPos 5 gives bit 21.
   */
  public int getBitPosition() {
    return this.bytePos * 8 + this.bitPos;
  }

  public boolean readBit() {
    switch (this.mode) {
      case 1: {
        // The mask 128 >> bitPos walks from the top bit down, so bitPos 0 tests 0x80.
        boolean bit = (this.buffer[this.bytePos] & (128 >> this.bitPos)) != 0;
        this.advanceBit();
        return bit;
      }
      default: {
        // Here buffer[bitPos] is the current byte and limit is the bit offset counted from the low
        // end.
        boolean bit = ((this.buffer[this.bitPos] & 0xFF) >> this.limit & 1) == 1;
        this.skipBits(1);
        return bit;
      }
    }
  }

  /**
   * Mode 1 first adds numBits to bitPos, ORs in each byte it crosses shifted left by the bits
   * still owed, then shifts the last byte right. From bit 4 of byte 0, 8 bits become the low
   * nibble of byte 0 followed by the high nibble of byte 1. numBits 0 returns 0 without moving.
   */
  public int readBits(int numBits) {

    switch (this.mode) {
      case 1: {
        int r = 0;
        if (numBits != 0) {
          this.bitPos += numBits;
          while (this.bitPos > 8) {
            this.bitPos -= 8;
            r |= (0xFF & this.buffer[this.bytePos++]) << bitPos;
          }
          r |= (255 & this.buffer[this.bytePos]) >> 8 - this.bitPos;
          r &= -1 >>> 32 - numBits;

          // The loop stops with bitPos from 1 to 8; exactly 8 means the field ended on a byte
          // boundary.
          if (this.bitPos == 8) {
            this.bitPos = 0;
            this.bytePos++;
          }

          this.checkInvariants();
        }

        return r;
      }
      default: {
        int index = this.bitPos;
        int shift = Math.min(numBits, 8 - this.limit);
        byte[] buffer = this.buffer;
        int next = index + 1;
        // The first byte supplies its bits above offset limit, and each later byte lands 8 bits
        // higher. With limit 6 and 5 bits, that is 2 bits of the first byte plus the next byte
        // shifted left by 2, masked to 5 bits.
        int value = (0xFF & buffer[index]) >> this.limit & 255 >> 8 - shift;

        while (shift < numBits) {
          value |= (255 & buffer[next]) << shift;
          shift += 8;
          ++next;
        }

        this.skipBits(numBits);
        return -1 >>> 32 - numBits & value;
      }
    }
  }

  /**
   * Copies numBits bits, most significant first, into newBuffer using the mode 1 position.
   */
  public void readBytes(int numBits, byte[] newBuffer) {

    int outByteIndex = numBits >> 3;

    // Whole bytes, each assembled from two source bytes shifted by bitPos
    for (int i = 0; i < outByteIndex; i++) {
      int current = this.bytePos;
      int next = this.bytePos = current + 1;
      byte first = this.buffer[current];
      int bitPos = this.bitPos;
      byte shifted = newBuffer[i] = (byte) (first << bitPos);
      // Each output byte joins the tail of the current byte, shifted up by bitPos, with the top
      // bitPos bits of the next byte. bytePos moves one byte per output byte and bitPos stays the
      // same.
      newBuffer[i] = (byte) ((0xFF & this.buffer[next]) >> 8 - bitPos | shifted);
    }

    int remainder = numBits & 7;
    if (remainder == 0) {
      return;
    }

    // Clears the top remainder bits of the output byte, keeping its lower bits, so the new bits
    // can be ORed in.
    byte lastByte = newBuffer[outByteIndex] &= 255 >> remainder;

    int bitPos = this.bitPos;
    // When the field crosses a byte, the current byte's tail goes in first. With bitPos 6 and
    // remainder 3, two bits come from this byte, bitPos becomes -2, and newBitPos 1 takes one bit
    // from the next byte into output bit 5.
    if (bitPos + remainder > 8) {
      newBuffer[outByteIndex] = (byte) (lastByte | (this.buffer[this.bytePos++] & 0xFF) << bitPos);
      bitPos -= 8;
      this.bitPos = bitPos;
    }

    int newBitPos = bitPos + remainder;
    this.bitPos = newBitPos;
    int bytePos = this.bytePos;
    newBuffer[outByteIndex] = (byte) ((byte) ((this.buffer[bytePos] & 0xFF) >> 8 - newBitPos << 8 - remainder) | newBuffer[outByteIndex]);

    // Ending exactly on a byte boundary moves to the next byte with bit 0.
    if (newBitPos == 8) {
      this.bitPos = 0;
      this.bytePos = bytePos + 1;
    }
    this.checkInvariants();
  }

  /**
   * Over 32 bits, the high part is read first; 40 bits reads 8 bits, then 32, and returns (high <<
   * 32) | low. The masks stop sign extension when the top bit of a 32-bit read is set.
   */
  public long readUnsignedInt(int numBits) {

    if (numBits <= 32) {
      int n1 = readBits(numBits);
      String tag = AudioUtil.TAG;
      return (long) n1 & 0xffffffffL;
    }
    int n2 = readBits(numBits - 32);
    long l1 = 0xffffffffL & (long) n2;
    int n3 = readBits(32);
    String tag = AudioUtil.TAG;

    long l2 = (long) n3 & 0xffffffffL;
    return l1 << 32 | l2;
  }

  /**
   * Bulk copy of whole bytes; a partial bit offset fails the state check before any copy.
   */
  public void readAlignedBytes(int numBytes, byte[] output) {

    ObjectPool.checkState(this.bitPos == 0);
    System.arraycopy(this.buffer, this.bytePos, output, 0, numBytes);

    this.bytePos += numBytes;
    this.checkInvariants();


  }

  /**
   * Rewinds to bit 0 of a new buffer with a byte limit and leaves mode unchanged.
   */
  public void reset(int sizeLimit, byte[] buffer) {
    this.buffer = buffer;
    this.bytePos = 0;
    this.bitPos = 0;
    this.limit = sizeLimit;
  }

  /**
   * Byte position 3 of the parsable array becomes bit 24 here.
   */
  public void resetFrom(ParsableByteArray parsableByteArray) {

    this.reset(parsableByteArray.limit, parsableByteArray.data);
    this.seekToBit(parsableByteArray.position * 8);

  }

  /**
   * Bit 21 becomes bytePos 2, bitPos 5.
   */
  public void seekToBit(int bitPosition) {
    this.bytePos = bitPosition / 8;
    this.bitPos = bitPosition - this.bytePos * 8;
    this.checkInvariants();
  }

  public void advanceBit() {

    this.bitPos++;

    if (this.bitPos == 8) {
      this.bitPos = 0;
      this.bytePos++;
    }
    this.checkInvariants();
  }

  /**
   * In mode 1 a carry past bit 7 moves to the next byte: bitPos 6 plus 5 bits gives bytePos+1,
   * bitPos 3.
   */
  public void skipBits(int numBits) {

    switch (this.mode) {
      case 1:

        int i8 = numBits / 8;
        this.bytePos += i8;

        this.bitPos = numBits - i8 * 8 + this.bitPos;


        if (this.bitPos > 7) {
          this.bytePos++;
          this.bitPos -= 8;
        }

        this.checkInvariants();

        return;

      default:

        // The same carry applied to the swapped fields, bitPos as index and limit as offset. The
        // check is done inline because checkInvariants reads the mode 1 fields.
        int wholeBytes = numBits / 8;
        int index = this.bitPos + wholeBytes;
        this.bitPos = index;

        int offset = numBits - wholeBytes * 8 + this.limit;
        this.limit = offset;

        if (offset > 7) {
          index++;
          this.bitPos = index;
          offset -= 8;
          this.limit = offset;
        }

        boolean valid;

        if (index >= 0) {
          int size = this.bytePos;
          valid = index < size || index == size && offset == 0;
        } else {
          valid = false;
        }

        ObjectPool.checkState(valid);

        return;
    }
  }

  public void skipBytes(int numBytes) {

    ObjectPool.checkState(this.bitPos == 0);
    this.bytePos += numBytes;
    this.checkInvariants();
  }
}
