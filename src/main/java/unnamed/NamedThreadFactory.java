/*
 * ThreadFactory whose kind, fixed at construction, chooses how each thread is built and named.
 * FONTS_FACTORY uses kind 4, which takes the default branch.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public static final NamedThreadFactory FONTS_FACTORY = new NamedThreadFactory(4);
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable target) {
        switch (kind) {
            // Kinds 0 and 2 wrap the target in ThreadWrapper with codes 0 and 1. Kind 0 names the
            // thread itself, while kind 2 takes the name from the platform's default factory.
            case 0:
                return new Thread(new ThreadWrapper(target, 0), "glide-active-resources");
            case 1:
                return new NamedThread(target);
            case 2:
                return Executors.defaultThreadFactory().newThread(new ThreadWrapper(target, 1));
            case 3:
                return new NamedThread(target, "fonts-androidx");
            // Any kind other than 0 to 3, including FONTS_FACTORY's 4, gets a thread with this
            // fixed name.
            default:
                Object object = PhenotypeFlags.lock;
                return new Thread(target, "ProcessStablePhenotypeFlag");
        }
    }
}
