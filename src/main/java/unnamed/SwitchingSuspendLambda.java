package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.fenlavex.player.cleanup.CleanupFragment;
import com.fenlavex.player.cleanup.model.CleanupVideo;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.linkedin.android.litr.MediaTransformer;
import com.strstudioapps.player.stplayer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /* Selects which of the merged suspend bodies runs. */
    public final int      kind;
    /* The object captured by the selected body. */
    public final Object   target;

    /**
     * The arity passed to the superclass is 2, matching the two arguments that invoke takes. The
     * kind value is stored unchanged and decides which body every later call runs.
     */
    public SwitchingSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // This builds a fresh instance with the same kind and target, so each invocation runs on
        // its own copy. The first argument is ignored. Any kind above 28 falls into the default
        // branch and is rebuilt as kind 29 with the target cast to ads_mobile_sdk.fz, so a target
        // of another type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return new SwitchingSuspendLambda((CleanupFragment) ((CleanupFragment) this.target), continuation, 0);
            case 1:
                return new SwitchingSuspendLambda(this.target, continuation, 1);
            case 2:
                return new SwitchingSuspendLambda(this.target, continuation, 2);
            case 3:
                return new SwitchingSuspendLambda((HomeFragment) ((HomeFragment) this.target), continuation, 3);
            case 4:
                return new SwitchingSuspendLambda(this.target, continuation, 4);
            case 5:
                return new SwitchingSuspendLambda((VideoTrimmerActivity) ((VideoTrimmerActivity) this.target), continuation, 5);
            case 6:
                return new SwitchingSuspendLambda(this.target, continuation, 6);
            case 7:
                return new SwitchingSuspendLambda(this.target, continuation, 7);
            case 8:
                return new SwitchingSuspendLambda(this.target, continuation, 8);
            case 9:
                return new SwitchingSuspendLambda(this.target, continuation, 9);
            case 10:
                return new SwitchingSuspendLambda(this.target, continuation, 10);
            case 11:
                return new SwitchingSuspendLambda((Application) ((Application) this.target), continuation, 11);
            case 12:
                return new SwitchingSuspendLambda(this.target, continuation, 12);
            case 13:
                return new SwitchingSuspendLambda(this.target, continuation, 13);
            case 14:
                return new SwitchingSuspendLambda(this.target, continuation, 14);
            case 15:
                return new SwitchingSuspendLambda(this.target, continuation, 15);
            case 16:
                return new SwitchingSuspendLambda(this.target, continuation, 16);
            case 17:
                return new SwitchingSuspendLambda(this.target, continuation, 17);
            case 18:
                return new SwitchingSuspendLambda(this.target, continuation, 18);
            case 19:
                return new SwitchingSuspendLambda(this.target, continuation, 19);
            case 20:
                return new SwitchingSuspendLambda(this.target, continuation, 20);
            case 21:
                return new SwitchingSuspendLambda(this.target, continuation, 21);
            case 22:
                return new SwitchingSuspendLambda(this.target, continuation, 22);
            case 23:
                return new SwitchingSuspendLambda(this.target, continuation, 23);
            case 24:
                return new SwitchingSuspendLambda(this.target, continuation, 24);
            case 25:
                return new SwitchingSuspendLambda(this.target, continuation, 25);
            case 26:
                return new SwitchingSuspendLambda(this.target, continuation, 26);
            case 27:
                return new SwitchingSuspendLambda(this.target, continuation, 27);
            case 28:
                return new SwitchingSuspendLambda(this.target, continuation, 28);
            default:
                return new SwitchingSuspendLambda(this.target, continuation, 29);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch creates a new instance and runs its body with wz4.a as the resume value.
        // Kinds 3, 4, 8, 12, 18, 22, 24 and 28 pass the body's result back to the caller. All
        // other kinds drop that result and return wz4.a.
        switch (this.kind) {
            case 0:
                ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 2:
                ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 3:
                return ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

            case 4:
                return ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);


            case 5:
                ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 6:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 7:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 8:
                return ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2
                      )).invokeSuspend(Unit.INSTANCE);

            case 9:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 10:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 11:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 12:
                return ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2
                      )).invokeSuspend(Unit.INSTANCE);

            case 13:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 14:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 15:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 16:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 17:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 18:
                return ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);

            case 19:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 20:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 21:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 22:
                return ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);

            case 23:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 24:
                return ((SwitchingSuspendLambda) create(
                        obj,
                        (Continuation) obj2
                      )).invokeSuspend(Unit.INSTANCE);

            case 25:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 26:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 27:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 28:
                return ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);

            default:
                ((SwitchingSuspendLambda) create(obj, (Continuation) obj2))
                          .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }


    @Override
    public final Object invokeSuspend(
            Object param0
    ) {
        final Unit    UNIT     = Unit.INSTANCE;
        final Object  receiver = this.target;
        // Each body calls n15.K on the resume value before it touches any state, and the kind
        // chosen in the constructor picks exactly one body.
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(param0);
                CleanupFragment cleanupFragment = (CleanupFragment) receiver;
                CleanupFragmentBinding cleanupFragmentBinding1 = (CleanupFragmentBinding) cleanupFragment.binding;
                // If the binding is null, no view is touched and the body just returns wz4.a.
                if (cleanupFragmentBinding1 != null) {
                    ConstraintLayout photoCleanupBtn = (ConstraintLayout) cleanupFragmentBinding1.clLargevideo;
                    ConstraintLayout videoCleanupBtn = (ConstraintLayout) cleanupFragmentBinding1.clLargeMusic;
                    ConstraintLayout fileDuplicateBtn = (ConstraintLayout) cleanupFragmentBinding1.clDuplicatevideo;
                    Button btnClean = (Button) cleanupFragmentBinding1.btnCleanUp;
                    ConstraintLayout uiCacheLayout = (ConstraintLayout) cleanupFragmentBinding1.resultsContainer;
                    View uiEmptyLayout = (View) cleanupFragmentBinding1.emptyText;
                    ImageView ivEmpty = (ImageView) cleanupFragmentBinding1.emptyImage;
                    ((LottieAnimationView) cleanupFragmentBinding1.scanningAnimation).pauseAnimation();
                    // The result list is shown when any one category has content: cache bytes
                    // other than zero, or any of the three lists not empty. Only when all four are
                    // empty does the code switch to the empty-state views.
                    if (cleanupFragment.cacheBytes != 0 || !cleanupFragment.duplicateItems.isEmpty() || !cleanupFragment.largeMusicItems.isEmpty() || !cleanupFragment.largeVideoItems.isEmpty()) {
                        ivEmpty.setVisibility(View.GONE);
                        uiEmptyLayout.setVisibility(View.GONE);
                        uiCacheLayout.setVisibility(View.VISIBLE);
                        btnClean.setVisibility(View.VISIBLE);
                        // Human-readable size: value scaled by powers of 1024 with two decimals
                        long cacheBytes = cleanupFragment.cacheBytes;
                        String cacheSize;
                        // A total of zero or less must not reach the logarithm, because log10(0)
                        // is negative infinity. Such totals are shown as "0 B".
                        if (cacheBytes <= 0L) {
                            cacheSize = "0 B";
                        } else {
                            Object[] formatArgs = new Object[2];
                            String[] units = {"B", "KB", "MB", "GB", "TB"};
                            double bytes = cacheBytes;
                            // The exponent is the whole number of times 1024 fits into the value
                            // on a log scale, and it picks the unit. For 1536 bytes,
                            // log10(1536)/log10(1024) is about 1.06, which truncates to 1, so the
                            // text reads "1.50 KB".
                            int exponent = (int) (Math.log10(bytes) / Math.log10(1024.0));
                            // The value is divided by 1024 to the chosen exponent and shown with
                            // two decimals. For 5,242,880 bytes the exponent is 2, and 5242880 /
                            // 1048576 gives "5.00 MB".
                            formatArgs[0] = bytes / Math.pow(1024.0, exponent);
                            formatArgs[1] = units[exponent];
                            cacheSize = String.format("%.2f %s", Arrays.copyOf(formatArgs, 2));
                        }
                        ((TextView) cleanupFragmentBinding1.tvCacheSize).setText(cacheSize);
                        ((ConstraintLayout) cleanupFragmentBinding1.clCache).setAlpha(cleanupFragment.cacheBytes > 0 ? 1.0f : 0.5f);
                        ((CheckBox) cleanupFragmentBinding1.cbCache).setEnabled(cleanupFragment.cacheBytes > 0);
                        long j7 = 0;

                        for (CleanupVideo cleanupVideo : (List<CleanupVideo>) cleanupFragment.duplicateItems) {
                            // The sizes are summed as a long. The total is 0 for an empty list,
                            // which gives "0 B".
                            j7 = cleanupVideo.getSize() + j7;
                        }

                        String duplicateSize;
                        if (j7 <= 0L) {
                            duplicateSize = "0 B";
                        } else {
                            Object[] formatArgs = new Object[2];
                            String[] units = {"B", "KB", "MB", "GB", "TB"};
                            double bytes = j7;
                            int exponent = (int) (Math.log10(bytes) / Math.log10(1024.0));
                            formatArgs[0] = bytes / Math.pow(1024.0, exponent);
                            formatArgs[1] = units[exponent];
                            duplicateSize = String.format("%.2f %s", Arrays.copyOf(formatArgs, 2));
                        }
                        ((TextView) cleanupFragmentBinding1.tvDuplicateSize).setText(duplicateSize);
                        TextView old = (TextView) cleanupFragmentBinding1.tvLargeVideoDesc;
                        // The description string takes the large videos' count and the literal "50MB"
                        // as its two format arguments.
                        String fileDescription = cleanupFragment.getString(R.string.large_video_files_description, Integer.valueOf(cleanupFragment.largeVideoItems.size()), "50MB");

                        old.setText(fileDescription);
                        // A category button is enabled only when its list has items, and it is
                        // dimmed to half opacity when the list is empty. The same rule is used at
                        // lines 380 and 400.
                        fileDuplicateBtn.setEnabled(!((Collection) cleanupFragment.duplicateItems).isEmpty());
                        fileDuplicateBtn.setAlpha(((Collection) cleanupFragment.duplicateItems).isEmpty() ? 0.5f : 1.0f);
                        long j8 = 0;
                        for (CleanupVideo cleanupVideo : (List<CleanupVideo>) cleanupFragment.largeMusicItems) {
                            j8 += cleanupVideo.getSize();
                        }

                        String largeMusicSize;
                        if (j8 <= 0L) {
                            largeMusicSize = "0 B";
                        } else {
                            Object[] formatArgs = new Object[2];
                            String[] units = {"B", "KB", "MB", "GB", "TB"};
                            double bytes = j8;
                            int exponent = (int) (Math.log10(bytes) / Math.log10(1024.0));
                            formatArgs[0] = bytes / Math.pow(1024.0, exponent);
                            formatArgs[1] = units[exponent];
                            largeMusicSize = String.format("%.2f %s", Arrays.copyOf(formatArgs, 2));
                        }
                        ((TextView) cleanupFragmentBinding1.tvLargeMusicSize).setText(largeMusicSize);
                        ((TextView) cleanupFragmentBinding1.tvLargeMusicDesc).setText(
                            cleanupFragment.getString(R.string.large_music_files_description, Integer.valueOf(cleanupFragment.largeMusicItems.size()), "10MB")
                        );
                        videoCleanupBtn.setEnabled(!((Collection) cleanupFragment.largeMusicItems).isEmpty());
                        videoCleanupBtn.setAlpha(((Collection) cleanupFragment.largeMusicItems).isEmpty() ? 0.5f : 1.0f);
                        long j9 = 0;
                        for (CleanupVideo cleanupVideo : (List<CleanupVideo>) cleanupFragment.largeVideoItems) {
                            j9 += cleanupVideo.getSize();
                        }

                        String largeVideoSize;
                        if (j9 <= 0L) {
                            largeVideoSize = "0 B";
                        } else {
                            Object[] formatArgs = new Object[2];
                            String[] units = {"B", "KB", "MB", "GB", "TB"};
                            double bytes = j9;
                            int exponent = (int) (Math.log10(bytes) / Math.log10(1024.0));
                            formatArgs[0] = bytes / Math.pow(1024.0, exponent);
                            formatArgs[1] = units[exponent];
                            largeVideoSize = String.format("%.2f %s", Arrays.copyOf(formatArgs, 2));
                        }
                        ((TextView) cleanupFragmentBinding1.tvLargeVideoSize).setText(largeVideoSize);
                        photoCleanupBtn.setEnabled(!((Collection) cleanupFragment.largeVideoItems).isEmpty());
                        photoCleanupBtn.setAlpha(((Collection) cleanupFragment.largeVideoItems).isEmpty() ? 0.5f : 1.0f);
                        // The size label is refreshed only after every category size has been
                        // written.
                        cleanupFragment.updateSizeLabel();
                        return UNIT;
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);
                        uiEmptyLayout.setVisibility(View.VISIBLE);
                        uiCacheLayout.setVisibility(View.GONE);
                        btnClean.setVisibility(View.GONE);
                        return UNIT;
                    }
                }
                return UNIT;
            }

            case 1: {
                ResultKt.throwOnFailure(param0);
                String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
                Logger.get().debug(TAG, "Constraints changed for " + ((WorkSpec) receiver));
                return UNIT;
            }

            case 2: {
                ResultKt.throwOnFailure(param0);
                // an activity holder's internals, kept as recovered: no public API
                /*
                Activity activity = ((ActivityHolder) receiver).activity;
                if (activity != null) {
                    activity.isFinishing();
                }
                return UNIT;
                */
                return UNIT;
            }

            case 3: {
                ResultKt.throwOnFailure(param0);
                HomeFragment       homeFragment  = (HomeFragment) receiver;
                final Object       queryVideos   = homeFragment.queryVideos();
                return queryVideos;
            }

            case 4:
                ResultKt.throwOnFailure(param0);
                // Kinds 4, 8, 12 and 24 return the captured target itself as the result.
                return receiver;

            case 5: {
                ResultKt.throwOnFailure(param0);
                VideoTrimmerActivity trimmerActivity = (VideoTrimmerActivity) receiver;
                trimmerActivity.trimRunner = new MediaTransformer(trimmerActivity);
                return UNIT;
            }

            case 6:
                ResultKt.throwOnFailure(param0);
                // ads SDK internals, kept as recovered: no public API
                /*
                ((ads_mobile_sdk.b30) receiver).c();
                return UNIT;
                */
                return UNIT;

            case 7: {
                ResultKt.throwOnFailure(param0);
                // ads SDK inspector internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.b43  shakeDetector  = (ads_mobile_sdk.b43) receiver;
                ads_mobile_sdk.w81  inspector      = shakeDetector.i;
                if (inspector != null) {
                    int shakeCount = shakeDetector.h;
                    ads_mobile_sdk.jr0 flags = inspector.i;

                    Number num2 = (Number) flags.a("gads:inspector:shake_count",
                            wr.a(flags, "gads:inspector:shake_count", 3), ads_mobile_sdk.ao.a$25);
                    // The inspector opens only when the shake count equals the flag value exactly.
                    // The flag defaults to 3 when it is not set, and no launch happens for counts
                    // above or below it.
                    if (shakeCount == num2.intValue()) {
                        hj0 coroutineScope = inspector.d;
                        ads_mobile_sdk.d81 openTask = new ads_mobile_sdk.d81(inspector, null, 1);
                        q71 defaultScheduler = q71.a;
                        // getClass() forces a NullPointerException if the scope is null, before
                        // the launch is attempted. The same pattern appears at lines 637, 735,
                        // 753, 766 and 818.
                        coroutineScope.getClass();
                        v00.j(
                            coroutineScope,
                            defaultScheduler,
                            null,
                            new xl3(openTask, null, 2),
                            2
                        );
                        return UNIT;
                    }
                }
                return UNIT;
                */
                return UNIT;
            }

            case 8:
                ResultKt.throwOnFailure(param0);
                return receiver;

            case 9: {
                ResultKt.throwOnFailure(param0);
                // ads SDK renderer internals, kept as recovered: no public API
                /*
                // Every job in the list receives the same CancellationException message, in list
                // order.
                ArrayList arrayList = ((ads_mobile_sdk.fb2) receiver).g;
                if (arrayList != null) {
                    int index = 0;
                    int size = arrayList.size();
                    while (index < size) {
                        Object obj2 = arrayList.get(index);
                        index++;
                        ((x92) obj2).g(
                            new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers.")
                        );
                    }
                    return UNIT;
                }
                // When the job list is null, m72.D is called with the field name. The following
                // throw is reached only if that call returns normally.
                m72.D("renderingJobs");
                throw null;
                */
                return UNIT;
            }

            case 10: {
                ResultKt.throwOnFailure(param0);
                // ads SDK video-controller internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.sy0 videoController = (ads_mobile_sdk.sy0) receiver;
                wz4 result;
                // The state is read and replaced under the lock on f. This keeps the mute flag,
                // the previous state and the new state 4 consistent with each other when the
                // update job is launched.
                synchronized (videoController.f) {
                    // The mute flag is read once and passed twice, so both mute arguments of the
                    // update describe the same moment.
                    boolean booleanValue  = videoController.isMuted();
                    int previousState     = videoController.i;
                    videoController.i     = 4;
                    v00.j(
                        videoController.a,
                        null,
                        null,
                        new ads_mobile_sdk.ny0(videoController, previousState, 4, booleanValue, booleanValue, null),
                        3
                    );
                    result = UNIT;
                }
                return result;
                */
                return UNIT;
            }

            case 11: {
                ResultKt.throwOnFailure(param0);
                // ads SDK early WebView init internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.gu0 sdkCore      = ads_mobile_sdk.gu0.a;
                Application      application = (Application) receiver;
                SharedPreferences sharedPreferences = application.getSharedPreferences("GoogleMobileAds", 0);
                int initCount        = sharedPreferences.getInt("early_webview_init_count", 0);
                String profiles      = sharedPreferences.getString("early_webview_init_profiles", "");
                // A blank stored profile string yields only "Default". Otherwise the
                // comma-separated names are added to "Default" in one set, so duplicates and a
                // repeated "Default" collapse. For "a,b" the set is {Default, a, b}.
                Set arraySet         = rk4.U(profiles != null ? profiles : "") ? u04.H("Default")
                        : eb4.T(u04.H("Default"), sa0.k0(rk4.d0(profiles != null ? profiles : "", new String[] { "," }, 6)));
                // Early initialization runs only while the stored counter is positive. The counter
                // is decremented after each run, so a stored 2 allows two more runs and then
                // stops.
                if (initCount > 0) {
                    AtomicBoolean atomicBoolean = ads_mobile_sdk.lp3.a;
                    pv0 dispatcher              = v01.a;
                    ab1 scheduler               = ku0.c;
                    ab1 schedulerOrNull;
                    if (scheduler != null) {
                        schedulerOrNull = scheduler;
                    }
                    else {
                        schedulerOrNull = null;
                    }
                    // The scheduler's own executor is preferred. When the scheduler is null or
                    // exposes no executor, a u01 wrapping the scheduler is used instead.
                    Executor             schedulerExecutor = schedulerOrNull != null ? schedulerOrNull.X() : null;
                    Executor             executor0         = schedulerExecutor;
                    if (schedulerExecutor == null) {
                        Executor executor = new u01(scheduler);
                        executor0       = executor;
                    }
                    ads_mobile_sdk.lp3.a(application, executor0, true, arraySet, null);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    int     remaining  = initCount - 1;
                    // apply() writes asynchronously. The new count is visible in memory at once
                    // but may reach disk later.
                    editor.putInt("early_webview_init_count", remaining);
                    editor.apply();
                }
                return UNIT;
                */
                return UNIT;
            }

            case 12:
                ResultKt.throwOnFailure(param0);
                return receiver;

            case 13: {
                ResultKt.throwOnFailure(param0);
                // ads SDK connection internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.i80 connectionHelper = (ads_mobile_sdk.i80) receiver;
                Context appContext = connectionHelper.a;
                // Setup happens only when e is still null and the current process name is known
                // and differs from the package name, so the main process never takes this path.
                if (connectionHelper.e == null) {
                    String processName = mn0.b(appContext);
                    if (processName != null && !processName.equals(appContext.getPackageName())) {
                        mn0.a(appContext, processName, connectionHelper);
                    }
                }
                return UNIT;
                */
                return UNIT;
            }

            case 14:
                ResultKt.throwOnFailure(param0);
                // a library task's internals, kept as recovered: no public API
                /*
                ((SuspendTask) receiver).execute();
                return UNIT;
                */
                return UNIT;

            case 15: {
                ResultKt.throwOnFailure(param0);
                // ads SDK request-configuration internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.of1 configHolder = (ads_mobile_sdk.of1) receiver;
                RequestConfiguration requestConfiguration = configHolder.p.a();
                Context         appContext                = configHolder.a;
                // Exactly one message is logged: either a confirmation that this is a test device,
                // or a hint that includes this device's id.
                if (requestConfiguration.isTestDevice(appContext)) {
                    ads_mobile_sdk.mu0.a("This RequestConfiguration is configured as a test device.", null, 6);
                    return UNIT;
                }

                xx logger = ads_mobile_sdk.mu0.a;
                zn4 deviceIdHelper = ads_mobile_sdk.rw0.f;
                String testDeviceId = zn4.h(appContext);
                ads_mobile_sdk.mu0.a("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"" + testDeviceId + "\")) to get test ads on this device.", null, 6);
                return UNIT;
                */
                return UNIT;
            }

            case 16: {
                ResultKt.throwOnFailure(param0);
                // ads SDK connection internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.k80  connectionOwner  = (ads_mobile_sdk.k80) receiver;
                ads_mobile_sdk.i80 connectionHelper = connectionOwner.c;
                // Flag f is set to true before the same process check as kind 13 runs.
                connectionHelper.f.getAndSet(true);
                Context appContext = connectionHelper.a;
                if (connectionHelper.e == null) {
                    String processName = mn0.b(appContext);
                    if (processName != null && !processName.equals(appContext.getPackageName())) {
                        mn0.a(appContext, processName, connectionHelper);
                    }
                }
                return UNIT;
                */
                return UNIT;
            }

            case 17:
                ResultKt.throwOnFailure(param0);
                ((Activity) receiver).finish();
                return UNIT;

            case 18:
                ResultKt.throwOnFailure(param0);
                // The result of the target's invoke is returned unchanged.
                return ((Function0) receiver).invoke();

            case 19: {
                ResultKt.throwOnFailure(param0);
                // ads SDK inspector internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.nr0  flickDetector = (ads_mobile_sdk.nr0) receiver;
                ads_mobile_sdk.w81  inspector     = flickDetector.m;
                if (inspector != null) {
                    int flickCount = flickDetector.j;
                    ads_mobile_sdk.jr0 flags = inspector.i;
                    Number num2 = (Number) flags.a("gads:inspector:flick_count",
                            wr.a(flags, "gads:inspector:flick_count", 2), ads_mobile_sdk.ao.a$25);
                    // This is the same rule for flicks. The count must equal the flag value, which
                    // defaults to 2.
                    if (flickCount == num2.intValue()) {
                        hj0 coroutineScope2 = inspector.d;
                        ads_mobile_sdk.d81 openTask = new ads_mobile_sdk.d81(inspector, null, 0);
                        q71 defaultScheduler3 = q71.a;
                        coroutineScope2.getClass();
                        v00.j(
                            coroutineScope2,
                            defaultScheduler3,
                            null,
                            new xl3(openTask, null, 2),
                            2
                        );
                        return UNIT;
                    }
                }
                return UNIT;
                */
                return UNIT;
            }

            case 20: {
                ResultKt.throwOnFailure(param0);
                // ads SDK preloader internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.f5  preloader = (ads_mobile_sdk.f5) receiver;
                PreloadCallback   preloadCallback = preloader.d;
                if (preloadCallback != null) {
                    preloadCallback.onAdsExhausted(preloader.b);
                    return UNIT;
                }
                return UNIT;
                */
                return UNIT;
            }

            case 21: {
                ResultKt.throwOnFailure(param0);
                // ads SDK init internals, kept as recovered: no public API
                /*
                Context       secondContext   = ((ads_mobile_sdk.x52) receiver).c;
                ads_mobile_sdk.z62 initState  = tb0.e;
                Context applicationContext    = secondContext.getApplicationContext();
                if (applicationContext != null) {
                    // Flag a makes the block below run at most once. It is set before any
                    // registration, so a re-entry during setup skips the block.
                    if (!initState.a) {
                        initState.a = true;
                        ads_mobile_sdk.p72 registry  = ads_mobile_sdk.p72.a();
                        ao4          handlerCallback = new ao4(14);
                        Handler      handler         = new Handler();
                        registry.d   = new ads_mobile_sdk.si0(handler, applicationContext, handlerCallback, registry);

                        ads_mobile_sdk.i6 lifecycleCallbacks = ads_mobile_sdk.i6.d;
                        boolean isApplication = applicationContext instanceof Application;
                        if (isApplication) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        }
                        // The nested application context is used when available. If it is null,
                        // the outer one is kept.
                        Context          appContext      = applicationContext.getApplicationContext();
                        if (appContext == null) {
                            appContext   = applicationContext;
                        }
                        ads_mobile_sdk.xv.a_4 = appContext;
                        ads_mobile_sdk.xv.b  = 0;

                        ExecutorService thread  = ads_mobile_sdk.c72.a;
                        ads_mobile_sdk.c72.f  = applicationContext.getResources().getDisplayMetrics().density;
                        ads_mobile_sdk.c72.b = (WindowManager) applicationContext.getSystemService("window");
                        ads_mobile_sdk.c72.c = null;
                        ads_mobile_sdk.c72.a.submit(new w70(3));
                        DisplayManager displayManager  = (DisplayManager) applicationContext.getSystemService("display");
                        if (displayManager != null) {
                            // Any display listener left from an earlier registration is removed
                            // first, so only one listener stays registered at a time.
                            kh5 oldListener = ads_mobile_sdk.c72.d;
                            if (oldListener != null) {
                                displayManager.unregisterDisplayListener(oldListener);
                                ads_mobile_sdk.c72.d = null;
                            }
                            kh5 newListener = new kh5();
                            ads_mobile_sdk.c72.d = newListener;
                            displayManager.registerDisplayListener(newListener, null);
                        }
                        IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                        applicationContext.registerReceiver(new ys6(3), intentFilter);
                        ads_mobile_sdk.ib1.b.a = applicationContext.getApplicationContext();
                        ads_mobile_sdk.p   tracker = ads_mobile_sdk.p.f;
                        // The tracker is set up only once, guarded by its own flag c.
                        if (!tracker.c) {

                            ads_mobile_sdk.zj callbacks = tracker.d;
                            // Activity callbacks are registered only when the context is an
                            // Application. For any other context the tracker still marks itself
                            // started.
                            if (isApplication) {
                                ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
                            }
                            ads_mobile_sdk.zj trackerCallbacks = tracker.d;
                            trackerCallbacks.c = tracker;
                            trackerCallbacks.a = true;
                            trackerCallbacks.b = trackerCallbacks.a();
                            tracker.e     = tracker.d.b;
                            tracker.c = true;
                        }
                        ads_mobile_sdk.w13.d.a = new WeakReference<>(applicationContext);
                        IntentFilter         intentFilter2       = new IntentFilter("android.intent.action.SCREEN_OFF");
                        intentFilter2.addAction("android.intent.action.SCREEN_ON");
                        applicationContext.registerReceiver(new ys6(2), intentFilter2);
                        Executors.newSingleThreadExecutor().execute(new ads_mobile_sdk.qj3(3, applicationContext));
                    }
                    return UNIT;
                }
                // A null application context is reported through i9.h, and the body then returns
                // null instead of wz4.a.
                i9.h("Application Context cannot be null");
                return null;
                */
                return UNIT;
            }

            case 22: {
                ResultKt.throwOnFailure(param0);
                // ads SDK cookie internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.vn2 cookieChecker = (ads_mobile_sdk.vn2) receiver;
                cookieChecker.h.getClass();
                // CookieManager is not requested for root and system-level uids
                int myUid = android.os.Process.myUid();
                CookieManager cookieManager = null;
                // For the excluded uids, no CookieManager is requested and the result is false.
                if (myUid != 0 && myUid != 1000 && myUid != 1001 && myUid != 1002 && myUid != 1027) {
                    cookieManager = CookieManager.getInstance();
                }
                // This body returns a Boolean rather than wz4.a. It is true only when third-party
                // cookies are accepted for view a.
                return cookieManager != null && cookieManager.acceptThirdPartyCookies(cookieChecker.a);
                */
                return UNIT;
            }

            case 23: {
                ResultKt.throwOnFailure(param0);
                // ads SDK impression internals, kept as recovered: no public API
                /*
                q71 defaultScheduler2    = q71.a;
                ads_mobile_sdk.of3 impressionTracker = ((ads_mobile_sdk.tf3) receiver).c;
                ads_mobile_sdk.y1 type    = impressionTracker.b.p0;
                // Only the two listed impression types launch a task, and every other type does
                // nothing. Only the ON_AD_SHOW job is kept in g.
                if (type == ads_mobile_sdk.y1.THIRD_PARTY_SDK_CALLBACK) {
                    hj0  coroutineScope3 = impressionTracker.a;
                    ads_mobile_sdk.af3 showTask = new ads_mobile_sdk.af3(impressionTracker, null, 3);
                    coroutineScope3.getClass();
                    v00.j(
                        coroutineScope3,
                        defaultScheduler2,
                        null,
                        new xl3(showTask, null, 2),
                        2
                    );
                    return UNIT;
                }
                else if (type == ads_mobile_sdk.y1.ON_AD_SHOW) {
                    hj0 coroutineScope4  = impressionTracker.a;
                    ads_mobile_sdk.af3 showTask = new ads_mobile_sdk.af3(impressionTracker, null, 4);
                    coroutineScope4.getClass();
                    impressionTracker.g = v00.j(
                        coroutineScope4,
                        defaultScheduler2,
                        null,
                        new xl3(showTask,  null, 2),
                        2
                    );
                    return UNIT;
                }
                return UNIT;
                */
                return UNIT;
            }

            case 24:
                ResultKt.throwOnFailure(param0);
                return receiver;

            case 25:
                ResultKt.throwOnFailure(param0);
                // a media service holder's internals, kept as recovered: no public API
                /*
                ((ServiceHolder) receiver).setState(3);
                return UNIT;
                */
                return UNIT;

            case 26:
                ResultKt.throwOnFailure(param0);
                // ads SDK native-ad internals, kept as recovered: no public API
                /*
                ((InternalNativeAd) receiver).q().a(null, 0);
                return UNIT;
                */
                return UNIT;

            case 27: {
                ResultKt.throwOnFailure(param0);
                // ads SDK bidding-cookie internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.ag2 owner      = (ads_mobile_sdk.ag2) receiver;
                ads_mobile_sdk.dg2 bidingageCookie = owner.i;
                if (bidingageCookie != null) {
                    owner.a(bidingageCookie);
                }
                // Field i is cleared even when it was already null, so a second run never passes
                // the same value to a.
                owner.i = null;
                return UNIT;
                */
                return UNIT;
            }

            case 28: {
                ResultKt.throwOnFailure(param0);
                // ads SDK banner-wrapper internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.od1  displayAdWrapper     = (ads_mobile_sdk.od1) receiver;
                AdSize cls = displayAdWrapper.l();
                View   view         = displayAdWrapper.m;
                Context viewContext = view.getContext();
                // A null view context makes requireNonNull throw NullPointerException. Otherwise
                // the view is wrapped in a new container sized by l(), and that container is
                // returned.
                ViewGroup    admobAdView = new ads_mobile_sdk.vw2(Objects.requireNonNull(viewContext), cls);
                admobAdView.addView(view);
                return admobAdView;
                */
                return UNIT;
            }

            default: {
                ResultKt.throwOnFailure(param0);
                // ads SDK cookie internals, kept as recovered: no public API
                /*
                ads_mobile_sdk.fz cookieHolder = (ads_mobile_sdk.fz) receiver;
                cookieHolder.i.getClass();
                // CookieManager is not requested for root and system-level uids
                int myUid         = android.os.Process.myUid();
                // For the excluded uids, C is set to null rather than being left unchanged.
                if (myUid == 0 || myUid == 1000 || myUid == 1001 || myUid == 1002 || myUid == 1027) {
                    cookieHolder.C = null;
                    return UNIT;
                }

                CookieManager          cookieManager         = CookieManager.getInstance();
                cookieHolder.C = cookieManager;
                return UNIT;
                */
                return UNIT;
            }

        }
    }
}
