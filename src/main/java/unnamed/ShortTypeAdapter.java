/*
 * Reads and writes a short through the project's JsonWriter and JsonReader, null included.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ShortTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.H();
        } else {
            jsonWriter.W(number.shortValue());
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.f0() == 9) {
            jsonReader.b0();
            return null;
        } else {
            try {
                int value = jsonReader.X();
                // Accepts -32768 to 65535, so values above 32767 wrap in the cast: 40000 becomes
                // -25536. Anything else fails, with the path from L in the message.
                if (value <= 65535 && value >= -32768) {
                    return (short) value;
                }
                throw new JsonSyntaxException("Lossy conversion from " + value + " to short; at path " + jsonReader.L());
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }
}
