/*
 * A TimedTask2 that asks the PropertyService held by a ServiceHolder for user properties matching
 * origin and propertyName, passing the callback through. onFinish reports a null result to that
 * same callback.
 */
package unnamed;

import java.util.Objects;

public final class UserPropertiesTask extends TimedTask2 {
    public final PropertiesCallback callback;
    public final boolean includeInternal;
    public final String origin;
    public final ServiceHolder appMeasurement;
    public final String propertyName;

    public UserPropertiesTask(ServiceHolder serviceHolder, String origin, String propertyName, boolean includeInternal, PropertiesCallback callback) {
        super(serviceHolder, true);
        this.origin = origin;
        this.propertyName = propertyName;
        this.includeInternal = includeInternal;
        this.callback = callback;
        Objects.requireNonNull(serviceHolder);
        this.appMeasurement = serviceHolder;
    }

    @Override
    public final void execute() {
        // The service is read when the task runs, not at construction, and checkNotNull is applied
        // to it before the call.
        PropertyService service = this.appMeasurement.service;
        NullChecks.checkNotNull(service);
        service.getUserProperties(this.origin, this.propertyName, this.includeInternal, this.callback);
    }

    @Override
    public final void onFinish() {
        this.callback.onResult(null);
    }
}
