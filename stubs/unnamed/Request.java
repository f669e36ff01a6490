package unnamed;

/**
 * Stand-in for a library request / entity object the merged library cases of FragmentActionHandler
 * (default case) and DatabaseTask (case 0) pass on (the libraries are not identified); nothing in
 * the app builds one.
 */
public final class Request {
}
