/*
 * Holds a message schema with its info string and objects, and decodes the flags word from the
 * start of the string.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MessageLite;

public final class MessageInfo {
    public final MessageLite schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(MessageLite schema, String str, Object[] objArr) {
        this.schema = schema;
        this.info = str;
        this.objects = objArr;
        int charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Values at or above 0xD800 carry 13 bits per char, continued until a char below 0xD800
        int value = charAt & 8191;
        // E.g. chars 0xE001 then 0x41 give 1 from the first and 1 | (0x41 << 13) = 532481 in all;
        // the string must reach a char below 0xD800 or charAt throws.
        int index = 1;
        int shift = 13;
        while (true) {
            int next = index + 1;
            char charAt2 = str.charAt(index);
            if (charAt2 < 55296) {
                this.flags = value | (charAt2 << shift);
                return;
            }
            value |= (charAt2 & 8191) << shift;
            shift += 13;
            index = next;
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        // Bit 0 set gives 1, else bit 2 gives 3, else 2, so flags 532481 give 1.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
