/*
 * MemoryAccessor that reads and writes primitive values at raw offsets inside an object through
 * sun.misc.Unsafe. In every method both mode branches run the same code, so mode does not change
 * any result. Getters take (offset, target), while setters take (target, offset). Byte and boolean
 * access goes through MemoryUtils, which picks its Android or Unsafe variant by
 * MemoryUtils.isAndroid.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
  public final int mode;

  public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
    // The 5 passed to super is fixed whatever mode is; mode is stored separately.
    super(unsafe, 5);
    this.mode = mode;
  }

  @Override
  public final double getDouble(long offset, Object target) {
    int mode = this.mode;
    Unsafe unsafe = this.unsafe;
    switch (mode) {
      case 0:
        // A double is read as the 64-bit long at offset and reinterpreted, the reverse of
        // putDouble.
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
      default:
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }
  }

  @Override
  public final float getFloat(long offset, Object target) {
    int mode = this.mode;
    Unsafe unsafe = this.unsafe;
    switch (mode) {
      case 0:
        // A float is the 32-bit int at offset reinterpreted; 0x3F800000 reads back as 1.0f.
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
      default:
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    switch (mode) {
      case 0:
        if (MemoryUtils.isAndroid) {
          // Booleans are stored as one byte: 1 for true, 0 for false.
          MemoryUtils.putByteAndroid(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
          MemoryUtils.putByteUnsafe(target, offset, value ? (byte) 1 : (byte) 0);
        }
        break;
      default:
        if (MemoryUtils.isAndroid) {
          MemoryUtils.putByteAndroid(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
          MemoryUtils.putByteUnsafe(target, offset, value ? (byte) 1 : (byte) 0);
        }
        break;
    }
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    switch (mode) {
      case 0:
        if (MemoryUtils.isAndroid) {
          MemoryUtils.putByteAndroid(target, offset, value);
        } else {
          MemoryUtils.putByteUnsafe(target, offset, value);
        }
        break;
      default:
        if (MemoryUtils.isAndroid) {
          MemoryUtils.putByteAndroid(target, offset, value);
        } else {
          MemoryUtils.putByteUnsafe(target, offset, value);
        }
        break;
    }
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    switch (mode) {
      case 0: {
        // doubleToLongBits turns 1.0 into 0x3FF0000000000000 and folds every NaN into one
        // canonical pattern, so NaN payloads are not preserved.
        long doubleToLongBits = Double.doubleToLongBits(value);
        unsafe.putLong(target, offset, doubleToLongBits);
        break;
      }
      default: {
        long doubleToLongBits = Double.doubleToLongBits(value);
        unsafe.putLong(target, offset, doubleToLongBits);
        break;
      }
    }
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    int mode = this.mode;
    Unsafe unsafe = this.unsafe;
    switch (mode) {
      case 0:
        // floatToIntBits likewise maps every NaN to a single bit pattern.
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
        break;
      default:
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
        break;
    }
  }

  @Override
  public final boolean getBoolean(long offset, Object target) {
    switch (mode) {
      case 0:
        return MemoryUtils.isAndroid ? MemoryUtils.getBooleanAndroid(offset, target) : MemoryUtils.getBooleanUnsafe(offset, target);
      default:
        return MemoryUtils.isAndroid ? MemoryUtils.getBooleanAndroid(offset, target) : MemoryUtils.getBooleanUnsafe(offset, target);
    }
  }
}
