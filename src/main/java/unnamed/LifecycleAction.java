/*
 * Runs one of two fragment setup steps when the pre-attach callback fires. The index given at
 * construction picks the step. Index 0 attaches the saved-state controller, enables handles and
 * restores the registry from the fragment's saved bundle. Any other index stores the host context
 * on the context helper and then tells each registered listener that the context is available.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LifecycleAction
    extends PreAttachedListener {
    public LifecycleAction(int what, BaseFragment what2) {
        super();
        this.index = what;
        this.fragment = what2;
    }


    @Override
    public final void onPreAttached() {
        // Only 0 is special; 1, 2 or any other value takes the context branch.
        switch (index) {
        case 0:
            BaseFragment fragment = this.fragment;
            fragment.savedStateController.impl.performAttach();
            SavedStateSupport.enableHandles(fragment);
            Bundle componentState = fragment.savedState;
            // A missing saved bundle, or a bundle without the "registryState" key, yields null,
            // and that null is passed on to performRestore.
            Bundle registryState = componentState != null ? componentState.getBundle("registryState") : null;
            fragment.savedStateController.performRestore(registryState);
            break;
        default:
            fragment = this.fragment;
            ContextHelper fragmentLifecycle = fragment.contextHelper;

            Context context;
            // The context is stored on the helper before any listener is called, so a listener
            // that reads the helper during the callback finds it already set.
            fragmentLifecycle.context = context = fragment.host.context;
            CopyOnWriteArraySet<ContextListener> components = (CopyOnWriteArraySet<ContextListener>) fragmentLifecycle.listeners;
            // A copy-on-write set is iterated over a snapshot, so listeners added during this loop
            // are not notified in this pass.
            for (ContextListener component : components) {
                component.onContextAvailable(context);
            }
            break;
        }

    }

    public final BaseFragment fragment;

    public final int index;
}
