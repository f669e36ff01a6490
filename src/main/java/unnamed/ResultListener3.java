/*
 * A callback interface whose single method receives an AsyncOperation.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(AsyncOperation operation);
}
