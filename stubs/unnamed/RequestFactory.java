package unnamed;

/**
 * Stand-in for the library factory of FragmentActionHandler's merged default case (the library is
 * not identified); nothing in the app runs that case, so there is nothing to create.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static Object create(Request request) {
        throw new UnsupportedOperationException("library internal, not rebuilt");
    }
}
