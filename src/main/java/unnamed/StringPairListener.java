/*
 * Callback receiving a pair of strings, named value and fromProvider.
 */
package unnamed;

public interface StringPairListener {
    void onPair(String value, String fromProvider);
}
