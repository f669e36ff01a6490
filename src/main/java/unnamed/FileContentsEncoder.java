/*
 * Writes a named file into a value sink as two keyed fields, filename first and then contents. It
 * uses one shared stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class FileContentsEncoder implements ValueEncoder {
    public static final FileContentsEncoder INSTANCE = new FileContentsEncoder();

    public static final FieldKey FILENAME_KEY = FieldKey.of("filename");
    public static final FieldKey CONTENTS_KEY = FieldKey.of("contents");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both objects must really be a NamedFileImpl and a ValueSink, or these casts throw
        // ClassCastException.
        NamedFile file = (NamedFile)obj;
        ValueSink sink = (ValueSink)obj2;
        sink.add(FILENAME_KEY, ((NamedFileImpl)file).filename);
        sink.add(CONTENTS_KEY, ((NamedFileImpl)file).contents);
    }
}
