package com.fenlavex.player.audioplayer.model;

import unnamed.Annotations;
import unnamed.ErrorLogger;
import unnamed.JsonErrors;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.MarkerPair;
import unnamed.TypeAdapter;
import unnamed.TypeCache;

/**
 * Reads and writes Music objects as JSON objects keyed by the names in options.
 */
public final class MusicJsonAdapter extends TypeAdapter {
    /**
     * The position of each name here is the case number in fromJson, so reordering this list means
     * renumbering those cases.
     */
    public final MarkerPair options = MarkerPair.of("artist", "year", "track", "title", "displayName", "duration", "album", "albumId", "relativePath", "id", "launchedBy", "startFrom", "dateAdded");

    /**
     * Used for every String field except launchedBy (artist, title, displayName, album,
     * relativePath), and a null value is accepted for each.
     */
    public final TypeAdapter artistAdapter;

    public final TypeAdapter intAdapter;

    public final TypeAdapter longAdapter;

    /**
     * Shared by albumId and id, which are the only Long fields that may be null.
     */
    public final TypeAdapter nullableLongAdapter;

    /**
     * Kept apart from artistAdapter because launchedBy is the one String field that must not be
     * null.
     */
    public final TypeAdapter launchedByAdapter;

    public MusicJsonAdapter(TypeCache moshi) {
        moshi.getClass();
        Annotations emptySet = Annotations.NONE;

        this.artistAdapter = moshi.adapter(String.class, emptySet, "artist");

        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "year");

        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "duration");

        this.nullableLongAdapter = moshi.adapter(Long.class, emptySet, "albumId");

        this.launchedByAdapter = moshi.adapter(String.class, emptySet, "launchedBy");
    }

    /**
     * Unknown keys are skipped. year, track, duration, launchedBy, startFrom and dateAdded must be
     * present and non-null. The remaining fields become null when they are absent. When a key
     * repeats, the last value wins.
     */
    @Override
    public final Object fromJson(JsonReader reader) {
        reader.getClass();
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
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    artist = (String) this.artistAdapter.fromJson(reader);
                    break;
                case 1:
                    year = (Integer) this.intAdapter.fromJson(reader);
                    // An explicit null fails here with unexpectedNull. A key that never appears is
                    // reported later as missingProperty.
                    if (year == null) {
                        throw JsonErrors.unexpectedNull("year", "year", reader);
                    }
                    break;
                case 2:
                    track = (Integer) this.intAdapter.fromJson(reader);
                    if (track == null) {
                        throw JsonErrors.unexpectedNull("track", "track", reader);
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
                        throw JsonErrors.unexpectedNull("duration", "duration", reader);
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
                        throw JsonErrors.unexpectedNull("launchedBy", "launchedBy", reader);
                    }
                    break;
                case 11:
                    startFrom = (Integer) this.intAdapter.fromJson(reader);
                    if (startFrom == null) {
                        throw JsonErrors.unexpectedNull("startFrom", "startFrom", reader);
                    }
                    break;
                case 12:
                    dateAdded = (Integer) this.intAdapter.fromJson(reader);
                    if (dateAdded == null) {
                        throw JsonErrors.unexpectedNull("dateAdded", "dateAdded", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // These checks run only after endObject, so the first required field that is absent, taken
        // in this order, is the one named in the error.
        if (year == null) {
            throw JsonErrors.missingProperty("year", "year", reader);
        }
        int yearValue = year;
        if (track == null) {
            throw JsonErrors.missingProperty("track", "track", reader);
        }
        int trackValue = track;
        if (duration == null) {
            throw JsonErrors.missingProperty("duration", "duration", reader);
        }
        long durationValue = duration;
        if (launchedBy == null) {
            throw JsonErrors.missingProperty("launchedBy", "launchedBy", reader);
        }
        if (startFrom == null) {
            throw JsonErrors.missingProperty("startFrom", "startFrom", reader);
        }
        int startFromValue = startFrom;
        if (dateAdded == null) {
            throw JsonErrors.missingProperty("dateAdded", "dateAdded", reader);
        }
        int dateAddedValue = dateAdded;
        // The argument order must match the Music constructor, which is not the order of the
        // options list.
        return new Music(artist, yearValue, trackValue, title, displayName, durationValue, album, albumId, relativePath, id, launchedBy, startFromValue, dateAddedValue);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) {
        Music value = (Music) value_;
        writer.getClass();
        // A null value writes nothing at all, not a JSON null; it is only logged.
        if (value != null) {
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
        ErrorLogger.log("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(Music)");
        return sb.toString();
    }
}
