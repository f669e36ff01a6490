/*
 * Unpacks an int into a gain adjustment in tenths of a decibel plus two 3-bit codes, and gives the
 * result value equality.
 */
package unnamed;

public final class GainField {
  public static GainField decodeGainField(int value) {
    // Bits 13–15; a 0 there means no field, and null is returned.
    int compression = value >> 13 & 7;
    if (compression == 0) {
      return null;
    } else {
      // Bit 9 is the sign and bits 0–8 the magnitude in tenths; for example, 8729 gives code 1,
      // sign negative and 25, so -2.5, with bits 10–12 equal to 0.
      int sign = (value & 512) != 0 ? -1 : 1;
      float adjustmentDb = (float)((value & 511) * sign) / 10.0F;
      int bitsPerSample = value >> 10 & 7;
      // The compression code is stored in name and bitsPerSample in originator.
      return new GainField(adjustmentDb, compression, bitsPerSample);
    }
  }

  public final int name;
  public final int originator;
  public final float gain;

  public GainField(float gain, int name, int originator) {
    this.name = name;
    this.originator = originator;
    this.gain = gain;
  }


  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof GainField)) {
      return false;
    }
    GainField that = (GainField) other;
    if (this.name != that.name) {
      return false;
    } else if (this.originator != that.originator) {
      return false;
    } else {
      // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
      return Float.compare(this.gain, that.gain) == 0;
    }
  }

  @Override
  public final int hashCode() {
    int result = this.name;
    result = result * 31 + this.originator;
    return result * 31 + Float.hashCode(this.gain);
  }

  @Override
  public final String toString() {
    return "GainField{name=" + this.name + ", originator=" + this.originator + ", gain=" + this.gain + "}";
  }
}
