package unnamed;

/** Kind 4: the host of the blocked-sites list adapter, holding its BlockedSitesFragment. */
public final class TabConfigurator {
    public final int kind;
    public final Object fragment;

    public TabConfigurator(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
