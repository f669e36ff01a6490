package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.material.internal.CheckableImageButton;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

// Shared implementation of several callback interfaces; the tag selects how the payload is handled.
public final class TaggedDispatcher implements OnUserEarnedRewardListener, SwipeRefreshLayout.OnRefreshListener,
        OnApplyWindowInsetsListener {
    // library interfaces of the other tags (no public API here):
    /*
public final class TaggedDispatcher implements Action, OnUserEarnedRewardListener, ValueConsumer, GuardedSection,
        Refreshable, SeiConsumer, TaskContinuation, DeferredHandler, TaskCompleteListener, InsetsListener,
        WebViewCompat.WebViewStartUpCallback {
    */
    public final int tag;
    public final Object payload;

    public TaggedDispatcher(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }
    // library callbacks (datastore/transport/media3 SEI/Firebase/webkit internals, no public API here):
    /*
    @Override
    public final void perform() {
        int i = tag;
        Object obj = payload;
        switch (i) {
            case 4:
                ((ActionReceiver) obj).onAction();
                return;
            default:
                ((ActionHandler) obj).handleAction();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((EventChannel) payload).send((ChannelEvent) obj);
    }

    @Override
    public final Object execute() {
        int i = tag;
        Object obj = payload;
        switch (i) {
            case 11: {
                EventStore store = (EventStore) ((StoreHolder) obj).store;
                SQLiteDatabase database = store.getDatabase();
                // Both statements run in one transaction, so clearing dropped-event counts and
                // stamping the upload time either both take effect or neither does.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timestamp is concatenated into the SQL text, so the clock value must be
                    // a plain number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction runs even if a statement throws; without
                    // setTransactionSuccessful having been reached, the changes are rolled back.
                    database.endTransaction();
                }
                return null;
            }
            default: {
                ValueHolder holder = (ValueHolder) obj;
                // Contexts are read inside a store transaction, then each is scheduled with
                // attempt value 1 and the flag false.
                for (EventContext context : (Iterable<EventContext>) ((EventStore) holder.third).inTransaction(new StoreFunction(3))) {
                    ((ContextScheduler) holder.fourth).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void refresh() {
        EndIconLayout layout = (EndIconLayout) payload;
        CheckableImageButton button = layout.endIconView;
        IconHelper.refreshIcon(button, layout.tintList, button.getContentDescription());
    }

    @Override
    public final void consume(long j, ParsableBytes bytes) {
        int i = tag;
        SeiReader reader = (SeiReader) payload;
        switch (i) {
            case 5:
                SeiUtil.consumeSei(j, bytes, reader.outputs);
                return;
            default:
                SeiUtil.consumeUserData(j, bytes, reader.outputs);
                return;
        }
    }

    @Override
    public final Object then(PendingTask task) {
        ((CountDownLatch) payload).countDown();
        return null;
    }

    @Override
    public final void handle(ComponentProvider provider) {
        RolloutsSubscriber subscriber = (RolloutsSubscriber) payload;
        ValueHolder holder = ((RemoteConfigRegistry) (RemoteConfigInterop) provider.get()).getComponent().subscriptions;
        ((Set) holder.fifth).add(subscriber);
        PendingTask task = ((ConfigStore) holder.second).load();
        // The success callback runs on the holder's executor and receives the same holder, task
        // and subscriber.
        task.addSuccessListener((Executor) holder.fourth, new TaggedCallback(16, holder, task, subscriber));
        // Level 3 is Log.DEBUG; the message is written only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void onComplete(PendingTask task) {
        int i = tag;
        Object obj = payload;
        switch (i) {
            case 15:
                EventSink.post((Intent) obj);
                return;
            case 17:
                ((CompletionHolder) obj).completion.setResult(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override
    public final void onSuccess(WebViewStartUpResult result) {
        WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) payload;
        Uri uri = WebViewCompat.a;
        // The start-up result is handed to the wrapped callback on the main thread, whatever
        // thread reported success.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(webViewStartUpCallback, 6, result));
    }
    */

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int i = this.tag;
        Object obj = this.payload;
        switch (i) {
            case 2: {
                // library internal (no public API here):
                /*
                GestureState gestureState = (GestureState) obj;
                // getClass() here only forces a NullPointerException on a null reward item before
                // any state changes.
                rewardItem.getClass();
                gestureState.handled = true;
                */
                return;
            }
            default: {
                // library internal (ads SDK event sink, no public API here):
                /*
                ads_mobile_sdk.wz0 rewardedAd = (ads_mobile_sdk.wz0) obj;
                rewardItem.getClass();
                ads_mobile_sdk.r6 sink = rewardedAd.c;
                long objectId = rewardedAd.b;
                // Each reward produces one event carrying the ad's object id, the reward amount
                // and the reward type.
                EventPayload event = StringFormat.build("eventCategory", "rewarded", "event", "onUserEarnedReward");
                event.putLong(objectId, "objectId");
                event.putLong(rewardItem.getAmount(), "rewardAmount");
                event.putString("rewardType", rewardItem.getType());
                sink.a(event);
                */
                return;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // library signature: public final WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        int i = tag;
        Object obj = payload;
        switch (i) {
            case 7: {
                View root = (View) obj;
                view.getClass();
                // The same mask 519 is used for the top padding of this view and the bottom
                // padding of the ad frame, so the ad sits above the bottom bars.
                Insets bars = insets.getInsets(519);
                bars.getClass();
                view.setPadding(0, bars.top, 0, 0);
                ((FrameLayout) root.findViewById(R.id.adViewFrame)).setPadding(0, 0, 0, bars.bottom);
                return insets;
            }
            default: {
                // library internal (WindowInsetsAnimation dispatch, no public API here):
                /*
                InsetsDispatcher dispatcher = (InsetsDispatcher) obj;
                ArrayList listeners = dispatcher.listeners;
                InsetsImpl impl = insets.impl;
                // Each value is the larger of the 519 and 64 insets, side by side; visible and
                // ignoring-visibility values are tracked separately.
                InsetValues current = InsetValues.max(impl.getInsets(519), impl.getInsets(64));
                InsetValues stable = InsetValues.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
                // Listeners are notified only when either value changed since the last pass; the
                // stored values are updated first.
                if (!current.equals(dispatcher.lastInsets) || !stable.equals(dispatcher.lastStableInsets)) {
                    dispatcher.lastInsets = current;
                    dispatcher.lastStableInsets = stable;
                    // Entries are walked from last to first.
                    for (int size = listeners.size() - 1; size >= 0; size--) {
                        ArrayList callbacks = ((InsetsEntry) listeners.get(size)).callbacks;
                        int last = callbacks.size() - 1;
                        if (last >= 0) {
                            // Any entry with at least one callback throws here, so this pass
                            // completes only when every entry's callback list is empty.
                            throw CollectionErrors.indexError(last, callbacks);
                        }
                    }
                }
                */
                return insets;
            }
        }
    }

    /** Swipe to refresh: tag 14 lists the statuses again, tag 4 the saved files. */
    @Override
    public final void onRefresh() {
        switch (tag) {
            case 14:
                ((StatusFragment) payload).loadStatuses();
                return;
            default:
                ((SavedFilesFragment) payload).loadFiles();
                return;
        }
    }
}
