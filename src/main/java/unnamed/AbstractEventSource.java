/*
 * Abstract base that adds nothing to the SeekMap interface it implements.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

public abstract class AbstractEventSource implements SeekMap {
}
