/*
 * A queued task that adds or removes one measurement event listener on the owner's bound service
 * when it runs.
 */
package unnamed;

public final class MeasurementListenerRegistration extends TimedTask2 {
    // 0 registers the listener, any other value unregisters it
    public final int mode;
    public final MeasurementEventListener listener;
    public final MeasurementClient owner2;

    public MeasurementListenerRegistration(MeasurementClient owner, MeasurementEventListener listener, int mode) {
        super(owner, true);
        this.mode = mode;
        this.listener = listener;
        // The owner is kept here as well as passed to the superclass, so execute can reach its
        // service field.
        this.owner2 = owner;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                // The service is read when the task runs, not when it is built, so the task uses
                // whichever service is bound at that moment, checked for null before the call.
                MeasurementService service = this.owner2.service;
                Guards.checkNotNull(service);
                service.registerOnMeasurementEventListener(this.listener);
                return;
            default:
                MeasurementService boundService = this.owner2.service;
                Guards.checkNotNull(boundService);
                boundService.unregisterOnMeasurementEventListener(this.listener);
        }
    }
}
