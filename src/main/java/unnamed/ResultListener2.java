/*
 * Extends Listener with one callback that receives a ResultData.
 */
package unnamed;

public interface ResultListener2 extends Listener {
    void onResult(ResultData result);
}
