/*
 * Holds a shared instance created eagerly when the class initializes.
 */
package unnamed;

public final class Singleton extends AbstractSingleton {
    public static final Singleton INSTANCE;

    static {
        Singleton instance = new Singleton();
        INSTANCE = instance;
    }
}
