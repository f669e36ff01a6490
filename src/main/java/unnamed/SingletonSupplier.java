/*
 * Provider with one shared INSTANCE that creates a StateHolder inside a SingleProvider at
 * construction; get returns that provider's value field cast to StateHolder.
 */
package unnamed;

public final class SingletonSupplier implements Provider {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final SingleProvider provider;

    public SingletonSupplier() {
        StateHolder stateHolder = new StateHolder();
        this.provider = new SingleProvider(stateHolder);
    }

    @Override
    public final Object get() {
        return (StateHolder) this.provider.value;
    }
}
