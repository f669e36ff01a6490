/*
 * Converts NotificationAction objects to and from a JSON object with two required string fields,
 * "first" and "second", through Moshi. fromJson collects both fields, skipping unknown names, and
 * builds the object only if both were found. toJson writes both fields in that order.
 */
package com.fenlavex.player.audioplayer.model;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class NotificationActionJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public NotificationActionJsonAdapter(Moshi moshi) {
        moshi.getClass();
        this.options = JsonReader.Options.of("first", "second");
        // One String adapter serves both fields. Each read is null-checked, so neither field may
        // be null.
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "first");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        String first = null;
        String second = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // The nested ifs work like a switch. -1 skips an unknown name with its value, 0 reads
            // first and 1 reads second. A repeated name overwrites the earlier value.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1 && (second = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("second", "second", reader);
                    }
                } else if ((first = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("first", "first", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // first is checked before second, so an object missing both fields reports first as
        // missing.
        if (first == null) {
            throw Util.missingProperty("first", "first", reader);
        }
        if (second != null) {
            return new NotificationAction(first, second);
        }
        throw Util.missingProperty("second", "second", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        NotificationAction value = (NotificationAction) value_;
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("first");
            this.stringAdapter.toJson(writer, value.getFirst());
            writer.name("second");
            this.stringAdapter.toJson(writer, value.getSecond());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity of 40 equals the label's length: 20 for the prefix, 18 for the type name
        // and 2 for the parentheses.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(NotificationAction)");
        return sb.toString();
    }
}
