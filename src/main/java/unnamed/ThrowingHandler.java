/*
 * Singleton PairHandler that ignores its second argument and throws the Throwable that StringUtils
 * derives from the first.
 */
package unnamed;

public final class ThrowingHandler implements PairHandler {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        ComponentNames.register("");
    }

    @Override // unnamed.PairHandler
    public final void handle(Object obj, Object obj2) {
        throw StringUtils.toThrowable(obj);
    }
}
