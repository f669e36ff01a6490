/*
 * Converts JSON numbers to and from long values, with null mapped to null in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(JsonReader jsonReader) {
        // When peek reports 9, the token is consumed with nextNull and null is returned.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        try {
            return jsonReader.nextLong();
        } catch (NumberFormatException e) {
            // A value that cannot be read as a long is rethrown as JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Written through longValue, so a Double of 2.7 is written as 2.
            jsonWriter.value(number.longValue());
        }
    }
}
