/*
 * Parses an AVC decoder configuration record into an immutable AvcConfig. parse reads the size of
 * the NAL length field, then copies every SPS and then every PPS unit into one list, each in its
 * own array prefixed with the four-byte start code. When at least one SPS is present,
 * NalUnitParser decodes the first one to fill the size, crop, pixel ratio, color and codec-string
 * fields; otherwise those fields keep placeholder values. Array bounds errors from truncated input
 * are rethrown as ParserException.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;

public final class AvcConfig {
    public final int colorBitDepth;
    public final int colorSpace;
    public final String codecs;
    /**
     * Byte arrays in record order, all SPS units first and then all PPS units, each starting with
     * the four start-code bytes.
     */
    public final ArrayList initializationData;
    /**
     * Size in bytes of each NAL unit length prefix; parse only produces 1, 2 or 4.
     */
    public final int nalUnitLengthFieldLength;
    public final float pixelAspectRatio;
    public final int pixelDenominator;
    public final int pixelNumerator;
    public final int width;
    public final int height;
    public final int cropLeft;
    public final int cropTop;

    public AvcConfig(ArrayList arrayList, int nalUnitLengthFieldLength, int width, int height, int cropLeft, int cropTop, int pixelNumerator, int pixelDenominator, int colorSpace, int colorBitDepth, float pixelAspectRatio, String codecs) {
        this.initializationData = arrayList;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.pixelNumerator = pixelNumerator;
        this.pixelDenominator = pixelDenominator;
        this.colorSpace = colorSpace;
        this.colorBitDepth = colorBitDepth;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    public static AvcConfig parse(ParsableByteArray nalUnitData) throws ParserException {
        try {
            // Skips the four header bytes that come before the byte holding the length-field size.
            nalUnitData.skipBytes(4);
            // Low two bits plus one, so the result is 1 to 4; for example 0xFF gives 3 + 1 = 4.
            int nalUnitLengthFieldLength = (nalUnitData.readUnsignedByte() & 3) + 1;
            // A three-byte length field is refused; IllegalStateException is not the caught type,
            // so it leaves parse unwrapped.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            ArrayList arrayList = new ArrayList();
            // Only the low five bits count, giving 0 to 31 units; 0xE1 yields 1.
            int spsCount = nalUnitData.readUnsignedByte() & 31;
            for (int i = 0; i < spsCount; i++) {
                // Each unit is a 16-bit length followed by that many bytes; the start position is
                // saved before skipping so the copy begins at the unit's first byte.
                int length = nalUnitData.readUnsignedShort();
                int position = nalUnitData.position;
                nalUnitData.skipBytes(length);
                byte[] bytes = nalUnitData.data;
                // Four extra bytes make room for the start code, so a 20-byte unit becomes a
                // 24-byte array.
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(CodecUtil.NAL_START_CODE, 0, nalUnit, 0, 4);
                System.arraycopy(bytes, position, nalUnit, 4, length);
                arrayList.add(nalUnit);
            }
            // Unlike the SPS count, the PPS count uses the whole byte, 0 to 255.
            int ppsCount = nalUnitData.readUnsignedByte();
            for (int i = 0; i < ppsCount; i++) {
                int length = nalUnitData.readUnsignedShort();
                int position = nalUnitData.position;
                nalUnitData.skipBytes(length);
                byte[] bytes = nalUnitData.data;
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(CodecUtil.NAL_START_CODE, 0, nalUnit, 0, 4);
                System.arraycopy(bytes, position, nalUnit, 4, length);
                arrayList.add(nalUnit);
            }
            String codecs;
            int width;
            int height;
            int cropLeft;
            int cropTop;
            int pixelNumerator;
            int pixelDenominator;
            int colorSpace;
            int colorBitDepth;
            float pixelAspectRatio;
            if (spsCount > 0) {
                byte[] sps = (byte[]) arrayList.get(0);
                // Parsing begins at offset 4 to step over the start code copied into the array;
                // later SPS units are kept but not decoded.
                SpsData spsData = NalUnitParser.parseSps(4, (byte[]) arrayList.get(0), sps.length);
                width = spsData.width;
                height = spsData.height;
                cropLeft = spsData.cropLeft + 8;
                cropTop = spsData.cropTop + 8;
                pixelNumerator = spsData.pixelNumerator;
                pixelDenominator = spsData.pixelDenominator;
                colorSpace = spsData.colorSpace;
                colorBitDepth = spsData.colorBitDepth;
                pixelAspectRatio = spsData.pixelAspectRatio;
                codecs = CodecUtil.buildAvcCodecString(spsData.profile, spsData.constraints, spsData.level);
            } else {
                // With no SPS there is no codec string, size, crop, pixel ratio parts and color
                // space are -1, and the aspect ratio is 1.0.
                codecs = null;
                width = -1;
                height = -1;
                cropLeft = -1;
                pixelDenominator = -1;
                colorSpace = -1;
                colorBitDepth = 16;
                pixelAspectRatio = 1.0F;
                cropTop = -1;
                pixelNumerator = -1;
            }
            return new AvcConfig(arrayList, nalUnitLengthFieldLength, width, height, cropLeft, cropTop, pixelNumerator, pixelDenominator, colorSpace, colorBitDepth, pixelAspectRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.a(e, "Error parsing AVC config");
        }
    }
}
