/*
 * Converts a Character to and from a one-character JSON string. Writing emits null for a null
 * value. Reading returns null for a JSON null and the sole char of a one-character string; any
 * other length throws JsonSyntaxException naming the reader's path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class CharacterTypeAdapter extends JsonTypeAdapter {
    @Override
    public final void write(JsonTokenWriter out, Object value) throws IOException {
        Character character = (Character) value;
        out.value(character == null ? null : String.valueOf(character));
    }

    @Override
    public final Object read(JsonTokenReader in) {
        // 9 marks a JSON null.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        } else {
            String str = in.nextString();
            if (str.length() != 1) {
                throw new JsonSyntaxException("Expecting character, got: " + str + "; at " + in.getPath());
            } else {
                return str.charAt(0);
            }
        }
    }
}
