/*
 * Converts stored values to and from file streams, with a default value and a read that may report
 * corruption.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

public interface DataStoreSerializer {
    Object getDefaultValue();
    Object readFrom(FileInputStream fileInputStream) throws ads_mobile_sdk.iu0, CorruptionException;
    void writeTo(Object obj, FileOutputStreamWrapper fileOutputStreamWrapper) throws IOException;
}
