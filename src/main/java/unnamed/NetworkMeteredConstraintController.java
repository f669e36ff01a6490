package unnamed;

import android.os.Build;

/**
 * Constraint controller for metered networks.
 */
public final class NetworkMeteredConstraintController extends BaseConstraintController {

    public static final String TAG = WorkLog.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredConstraintController(Tracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrained(Object o) {
        NetworkStatus value = (NetworkStatus) o;
        // Before API 26 only the connection state is checked; newer versions also require a
        // metered connection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WorkLog.get()
                    .warning(
                            TAG,
                            "Metered network constraint is not supported before API 26, only checking"
                                    + " for connected state.");
            return !value.connected;
        } else {
            // constrained unless connected and metered
            return !value.connected || !value.metered;
        }
    }

    @Override
    public final boolean matchesConstraint(WorkSpecRecord workRequest) {
        // Only work that requires a metered network type is tracked by this controller.
        return workRequest.constraints.networkType == NetworkRequirement.METERED;
    }

    @Override
    public final int getConstraintId() {
        return 7;
    }
}
