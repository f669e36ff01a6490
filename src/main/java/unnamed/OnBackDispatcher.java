/*
 * Routes each back press to the most recently added enabled OnBackCallback, and runs the supplied
 * fallback Runnable when none is enabled. On API 33 and up it builds one platform
 * OnBackInvokedCallback, an animation-aware one on 34 and up. That callback is registered with
 * onBackInvokedDispatcher only while at least one callback is enabled. updateEnabledCallbacks
 * recomputes that state and toggles the registration each time it flips. While the dispatcher
 * field is null, no platform registration happens at all.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.ListIterator;

public final class OnBackDispatcher {
    public final CallbackList callbacks;
    /**
     * When this is set, onBackPressed uses it instead of searching the list, then clears it, so it
     * serves a single press.
     */
    public OnBackCallback currentCallback;
    public final Runnable fallbackAction;
    public boolean hasEnabledCallbacks;
    public OnBackInvokedCallback onBackInvokedCallback;
    public OnBackInvokedDispatcher onBackInvokedDispatcher;
    /**
     * Keeps register and unregister paired, so the platform never sees a double register or an
     * unregister without a register.
     */
    public boolean registered;

    public OnBackDispatcher(Runnable fallbackAction) {
        this.fallbackAction = fallbackAction;
        this.callbacks = new CallbackList();
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 33 onBackInvokedCallback stays null, so updateBackInvokedRegistration never
        // touches the platform. On 34 and up, two event consumers and two actions bound to this
        // dispatcher with codes 0 and 1 build the animation callback; on 33 a single action with
        // code 2 is used.
        if (sdkInt >= 33) {
            OnBackInvokedCallback callback;
            if (sdkInt >= 34) {
                BackEventConsumer firstEventConsumer = new BackEventConsumer(this, 0);
                BackEventConsumer secondEventConsumer = new BackEventConsumer(this, 1);
                BackActionRunnable firstAction = new BackActionRunnable(this, 0);
                BackActionRunnable secondAction = new BackActionRunnable(this, 1);
                callback = Api34Impl.INSTANCE.createOnBackAnimationCallback(firstEventConsumer, secondEventConsumer, firstAction, secondAction);
            } else {
                BackActionRunnable backAction = new BackActionRunnable(this, 2);
                callback = Api33Impl.INSTANCE.createOnBackInvokedCallback(backAction);
            }
            this.onBackInvokedCallback = callback;
        }
    }

    /**
     * Nothing is attached when the owner's lifecycle is already DESTROYED. The cast assumes the
     * lifecycle is a ConverterTabList, and any other type throws ClassCastException.
     */
    public final void addCallback(LifecycleObserverRef owner, OnBackCallback onBackPressedCallback) {
        ProcessingSource lifecycle = owner.getLifecycle();
        ConverterTabList lifecycleRegistry = (ConverterTabList) lifecycle;
        if (lifecycleRegistry.state == LifecycleState.DESTROYED) {
            return;
        }
        onBackPressedCallback.addCancellable(new LifecycleCallbackCancellable(this, lifecycle, onBackPressedCallback));
        // The enabled state is recomputed right away. The callback then gets a method reference
        // back to updateEnabledCallbacks, so later enable or disable changes rerun that check.
        updateEnabledCallbacks();
        onBackPressedCallback.setEnabledChangedCallback$activity_release(new MethodReference(0, this, OnBackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 2));
    }

    public final void onBackPressed() {
        Object obj;
        OnBackCallback onBackCallback = this.currentCallback;
        if (onBackCallback == null) {
            CallbackList callbackList = this.callbacks;
            // Walks the list from its end backwards, so the latest added enabled callback wins.
            // With A enabled, B disabled and C enabled, C handles the press.
            ListIterator listIterator = callbackList.listIterator(callbackList.getSize());
            while (true) {
                if (listIterator.hasPrevious()) {
                    obj = listIterator.previous();
                    if (((OnBackCallback) obj).isEnabled()) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            onBackCallback = (OnBackCallback) obj;
        }
        // The field is cleared before dispatch, so a held callback applies to this press only,
        // even if its handler throws.
        this.currentCallback = null;
        if (onBackCallback != null) {
            onBackCallback.handleOnBackPressed();
        } else {
            this.fallbackAction.run();
        }
    }

    /**
     * Does nothing until both the platform dispatcher and the callback exist. Because of the
     * registered flag, repeated calls with the same value are no-ops, and registration uses
     * priority 0.
     */
    public final void updateBackInvokedRegistration(boolean register) {
        OnBackInvokedDispatcher dispatcher = this.onBackInvokedDispatcher;
        if (dispatcher != null) {
            OnBackInvokedCallback callback = this.onBackInvokedCallback;
            if (callback != null) {
                Api33Impl api33Impl = Api33Impl.INSTANCE;
                if (register && !this.registered) {
                    api33Impl.registerCallback(dispatcher, 0, callback);
                    this.registered = true;
                } else if (!register && this.registered) {
                    api33Impl.unregisterCallback(dispatcher, callback);
                    this.registered = false;
                }
            }
        }
    }

    public final void updateEnabledCallbacks() {
        boolean hadEnabledCallbacks = this.hasEnabledCallbacks;
        CallbackList callbackList = this.callbacks;
        boolean anyEnabled = false;
        // The scan stops at the first enabled callback, so anyEnabled is true when at least one is
        // enabled.
        if (callbackList == null || !callbackList.isEmpty()) {
            Iterator iterator = callbackList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (((OnBackCallback) iterator.next()).isEnabled()) {
                    anyEnabled = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = anyEnabled;
        // The platform registration changes only when the result flips. Going from no enabled
        // callbacks to one registers, while enabling a second one leaves it as is.
        if (anyEnabled != hadEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedRegistration(anyEnabled);
        }
    }
}
