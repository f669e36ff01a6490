/*
 * Forwards one Android activity lifecycle event to the measurement service as a queued SDK task.
 * The constructor records the event code, the activity and the holder whose target is the
 * MeasurementSdk. When execute runs, it reads the service from that SDK and requires it to be
 * non-null. It then wraps the activity in an ActivityDescriptor and passes that on with the task's
 * timestamp. Codes 0 to 3 mean started, resumed, paused and stopped, and any other value is
 * treated as destroyed.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleTask extends SdkTask {

    public final int type;

    public final Activity activity;

    public final ReferenceHolder owner;

    public ActivityLifecycleTask(ReferenceHolder owner, Activity activity, int i) {
        // owner.target must be a MeasurementSdk, or this cast throws ClassCastException before any
        // field is set.
        super((MeasurementSdk) owner.target, true);
        this.type = i;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        int i = this.type;
        Activity activity = this.activity;
        ReferenceHolder holder = this.owner;
        switch (i) {
            case 0: {
                // The service is read when the task executes, not when it is built, so a service
                // set on the SDK in between is the one used.
                MeasurementService service = ((MeasurementSdk) holder.target).service;
                Checks.notNull(service);
                service.onActivityStartedByScionActivityInfo(ActivityDescriptor.from(activity), this.timestamp);
                return;
            }
            case 1: {
                MeasurementService service = ((MeasurementSdk) holder.target).service;
                Checks.notNull(service);
                service.onActivityResumedByScionActivityInfo(ActivityDescriptor.from(activity), this.timestamp);
                return;
            }
            case 2: {
                MeasurementService service = ((MeasurementSdk) holder.target).service;
                Checks.notNull(service);
                service.onActivityPausedByScionActivityInfo(ActivityDescriptor.from(activity), this.timestamp);
                return;
            }
            case 3: {
                MeasurementService service = ((MeasurementSdk) holder.target).service;
                Checks.notNull(service);
                service.onActivityStoppedByScionActivityInfo(ActivityDescriptor.from(activity), this.timestamp);
                return;
            }
            // Catches code 4 and also any value outside 0 to 3, negative ones included, so an
            // unknown code reports a destroy event.
            default: {
                MeasurementService service = ((MeasurementSdk) holder.target).service;
                Checks.notNull(service);
                service.onActivityDestroyedByScionActivityInfo(ActivityDescriptor.from(activity), this.timestamp);
                return;
            }
        }
    }

}
