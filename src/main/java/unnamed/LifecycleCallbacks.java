/*
 * Declares start, stop and destroy callbacks for implementers to handle.
 */
package unnamed;

public interface LifecycleCallbacks {

    void start();

    void stop();

    void destroy();
}
