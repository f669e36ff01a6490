/*
 * Describes a format specifier as a FormatChar plus FormatOptions tied to an index, and appendTo
 * hands the value, char and options to a ParameterVisitor. FORMAT_SPECIFIERS maps every FormatChar
 * to an array of ten instances with default options, one for each index 0 to 9, so those common
 * cases can share prebuilt objects.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends Parameter {
    public static final Map FORMAT_SPECIFIERS;
    public final FormatChar formatChar;

    static {
        EnumMap enumMap = new EnumMap(FormatChar.class);
        FormatChar[] values = FormatChar.values();
        for (int i = 0; i < values.length; i++) {
            FormatChar format = values[i];
            // Slot i2 holds the specifier built with index i2.
            FormatSpecifier[] specifiers = new FormatSpecifier[10];
            for (int i2 = 0; i2 < 10; i2++) {
                specifiers[i2] = new FormatSpecifier(i2, format, FormatOptions.DEFAULT);
            }
            enumMap.put(format, specifiers);
        }
        FORMAT_SPECIFIERS = Collections.unmodifiableMap(enumMap);
    }

    public FormatSpecifier(int i, FormatChar format, FormatOptions options) {
        super(options, i);
        DelegatingWrapper.requireNonNull(format, "format char");
        this.formatChar = format;
        if (!options.isDefault()) {
            int i2 = format.character;
            if (options.shouldUpperCase()) {
                // Clearing bit 0x20 upper-cases an ASCII letter; 'x' (0x78) becomes 'X' (0x58).
                i2 &= 0xffdf;
            }
            // The spec string is assembled here but not kept
            StringBuilder builder = new StringBuilder("%");
            options.appendFlags(builder);
            builder.append((char) i2);
        }
    }

    @Override
    public final void appendTo(ParameterVisitor visitor, Object obj) {
        FormatOptions options = (FormatOptions) this.options;
        visitor.visit(obj, this.formatChar, options);
    }
}
