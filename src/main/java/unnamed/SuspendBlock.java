package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenlavex.player.video_cutter.MovableRangeBoxView;
import java.util.Collections;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebViewCompat;

// ads SDK types used by the library cases only (no stand-in members), kept as recovered:
/*
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener;
import com.google.android.libraries.ads.mobile.sdk.nativead.OnCustomClickListener;
*/
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.fenlavex.player.cleanup.duplicate.DuplicateFragment;
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment;
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.TimeoutCancellationException;

import sun.misc.Unsafe;

// One suspend lambda class whose body is chosen by caseIndex
public final class SuspendBlock extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public Object firstArg;
    public final Object secondArg;
    // The state of a body that suspends (case 30).
    public int label;

    // Constructor used by the ad event cases (16, 20, 21)
    // ads SDK event source (library internals, no public API), kept as recovered:
    /*
    public SuspendBlock(Continuation continuation, ads_mobile_sdk.ih0 eventSource, Object additionalArg, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = eventSource;
        this.secondArg = additionalArg;
    }
    */

    // Constructor used widely for simpler suspend lambda captures
    public SuspendBlock(Object secondArg, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
    }

    // Constructor used for cases where two different non-continuation arguments are involved
    public SuspendBlock(Object firstArg, Object secondArg, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Body of case 19: handles one H5 gmsg URI from secondArg on the hz0 in firstArg and returns
     * Unit. Parse failures are logged; other failures are reported to the handle and rethrown.
     */
    // ads SDK H5 message handling (library internals, no public API), kept as recovered:
    /*
    private Object handleH5Gmsg(Object _result) throws ads_mobile_sdk.iu0 {
        try {
            Unit unit2 = Unit.INSTANCE;

            CoroutineUtils.throwOnFailure(_result);
            ads_mobile_sdk.hz0 gmsgHandler = (ads_mobile_sdk.hz0) this.firstArg;
            ads_mobile_sdk.kz2 connectionFactory = gmsgHandler.c;
            ads_mobile_sdk.wv0 configSource = ads_mobile_sdk.wv0.CUI_NAME_GMSG;
            String message = (String) this.secondArg;
            EmptyList metadata = EmptyList.INSTANCE;
            ads_mobile_sdk.mi3 clientBuilder = ObjectPool.obtain();

            // When ji3.b().a is set, the handle comes from ji3 and clientBuilder is not passed on;
            // otherwise kz2 builds the handle from the connection factory and the pooled builder.
            ads_mobile_sdk.th3 handle = (ads_mobile_sdk.ji3.b().a != null)
                    ? ads_mobile_sdk.ji3.a(configSource, metadata, true)
                    : ads_mobile_sdk.kz2.a(connectionFactory, configSource, metadata, clientBuilder);

            try {
                // Sets field l of ji3's current entry to 23 before the message is parsed, so the
                // value is in place even when the message has no usable action.
                ads_mobile_sdk.ji3.a().e().l = 23;
                SdkLogConfig logger = ads_mobile_sdk.mu0.a;
                ads_mobile_sdk.mu0.b("Received H5 gmsg: ".concat(message), null);

                try {
                    Uri parsedUri = Uri.parse(message);
                    parsedUri.getClass();
                    ads_mobile_sdk.rw0 paramParser = gmsgHandler.i;
                    Map parsedParams = paramParser.d(parsedUri);

                    String actionKey = (String) parsedParams.get("action");
                    // A missing or empty action is logged and ignored; the message is not
                    // dispatched any further.
                    if (actionKey == null || actionKey.length() == 0) {
                        ads_mobile_sdk.zi3.a(6, "H5 gmsg did not contain an action: ".concat(message), null);
                    } else {
                        ads_mobile_sdk.cc2 expressInfo = ads_mobile_sdk.ji3.a().e();
                        ads_mobile_sdk.au0 expressBuilder = ads_mobile_sdk.lz0.o();
                        expressBuilder.getClass();
                        expressBuilder.b();
                        ((ads_mobile_sdk.lz0) expressBuilder.b).b(actionKey);
                        // The action name is stored on expressInfo before any action is handled,
                        // so unknown actions are stored as well.
                        expressInfo.v = (ads_mobile_sdk.lz0) expressBuilder.a();

                        // "initialize" and "dispose_all" are the only actions handled without an
                        // obj_id.
                        if (actionKey.equals("initialize")) {
                            ads_mobile_sdk.hz0.c(gmsgHandler);
                        } else if (actionKey.equals("dispose_all")) {
                            gmsgHandler.a();
                        } else {
                            String objIdString = (String) parsedParams.get("obj_id");
                            // A present obj_id that is not a decimal long makes parseLong throw
                            // NumberFormatException, which the catch below logs. An absent obj_id
                            // gives null instead.
                            Long objId = objIdString == null ? null : Long.valueOf(Long.parseLong(objIdString));

                            if (objId == null) {
                                ads_mobile_sdk.zi3.a(6, "Missing object id in h5 gmsg for action: ".concat(actionKey), null);
                            } else {
                                switch (actionKey) {
                                    case "load_rewarded_ad":
                                        gmsgHandler.a(parsedParams, objId.longValue(), actionKey);
                                        break;
                                    case "create_interstitial_ad":
                                        H5AdFactory listener1 = new H5AdFactory(gmsgHandler, 2);
                                        gmsgHandler.a(parsedParams, objId.longValue(), listener1);
                                        break;
                                    case "load_interstitial_ad":
                                        gmsgHandler.a(parsedParams, objId.longValue(), actionKey);
                                        break;
                                    case "dispose":
                                        gmsgHandler.a(objId.longValue());
                                        break;
                                    case "create_rewarded_ad":
                                        H5AdFactory listener2 = new H5AdFactory(gmsgHandler, 3);
                                        gmsgHandler.a(parsedParams, objId.longValue(), listener2);
                                        break;
                                    case "show_interstitial_ad":
                                    // Both show actions go through the same overload, which
                                    // receives the action name to tell them apart.
                                    case "show_rewarded_ad":
                                        gmsgHandler.a(actionKey, objId.longValue());
                                        break;
                                    default:
                                        ads_mobile_sdk.zi3.a(6, "Unknown h5 gmsg: ".concat(message), null);
                                        break;
                                }
                            }
                        }
                    }
                } catch (Exception e3) {
                    ads_mobile_sdk.zi3.a(true, null, e3, false);
                }

            } catch (Throwable throwable) {
                try {
                    handle.b(throwable);
                    // A CancellationSignal is rethrown as is, after handle.b has seen it but
                    // before handle.a, so it is never wrapped in lw0, du0 or iu0.
                    if (throwable instanceof CancellationSignal) {
                        throw throwable;
                    }
                    // Timeouts and plain cancellations are kept out of handle.a; only other
                    // failures reach it. Every throwable still reaches handle.b first.
                    if (!(throwable instanceof TimeoutCancellationException) && !(throwable instanceof CancellationException)) {
                        handle.a(throwable);
                    }

                    // TimeoutCancellationException is tested before CancellationException because
                    // it is a subtype of it; swapping the two checks would wrap every timeout in
                    // du0 instead of lw0.
                    if (throwable instanceof TimeoutCancellationException) {
                        TimeoutCancellationException tc = (TimeoutCancellationException) throwable;
                        throw new ads_mobile_sdk.lw0(tc);
                    }
                    if (throwable instanceof CancellationException) {
                        CancellationException cc = (CancellationException) throwable;
                        throw new ads_mobile_sdk.du0(cc);
                    }
                    // dv0 failures pass through unwrapped; any other throwable leaves this method
                    // wrapped in iu0.
                    if (throwable instanceof ads_mobile_sdk.dv0) {
                        throw throwable;
                    }
                    throw new ads_mobile_sdk.iu0(throwable);
                } catch (Throwable closeCause) {
                    try {
                        throw closeCause;
                    } finally {
                        Closeables.closeFinally(handle, closeCause);
                    }
                }
            }

            // Success path: the handle is closed only after the whole message has been handled.
            handle.close();
            return unit2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    */

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam = new SuspendBlock((VersionedState) this.secondArg, continuation, 0);
                lam.firstArg = value;
                return lam;
                */
                return null;
            }

            case 1:
                return new SuspendBlock((Ref.IntRef) this.firstArg, (DuplicateFragment) this.secondArg, continuation, 1);

            case 2:
                return new SuspendBlock((DuplicateFragment) this.firstArg, (List) this.secondArg, continuation, 2);

            case 3: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam3 = new SuspendBlock((ActionRunner) this.secondArg, continuation, 3);
                lam3.firstArg = value;
                return lam3;
                */
                return null;
            }

            case 4:
                return new SuspendBlock((Ref.IntRef) this.firstArg, (LargerFilesFragment) this.secondArg, continuation, 4);

            case 5:
                return new SuspendBlock((LargerFilesFragment) this.firstArg, (List) this.secondArg, continuation, 5);

            case 6: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam6 = new SuspendBlock((LifecycleScopeImpl) this.secondArg, continuation, 6);
                lam6.firstArg = value;
                return lam6;
                */
                return null;
            }

            case 7: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam7 = new SuspendBlock((CapturedTarget) this.secondArg, continuation, 7);
                lam7.firstArg = value;
                return lam7;
                */
                return null;
            }

            case 8:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ListController) this.firstArg, (List) this.secondArg, continuation, 8);
                */
                return null;

            case 9: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam9 = new SuspendBlock((SuspendFunction2) this.secondArg, continuation, 9);
                lam9.firstArg = value;
                return lam9;
                */
                return null;
            }

            case 10: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam10 = new SuspendBlock((Set) this.secondArg, continuation, 10);
                lam10.firstArg = value;
                return lam10;
                */
                return null;
            }

            case 11:
                return new SuspendBlock((Context) this.firstArg, (Uri) this.secondArg, continuation, 11);

            case 12:
                return new SuspendBlock((String) this.firstArg, (Context) this.secondArg, continuation, 12);

            case 13:
                return new SuspendBlock((Exception) this.firstArg, (VideoTrimmerActivity) this.secondArg, continuation, 13);

            case 30:
                return new SuspendBlock(this.firstArg, (VideoTrimmerActivity) this.secondArg, continuation, 30);

            case 14:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.tx0) this.firstArg, (ads_mobile_sdk.b01) this.secondArg, continuation, 14);
                */
                return null;

            case 15:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.i82) this.firstArg, (ads_mobile_sdk.m6) this.secondArg, continuation, 15);
                */
                return null;

            case 16:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock(continuation, (ads_mobile_sdk.ih0) this.firstArg, (AdValue) this.secondArg, 16);
                */
                return null;

            case 17:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ViewParent) this.firstArg, (ads_mobile_sdk.c92) this.secondArg, continuation, 17);
                */
                return null;

            case 18:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.f5) this.firstArg, (ads_mobile_sdk.xo2) this.secondArg, continuation, 18);
                */
                return null;

            case 19:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.hz0) this.firstArg, (String) this.secondArg, continuation, 19);
                */
                return null;

            case 20:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock(continuation, (ads_mobile_sdk.ih0) this.firstArg, (String) this.secondArg, 20);
                */
                return null;

            case 21:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock(continuation, (ads_mobile_sdk.ih0) this.firstArg, (RewardItem) this.secondArg, 21);
                */
                return null;

            case 22:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.iw1) this.firstArg, (ads_mobile_sdk.ew1) this.secondArg, continuation, 22);
                */
                return null;

            case 23:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.tx0) this.firstArg, (Toolbar) this.secondArg, continuation, 23);
                */
                return null;

            case 24:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.r6) this.firstArg, (String) this.secondArg, continuation, 24);
                */
                return null;

            case 25: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam25 = new SuspendBlock((ads_mobile_sdk.n42) this.secondArg, continuation, 25);
                lam25.firstArg = value;
                return lam25;
                */
                return null;
            }

            case 26: {
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam26 = new SuspendBlock((ads_mobile_sdk.hr1) this.secondArg, continuation, 26);
                lam26.firstArg = value;
                return lam26;
                */
                return null;
            }

            case 27:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.pk3) this.firstArg, (Context) this.secondArg, continuation, 27);
                */
                return null;

            case 28:
                // library case (R8-renamed types), kept as recovered:
                /*
                return new SuspendBlock((ads_mobile_sdk.tx0) this.firstArg, (Executor) this.secondArg, continuation, 28);
                */
                return null;

            default: { // case 29
                // library case (R8-renamed types), kept as recovered:
                /*
                SuspendBlock lam29 = new SuspendBlock((WebClientHandler) this.secondArg, continuation, 29);
                lam29.firstArg = value;
                return lam29;
                */
                return null;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                // library case, kept as recovered:
                /*
                return ((SuspendBlock) this.create((VersionedState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                */
                return null;

            case 1:
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 2:
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 3:
                // library case, kept as recovered:
                /*
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;

            case 4:
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 5:
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 6:
                // library case, kept as recovered:
                /*
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;

            case 7:
                // library case, kept as recovered:
                /*
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                // Case 7's body always throws, so nothing is ever returned here.
                throw null;
                */
                return null;

            case 8:
                // library case, kept as recovered:
                /*
                ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;

            case 9: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope9 = (CoroutineScope) p1;
                Continuation cont9 = (Continuation) p2;
                return ((SuspendBlock) this.create(scope9, cont9)).invokeSuspend(Unit.INSTANCE);
                */
                return null;
            }

            case 10:
                // library case, kept as recovered:
                /*
                return ((SuspendBlock) this.create((PreferenceStore) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                */
                return null;

            case 11: {
                CoroutineScope scope11 = (CoroutineScope) p1;
                Continuation cont11 = (Continuation) p2;
                return ((SuspendBlock) this.create(scope11, cont11)).invokeSuspend(Unit.INSTANCE);
            }

            case 12: {
                CoroutineScope scope12 = (CoroutineScope) p1;
                Continuation cont12 = (Continuation) p2;
                return ((SuspendBlock) this.create(scope12, cont12)).invokeSuspend(Unit.INSTANCE);
            }

            case 13: {
                CoroutineScope scope13 = (CoroutineScope) p1;
                Continuation cont13 = (Continuation) p2;
                ((SuspendBlock) this.create(scope13, cont13)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            case 30:
                return ((SuspendBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);

            case 14: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope14 = (CoroutineScope) p1;
                Continuation cont14 = (Continuation) p2;
                new SuspendBlock((ads_mobile_sdk.tx0) this.firstArg, (ads_mobile_sdk.b01) this.secondArg, cont14, 14).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 15: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope15 = (CoroutineScope) p1;
                Continuation cont15 = (Continuation) p2;
                return new SuspendBlock((ads_mobile_sdk.i82) this.firstArg, (ads_mobile_sdk.m6) this.secondArg, cont15, 15).invokeSuspend(Unit.INSTANCE);
                */
                return null;
            }

            case 16: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope16 = (CoroutineScope) p1;
                Continuation cont16 = (Continuation) p2;
                new SuspendBlock(cont16, (ads_mobile_sdk.ih0) this.firstArg, (AdValue) this.secondArg, 16).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 17: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope17 = (CoroutineScope) p1;
                Continuation cont17 = (Continuation) p2;
                return new SuspendBlock((ViewParent) this.firstArg, (ads_mobile_sdk.c92) this.secondArg, cont17, 17).invokeSuspend(Unit.INSTANCE);
                */
                return null;
            }

            case 18: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope18 = (CoroutineScope) p1;
                Continuation cont18 = (Continuation) p2;
                new SuspendBlock((ads_mobile_sdk.f5) this.firstArg, (ads_mobile_sdk.xo2) this.secondArg, cont18, 18).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 19: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope19 = (CoroutineScope) p1;
                Continuation cont19 = (Continuation) p2;
                new SuspendBlock((ads_mobile_sdk.hz0) this.firstArg, (String) this.secondArg, cont19, 19).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 20: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope20 = (CoroutineScope) p1;
                Continuation cont20 = (Continuation) p2;
                new SuspendBlock(cont20, (ads_mobile_sdk.ih0) this.firstArg, (String) this.secondArg, 20).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 21: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope21 = (CoroutineScope) p1;
                Continuation cont21 = (Continuation) p2;
                new SuspendBlock(cont21, (ads_mobile_sdk.ih0) this.firstArg, (RewardItem) this.secondArg, 21).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 22: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope22 = (CoroutineScope) p1;
                Continuation cont22 = (Continuation) p2;
                new SuspendBlock((ads_mobile_sdk.iw1) this.firstArg, (ads_mobile_sdk.ew1) this.secondArg, cont22, 22).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 23: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope23 = (CoroutineScope) p1;
                Continuation cont23 = (Continuation) p2;
                return new SuspendBlock((ads_mobile_sdk.tx0) this.firstArg, (Toolbar) this.secondArg, cont23, 23).invokeSuspend(Unit.INSTANCE);
                */
                return null;
            }

            case 24: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope24 = (CoroutineScope) p1;
                Continuation cont24 = (Continuation) p2;
                new SuspendBlock((ads_mobile_sdk.r6) this.firstArg, (String) this.secondArg, cont24, 24).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 25: {
                // library case, kept as recovered:
                /*
                SQLiteDatabase db = (SQLiteDatabase) p1;
                Continuation cont25 = (Continuation) p2;
                SuspendBlock lam = new SuspendBlock((ads_mobile_sdk.n42) this.secondArg, cont25, 25);
                lam.firstArg = db;
                lam.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 26: {
                // library case, kept as recovered:
                /*
                ads_mobile_sdk.tx0 view26 = (ads_mobile_sdk.tx0) p1;
                Continuation cont26 = (Continuation) p2;
                SuspendBlock lam26 = new SuspendBlock((ads_mobile_sdk.hr1) this.secondArg, cont26, 26);
                lam26.firstArg = view26;
                lam26.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 27: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope27 = (CoroutineScope) p1;
                Continuation cont27 = (Continuation) p2;
                new SuspendBlock((ads_mobile_sdk.pk3) this.firstArg, (Context) this.secondArg, cont27, 27).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }

            case 28: {
                // library case, kept as recovered:
                /*
                CoroutineScope scope28 = (CoroutineScope) p1;
                Continuation cont28 = (Continuation) p2;
                return new SuspendBlock((ads_mobile_sdk.tx0) this.firstArg, (Executor) this.secondArg, cont28, 28).invokeSuspend(Unit.INSTANCE);
                */
                return null;
            }

            default: { // case 29
                // library case, kept as recovered:
                /*
                ads_mobile_sdk.tx0 view29 = (ads_mobile_sdk.tx0) p1;
                Continuation cont29 = (Continuation) p2;
                SuspendBlock lam29 = new SuspendBlock((WebClientHandler) this.secondArg, cont29, 29);
                lam29.firstArg = view29;
                lam29.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
                */
                return null;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object param) {
        long timeoutWindow;
        boolean created;

        try {
            switch (this.caseIndex) {
                case 0: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    VersionedState state = (VersionedState) this.firstArg;
                    VersionedState secondState = (VersionedState) this.secondArg;
                    created = true;
                    // Gives true only when firstArg is a DataState whose version is not newer than
                    // secondArg's; equal versions count as true.
                    if (!(state instanceof DataState) || state.version > secondState.version) {
                        created = false;
                    }
                    return created;
                    */
                    return null;
                }

                case 1: {
                    DuplicateFragment fragment1 = (DuplicateFragment) this.secondArg;
                    ResultKt.throwOnFailure(param);
                    Ref.IntRef result1 = (Ref.IntRef) this.firstArg;
                    // A zero count shows no toast and keeps the current selection.
                    if (result1.element > 0) {
                        Toast.makeText(fragment1.requireContext(), result1.element + " videos deleted", 0).show();
                        // The selection is cleared and its size reset before updateSelection, so
                        // the UI shows an empty selection before the reload starts.
                        fragment1.selectedVideos.clear();
                        fragment1.selectedSize = 0L;
                        fragment1.updateSelectionSummary();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigCoroutine(fragment1, null, 2));
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    DuplicateFragment fragment2 = (DuplicateFragment) this.firstArg;
                    List duplicateGroups = (List) this.secondArg;
                    ResultKt.throwOnFailure(param);
                    FragmentDuplicateBinding binding2 = fragment2.binding;
                    // Every binding access is null-checked, because the view may already be gone
                    // when this runs.
                    if (binding2 != null) {
                        ((ProgressBar) binding2.progressBar).setVisibility(8);
                    }
                    Collection groups = (Collection) duplicateGroups;
                    if (!groups.isEmpty()) {
                        // items gets its own copy of the list, while the adapter is handed the
                        // original list.
                        fragment2.videos = new ArrayList<>(groups);
                        Context context2 = fragment2.requireContext();
                        fragment2.adapter = new VideoListAdapter2(context2, duplicateGroups, false);
                        FragmentDuplicateBinding binding2b = fragment2.binding;
                        if (binding2b != null) {
                            RecyclerView recyclerView2 = (RecyclerView) binding2b.recyclerView;
                            recyclerView2.setLayoutManager(new LinearLayoutManager(fragment2.requireContext()));
                            recyclerView2.setVisibility(0);
                        }
                        FragmentDuplicateBinding binding2c = fragment2.binding;
                        if (binding2c != null) {
                            ((RecyclerView) binding2c.recyclerView).setAdapter(fragment2.adapter);
                        }
                        VideoListAdapter2 adapter2 = fragment2.adapter;
                        if (adapter2 != null) {
                            // The listener is set only after the adapter is attached to the
                            // RecyclerView.
                            adapter2.listener = fragment2;
                        }
                    } else {
                        FragmentDuplicateBinding binding2d = fragment2.binding;
                        if (binding2d != null) {
                            ((RecyclerView) binding2d.recyclerView).setVisibility(8);
                        }
                        FragmentDuplicateBinding binding2e = fragment2.binding;
                        if (binding2e != null) {
                            // With no groups, delete is disabled and dimmed to half opacity rather
                            // than hidden.
                            binding2e.btnDelete.setEnabled(false);
                        }
                        FragmentDuplicateBinding binding2f = fragment2.binding;
                        if (binding2f != null) {
                            binding2f.btnDelete.setAlpha(0.5f);
                        }
                        Toast.makeText(fragment2.requireContext(), "No duplicate files found", 0).show();
                    }
                    return Unit.INSTANCE;
                }

                case 3: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    CoroutineScope scope3 = (CoroutineScope) this.firstArg;
                    CoroutineContext context3 = scope3.getCoroutineContext();
                    ActionRunner actionRunner3 = (ActionRunner) this.secondArg;
                    try {
                        // Dead statement kept so the compiler allows the InterruptedException
                        // catch below.
                        if (false) throw (InterruptedException) null;
                        InterruptState blockingCoroutine3 = new InterruptState();
                        CoroutineJob job3 = (CoroutineJob) context3.get(ContextKeys.JOB);
                        // A blocking call needs a Job to watch for cancellation; a context without
                        // one is rejected at once.
                        if (job3 == null) {
                            String errorMsg3 = (("Current context doesn't contain Job in it: " + context3)).toString();
                            throw new IllegalStateException(errorMsg3);
                        }
                        // Job completion triggers blockingCoroutine3, which interrupts this thread
                        // while the action runs.
                        blockingCoroutine3.cancelHandle = JobHelpers.invokeOnCompletion(job3, true, blockingCoroutine3);
                        while (true) {
                            Unsafe unsafe3 = UnsafeAccess.UNSAFE;
                            long stateOffset3 = InterruptState.STATE_OFFSET;
                            int state3 = unsafe3.getIntVolatile(blockingCoroutine3, stateOffset3);
                            // State 0 is first moved to 0 by CAS, so it is confirmed unchanged
                            // before the action runs. States 2 and 3 also run the action. Any
                            // other value goes to invalidState and throws.
                            if (state3 != 0) {
                                if (state3 != 2 && state3 != 3) {
                                    InterruptState.invalidState(state3);
                                    throw null;
                                }
                            } else if (!unsafe3.compareAndSwapInt(blockingCoroutine3, stateOffset3, state3, 0)) {
                                continue;
                            }
                            try {
                                actionRunner3.invoke();
                                return Unit.INSTANCE;
                            } finally {
                                // The interrupt hookup is cleared even when the action throws, so
                                // a late cancellation cannot interrupt later work on this thread.
                                blockingCoroutine3.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException ex3) {
                        // An interrupt caused by cancellation of the parent is turned into
                        // CancellationException, keeping the original as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ex3);
                    }
                    */
                    return null;
                }

                case 4: {
                    LargerFilesFragment fragment4 = (LargerFilesFragment) this.secondArg;
                    ResultKt.throwOnFailure(param);
                    Ref.IntRef result4 = (Ref.IntRef) this.firstArg;
                    if (result4.element > 0) {
                        Toast.makeText(fragment4.requireContext(), result4.element + " videos deleted", 0).show();
                        // The list is reloaded from scratch instead of being edited in place.
                        fragment4.clearSelection();
                    }
                    return Unit.INSTANCE;
                }

                case 5: {
                    LargerFilesFragment fragment5 = (LargerFilesFragment) this.firstArg;
                    List fileList5 = (List) this.secondArg;
                    ResultKt.throwOnFailure(param);
                    LargerFilesBinding binding5 = fragment5.binding;
                    if (binding5 != null) {
                        ((ProgressBar) binding5.progressBar).setVisibility(8);
                    }
                    Collection files5 = (Collection) fileList5;
                    if (!files5.isEmpty()) {
                        fragment5.videos = new ArrayList<>(files5);
                        Context context5 = fragment5.requireContext();
                        boolean showFileSize5 = fragment5.showFileSize;
                        fragment5.adapter = new VideoListAdapter2(context5, fileList5, showFileSize5);
                        LargerFilesBinding binding5b = fragment5.binding;
                        if (binding5b != null) {
                            RecyclerView recyclerView5 = (RecyclerView) binding5b.recyclerView;
                            recyclerView5.setLayoutManager(new LinearLayoutManager(fragment5.requireContext()));
                            recyclerView5.setVisibility(0);
                        }
                        LargerFilesBinding binding5c = fragment5.binding;
                        if (binding5c != null) {
                            ((RecyclerView) binding5c.recyclerView).setAdapter(fragment5.adapter);
                        }
                        VideoListAdapter2 adapter5 = fragment5.adapter;
                        if (adapter5 != null) {
                            adapter5.listener = fragment5;
                        }
                        LargerFilesBinding binding5d = fragment5.binding;
                        if (binding5d != null) {
                            ((CheckBox) binding5d.selectAllCheck).setEnabled(true);
                        }
                    } else {
                        LargerFilesBinding binding5e = fragment5.binding;
                        if (binding5e != null) {
                            ((RecyclerView) binding5e.recyclerView).setVisibility(8);
                        }
                        LargerFilesBinding binding5f = fragment5.binding;
                        if (binding5f != null) {
                            ((CheckBox) binding5f.selectAllCheck).setEnabled(false);
                        }
                        LargerFilesBinding binding5g = fragment5.binding;
                        if (binding5g != null) {
                            binding5g.btnDelete.setEnabled(false);
                        }
                        LargerFilesBinding binding5h = fragment5.binding;
                        if (binding5h != null) {
                            binding5h.btnDelete.setAlpha(0.5f);
                        }
                        Toast.makeText(fragment5.requireContext(), "No large files found", 0).show();
                    }
                    return Unit.INSTANCE;
                }

                case 6: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    CoroutineScope scope6 = (CoroutineScope) this.firstArg;
                    LifecycleScopeImpl observer6 = (LifecycleScopeImpl) this.secondArg;
                    ObservableLifecycle lifecycle6 = observer6.lifecycle;
                    LifecycleState currentState6 = ((LifecycleRegistryImpl) lifecycle6).state;
                    LifecycleState target6 = LifecycleState.INITIALIZED;
                    // Adds the observer only when the lifecycle is at INITIALIZED or above.
                    // Otherwise the scope's job is cancelled; with no job, nothing happens.
                    if (currentState6.compareTo(target6) >= 0) {
                        lifecycle6.addObserver(observer6);
                    } else {
                        CoroutineJob job6 = (CoroutineJob) scope6.getCoroutineContext().get(ContextKeys.JOB);
                        if (job6 != null) {
                            job6.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 7: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    CoroutineScope scope7 = (CoroutineScope) this.firstArg;
                    throw null;
                    */
                    return null;
                }

                case 8: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ListController view8 = (ListController) this.firstArg;
                    List updatedData8 = (List) this.secondArg;
                    view8.differ.submitList(updatedData8);
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 9: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    CoroutineContext context9 = ((CoroutineScope) this.firstArg).getCoroutineContext();
                    ContextElement element9 = context9.get(ContextKeys.INTERCEPTOR);
                    element9.getClass();
                    // Throws ClassCastException unless the scope's interceptor is a
                    // ScheduledExecutorCoroutineDispatcher, and NullPointerException when there is
                    // none.
                    ScheduledExecutorCoroutineDispatcher scheduledDispatcher9 = (ScheduledExecutorCoroutineDispatcher) element9;
                    DeferredResult latch9 = new CompletableResult();
                    GlobalLaunchScope globalScope9 = GlobalLaunchScope.INSTANCE;
                    StartMode start9 = StartMode.UNDISPATCHED;
                    SuspendFunction2 block9 = (SuspendFunction2) this.secondArg;
                    // UNDISPATCHED runs the block on this thread until it first suspends, so the
                    // latch may already be complete before the loop.
                    CoroutineLauncher.launch(globalScope9, scheduledDispatcher9, start9, new CompletingBlock(latch9, block9, null, 10));
                    Object result9;
                    // Each interrupt restarts the blocking wait; it ends only with a result or
                    // when the latch completes.
                    while (!latch9.isCompleted()) {
                        try {
                            if (false) throw (InterruptedException) null;
                            result9 = BlockingCalls.runBlocking(scheduledDispatcher9, new RemoteConfigCoroutine(latch9, null, 9));
                        } catch (InterruptedException ex9) {
                            continue;
                        }
                        return result9;
                    }
                    result9 = latch9.getCompleted();
                    return result9;
                    */
                    return null;
                }

                case 10: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    PreferenceStore store10 = (PreferenceStore) this.firstArg;
                    Iterable keys10 = (Iterable) store10.asMap().keySet();
                    // Uses the key count as the capacity when it is known, else 10.
                    int capacity10 = CollectionHelpers.collectionSizeOrDefault(keys10, 10);
                    ArrayList arrayList10 = new ArrayList<>(capacity10);
                    for (PurchaseKey key10 : (Iterable<PurchaseKey>) keys10) {
                        arrayList10.add(key10.name);
                    }
                    Set purchaseIds10 = (Set) this.secondArg;
                    // The ALL_KEYS sentinel is matched by identity, and it always gives true.
                    if (purchaseIds10 == MigrationKeys.ALL_KEYS) {
                        return true;
                    }
                    Iterable checkable10 = (Iterable) purchaseIds10;
                    // An empty set gives false. Otherwise the result is true when any id is
                    // missing from the stored key names. For example, stored {a, b} and ids {a, c}
                    // give true.
                    if ((checkable10 instanceof Collection) && ((Collection) checkable10).isEmpty()) {
                        created = false;
                    } else {
                        Iterator purchaseIterator10 = checkable10.iterator();
                        boolean matched10 = false;
                        while (purchaseIterator10.hasNext()) {
                            String id10 = (String) purchaseIterator10.next();
                            if (!arrayList10.contains(id10)) {
                                matched10 = true;
                                break;
                            }
                        }
                        created = matched10;
                    }
                    return created;
                    */
                    return null;
                }

                case 30: {
                    // The trimmer's start (moved from the second copy SuspendBlock.kt, its case 5):
                    // reads the video and the options, prepares the preview, the frames and the range box.
                    Object unit = Unit.INSTANCE;
                    VideoTrimmerActivity activity = (VideoTrimmerActivity) this.secondArg;
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    Object durationResult;
                    Uri videoUri;
                    VideoTrimmerActivity target;
                    switch (this.label) {
                        case 0:
                        case 1: {
                            String path;
                            if (this.label == 0) {
                                ResultKt.throwOnFailure(param);
                                String uriString = activity.getIntent().getStringExtra("trim_video_uri");
                                // A missing or empty extra closes the screen with a toast before
                                // anything is loaded.
                                if (uriString == null || uriString.length() == 0) {
                                    Toast.makeText(activity, "Invalid video file", Toast.LENGTH_SHORT).show();
                                    activity.finish();
                                    return unit;
                                }
                                Uri uri = Uri.parse(uriString);
                                // A content URI is resolved to a file path on the IO dispatcher (label
                                // 1). Any other scheme uses the URI's own path.
                                if (!"content".equals(uri.getScheme())) {
                                    path = uri.getPath();
                                } else {
                                    this.label = 1;
                                    Object resolved = BuildersKt.withContext(Dispatchers.getIO(), new LambdaBlock(uri, activity, null, 10), this);
                                    if (resolved == suspended) return suspended;
                                    path = (String) resolved;
                                }
                            } else {
                                ResultKt.throwOnFailure(param);
                                path = (String) param;
                            }
                            if (path == null || path.length() == 0) {
                                Toast.makeText(activity, "Failed to get video path", Toast.LENGTH_SHORT).show();
                                activity.finish();
                                return unit;
                            }
                            videoUri = Uri.fromFile(new File(path));
                            activity.videoUri = videoUri;
                            activity.frameSourceUri = videoUri;
                            if (videoUri == null) {
                                return unit;
                            }
                            this.firstArg = videoUri;
                            this.label = 2;
                            // firstArg holds the URI so that label 2 can restore it after the
                            // duration lookup suspends.
                            durationResult = BuildersKt.withContext(Dispatchers.getIO(), new SuspendBlock(activity, videoUri, null, 11), this);
                            if (durationResult == suspended) return suspended;
                            target = activity;
                            break;
                        }
                        case 2: {
                            videoUri = (Uri) this.firstArg;
                            target = activity;
                            ResultKt.throwOnFailure(param);
                            durationResult = param;
                            break;
                        }
                        default:
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    activity.videoDuration = ((Number) durationResult).longValue();
                    View playButton = target.playButton;
                    if (playButton != null) {
                        playButton.setOnClickListener(new TrimmerClickListener(target, 3));
                    }
                    PlayerView playerView = target.playerView;
                    if (playerView != null) {
                        View videoSurfaceView = playerView.getVideoSurfaceView();
                        if (videoSurfaceView != null) {
                            videoSurfaceView.setOnClickListener(new TrimmerClickListener(target, 4));
                        }
                    }
                    try {
                        TrimVideoOptions options = Build.VERSION.SDK_INT >= 33
                                ? ParcelableExtras.getTrimOption(target.getIntent())
                                : (TrimVideoOptions) target.getIntent().getParcelableExtra("trim_video_option");
                        if (options != null) {
                            int mode;
                            switch (options.trimType.ordinal()) {
                                case 1: mode = 1; break;
                                case 2: mode = 2; break;
                                case 3: mode = 3; break;
                                default: mode = 0;
                            }
                            target.trimType = mode;
                            target.destination = options.destination;
                            target.hideSeekBar = options.hideSeekBar;
                            target.accurateCut = options.accurateCut;
                            long duration = options.minDuration;
                            target.minDuration = duration;
                            // A zero minimum duration means the whole video.
                            target.minDuration = duration == 0L ? target.videoDuration : duration;
                            if (mode == 3) {
                                long[] range = options.minToMax;
                                if (range != null) {
                                    // the lower bound is read but not used
                                    long lower = range[0];
                                }
                                long end = range != null ? range[1] : 0L;
                                target.maxDuration = end;
                                // In mode 3 the maximum is the second element of the range. Zero or a
                                // missing range falls back to the full video duration.
                                target.maxDuration = end == 0L ? target.videoDuration : end;
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    try {
                        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(target);
                        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                        ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractors);
                        LoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                        MediaItem.ClippingConfiguration.Builder clipping = new MediaItem.ClippingConfiguration.Builder();
                        MediaItem.LiveConfiguration.Builder live = new MediaItem.LiveConfiguration.Builder();
                        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                        // MediaItem.Builder applies the media library's rule that a DRM license URI
                        // requires a DRM scheme; this item has no DRM, so the factory's DRM
                        // provider answers DRM_UNSUPPORTED.
                        MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(videoUri)
                                .setClippingConfiguration(clipping.build()).setLiveConfiguration(live.build())
                                .setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build();
                        ProgressiveMediaSource mediaSource = extractorFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
                                .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                        ExoPlayer player = target.player;
                        if (player != null) {
                            List<MediaSource> sources = Collections.singletonList(mediaSource);
                            player.addMediaSources(player.getMediaItemCount(), sources);
                        }
                        ExoPlayer preparedPlayer = target.player;
                        if (preparedPlayer != null) {
                            preparedPlayer.prepare();
                        }
                        ExoPlayer playingPlayer = target.player;
                        if (playingPlayer != null) {
                            playingPlayer.setPlayWhenReady(true);
                        }
                        ExoPlayer listenedPlayer = target.player;
                        if (listenedPlayer != null) {
                            TrimmerPlayerListener listener = new TrimmerPlayerListener(target);
                            listenedPlayer.addListener(listener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        int frameIndex = 1;
                        // Eight evenly spaced thumbnail times; the duration is in whole seconds. For example, a
                        // 16 s video gives a 2 s step, frame 1 at 2 s, and so on.
                        long interval = target.videoDuration / 8L;
                        ImageView[] imageViews = target.imageViews;
                        if (imageViews == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageViews");
                            throw new NullPointerException();
                        }
                        for (ImageView view : imageViews) {
                            long index = frameIndex;
                            // The target frame time is in microseconds, so the time in seconds is
                            // multiplied by 1000000.
                            RequestOptions frameOptions = new RequestOptions().set(VideoDecoder.TARGET_FRAME, interval * index * 1000000L);
                            RequestBuilder<Drawable> request = Glide.with(target).load(target.frameSourceUri).apply(frameOptions);
                            DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade();
                            request.transition(transition).into(view);
                            // The index stops advancing once it reaches the duration, so very short
                            // videos reuse the last frame time.
                            if (index < target.videoDuration) {
                                frameIndex++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    View rangeView = target.rangeBox;
                    if (rangeView != null) {
                        rangeView.setVisibility(View.VISIBLE);
                    }
                    int mode = target.trimType;
                    // Range fractions are relative to the full video. Modes other than 2 and 3 start
                    // at 0, and every mode except 3 ends at 1.
                    float start = mode != 2 && mode != 3 ? 0.0f : (float) target.minDuration / target.videoDuration;
                    float end;
                    if (mode == 3) {
                        end = (float) target.maxDuration / target.videoDuration;
                    } else {
                        float total = (float) target.videoDuration;
                        // total / total is 1 for any nonzero duration and NaN for zero.
                        end = total / total;
                    }
                    MovableRangeBoxView box = target.rangeBox;
                    if (box != null) {
                        box.rangeStart = box.getWidth() * start;
                        box.rangeEnd = box.getWidth() * end;
                        box.invalidate();
                    }
                    MovableRangeBoxView listenedBox = target.rangeBox;
                    if (listenedBox != null) {
                        listenedBox.setRangeChangeListener(new RangeChangeCallback(5, target));
                    }
                    return unit;
                }

                case 11: {
                    ResultKt.throwOnFailure(param);
                    try {
                        MediaMetadataRetriever retriever11 = new MediaMetadataRetriever();
                        Context ctx11 = (Context) this.firstArg;
                        Uri videoUri11 = (Uri) this.secondArg;
                        retriever11.setDataSource(ctx11, videoUri11);
                        String durationMapTag11 = retriever11.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // Reused here as the duration in milliseconds.
                        timeoutWindow = 0;
                        if (durationMapTag11 != null) {
                            Long millis11 = StringsKt.toLongOrNull(durationMapTag11);
                            if (millis11 != null) {
                                timeoutWindow = millis11.longValue();
                            }
                        }
                        retriever11.release();
                        // Converts milliseconds to whole seconds, rounding down: 125999 gives 125.
                        timeoutWindow /= 1000;
                    } catch (Exception ex11) {
                        // Any failure, including a bad URI, gives 0. A missing or non-numeric
                        // duration also gives 0.
                        ex11.printStackTrace();
                        timeoutWindow = 0;
                    }
                    return Long.valueOf(timeoutWindow);
                }

                case 12: {
                    ResultKt.throwOnFailure(param);
                    try {
                        File publicDir12 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File customDir12 = new File(publicDir12, "ST_Player_TrimmedVideos");
                        if (customDir12.exists() || customDir12.mkdirs()) {
                            // The current time in milliseconds names the file, so two moves in the
                            // same millisecond would collide.
                            long epoch12 = System.currentTimeMillis();
                            String outputName12 = epoch12 + ".mp4";
                            File destinationFile12 = new File(customDir12, outputName12);
                            String sourcePath12 = (String) this.firstArg;
                            File sourceFile12 = new File(sourcePath12);
                            // renameTo moves the file only, and fails across file systems; in that
                            // case the source stays put and null is returned.
                            boolean renamed12 = sourceFile12.renameTo(destinationFile12);
                            if (renamed12) {
                                Intent scanIntent12 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                Uri fileUri12 = Uri.fromFile(destinationFile12);
                                scanIntent12.setData(fileUri12);
                                Context context12 = (Context) this.secondArg;
                                // The media scanner broadcast is sent only after a successful
                                // move, so the gallery sees the new file.
                                context12.sendBroadcast(scanIntent12);
                                return fileUri12;
                            }
                            Log.e("ContentValues", "Failed to move video file");
                        } else {
                            Log.e("ContentValues", "Failed to create destination folder: ST_Player_TrimmedVideos");
                        }
                    } catch (Exception ex12) {
                        Log.e("ContentValues", "Error moving video to gallery: " + ex12.getMessage());
                    }
                    // Null means failure for every failing path: folder, move or exception.
                    return null;
                }

                case 13: {
                    ResultKt.throwOnFailure(param);
                    Exception store13 = (Exception) this.firstArg;
                    store13.printStackTrace();
                    VideoTrimmerActivity activity13 = (VideoTrimmerActivity) this.secondArg;
                    // The message is the smaller-text resource followed by the formatted maximum
                    // duration.
                    String warningMsg13 = activity13.getString(R.string.txt_smaller) + " " + MediaMetadataReader.formatDurationText(activity13.maxDuration);
                    Toast.makeText(activity13, warningMsg13, 0).show();
                    return Unit.INSTANCE;
                }

                case 14: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    View view14 = (ads_mobile_sdk.tx0) this.firstArg;
                    // Hidden first, so the view is not seen even when it cannot be removed.
                    view14.setVisibility(8);
                    ads_mobile_sdk.b01 validator14 = (ads_mobile_sdk.b01) this.secondArg;
                    ViewManager windowManager14 = (WindowManager) validator14.b.a.get();
                    AdViewHandle weakView14 = (AdViewHandle) ((ads_mobile_sdk.zt1) validator14.c.get()).c.get();
                    Context activityContext14 = null;
                    if (weakView14 != null) {
                        View parent14 = ((ads_mobile_sdk.ew1) weakView14).c();
                        if (parent14 != null) {
                            activityContext14 = parent14.getContext();
                        }
                    }
                    Activity realActivity14 = null;
                    // Only an Activity context supplies the second WindowManager; any other
                    // context leaves it null.
                    if (activityContext14 instanceof Activity) {
                        realActivity14 = (Activity) activityContext14;
                    }
                    ViewManager activityManager14 = null;
                    if (realActivity14 != null) {
                        activityManager14 = (WindowManager) realActivity14.getSystemService(WindowManager.class);
                    }
                    // removeView is tried only when the view is attached to a window. When both
                    // managers are present, the view is removed from both.
                    boolean attached14 = view14.getWindowToken() != null;
                    if (attached14) {
                        if (windowManager14 != null) {
                            windowManager14.removeView(view14);
                        }
                        if (activityManager14 != null) {
                            activityManager14.removeView(view14);
                        }
                    } else {
                        ads_mobile_sdk.zi3.a(6, "Failed to remove validator from WindowManager", null);
                    }
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 15: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.i82 transition15 = (ads_mobile_sdk.i82) this.firstArg;
                    ads_mobile_sdk.m6 context15 = (ads_mobile_sdk.m6) this.secondArg;
                    ads_mobile_sdk.x52 session15 = transition15.f;
                    // Returns whatever b returns for the "FinishOmidSession" task, cast to Unit.
                    return (Unit) session15.f.b("FinishOmidSession", new ads_mobile_sdk.m52(context15, 0));
                    */
                    return null;
                }

                case 16: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.ih0 adHandler16 = (ads_mobile_sdk.ih0) this.firstArg;
                    AdEventCallback eventCallback16 = adHandler16.a();
                    if (eventCallback16 != null) {
                        eventCallback16.onAdPaid((AdValue) this.secondArg);
                    }
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 17: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ViewParent container17 = (ViewParent) this.firstArg;
                    ads_mobile_sdk.c92 webViewHandle17 = (ads_mobile_sdk.c92) this.secondArg;
                    ViewGroup viewGroup17 = (ViewGroup) container17;
                    viewGroup17.removeView(webViewHandle17.g());
                    Context context17 = webViewHandle17.M.b();
                    // Uses the context from M when there is one, else field a of the handle.
                    return webViewHandle17.a(context17 == null ? webViewHandle17.a : context17);
                    */
                    return null;
                }

                case 18: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.f5 adHandler18 = (ads_mobile_sdk.f5) this.firstArg;
                    ads_mobile_sdk.xo2 adError18 = (ads_mobile_sdk.xo2) this.secondArg;
                    PreloadCallback listener18 = adHandler18.d;
                    if (listener18 != null) {
                        listener18.onAdFailedToPreload(adHandler18.b, adError18.a);
                    }
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 19:
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    return handleH5Gmsg(param);
                    */
                    return null;

                case 20: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.ih0 adHandler20 = (ads_mobile_sdk.ih0) this.firstArg;
                    String clickAsset20 = (String) this.secondArg;
                    OnCustomClickListener callback20 = null;
                    // The listener is read under the handler's lock, but called outside it, so the
                    // callback cannot deadlock against the handler.
                    synchronized (adHandler20) {
                        callback20 = adHandler20.n;
                    }
                    if (callback20 != null) {
                        callback20.onCustomClick(clickAsset20);
                    }
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 21: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.ih0 adHandler21 = (ads_mobile_sdk.ih0) this.firstArg;
                    RewardItem rewardData21 = (RewardItem) this.secondArg;
                    OnUserEarnedRewardListener callback21 = null;
                    // Same locking as case 20: read under the lock, call outside it.
                    synchronized (adHandler21) {
                        callback21 = adHandler21.o;
                    }
                    if (callback21 != null) {
                        callback21.onUserEarnedReward(rewardData21);
                    }
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 22: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.iw1 controller22 = (ads_mobile_sdk.iw1) this.firstArg;
                    ads_mobile_sdk.it1 muteState22 = controller22.c;
                    ads_mobile_sdk.ew1 viewHelper22 = (ads_mobile_sdk.ew1) this.secondArg;
                    JsonNode info22 = controller22.h;
                    JsonNode attrUtil22 = null;
                    // Bad or missing attribution JSON is treated the same as no attribution.
                    try {
                        if (info22 != null) {
                            attrUtil22 = info22.getObject("attribution");
                        }
                    } catch (Exception ex22) {
                        attrUtil22 = null;
                    }
                    ViewGroup logoHolder22 = null;
                    if (attrUtil22 != null) {
                        boolean hasRendering22;
                        try {
                            // Publisher rendering is used only when allow_pub_rendering is true
                            // and the publisher view tagged "3011" is an AdChoicesView.
                            hasRendering22 = attrUtil22.getElement("allow_pub_rendering").getAsBoolean();
                        } catch (Exception ignoreEx22) {
                            hasRendering22 = false;
                        }
                        if (hasRendering22) {
                            View childView22 = viewHelper22.b("3011");
                            if (childView22 instanceof AdChoicesView) {
                                logoHolder22 = (AdChoicesView) childView22;
                            }
                        }
                    }
                    boolean useExternal22 = logoHolder22 != null;
                    View viewAnchor22 = viewHelper22.c();
                    Context viewCtx22 = viewAnchor22 != null ? viewAnchor22.getContext() : null;

                    if (viewCtx22 != null) {
                        RelativeLayout.LayoutParams layoutParams22 = new RelativeLayout.LayoutParams(-2, -2);
                        View logoIcon22 = muteState22.t;
                        if (logoIcon22 != null) {
                            // With an existing icon, placement rules are applied only when
                            // rendering ourselves and a placement is set. Otherwise the icon keeps
                            // its own layout.
                            if (!useExternal22) {
                                AdChoicesPlacement linearGravity22 = muteState22.u;
                                if (linearGravity22 != null) {
                                    switch (linearGravity22) {
                                        case TOP_LEFT:
                                            layoutParams22.addRule(10);
                                            layoutParams22.addRule(9);
                                            break;
                                        case BOTTOM_LEFT:
                                            layoutParams22.addRule(12);
                                            layoutParams22.addRule(9);
                                            break;
                                        case BOTTOM_RIGHT:
                                            layoutParams22.addRule(12);
                                            layoutParams22.addRule(11);
                                            break;
                                        case TOP_RIGHT:
                                            layoutParams22.addRule(10);
                                            layoutParams22.addRule(11);
                                            break;
                                        default:
                                            break;
                                    }
                                    logoIcon22.setLayoutParams(layoutParams22);
                                }
                            }
                        } else {
                            ads_mobile_sdk.md1 iconConfig22 = muteState22.h;
                            if (iconConfig22 != null) {
                                if (!useExternal22) {
                                    AdChoicesPlacement alignment22 = iconConfig22.g;
                                    // alignment22 is not null-checked, so a null g throws
                                    // NullPointerException here.
                                    switch (alignment22) {
                                        case TOP_LEFT:
                                            layoutParams22.addRule(10);
                                            layoutParams22.addRule(9);
                                            break;
                                        case BOTTOM_LEFT:
                                            layoutParams22.addRule(12);
                                            layoutParams22.addRule(9);
                                            break;
                                        case BOTTOM_RIGHT:
                                            layoutParams22.addRule(12);
                                            layoutParams22.addRule(11);
                                            break;
                                        case TOP_RIGHT:
                                            layoutParams22.addRule(10);
                                            layoutParams22.addRule(11);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // A built icon always gets the layout params, even when they have
                                // no rules, and its description comes from settings, defaulting to
                                // "Ad Choices Icon".
                                logoIcon22 = new ads_mobile_sdk.l61(viewCtx22, iconConfig22, layoutParams22);
                                ads_mobile_sdk.yu settings22 = controller22.d;
                                String label22 = (String) settings22.a("gads:ad_choices_content_description",
                                        "Ad Choices Icon", ads_mobile_sdk.ao.a$6);
                                logoIcon22.setContentDescription(label22);
                            }
                        }

                        if (logoIcon22 != null) {
                            // The icon is removed from any old parent first, since addView throws
                            // when a view already has one.
                            ViewGroup parentGroup22 = (ViewGroup) logoIcon22.getParent();
                            if (parentGroup22 != null) {
                                parentGroup22.removeView(logoIcon22);
                            }
                            if (useExternal22) {
                                if (logoHolder22 != null) {
                                    logoHolder22.removeAllViews();
                                }
                                if (logoHolder22 != null) {
                                    logoHolder22.addView(logoIcon22);
                                }
                            } else {
                                AdChoicesView containerRef22 = new AdChoicesView(viewCtx22);
                                containerRef22.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                containerRef22.addView(logoIcon22);
                                ViewGroup vgContainer22 = viewHelper22.d();
                                if (vgContainer22 != null) {
                                    vgContainer22.addView(containerRef22);
                                }
                            }
                            // The icon is registered under "3012" on both paths.
                            viewHelper22.a(logoIcon22, "3012");
                        }
                    }

                    View textureLayer22 = viewHelper22.b("3010");
                    ViewGroup validTexture22 = textureLayer22 instanceof ViewGroup ? (ViewGroup) textureLayer22 : null;
                    // Launched before the media view is inspected; it receives null when "3010" is
                    // not a ViewGroup.
                    CoroutineLauncher.launchDefault(controller22.b, null, null, new ads_mobile_sdk.k5(controller22, validTexture22, null, 5), 3);

                    if (validTexture22 != null) {
                        if (controller22.a(validTexture22)) {
                            ads_mobile_sdk.tx0 webView22 = muteState22.j;
                            if (webView22 != null) {
                                webView22.t = new TaggedDispatcher(20, viewHelper22);
                            }
                        } else {
                            // When a cannot take the view, it is cleared and filled with the
                            // fallback image: c, else a.f.a, else nothing.
                            validTexture22.removeAllViews();
                            View anchorView22 = viewHelper22.c();
                            if (anchorView22 != null) {
                                Context childCtx22 = anchorView22.getContext();
                                ads_mobile_sdk.te1 patcher22 = controller22.e;
                                Drawable preDraw22 = patcher22.c;
                                if (preDraw22 == null) {
                                    ads_mobile_sdk.wf1 fallback22 = patcher22.a.f;
                                    preDraw22 = fallback22 != null ? fallback22.a : null;
                                }
                                if (preDraw22 != null) {
                                    ImageView secondaryImage22 = new ImageView(childCtx22);
                                    secondaryImage22.setImageDrawable(preDraw22);
                                    ImageView.ScaleType proposedType22 = viewHelper22.e();
                                    ImageView.ScaleType finalType22 = proposedType22;
                                    // Falls back to iw1.i when no scale type is given.
                                    if (proposedType22 == null) {
                                        finalType22 = ads_mobile_sdk.iw1.i;
                                    }
                                    secondaryImage22.setScaleType(finalType22);
                                    secondaryImage22.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    validTexture22.addView(secondaryImage22);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 23: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.tx0 web23 = (ads_mobile_sdk.tx0) this.firstArg;
                    Object invokeRes23 = null;
                    String url23 = web23.getUrl();
                    if (url23 != null) {
                        Toolbar bar23 = (Toolbar) this.secondArg;
                        bar23.setSubtitle(url23);
                        invokeRes23 = Unit.INSTANCE;
                    }
                    // Returns null when the web view has no URL, and leaves the subtitle
                    // unchanged.
                    return invokeRes23;
                    */
                    return null;
                }

                case 24: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.r6 adapters24 = (ads_mobile_sdk.r6) this.firstArg;
                    OnH5AdsEventListener listener24 = (OnH5AdsEventListener) adapters24.a;
                    listener24.onH5AdsEvent((String) this.secondArg);
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 25: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    SQLiteDatabase databaseHandle25 = (SQLiteDatabase) this.firstArg;
                    ads_mobile_sdk.n42.a((ads_mobile_sdk.n42) this.secondArg, databaseHandle25);
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 26: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.tx0 web26 = (ads_mobile_sdk.tx0) this.firstArg;
                    web26.b().q = (ads_mobile_sdk.hr1) this.secondArg;
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 27: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.et0 holder27 = (ads_mobile_sdk.pk3) this.firstArg;
                    Context ctx27 = (Context) this.secondArg;
                    int tag27 = ads_mobile_sdk.pk3.Y;
                    holder27.a(ctx27);
                    return Unit.INSTANCE;
                    */
                    return null;
                }

                case 28: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    CoroutineUtils.throwOnFailure(param);
                    AtomicBoolean warmupState28 = ads_mobile_sdk.lp3.a;
                    ads_mobile_sdk.tx0 view28 = (ads_mobile_sdk.tx0) this.firstArg;
                    Executor exec28 = (Executor) this.secondArg;
                    boolean result28 = false;
                    AtomicBoolean supportChecker28 = ads_mobile_sdk.lp3.e;
                    // Prerendering is tried only while lp3.e is true. The first exception turns it
                    // off for all later calls, which then return false.
                    created = supportChecker28.get();
                    if (created) {
                        try {
                            WebViewCompat.prerenderUrlAsync(view28, "https://googlemobileads.com/warmup", null, exec28, new IndexedCallback(13));
                            result28 = true;
                        } catch (Exception ex28) {
                            supportChecker28.set(false);
                            result28 = false;
                        }
                    }
                    return result28;
                    */
                    return null;
                }

                default: {
                    // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                    /*
                    // case 29
                    CoroutineUtils.throwOnFailure(param);
                    ads_mobile_sdk.tx0 view29 = (ads_mobile_sdk.tx0) this.firstArg;
                    // Replaces the web view's client handler; nothing is done with the old one.
                    view29.p = (WebClientHandler) this.secondArg;
                    return Unit.INSTANCE;
                    */
                    return null;
                }
            }
        } catch (Throwable ex) {
            // Rethrows checked exceptions unwrapped, so callers see the original type.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java erases T, so this cast is unchecked and the original throwable propagates
        // unchanged; the declared RuntimeException return only lets callers write "throw
        // rethrow(x)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
