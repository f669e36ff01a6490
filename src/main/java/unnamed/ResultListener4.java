/*
 * Single-method callback that receives a ResultData response.
 */
package unnamed;

public interface ResultListener4 {
    public abstract void onResult(ResultData response);
}
