/*
 * Single-method callback that receives one raw Map.
 */
package unnamed;

import java.util.Map;

public interface MapConsumer {
    void accept(Map map);
}
