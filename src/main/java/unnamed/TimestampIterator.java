/*
 * Declares a boolean next and two long timestamp getters, plus one shared static AppContainer
 * built with 10.
 */
package unnamed;

public interface TimestampIterator {
    public static final AppContainer BUFFER_POOL = new AppContainer(10);

    long getLastTimestampUs();

    long getTimestampUs();

    boolean next();
}
