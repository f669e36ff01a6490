/*
 * Carries one boolean and a kind code, and forwards the boolean to a listener method chosen by
 * that code. accept treats its argument as a PlaybackEventListener and invoke treats it as a
 * SessionListener. Neither method checks the type before casting, so handing one the other
 * listener type throws ClassCastException.
 */
package unnamed;

public final class BooleanConsumer implements Dispatchable, Runnable2 {
    public final int kind;
    public final boolean value;

    public BooleanConsumer(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 2 and 3 pick their own callbacks; every other kind, including 0 and 1, falls
        // through to onEnabledChanged.
        switch (this.kind) {
            case 2:
                ((PlaybackEventListener) obj).onModeChanged(this.value);
                return;
            case 3:
                ((PlaybackEventListener) obj).onActiveChanged(this.value);
                return;
            default:
                ((PlaybackEventListener) obj).onEnabledChanged(this.value);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Only kind 0 reaches onMuteChanged; any other kind goes to onLoadingChanged.
        switch (this.kind) {
            case 0:
                ((SessionListener) obj).onMuteChanged(this.value);
                return;
            default:
                ((SessionListener) obj).onLoadingChanged(this.value);
                return;
        }
    }
}
