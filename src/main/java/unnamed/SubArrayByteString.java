/*
 * ByteString over the range offset to offset + length of the array given to the superclass,
 * checked once when built; reads take from d at offset + i instead of copying.
 */
package unnamed;

public final class SubArrayByteString extends ByteString {
    public final int offset;
    public final int length;

    public SubArrayByteString(int i, byte[] bytes, int length) {
        super(bytes);
        RangeChecks.checkRange(i, i + length, bytes.length);
        this.offset = i;
        this.length = length;
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int i) {
        return this.d[this.offset + i];
    }

    @Override
    public final byte byteAt(int i) {
        int limit = this.length;
        // One test catches both bad cases: the OR is negative when i < 0 or i >= length, e.g.
        // length 5 and i 5 gives -1 | 5 < 0, while i 4 gives 0 | 4.
        if (((limit - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(StringFormat.join(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringUtils.join(i, limit, "Index > length: ", ", "));
        }
        return this.d[this.offset + i];
    }

    @Override
    public final void q(int i, byte[] bArr) {
        // Copies the first i bytes of the range into bArr from index 0.
        System.arraycopy(this.d, this.offset, bArr, 0, i);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
