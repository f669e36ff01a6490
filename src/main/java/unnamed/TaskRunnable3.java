/*
 * One Runnable type for several unrelated jobs: kind picks the branch in run, and target and
 * argument are cast to the types that branch expects, so a mismatched pair throws
 * ClassCastException. Kinds 0 to 3 update the player reached through an ObjectHolder's value,
 * kinds 4 and 5 release a wake lock on a separate thread, and the remaining kinds serve WebView
 * start-up, ad views, thread priority and a timed request with analytics reporting.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The evaluation argument is not stored; this constructor always produces kind 3 with the
     * format as argument.
     */
    public TaskRunnable3(ObjectHolder owner, MediaFormat2 format, ReuseEvaluation evaluation) {
        this.kind = 3;
        this.target = owner;
        this.argument = format;
    }

    // Generic constructor used by the other kinds
    public TaskRunnable3(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ObjectHolder owner = (ObjectHolder) target;
                DecoderStats event = (DecoderStats) argument;
                // Kinds 0 to 3 all expect the holder's value to be a PlayerComponentListener.
                VideoEventListener game = (VideoEventListener) owner.value;
                String tag = PlayerConstants.TAG;
                ((PlayerComponentListener) game).player.videoHandler.onDisabled(event);
                return;
            }

            case 1: {
                ObjectHolder owner = (ObjectHolder) target;
                VideoSizeInfo params = (VideoSizeInfo) argument;
                VideoEventListener game = (VideoEventListener) owner.value;
                String tag = PlayerConstants.TAG;
                AudioSessionHolder audio = ((PlayerComponentListener) game).player;
                // The size is stored on the player before event 25 goes out, so a listener reading
                // videoSize finds the new value.
                audio.videoSize = params;
                audio.listeners.send(25, new VideoSizeEvent(params));
                return;
            }

            case 2: {
                ObjectHolder owner = (ObjectHolder) target;
                CounterSnapshot songManifest = (CounterSnapshot) argument;
                synchronized (songManifest) {}
                VideoEventListener game = (VideoEventListener) owner.value;
                String tag = PlayerConstants.TAG;
                AudioSessionHolder audio = ((PlayerComponentListener) game).player;
                PlayerEventsHandler events = audio.events;
                // The event time comes from the current entry of the events' period queue, and
                // videoFormat is cleared only after the dispatch.
                EventToken token = events.eventTimeFor((PairValue) events.periodQueue.current);
                events.dispatch(token, 1020, new TypedEventAction(token, songManifest, 20));
                audio.videoFormat = null;
                return;
            }

            case 3: {
                ObjectHolder owner = (ObjectHolder) target;
                MediaFormat2 format = (MediaFormat2) argument;
                VideoEventListener game = (VideoEventListener) owner.value;
                String tag = PlayerConstants.TAG;
                AudioSessionHolder audio = ((PlayerComponentListener) game).player;
                // As in kind 1, the field is set before event 1017 is dispatched.
                audio.videoFormat = format;
                PlayerEventsHandler events = audio.events;
                events.dispatch(events.currentEventTime(), 1017, new SimpleEventAction(26));
                return;
            }

            case 4: {
                WakeLockTask thread = (WakeLockTask) target;
                AtomicBoolean stopped = (AtomicBoolean) argument;
                ObjectHolder owner = (ObjectHolder) thread.holder;
                // Only a set flag triggers a release, which runs on a new thread as kind 5 with
                // the same flag and this task's holder.
                if (stopped.get()) {
                    Thread releaseThread = new Thread(
                        new TaskRunnable3(owner, 5, stopped),
                        "ExoPlayer:WakeLockManager"
                    );
                    releaseThread.start();
                }
                return;
            }

            case 5: {
                ObjectHolder owner = (ObjectHolder) target;
                AtomicBoolean stopped = (AtomicBoolean) argument;
                synchronized (owner) {
                    // The flag is read again under the owner's lock, since it can change between
                    // scheduling and this point; a null wake lock is skipped.
                    if (stopped.get()) {
                        PowerManager.WakeLock wl = (PowerManager.WakeLock) owner.value;
                        if (wl != null) {
                            wl.release();
                        }
                    }
                }
                return;
            }

            case 6: {
                WebViewCompat.WebViewStartUpCallback callback =
                    (WebViewCompat.WebViewStartUpCallback) target;
                WebViewStartUpResult result = (WebViewStartUpResult) argument;
                Uri uri = WebViewCompat.a;
                // Only forwards the start-up result to the callback's onSuccess.
                callback.onSuccess(result);
                return;
            }

            case 7: {
                ads_mobile_sdk.a63 owner = (ads_mobile_sdk.a63) target;
                InputEvent event = (InputEvent) argument;
                try {
                    owner.b(event);
                } finally {
                    // The finally block recycles a MotionEvent even when owner.b throws, returning
                    // it to its pool on both paths.
                    if (event instanceof MotionEvent) {
                        ((MotionEvent) event).recycle();
                    }
                }
                return;
            }

            case 8: {
                ads_mobile_sdk.ew1 owner = (ads_mobile_sdk.ew1) target;
                String text = (String) argument;
                owner.getClass();
                synchronized (owner) {
                    // Runs only while owner.d.get() is false, checked under the owner's lock; a
                    // missing container or context skips the work.
                    if (!owner.d.get()) {
                        FrameLayout container = owner.c;
                        if (container != null) {
                            Context context = container.getContext();
                            if (context != null) {
                                View rootView = new FrameLayout(context);
                                // -1 is MATCH_PARENT, so the new layout fills the container in
                                // both directions.
                                rootView.setLayoutParams(
                                    new FrameLayout.LayoutParams(-1, -1));
                                Assertions.attachContent(context, rootView, text);
                                container.addView(rootView);
                            }
                        }
                    }
                }
                return;
            }

            case 9: {
                Integer priority = (Integer) target;
                Runnable runnable = (Runnable) argument;
                ThreadSettings ignored = ads_mobile_sdk.mu0.a;
                // setThreadPriority changes the calling thread, so the priority stays on whatever
                // thread runs this task after runnable returns.
                android.os.Process.setThreadPriority(priority);
                runnable.run();
                return;
            }

            case 10: {
                ads_mobile_sdk.ot0 owner = (ads_mobile_sdk.ot0) target;
                TaskPhase phase = (TaskPhase) argument;
                // Hands the phase to owner.c.execute as a new PhaseTask instead of handling it on
                // this thread.
                owner.c.execute(new PhaseTask(owner, phase, 1, 0L, 1));
                return;
            }

            default: {
                // Reached by kind 11 and by any other kind without a case above.
                ads_mobile_sdk.w53 owner = (ads_mobile_sdk.w53) target;
                ads_mobile_sdk.fm2 request = (ads_mobile_sdk.fm2) argument;

                ads_mobile_sdk.yo3 factory = owner.a;
                factory.getClass();
                ads_mobile_sdk.v6 analytics = factory.c;

                // Elapsed time is a wall-clock difference, e.g. a start of 1000 and a finish of
                // 1250 report 250 alongside 3000 on success.
                long start = System.currentTimeMillis();
                try {
                    factory.a(factory.a(request));
                    long elapsed = System.currentTimeMillis() - start;
                    analytics.a.a(3000, elapsed, null, null);

                    new SettableResult().set(Boolean.TRUE);
                } catch (ads_mobile_sdk.wo3 e) {
                    // Both failure paths report elapsed time and rethrow as y53(2), so the owner.h
                    // update below runs only after success.
                    analytics.a(e.a, System.currentTimeMillis() - start, e);
                    throw new ads_mobile_sdk.y53(2);
                } catch (Exception e) {
                    analytics.a(4010, System.currentTimeMillis() - start, e);
                    throw new ads_mobile_sdk.y53(2);
                }

                owner.h.set("" + request.a.r());
                return;
            }
        }
    }
}
