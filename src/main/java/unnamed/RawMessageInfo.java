/*
 * Holds a message's default instance, info string and object table, and decodes an int of flags
 * from the leading characters of the info string.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MessageLite;

public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite messageLite, String str, Object[] objArr) {
        this.defaultInstance = messageLite;
        this.info = str;
        this.objects = objArr;
        // info must hold at least one char, or charAt(0) throws.
        char charAt = str.charAt(0);
        // A single char below 0xD800 is the whole value, so 'A' yields 65.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Flags continue over following chars, 13 bits per char, until a char below 0xD800.
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = str.charAt(index);
            if (next < '\ud800') {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The closing char supplies the top bits; for chars 0xD801 then 0x0002, value is 6145 and
        // flags becomes 6145 | (2 << 13) = 22529.
        this.flags = value | (next << shift);
    }
}
