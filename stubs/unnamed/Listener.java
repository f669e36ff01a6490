package unnamed;

/**
 * Stand-in for Room's private invalidation observer wrapper (see ObserverRegistry); only
 * FragmentActionHandler's merged library case 0 names it.
 */
public final class Listener {
}
