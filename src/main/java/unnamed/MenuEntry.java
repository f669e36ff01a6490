/*
 * A BaseEntry built with the fixed argument 7 that stores its four constructor arguments and
 * exposes three of them through overridden getters.
 */
package unnamed;

public final class MenuEntry extends BaseEntry {
    public final DelegateHolder action;
    public final ByteSequence iconResId;
    public final EntryParameters label;
    public final Integer value;

    public MenuEntry(EntryParameters owner, DelegateHolder action, ByteSequence delegate, Integer value) {
        super(7);
        this.label = owner;
        this.action = action;
        this.iconResId = delegate;
        this.value = value;
    }

    /**
     * The getters do not follow the field names: getOwner returns label, getAction returns
     * iconResId, and getIconResId returns value; the action field has no getter here.
     */
    @Override
    public final KeyParameters getOwner() {
        return this.label;
    }

    @Override
    public final ByteSequence getAction() {
        return this.iconResId;
    }

    @Override
    public final Integer getIconResId() {
        return this.value;
    }
}
