package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Room's private InvalidationTracker observer map (its lock and observers), which the
 * app's Room 2.5 does not expose; only FragmentActionHandler's merged library case 0 names it and
 * nothing in the app runs that case.
 */
public final class ObserverRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map listeners = new LinkedHashMap();
}
