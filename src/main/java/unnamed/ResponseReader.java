/*
 * Reads a ReadRequest into a result object, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResponseReader {
  Object read(ReadRequest request) throws IOException;
}
