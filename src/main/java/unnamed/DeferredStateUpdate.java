/*
 * Deferred callback over a SettingsController. Mode 0 recomputes whether the back callback is
 * enabled. Any other mode builds a SessionConfig from the controller's host and settings writer.
 */
package unnamed;

public final class DeferredStateUpdate implements ChangeListener {
    public final int mode;
    public final SettingsController owner;

    public DeferredStateUpdate(SettingsController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SettingsController controller = owner;
        switch (mode) {
            case 0: {
                OnBackCallback backCallback = controller.backCallback;
                // Enabled only when backEnabled is set and depth exceeds one; depth 1 disables it
                // even if backEnabled is true.
                boolean enabled;
                if (controller.backEnabled) {
                    int size = controller.depth();
                    if (size > 1) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                backCallback.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            default:
                return new SessionConfig(controller.host, controller.settings.writer);
        }
    }
}
