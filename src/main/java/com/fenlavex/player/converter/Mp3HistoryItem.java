/*
 * Immutable record of one converter output, built once with all five values and read only through
 * getters. There is no equals, so two instances with the same values still compare as different
 * objects.
 */
package com.fenlavex.player.converter;

/**
 * One converted file in a converter's history list: name, path, duration text ("mm:ss"), a short
 * format label ("HQ" for MP3, the upper-case extension for videos) and its modification time.
 */
public final class Mp3HistoryItem {
    private final String fileName;
    private final String filePath;
    /**
     * This is already formatted text, so sorting on it compares strings and not numbers.
     */
    private final String duration;
    /**
     * Despite its name, this holds the format label described above, such as "HQ" or an extension,
     * and not a numeric rate.
     */
    private final String bitrate;
    private final long lastModified;

    public Mp3HistoryItem(String fileName, String filePath, String duration, String bitrate, long lastModified) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.duration = duration;
        this.bitrate = bitrate;
        this.lastModified = lastModified;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getBitrate() {
        return this.bitrate;
    }

    public long getLastModified() {
        return this.lastModified;
    }
}
