package unnamed;

/**
 * Stand-in for a library continuation that takes a failure (the library is not identified); only
 * FragmentActionHandler's merged library case 1 names it and nothing in the app runs that case.
 */
public abstract class ErrorCollector {
    public abstract void resumeWithException(Throwable error);
}
