/*
 * Unregisters a back callback from its dispatcher: removes it from the callback list, cancels an
 * ongoing back event if it is the current callback, detaches this handle, then runs and clears its
 * enabled-changed listener.
 */
package unnamed;

public final class BackCallbackCancellable implements Cancellable {

    public final OnBackDispatcher dispatcher;
    public final OnBackCallback callback;

    public BackCallbackCancellable(
            OnBackDispatcher ondispatcher,
            OnBackCallback oncallback
    ) {
        super();
        this.dispatcher = ondispatcher;
        this.callback = oncallback;
    }

    @Override
    public final void cancel() {
        OnBackDispatcher onBackDispatcher = this.dispatcher;
        CallbackList<OnBackCallback> callbackList = onBackDispatcher.callbacks;
        OnBackCallback onBackCallback = this.callback;
        callbackList.remove(onBackCallback);

        // Only the current callback gets handleOnBackCancelled, and currentCallback is nulled
        // after that call.
        if (ObjectUtils.isSame(onBackDispatcher.currentCallback, onBackCallback)) {
            onBackCallback.handleOnBackCancelled();
            onBackDispatcher.currentCallback = null;
        }

        onBackCallback.removeCancellable(this);
        ChangeListener changeListener = onBackCallback.getEnabledChangedCallback$activity_release();
        if (changeListener != null) {
            changeListener.invoke();
        }

        // The listener runs before it is cleared, because clearing it first would skip that call.
        onBackCallback.setEnabledChangedCallback$activity_release(null);
    }
}
