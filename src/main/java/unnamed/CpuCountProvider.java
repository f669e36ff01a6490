/*
 * Singleton that returns the JVM's current processor count, which may change between calls.
 */
package unnamed;

public final class CpuCountProvider {
    public static final CpuCountProvider instance = new CpuCountProvider();

    public final int availableCpus() {
        return Runtime.getRuntime().availableProcessors();
    }
}
