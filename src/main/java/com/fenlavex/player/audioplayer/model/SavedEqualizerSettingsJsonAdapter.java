/*
 * Converts SavedEqualizerSettings to and from a JSON object with the fields enabled, preset,
 * bandsSettings, bassBoost and virtualizer. The constructor gets delegates for boolean, int,
 * list-of-Short and short values. fromJson reads names in any order into boxed locals and rejects
 * an explicit null for every field except the band list. After the object closes, it requires all
 * four scalar fields before building the result. toJson writes the five fields in options order.
 */
package com.fenlavex.player.audioplayer.model;

import java.util.List;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class SavedEqualizerSettingsJsonAdapter extends JsonAdapter {
    /**
     * selectName returns indexes 0 to 4 in this order, and each one maps to a case in fromJson.
     * This list and those cases must change together.
     */
    public final JsonReader.Options options = JsonReader.Options.of("enabled", "preset", "bandsSettings", "bassBoost", "virtualizer");

    public final JsonAdapter booleanAdapter;

    public final JsonAdapter intAdapter;

    /**
     * Built for List<Short> through Types.newParameterizedType, so each band value is read as a
     * Short. The list itself is never null-checked.
     */
    public final JsonAdapter listOfShortAdapter;

    /**
     * Shared by bassBoost and virtualizer.
     */
    public final JsonAdapter shortAdapter;

    public SavedEqualizerSettingsJsonAdapter(Moshi moshi) {
        moshi.getClass();
        java.util.Set emptySet = Util.NO_ANNOTATIONS;

        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "enabled");

        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "preset");

        this.listOfShortAdapter = moshi.adapter(Types.newParameterizedType(List.class, Short.class), emptySet, "bandsSettings");

        this.shortAdapter = moshi.adapter(Short.TYPE, emptySet, "bassBoost");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        Boolean enabled = null;
        Integer preset = null;
        Short bassBoost = null;
        Short virtualizer = null;
        // bandsSettings has no presence check after the loop. A missing key and an explicit null
        // both pass null to the constructor.
        List bandsSettings = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown name is dropped along with its value. A repeated known name keeps its
                // last value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    enabled = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader);
                    }
                    break;
                case 1:
                    preset = (Integer) this.intAdapter.fromJson(reader);
                    if (preset == null) {
                        throw Util.unexpectedNull("preset", "preset", reader);
                    }
                    break;
                case 2:
                    bandsSettings = (List) this.listOfShortAdapter.fromJson(reader);
                    break;
                case 3:
                    bassBoost = (Short) this.shortAdapter.fromJson(reader);
                    if (bassBoost == null) {
                        throw Util.unexpectedNull("bassBoost", "bassBoost", reader);
                    }
                    break;
                case 4:
                    virtualizer = (Short) this.shortAdapter.fromJson(reader);
                    if (virtualizer == null) {
                        throw Util.unexpectedNull("virtualizer", "virtualizer", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Missing required fields are reported in this order: enabled, preset, bassBoost,
        // virtualizer. For example, {"enabled":true,"virtualizer":5} fails on preset.
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader);
        }
        boolean enabledValue = enabled;
        if (preset == null) {
            throw Util.missingProperty("preset", "preset", reader);
        }
        int presetValue = preset;
        if (bassBoost == null) {
            throw Util.missingProperty("bassBoost", "bassBoost", reader);
        }
        short bassBoostValue = bassBoost;
        if (virtualizer != null) {
            // virtualizer is passed as the boxed Short it was read into, while the other scalars
            // are passed unboxed.
            return new SavedEqualizerSettings(enabledValue, presetValue, bandsSettings, bassBoostValue, virtualizer);
        }
        throw Util.missingProperty("virtualizer", "virtualizer", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        SavedEqualizerSettings value = (SavedEqualizerSettings) value_;
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("enabled");
            this.booleanAdapter.toJson(writer, value.getEnabled());
            writer.name("preset");
            this.intAdapter.toJson(writer, value.getPreset());
            writer.name("bandsSettings");
            // The band list goes through the same list-of-Short delegate used for reading, so a
            // null list is handed to that delegate as is.
            this.listOfShortAdapter.toJson(writer, value.getBandsSettings());
            writer.name("bassBoost");
            this.shortAdapter.toJson(writer, value.getBassBoost());
            writer.name("virtualizer");
            this.shortAdapter.toJson(writer, value.getVirtualizer());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity of 44 equals the label's length: 20 for the prefix, 22 for the type name
        // and 2 for the parentheses.
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(SavedEqualizerSettings)");
        return sb.toString();
    }
}
