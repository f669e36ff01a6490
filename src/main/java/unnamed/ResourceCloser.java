/*
 * Holds a lock, an insertion-ordered LinkedHashMap and LinkedHashSet of closeables, and a closed
 * flag. closeQuietly skips null and routes any close Exception to
 * HmacKeyManagerAdapter.throwAsRuntime.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCloser {
        public final LockHelper lock = new LockHelper(29);

        public final LinkedHashMap taggedCloseables = new LinkedHashMap<>();

        public final LinkedHashSet closeables = new LinkedHashSet<>();

        /**
         * volatile makes a write from one thread visible to reads on every other thread.
         */
        public volatile boolean closed;

        public static void closeQuietly(AutoCloseable closeable) {
            if (closeable != null) {
                try {
                    Strings.close(closeable);
                } catch (Exception e) {
                    HmacKeyManagerAdapter.throwAsRuntime(e);
                }
            }
        }
    }
