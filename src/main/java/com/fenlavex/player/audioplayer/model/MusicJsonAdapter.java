/*
 * Converts Music objects to and from JSON objects with thirteen named fields, through Moshi. The
 * constructor gets one delegate adapter per value kind from the Moshi instance. fromJson reads
 * fields in any order into local holders and builds the Music only after the object is closed and
 * every required field is present. toJson writes all thirteen fields in a fixed order. The options
 * table and the switch in fromJson share index positions, so the two must change together.
 */
package com.fenlavex.player.audioplayer.model;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class MusicJsonAdapter extends JsonAdapter {
    /**
     * selectName returns 0 for "artist" up to 12 for "dateAdded", and each case in fromJson is
     * tied to one of these indexes. Inserting or reordering a name here shifts every later case.
     */
    public final JsonReader.Options options = JsonReader.Options.of("artist", "year", "track", "title", "displayName", "duration", "album", "albumId", "relativePath", "id", "launchedBy", "startFrom", "dateAdded");

    /**
     * Reads and writes the optional strings artist, title, displayName, album and relativePath. No
     * null check follows its reads, so a JSON null stays null.
     */
    public final JsonAdapter artistAdapter;

    /**
     * Shared by year, track, startFrom and dateAdded. Each read is followed by a null check
     * because these values end up as ints in Music.
     */
    public final JsonAdapter intAdapter;

    public final JsonAdapter longAdapter;

    /**
     * Reads albumId and id, which may stay null in the built Music.
     */
    public final JsonAdapter nullableLongAdapter;

    /**
     * Only launchedBy uses it, and unlike artistAdapter its result is null-checked, which makes
     * launchedBy required.
     */
    public final JsonAdapter launchedByAdapter;

    public MusicJsonAdapter(Moshi moshi) {
        // Calling getClass on the argument throws NullPointerException when moshi is null, so it
        // acts as a null check.
        moshi.getClass();
        java.util.Set emptySet = Util.NO_ANNOTATIONS;

        this.artistAdapter = moshi.adapter(String.class, emptySet, "artist");

        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "year");

        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "duration");

        this.nullableLongAdapter = moshi.adapter(Long.class, emptySet, "albumId");

        this.launchedByAdapter = moshi.adapter(String.class, emptySet, "launchedBy");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        // Each holder starts as null, meaning the field has not been seen yet. Required fields use
        // boxed types so an absent field can be told apart from a zero.
        String artist = null;
        Integer year = null;
        Integer dateAdded = null;
        Long duration = null;
        String title = null;
        Integer track = null;
        Integer startFrom = null;
        String displayName = null;
        String album = null;
        Long albumId = null;
        String relativePath = null;
        Long id = null;
        String launchedBy = null;
        reader.beginObject();
        // A name that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown name is skipped together with its value, so extra fields in the JSON
                // are ignored instead of causing a failure.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    artist = (String) this.artistAdapter.fromJson(reader);
                    break;
                case 1:
                    year = (Integer) this.intAdapter.fromJson(reader);
                    if (year == null) {
                        // An explicit JSON null for a required field fails here, naming the field,
                        // before the rest of the object is read.
                        throw Util.unexpectedNull("year", "year", reader);
                    }
                    break;
                case 2:
                    track = (Integer) this.intAdapter.fromJson(reader);
                    if (track == null) {
                        throw Util.unexpectedNull("track", "track", reader);
                    }
                    break;
                case 3:
                    title = (String) this.artistAdapter.fromJson(reader);
                    break;
                case 4:
                    displayName = (String) this.artistAdapter.fromJson(reader);
                    break;
                case 5:
                    duration = (Long) this.longAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader);
                    }
                    break;
                case 6:
                    album = (String) this.artistAdapter.fromJson(reader);
                    break;
                case 7:
                    albumId = (Long) this.nullableLongAdapter.fromJson(reader);
                    break;
                case 8:
                    relativePath = (String) this.artistAdapter.fromJson(reader);
                    break;
                case 9:
                    id = (Long) this.nullableLongAdapter.fromJson(reader);
                    break;
                case 10:
                    launchedBy = (String) this.launchedByAdapter.fromJson(reader);
                    if (launchedBy == null) {
                        throw Util.unexpectedNull("launchedBy", "launchedBy", reader);
                    }
                    break;
                case 11:
                    startFrom = (Integer) this.intAdapter.fromJson(reader);
                    if (startFrom == null) {
                        throw Util.unexpectedNull("startFrom", "startFrom", reader);
                    }
                    break;
                case 12:
                    dateAdded = (Integer) this.intAdapter.fromJson(reader);
                    if (dateAdded == null) {
                        throw Util.unexpectedNull("dateAdded", "dateAdded", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Required fields absent from the JSON are reported in this fixed order: year, track,
        // duration, launchedBy, startFrom, dateAdded. For example, {"year":2001,"track":3} fails
        // on duration, even though three other required fields are also missing.
        if (year == null) {
            throw Util.missingProperty("year", "year", reader);
        }
        int yearValue = year;
        if (track == null) {
            throw Util.missingProperty("track", "track", reader);
        }
        int trackValue = track;
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader);
        }
        long durationValue = duration;
        if (launchedBy == null) {
            throw Util.missingProperty("launchedBy", "launchedBy", reader);
        }
        if (startFrom == null) {
            throw Util.missingProperty("startFrom", "startFrom", reader);
        }
        int startFromValue = startFrom;
        if (dateAdded == null) {
            throw Util.missingProperty("dateAdded", "dateAdded", reader);
        }
        int dateAddedValue = dateAdded;
        // Arguments follow the options order. The six required values are passed unboxed, and the
        // optional ones may be null.
        return new Music(artist, yearValue, trackValue, title, displayName, durationValue, album, albumId, relativePath, id, launchedBy, startFromValue, dateAddedValue);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        Music value = (Music) value_;
        writer.getClass();
        // A null value is refused (wrap the adapter in nullSafe() to write nullable values).
        if (value != null) {
            // Keys are written in the same order as the options table, each through the same
            // delegate used to read it.
            writer.beginObject();
            writer.name("artist");
            this.artistAdapter.toJson(writer, value.getArtist());
            writer.name("year");
            this.intAdapter.toJson(writer, value.getYear());
            writer.name("track");
            this.intAdapter.toJson(writer, value.getTrack());
            writer.name("title");
            this.artistAdapter.toJson(writer, value.getTitle());
            writer.name("displayName");
            this.artistAdapter.toJson(writer, value.getDisplayName());
            writer.name("duration");
            this.longAdapter.toJson(writer, value.getDuration());
            writer.name("album");
            this.artistAdapter.toJson(writer, value.getAlbum());
            writer.name("albumId");
            this.nullableLongAdapter.toJson(writer, value.getAlbumId());
            writer.name("relativePath");
            this.artistAdapter.toJson(writer, value.getRelativePath());
            writer.name("id");
            this.nullableLongAdapter.toJson(writer, value.getId());
            writer.name("launchedBy");
            this.launchedByAdapter.toJson(writer, value.getLaunchedBy());
            writer.name("startFrom");
            this.intAdapter.toJson(writer, value.getStartFrom());
            writer.name("dateAdded");
            this.intAdapter.toJson(writer, value.getDateAdded());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity of 27 equals the label's length: 20 characters for the prefix, 5 for the
        // type name and 2 for the parentheses.
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(Music)");
        return sb.toString();
    }
}
