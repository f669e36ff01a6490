/*
 * Writes one serialized value to the sink's file, or throws IllegalStateException if the inherited
 * closed flag is already set.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileBodyWriter(file: File, serializer: DataStoreSerializer) : FileSink(file, serializer) {

    @Throws(IOException::class)
    suspend fun writeBody(o: Any?) {
        if (!closed.get()) {
            // Opening FileOutputStream on the file truncates whatever it held, so each call
            // replaces the whole body.
            FileOutputStream(file).let { fileOutputStream ->
                fileOutputStream.apply {
                    use {
                        serializer.writeTo(o, NonClosingOutputStream(fileOutputStream))
                        // Forces the written bytes to the storage device before use closes the
                        // stream.
                        fd.sync()
                    }
                }
            }
        } else {
            error("This scope has already been closed.")
        }
    }
}
