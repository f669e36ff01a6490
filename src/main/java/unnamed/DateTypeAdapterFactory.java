/*
 * Supplies a DateTypeAdapter only when the requested raw type is exactly java.util.Date;
 * subclasses and all other types get null.
 */
package unnamed;

import java.util.Date;

public class DateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter2 create(Gson gson, TypeToken typeToken) {
        if (typeToken.rawType == Date.class) {
            return new DateTypeAdapter(DateKind.DATE, 0);
        }
        return null;
    }

    public final String toString() {
        return "";
    }
}
