/*
 * Gson needs a TypeToken subclass to keep generic arguments at runtime. LinkedHashMap keeps the
 * categories in the order they were stored when the cache is read back.
 */
package unnamed;

import com.fenlavex.player.stream.StreamItem;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

/** The Gson type of the cached stream catalogue: category name to its streams, in order. */
public final class StreamMapType {
    public final Type type = new TypeToken<LinkedHashMap<String, List<StreamItem>>>() {
    }.getType();
}
