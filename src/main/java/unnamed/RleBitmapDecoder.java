/*
 * Holds a 2-bit paletted bitmap's palette, bounds, size, timing and flags. It fills every second
 * row of that bitmap from a run-length coded bit stream.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class RleBitmapDecoder {
    public long endTimeUs = -9223372036854775807L;
    public long startTimeUs = -9223372036854775807L;

    // The four colors that 2-bit pixel codes refer to.
    public final int[] palette = new int[4];

    public int endTimePresent = -1;
    public int paletteVersion = -1;
    public int[] pixelRow;
    public Rect bounds;
    public int height;
    public boolean hasColorEntry;
    public boolean isFill;
    public int width;

    // ---- RLE decoding -----------------------------------------------

    public static int safeGet(int[] arr, int idx) {
        // An out-of-range index falls back to element 0, so arr must not be empty.
        return (idx >= 0 && idx < arr.length) ? arr[idx] : arr[0];
    }

    public static int packArgb(int rgb, int a) {
        // Scales a 4-bit alpha to 8 bits: 0xF becomes 0xFF and 0x8 becomes 0x88. The top byte of
        // rgb is dropped.
        int a8 = (a * 0x11);
        return (a8 << 24) | (rgb & 0x00FFFFFF);
    }

    /**
     * Decodes every second row (starting at row 0 or 1) of 2-bit run-length
     * encoded pixels into {@code pixels}, using the four-color palette.
     */
    public final void decodeRleRows(androidx.media3.common.util.ParsableBitArray reader, boolean oddField, Rect bounds, int[] pixels) {
        int w = bounds.width();
        int h = bounds.height();

        // oddField true starts at row 0 and false at row 1. idx is the row's first slot, so pixels
        // needs at least height*width entries.
        int row = oddField ? 0 : 1;
        int idx = row * w;

        while (true) {
            int x = 0;
            while (true) {
                int code = 0;
                int depth = 1;
                int color;
                int len;
                // A code grows one nibble at a time until it is long enough for its value.
                while (true) {
                    // depth steps through 1, 4, 16 and 64. Nibble 7 gives code 7, color 3, run 1.
                    // Nibbles 1 then 2 give code 0x12, color 2, run 4.
                    if (code >= depth || depth > 0x40) {
                        color = code & 3;
                        // A code below 4 has a zero length and paints to the end of the line.
                        len = code < 0x04 ? w : code >> 2;
                        break;
                    }
                    // Running out of bits mid-code ends decoding and leaves the rest of pixels
                    // unchanged.
                    if (reader.bitsLeft() < 4) {
                        color = -1;
                        len = 0;
                        break;
                    }
                    code = (code << 4) | reader.readBits(4);
                    depth <<= 2;
                }

                if (color < 0) {
                    return;
                }
                int run = Math.min(len, w - x);
                if (run > 0) {
                    int end = idx + run;
                    Arrays.fill(pixels, idx, end, palette[color]);
                    x += run;
                    idx = end;
                }
                if (x >= w) {
                    row += 2;
                    if (row >= h) return;
                    idx = row * w;
                    // Each new row starts on a byte boundary.
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
