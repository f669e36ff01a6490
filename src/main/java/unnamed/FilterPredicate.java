/*
 * Predicate that returns true when a RegistryItem's info key is absent from the owning registry's
 * entries map. Both kind branches run the same check.
 */
package unnamed;

public final class FilterPredicate implements AdCallback2 {
    public final int kind;
    public final EntryRegistry owner;

    public FilterPredicate(EntryRegistry owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        EntryRegistry registry = this.owner;
        RegistryItem item;
        boolean contained;
        switch (this.kind) {
            case 0:
                item = (RegistryItem) p0;
                contained = registry.entries.containsKey(item.info.key);
                break;
            default:
                item = (RegistryItem) p0;
                contained = registry.entries.containsKey(item.info.key);
        }

        return !contained;
    }
}
