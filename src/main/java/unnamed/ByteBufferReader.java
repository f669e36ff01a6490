/*
 * Reads big-endian unsigned values from a ByteBuffer for image header parsing, and separately
 * feeds an Integer option into a disk-cache key digest through a four-byte scratch buffer. The
 * no-argument constructor allocates that scratch buffer, while the other wraps a given buffer and
 * switches it to big-endian order.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements WrappedException, DigestUpdater {
   public final ByteBuffer buffer;


   public ByteBufferReader() {
      this.buffer = ByteBuffer.allocate(4);
   }

   public ByteBufferReader(ByteBuffer buffer) {
      this.buffer = buffer;
      buffer.order(ByteOrder.BIG_ENDIAN);
   }

   @Override
   public int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
      // High byte first: reading 1 then 2 gives 1 << 8 | 2 = 258.
      return this.readByte() << 8 | this.readByte();
   }

   @Override
   public void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest digest) {
      Integer intValue = (Integer)value;
      if(intValue == null) {
         return;
      } else {
         digest.update(keyBytes);
         // Locking the shared scratch buffer keeps concurrent callers from interleaving the
         // position reset with putInt.
         synchronized(this.buffer) {
            ((Buffer) this.buffer).position(0);
            // putInt fills the four bytes at position 0, and array() hands that whole backing
            // array to the digest.
            digest.update(this.buffer.putInt(intValue.intValue()).array());
         }
      }
   }

   @Override
   public short readByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
      // An exhausted buffer throws instead of returning a sentinel value.
      if(this.buffer.remaining() < 1) {
         throw new DefaultImageHeaderParser$Reader$EndOfFileException();
      } else {
         return (short)(this.buffer.get() & 255);
      }
   }

   @Override
   public long skip(long count) {
      // Clamped to what remains, so a skip past the end stops at the limit and reports the smaller
      // count.
      int skipped = (int)Math.min((long)this.buffer.remaining(), count);
      ByteBuffer buffer = this.buffer;
      ((Buffer) buffer).position(buffer.position() + skipped);
      return (long)skipped;
   }

   @Override
   public int read(int length, byte[] target) {
      length = Math.min(length, this.buffer.remaining());
      // Returns -1 once nothing remains, and also when zero bytes are requested.
      if(length == 0) {
         return -1;
      } else {
         this.buffer.get(target, 0, length);
         return length;
      }
   }
}
