/*
 * Contract with a load step taking a suspend function and continuation, and a data getter.
 */
package unnamed;

public interface Fetcher {
    Object load(SuspendFunction2 suspendFunction2, Continuation2 continuation);

    FetchedData getData();
}
