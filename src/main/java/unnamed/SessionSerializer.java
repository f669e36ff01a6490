/*
 * Stores SessionData as JSON text for a DataStore. readFrom decodes a whole file with
 * JsonFormat.DEFAULT and SessionData's serializer, and writeTo encodes with that same pair. Both
 * use TextEncodings.DEFAULT_CHARSET, so the format and charset have to stay matched or stored
 * files will not parse. getDefaultValue supplies a SessionData built from factory.create(null) and
 * two nulls, for when nothing is stored yet.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

public final class SessionSerializer implements DataStoreSerializer {
    public final SessionSource factory;

    public SessionSerializer(SessionSource sessionSource) {
        this.factory = sessionSource;
    }

    @Override
    public Object getDefaultValue() {
        return new SessionData(this.factory.create(null), null, null);
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) throws CorruptionException {
        SessionData sessionData;
        try {
            JsonFormat jsonFormat = JsonFormat.DEFAULT;
            String str = new String(StreamUtils.readAllBytes(fileInputStream), TextEncodings.DEFAULT_CHARSET);
            PlaybackHolder serializersModule = jsonFormat.serializersModule;
            // The whole stream is read into memory and decoded in one pass.
            sessionData = (SessionData) jsonFormat.decodeFromString(SessionData.Companion.serializer(), str);
            return sessionData;
        } catch (Exception e) {
            // Any failure while reading or decoding, including I/O errors, is wrapped in
            // CorruptionException, which DataStore treats as a corrupt file rather than an
            // ordinary read error.
            throw new CorruptionException("Cannot parse session data", e);
        }
    }

    @Override
    public void writeTo(Object obj, DataWriter dataWriter) throws IOException {
        SessionData sessionData = (SessionData) obj;
        JsonFormat jsonFormat = JsonFormat.DEFAULT;
        byte[] bytes = jsonFormat.encodeToString(SessionData.Companion.serializer(), sessionData).getBytes(TextEncodings.DEFAULT_CHARSET);
        // The bytes go to the writer's stream, which this method does not flush or close.
        dataWriter.outputStream.write(bytes);
    }
}
