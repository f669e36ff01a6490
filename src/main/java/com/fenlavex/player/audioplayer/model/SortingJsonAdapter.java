/*
 * Converts Sorting objects to and from a JSON object with the fields albumOrFolder, launchedBy,
 * songVisualization and sorting. fromJson accepts the names in any order and skips unknown ones.
 * It builds a Sorting only when launchedBy and sorting are present and non-null; the other two
 * strings may be absent or null. toJson writes the four fields in options order.
 */
package com.fenlavex.player.audioplayer.model;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class SortingJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("albumOrFolder", "launchedBy", "songVisualization", "sorting");

    /**
     * Shared by albumOrFolder and songVisualization. Its results are never null-checked, which is
     * what makes both fields optional.
     */
    public final JsonAdapter nullableStringAdapter;

    public final JsonAdapter launchedByAdapter;

    public final JsonAdapter intAdapter;

    public SortingJsonAdapter(Moshi moshi) {
        moshi.getClass();
        java.util.Set emptySet = Util.NO_ANNOTATIONS;

        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "albumOrFolder");

        // Same String type as nullableStringAdapter, but its result is null-checked, which makes
        // launchedBy required.
        this.launchedByAdapter = moshi.adapter(String.class, emptySet, "launchedBy");

        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "sorting");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        String albumOrFolder = null;
        String launchedBy = null;
        String songVisualization = null;
        Integer sorting = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // The nested ifs act as a switch on the options index: 0 is albumOrFolder, 1 is
            // launchedBy, 2 is songVisualization, 3 is sorting, and -1 skips the name and its
            // value. A later duplicate name overwrites the earlier value.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // The assignment inside the condition stores the value first. The null
                            // test then throws if the JSON held null for sorting.
                            if (selectName == 3 && (sorting = (Integer) this.intAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("sorting", "sorting", reader);
                            }
                        } else {
                            songVisualization = (String) this.nullableStringAdapter.fromJson(reader);
                        }
                    } else if ((launchedBy = (String) this.launchedByAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("launchedBy", "launchedBy", reader);
                    }
                } else {
                    albumOrFolder = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // launchedBy is checked before sorting. For example, {"sorting":2} fails on launchedBy,
        // while {"launchedBy":"x"} fails on sorting.
        if (launchedBy == null) {
            throw Util.missingProperty("launchedBy", "launchedBy", reader);
        }
        if (sorting != null) {
            // sorting is passed as the boxed Integer it was read into.
            return new Sorting(albumOrFolder, launchedBy, songVisualization, sorting);
        }
        throw Util.missingProperty("sorting", "sorting", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        Sorting value = (Sorting) value_;
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("albumOrFolder");
            // albumOrFolder and songVisualization are written through the same delegate that reads
            // them, with no null check, so null values reach the writer as they are.
            this.nullableStringAdapter.toJson(writer, value.getAlbumOrFolder());
            writer.name("launchedBy");
            this.launchedByAdapter.toJson(writer, value.getLaunchedBy());
            writer.name("songVisualization");
            this.nullableStringAdapter.toJson(writer, value.getSongVisualization());
            writer.name("sorting");
            this.intAdapter.toJson(writer, value.getSorting());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity of 29 equals the label's length: 20 for the prefix, 7 for the type name and
        // 2 for the parentheses.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(Sorting)");
        return sb.toString();
    }
}
