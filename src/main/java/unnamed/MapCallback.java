/*
 * Declares a callback that receives a single untyped Map result.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void onResult(Map map);
}
