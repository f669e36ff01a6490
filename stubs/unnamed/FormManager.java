package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the User Messaging Platform's internal consent-form source (UMP is not served
 * here): the cached form configuration, which stays empty since no form is ever needed.
 */
public final class FormManager {
    public final AtomicReference<Object> cachedForm = new AtomicReference<>();
}
