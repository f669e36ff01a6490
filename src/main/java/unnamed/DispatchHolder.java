package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.viewpager.widget.ViewPager;

// Firebase analytics (measurement) is not rebuilt:
/*
import com.google.android.gms.measurement.api.AppMeasurementSdk;
*/
import com.fenlavex.player.SplashActivity;
import com.fenlavex.player.application.Application;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.iap.inapppurchases.IapConnector;
import com.strstudioapps.player.stplayer.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One holder serves many unrelated roles. The constructor sets kind, which selects the role, and
 * first and second hold whatever that role needs. Each method casts first and second to its own
 * types, so calling a method from another role fails with ClassCastException.
 */
// R8 merged this class with library classes; their interfaces (media3 codec adapter, Play services tasks, dagger providers...) are internal types, not rebuilt:
/*
public final class DispatchHolder implements sl3, yy3, oq3, nq3, bw, hq2, qb3, dc3, g46, tv6, rq1, fx3 {
*/
public final class DispatchHolder {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Kind 3 holds a name list and a map for listFor and findMatchingTypes. Kind 25 holds two
     * TreeMaps for runFunctions. Any other value gets two counters.
     */
    public DispatchHolder(int capacity) {
        this.kind = capacity;
        switch (capacity) {
            case 3:
                this.first = new ArrayList();
                this.second = new HashMap();
                break;
            case 25:
                this.first = new TreeMap();
                this.second = new TreeMap();
                break;
            default:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                break;
        }
    }

    /**
     * onComplete later removes completionSource from the registry's b.
     */
    // library-internal, no public API here (Play services task registry):
    /*
    public DispatchHolder(i91 registry, pp4 completionSource) {
        this.kind = 16;
        this.first = completionSource;
        Objects.requireNonNull(registry);
        this.second = registry;
    }
    */

    // library-internal, no public API here:
    /*
    public DispatchHolder(iq6 target) {
        this.kind = 22;
        this.second = target;
    }
    */

    // library-internal, no public API here (RecyclerView view bounds check):
    /*
    public DispatchHolder(o65 layoutManager) {
        this.kind = 11;
        this.first = layoutManager;
        n65 boundFlags = new n65();
        boundFlags.a = 0;
        this.second = boundFlags;
    }
    */

    // library-internal, no public API here (media3 loudness helper):
    /*
    public DispatchHolder(MediaCodec mediaCodec, pt2 loudnessHelper) {
        this.kind = 10;
        this.first = mediaCodec;
        this.second = loudnessHelper;
        // Below API 35, or without a helper, the codec is not registered for loudness. release()
        // checks the same conditions before undoing it.
        if (Build.VERSION.SDK_INT < 35 || loudnessHelper == null) {
            return;
        }
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) loudnessHelper.b;
        // The codec is recorded in the helper's set only when there is no controller or the
        // controller accepted it.
        if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
            m62.u(((HashSet) loudnessHelper.a).add(mediaCodec));
        }
    }
    */

    /**
     * Kind 14 stores both bounds, and toString prints them.
     */
    public DispatchHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 14;
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    public DispatchHolder(ViewPager viewPager) {
        this.kind = 12;
        this.second = viewPager;
        this.first = new Rect();
    }

    // library-internal, no public API here (Firebase analytics measurement listener):
    /*
    public DispatchHolder(AppMeasurementSdk appMeasurementSdk, pt2 listener) {
        this.kind = 19;
        this.second = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new u76(0, this));
        this.first = new HashSet();
    }
    */

    public DispatchHolder(Object firstValue, Object secondValue, int kind, boolean flag) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * This takes the second value before the first, unlike the four-argument constructor.
     */
    public DispatchHolder(Object secondValue, int kind, Object firstValue) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * first and second stay null.
     */
    public DispatchHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The cast is unchecked and erased, so the original throwable propagates unchanged, whether
     * checked or not. The RuntimeException return type only lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /*
    @Override
    */
    public void a(Bundle bundle) {
        ((MediaCodec) this.first).setParameters(bundle);
    }

    // library-internal, no public API here (Firebase cloud messaging service call):
    /*
    @Override
    public void accept(Object clientObject, Object taskObject) {
        try {
            jv5 messagingClient = (jv5) this.first;
            pp4 taskSource = (pp4) taskObject;
            b86 gmsClient = (b86) clientObject;
            rg6 callback = new rg6(messagingClient, taskSource);
            Context context = messagingClient.a;
            int versionCode = 0;
            // If the package cannot be found, the request is sent with version code 0.
            try {
                versionCode = nf5.a(context).e(0, context.getPackageName()).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            rw3 request = (rw3) this.second;
            request.i = versionCode;
            i96 service = (i96) gmsClient.getService();
            kc0 options = new kc0(-1, -1, true, 0);
            Parcelable.Creator<xd> creator = xd.CREATOR;
            xd config = new xd(options, false);
            config.f = false;
            boolean flag = config.f;
            xd configCopy = new xd(config.d, true);
            configCopy.f = flag;
            // The parcel layout must match what the service reads. The order is interface token,
            // callback binder, request, then config, and each parcelable is preceded by 1 to mark
            // it present. Transaction code 1 selects the remote method.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            int ignored = t56.a;
            data.writeStrongBinder(callback);
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeInt(1);
            configCopy.writeToParcel(data, 0);
            Parcel reply = Parcel.obtain();
            try {
                service.a.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    */

    // library-internal, no public API here (media3 crypto info):
    /*
    @Override
    public void b(int index, km0 cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.first).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags);
    }
    */

    // library-internal, no public API here:
    /*
    @Override
    public void c(String key, String value) {
        // A null key passes a null entry to u.
        gr0 entry = key != null ? gr0.a(key, value) : null;
        List results = ((yz2) this.first).u(entry);
        ((ay3) ((lt1) this.second).a_2).d(results);
    }
    */

    // library-internal, no public API here (futures transform):
    /*
    @Override
    public dj2 d(Uri uri) {
        return u1.r(((v66) this.first).d(uri), new af4(0, this), lz0.INSTANCE);
    }
    */

    /*
    @Override
    */
    public void e(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.first).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Passing false drops the buffer without rendering it.
     */
    /*
    @Override
    */
    public void f(int index) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, false);
    }

    /*
    @Override
    */
    public void flush() {
        ((MediaCodec) this.first).flush();
    }

    /**
     * Each call builds a new instance from the current provider values. Kind 5 builds m44 and
     * every other kind builds ma4.
     */
    // library-internal, no public API here (dagger providers):
    /*
    @Override
    public Object get() {
        switch (this.kind) {
            case 5:
                zn4 primary = new zn4(8);
                zn4 secondary = new zn4(4);
                Object provided = ((oq3) this.first).get();
                oq3 provider = (oq3) this.second;
                j64 value = (j64) provided;
                yp defaults = yp.f;
                return new m44(primary, secondary, defaults, value, provider);
            default:
                or4 source = (or4) ((nq3) this.first).get();
                l25 settings = (l25) ((nq3) this.second).get();
                return new ma4(source, settings);
        }
    }
    */

    /*
    @Override
    */
    public MediaFormat h() {
        return ((MediaCodec) this.first).getOutputFormat();
    }

    /*
    @Override
    */
    public void i() {
        ((MediaCodec) this.first).detachOutputSurface();
    }

    /*
    @Override
    */
    public void k(int index, long renderTimeNs) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, renderTimeNs);
    }

    /*
    @Override
    */
    public int l() {
        // With a zero timeout this returns -1 at once when no input buffer is free.
        return ((MediaCodec) this.first).dequeueInputBuffer(0L);
    }

    /*
    @Override
    */
    public int m(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // A result of -3 (INFO_OUTPUT_BUFFERS_CHANGED) is skipped. Callers only see a buffer
        // index, -1 (try again later) or -2 (format changed). A zero timeout never blocks.
        do {
            dequeueOutputBuffer = ((MediaCodec) this.first).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    // library-internal, no public API here (androidx.preference package-private field):
    /*
    @Override
    public boolean n(Preference preference) {
        ((PreferenceGroup) this.first).S = Integer.MAX_VALUE;
        gm3 controller = (gm3) this.second;
        Handler handler = controller.g;
        i4 refreshTask = controller.h;
        // Any refresh already queued is removed first, so repeated calls leave only one pending.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
        return true;
    }
    */

    /*
    @Override
    */
    public void o(int scalingMode) {
        ((MediaCodec) this.first).setVideoScalingMode(scalingMode);
    }

    // library-internal, no public API here (Play services task):
    /*
    @Override
    public void onComplete(op4 task) {
        ((i91) this.second).b.remove((pp4) this.first);
    }
    */

    // library-internal, no public API here (Firebase analytics trigger URI registration):
    /*
    @Override
    public void onFailure(Throwable error) {
        int doubled;
        km6 service = (km6) this.second;
        service.C();
        bh6 host = (bh6) service.a;
        service.i = false;
        service.a0().add((qq6) this.first);
        int intValue = ((Integer) bc6.v0.a(null)).intValue();
        // Once the doubled delay passes the limit from bc6.v0, retries stop and j is reset to 1,
        // so a later attempt starts again at one second. The trigger has already been added back
        // to the a0() list in both paths.
        if (service.j > intValue) {
            service.j = 1;
            zd6 log = host.f;
            bh6.l(log);
            log.i.d(zd6.G(host.p().I()), zd6.G(error.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        zd6 log2 = host.f;
        bh6.l(log2);
        log2.i.e("registerTriggerAsync failed. App ID, delay in seconds, throwable", zd6.G(host.p().I()), zd6.G(String.valueOf(service.j)), zd6.G(error.toString()));
        int delaySeconds = service.j;
        sj6 retryTask = service.k;
        if (retryTask == null) {
            retryTask = new sj6(service, host, 1, false);
            service.k = retryTask;
        }
        // The retry delay doubles after every failure. With j at 1, 2 and 4, the retries wait
        // 1000, 2000 and 4000 ms. The retry task is created once and reused.
        retryTask.b(delaySeconds * 1000L);
        doubled = service.j;
        service.j = doubled + doubled;
    }
    */

    // library-internal, no public API here (Firebase analytics trigger URI registration):
    /*
    @Override
    public void onSuccess(Object result) {
        km6 service = (km6) this.second;
        service.C();
        bh6 host = (bh6) service.a;
        hf6 storage = host.e;
        bh6.j(storage);
        SparseArray timestamps = storage.I();
        qq6 trigger = (qq6) this.first;
        // A newer registration for the same source replaces that source's earlier timestamp.
        timestamps.put(trigger.f, trigger.e);
        hf6 storage2 = host.e;
        bh6.j(storage2);
        // The sparse array is stored as two parallel arrays. Index i of "uriSources" and index i
        // of "uriTimestamps" describe the same entry, so both must be filled in the same order.
        int[] sources = new int[timestamps.size()];
        long[] times = new long[timestamps.size()];
        for (int i = 0; i < timestamps.size(); i++) {
            sources[i] = timestamps.keyAt(i);
            times[i] = ((Long) timestamps.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", times);
        storage2.n.E(bundle);
        service.i = false;
        // A success also resets the backoff, so the next failure waits one second again.
        service.j = 1;
        zd6 log = host.f;
        bh6.l(log);
        log.m.c(trigger.d, "Successfully registered trigger URI");
        service.b0();
    }
    */

    // library-internal, no public API here (futures transform):
    /*
    @Override
    public dj2 p(bs2 metadata) {
        dj2 future = ((v66) this.first).p(metadata);
        // A null from the source is passed through instead of being wrapped. d and s wrap without
        // this check.
        if (future == null) {
            return null;
        }
        return u1.r(future, new af4(0, this), lz0.INSTANCE);
    }
    */

    /*
    @Override
    */
    public ByteBuffer q(int index) {
        return ((MediaCodec) this.first).getInputBuffer(index);
    }

    /*
    @Override
    */
    public void r(Surface surface) {
        ((MediaCodec) this.first).setOutputSurface(surface);
    }

    // library-internal, no public API here (media3 loudness helper):
    /*
    @Override
    public void release() {
        pt2 loudnessHelper = (pt2) this.second;
        MediaCodec mediaCodec = (MediaCodec) this.first;
        // The codec is stopped only on API 30 to 32. The early return still runs the finally
        // block, so the loudness unregistering on API 35+ and release happen on every version,
        // even if stop throws.
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 30 || sdk >= 33) {
                return;
            }
            mediaCodec.stop();
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudnessHelper != null) {
                loudnessHelper.s(mediaCodec);
            }
            mediaCodec.release();
        }
    }
    */

    // library-internal, no public API here (futures transform):
    /*
    @Override
    public dj2 s(byte[] bytes) {
        return u1.r(((v66) this.first).s(bytes), new af4(0, this), lz0.INSTANCE);
    }
    */

    // library-internal, no public API here:
    /*
    @Override
    public jp3 t(w26 value) {
        jp3 child = ((jp3) this.first).G();
        child.J((String) this.second, value);
        return child;
    }
    */

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                return "Bounds{lower=" + ((Insets) this.first) + " upper=" + ((Insets) this.second) + "}";
            default:
                return super.toString();
        }
    }

    /*
    @Override
    */
    public ByteBuffer u(int index) {
        return ((MediaCodec) this.first).getOutputBuffer(index);
    }

    // library-internal, no public API here (ViewPager insets via obfuscated core helpers):
    /*
    @Override
    public ed5 v(View view, ed5 insets) {
        ViewGroup viewPager = (ViewPager) this.second;
        ed5 applied = d75.j(view, insets);
        // Insets that are already consumed are passed through without visiting the children.
        if (applied.a.n()) {
            return applied;
        }
        Rect rect = (Rect) this.first;
        rect.left = applied.b();
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        int childCount = viewPager.getChildCount();
        // Each side keeps the smallest inset any child reported. For example, with a top of 48 and
        // children returning 48 and 0, the pager passes on 0. The Rect is reused between calls and
        // fully overwritten first.
        for (int i = 0; i < childCount; i++) {
            ed5 childInsets = d75.b(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }
    */

    /*
    @Override
    */
    public void w(ArrayList arrayList) {
        ((MediaCodec) this.first).subscribeToVendorParameters(arrayList);
    }

    // library-internal, no public API here (media3 frame-rendered listener):
    /*
    @Override
    public void x(uq2 listener, Handler handler) {
        ((MediaCodec) this.first).setOnFrameRenderedListener(new hj(this, listener, 1), handler);
    }
    */

    /*
    @Override
    */
    public void y(ArrayList arrayList) {
        ((MediaCodec) this.first).unsubscribeFromVendorParameters(arrayList);
    }

    /**
     * Kind 18 builds c56 on the q76.a handler. Any other kind uses createDefaultFactory.
     */
    // library-internal, no public API here (dagger providers):
    /*
    @Override
    public Object zzb() {
        switch (this.kind) {
            case 18:
                f56 source = (f56) ((sv6) this.first).zzb();
                Handler handler = q76.a;
                at1.G(handler);
                me0 settings = ((r7) this.second).zzb();
                return new c56(source, handler, settings);
            default:
                return createDefaultFactory();
        }
    }
    */

    // library-internal, no public API here (consent SDK factory):
    /*
    public d43 createDefaultFactory() {
        android.app.Application application = (android.app.Application) ((u2) this.first).a;
        d36 settings = (d36) ((sv6) this.second).zzb();
        return new d43(application, settings, 25, false);
    }
    */

    public void onAdsLoaded(boolean canRequestAd) {
        Log.d("TAG", "initConsent: onAdsLoad: canRequestAd:" + canRequestAd);
        SplashActivity splashActivity = (SplashActivity) this.first;
        int stateMarker = SplashActivity.m;
        splashActivity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getClass();
        splashActivity.h = BillingSetup.createConnector(splashActivity);
        BillingSetup.checkPurchases(splashActivity);
        IapConnector connector = splashActivity.h;
        // A missing connector is reported to throwUninitializedPropertyAccessException with the field name and then throws, so nothing
        // after it runs.
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            throw null;
        }
        // Each call appends another listener to each of the connector's lists. Nothing here
        // removes earlier ones.
        BillingConnectionCallback connectionListener = new BillingConnectionCallback(2);
        connector.listeners().connectionListeners.add(connectionListener);
        IapConnector connector2 = splashActivity.h;
        if (connector2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            throw null;
        }
        OneTimeTarget purchaseListener = new OneTimeTarget(3, splashActivity);
        connector2.listeners().oneTimeTargets.add(purchaseListener);
        IapConnector connector3 = splashActivity.h;
        if (connector3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            throw null;
        }
        SubscriptionTarget subscriptionListener = new SubscriptionTarget(3, splashActivity);
        connector3.listeners().subscriptionTargets.add(subscriptionListener);
        NavigationUtils.setImmersiveNavBar(splashActivity);
        try {
            Intent intent = splashActivity.getIntent();
            String stringExtra = intent.getStringExtra("weblink");
            String stringExtra2 = intent.getStringExtra("streamurl");
            String stringExtra3 = intent.getStringExtra("gotoplayer");
            String stringExtra4 = intent.getStringExtra("notification_id");
            String stringExtra5 = intent.getStringExtra("notification_title");
            String stringExtra6 = intent.getStringExtra("notification_body");
            String stringExtra7 = intent.getStringExtra("notification_image");
            // The first non-null of notification_image, image, imageUrl and thumbnail wins. It is
            // forwarded only under notification_image.
            if (stringExtra7 == null) {
                stringExtra7 = intent.getStringExtra("image");
                if (stringExtra7 == null) {
                    stringExtra7 = intent.getStringExtra("imageUrl");
                    if (stringExtra7 == null) {
                        stringExtra7 = intent.getStringExtra("thumbnail");
                    }
                }
            }
            String stringExtra8 = intent.getStringExtra("notification_type");
            // The camelCase key is read first and the snake_case key is the fallback. The value is
            // forwarded only under the camelCase name. dramaId and dramaName work the same way.
            String stringExtra9 = intent.getStringExtra("contentType");
            if (stringExtra9 == null) {
                stringExtra9 = intent.getStringExtra("content_type");
            }
            String stringExtra10 = intent.getStringExtra("dramaId");
            if (stringExtra10 == null) {
                stringExtra10 = intent.getStringExtra("drama_id");
            }
            String stringExtra11 = intent.getStringExtra("dramaName");
            if (stringExtra11 == null) {
                stringExtra11 = intent.getStringExtra("drama_name");
            }
            String stringExtra12 = intent.getStringExtra("episode");
            // A non-empty web link takes precedence over a stream URL, and an empty string counts
            // as absent. In either case the splash forwards to MainActivity and finishes without
            // running the ad flow below.
            if (stringExtra != null && stringExtra.length() != 0) {
                Log.d("MainActivity", "Handling web link: ".concat(stringExtra));
                Intent intent2 = new Intent(splashActivity, MainActivity.class);
                intent2.putExtra("weblink", stringExtra);
                if (stringExtra3 != null) {
                    intent2.putExtra("gotoplayer", stringExtra3);
                }
                if (stringExtra4 != null) {
                    intent2.putExtra("notification_id", stringExtra4);
                }
                if (stringExtra5 != null) {
                    intent2.putExtra("notification_title", stringExtra5);
                }
                if (stringExtra6 != null) {
                    intent2.putExtra("notification_body", stringExtra6);
                }
                if (stringExtra7 != null) {
                    intent2.putExtra("notification_image", stringExtra7);
                }
                if (stringExtra8 != null) {
                    intent2.putExtra("notification_type", stringExtra8);
                }
                if (stringExtra9 != null) {
                    intent2.putExtra("contentType", stringExtra9);
                }
                if (stringExtra10 != null) {
                    intent2.putExtra("dramaId", stringExtra10);
                }
                if (stringExtra11 != null) {
                    intent2.putExtra("dramaName", stringExtra11);
                }
                if (stringExtra12 != null) {
                    intent2.putExtra("episode", stringExtra12);
                }
                splashActivity.startActivity(intent2);
                splashActivity.finish();
                return;
            }
            if (stringExtra2 != null && stringExtra2.length() != 0) {
                Log.d("MainActivity", "Handling stream url: ".concat(stringExtra2));
                Intent intent3 = new Intent(splashActivity, MainActivity.class);
                intent3.putExtra("streamurl", stringExtra2);
                if (stringExtra3 != null) {
                    intent3.putExtra("gotoplayer", stringExtra3);
                }
                if (stringExtra4 != null) {
                    intent3.putExtra("notification_id", stringExtra4);
                }
                if (stringExtra5 != null) {
                    intent3.putExtra("notification_title", stringExtra5);
                }
                if (stringExtra6 != null) {
                    intent3.putExtra("notification_body", stringExtra6);
                }
                if (stringExtra7 != null) {
                    intent3.putExtra("notification_image", stringExtra7);
                }
                if (stringExtra8 != null) {
                    intent3.putExtra("notification_type", stringExtra8);
                }
                if (stringExtra9 != null) {
                    intent3.putExtra("contentType", stringExtra9);
                }
                if (stringExtra10 != null) {
                    intent3.putExtra("dramaId", stringExtra10);
                }
                if (stringExtra11 != null) {
                    intent3.putExtra("dramaName", stringExtra11);
                }
                if (stringExtra12 != null) {
                    intent3.putExtra("episode", stringExtra12);
                }
                splashActivity.startActivity(intent3);
                splashActivity.finish();
                return;
            }
        } catch (Exception e) {
            // Any failure while reading or forwarding extras falls through to the normal splash
            // flow.
            e.printStackTrace();
        }
        splashActivity.j = true;
        // Pro users skip both preloading and the banner and go straight to n().
        if (splashActivity.m()) {
            Log.d("SplashActivity", "Pro user — skip banner and continue");
        } else {
            // Preload the onboarding native ads only when a cellular or wifi network is active
            preload:
            {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) splashActivity.getSystemService("connectivity");
                    if (connectivityManager == null) {
                        break preload;
                    }
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork == null) {
                        break preload;
                    }
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Transport 0 is cellular and 1 is Wi-Fi. Any other transport, such as
                    // Ethernet, counts as offline here.
                    if (networkCapabilities == null || !networkCapabilities.hasTransport(0)) {
                        if (networkCapabilities == null) {
                            break preload;
                        }
                        if (!networkCapabilities.hasTransport(1)) {
                            break preload;
                        }
                    }
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                    break preload;
                }
                // Preloading is also skipped once AllowAccess/Allow holds "OK".
                if (!splashActivity.m() && !Intrinsics.areEqual(splashActivity.getSharedPreferences("AllowAccess", 0).getString("Allow", ""), "OK")) {
                    Context applicationContext = splashActivity.getApplicationContext();
                    applicationContext.getClass();
                    NativeAdLoader.preloadAd(AdPlacement.Ob2, applicationContext);
                    Context applicationContext2 = splashActivity.getApplicationContext();
                    applicationContext2.getClass();
                    NativeAdLoader.preloadAd(AdPlacement.Ob3, applicationContext2);
                }
            }
            // The banner block repeats the network check on its own, so it does not depend on
            // whether preloading ran.
            banner:
            {
                try {
                    ConnectivityManager connectivityManager2 = (ConnectivityManager) splashActivity.getSystemService("connectivity");
                    if (connectivityManager2 == null) {
                        break banner;
                    }
                    Network activeNetwork2 = connectivityManager2.getActiveNetwork();
                    if (activeNetwork2 == null) {
                        break banner;
                    }
                    NetworkCapabilities networkCapabilities2 = connectivityManager2.getNetworkCapabilities(activeNetwork2);
                    if (networkCapabilities2 == null || !networkCapabilities2.hasTransport(0)) {
                        if (networkCapabilities2 == null) {
                            break banner;
                        }
                        if (!networkCapabilities2.hasTransport(1)) {
                            break banner;
                        }
                    }
                } catch (NullPointerException e4) {
                    e4.printStackTrace();
                    break banner;
                }
                // This posts splashActivity.l after 5 seconds. Every path below returns, so the
                // n() call at the end runs only for pro users or when offline.
                splashActivity.i.postDelayed(splashActivity.l, 5000L);
                try {
                    View findViewById = splashActivity.findViewById(R.id.adViewFrame);
                    findViewById.getClass();
                    FrameLayout frameLayout = (FrameLayout) findViewById;
                    Function0<Unit> bannerCallback = () -> Unit.INSTANCE;
                    Function0<Unit> continueAction = () -> {
                        splashActivity.n();
                        return Unit.INSTANCE;
                    };
                    // The banner is shown only when FeatureFlags.isBannerEnabled allows it and
                    // ConsentSettings.a is not TRUE. Otherwise the splash continues at once
                    // without a banner.
                    if (FeatureFlags.isBannerEnabled(splashActivity) && !Intrinsics.areEqual(ConsentSettings.a.getValue(), Boolean.TRUE)) {
                        frameLayout.setVisibility(0);
                        Application application = Application.b;
                        splashActivity.runOnUiThread(new BannerLoadTask(splashActivity, continueAction, frameLayout, splashActivity.getString(R.string.banner_ad_unit), bannerCallback, 0));
                        return;
                    }
                    continueAction.invoke();
                    return;
                } catch (Exception e3) {
                    Log.e("SplashActivity", "Splash banner request failed", e3);
                    splashActivity.n();
                    return;
                }
            }
            // This line is reached only by breaking out of the banner block.
            Log.d("SplashActivity", "Offline — continue without banner");
        }
        splashActivity.n();
    }

    public void submitAddressBar() {
        Activity browserActivity = (Activity) this.second;
        String input = ((EditText) this.first).getText().toString();
        if (Patterns.WEB_URL.matcher(input).matches()) {
            String url = !input.startsWith("http") ? "http://".concat(input) : input;
            BrowserHostFragment.of(browserActivity).loadUrl(url, false, false, false);
            return;
        }
        SharedPreferences sharedPreferences = browserActivity.getSharedPreferences("settings", 0);
        // A missing setting means Google. Any name not listed below also gets the Google prefix.
        String engine = sharedPreferences.getString("search_engine", "Google");
        engine.getClass();
        int safeSearchIndex = 3;
        String searchPrefix;
        switch (engine) {
            case "Yandex":
                searchPrefix = "https://yandex.com/search/?text=";
                break;
            case "Ask":
                searchPrefix = "https://www.ask.com/web?q=";
                break;
            case "Bing":
                searchPrefix = "https://www.bing.com/search?q=";
                break;
            case "Baidu":
                searchPrefix = "https://www.baidu.com/s?wd=";
                break;
            case "Yahoo":
                searchPrefix = "https://search.yahoo.com/search?p=";
                break;
            default:
                searchPrefix = "https://www.google.com/search?q=";
                break;
        }
        String searchUrl = searchPrefix.concat(Uri.encode(input));
        // In restricted mode each engine gets its own safe-search parameter. Ask and Baidu map to
        // -1 and get none. Google keeps the initial index 3 and gets "&safe=active".
        if (sharedPreferences.getBoolean("restricted_mode", false)) {
            switch (engine) {
                case "Yandex":
                    safeSearchIndex = 0;
                    break;
                case "Bing":
                    safeSearchIndex = 1;
                    break;
                case "Yahoo":
                    safeSearchIndex = 2;
                    break;
                case "Google":
                    break;
                default:
                    safeSearchIndex = -1;
                    break;
            }
            switch (safeSearchIndex) {
                case 0:
                    searchUrl = searchUrl.concat("&family=yes");
                    break;
                case 1:
                    searchUrl = searchUrl.concat("&adlt=strict");
                    break;
                case 2:
                    searchUrl = searchUrl.concat("&vm=r");
                    break;
                case 3:
                    searchUrl = searchUrl.concat("&safe=active");
                    break;
                default:
                    break;
            }
        }
        BrowserHostFragment.of(browserActivity).loadUrl(searchUrl, false, false, false);
    }

    /**
     * Fills the shared n65 with parent and child edges and tests them with the fixed mask 24579.
     * All four edges are rewritten before each test, so nothing carries over from findViewInRange.
     */
    // library-internal, no public API here (RecyclerView view bounds check):
    /*
    public boolean checkViewVisible(View view) {
        n65 boundFlags = (n65) this.second;
        o65 callback = (o65) this.first;
        int parentStart = callback.u();
        int parentEnd = callback.A();
        int childStart = callback.n(view);
        int childEnd = callback.K(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }
    */

    // library-internal, no public API here (Firebase Realtime Database write tree):
    /*
    public m83 completeWrite(vf3 path, m83 existingEventSnap, m83 existingServerSnap) {
        ah writes = (ah) this.second;
        vf3 basePath = (vf3) this.first;
        // At least one of the two snapshots must be non-null.
        kk.m("Either existingEventSnap or existingServerSnap must exist", existingEventSnap != null || existingServerSnap != null);
        vf3 fullPath = basePath.n(path);
        // When a write covers the full path, this returns null.
        if (((ud0) writes.a).A(fullPath) != null) {
            return null;
        }
        ud0 childWrites = ((ud0) writes.a).q(fullPath);
        // With no writes below the path, the server child is returned as is. Otherwise the writes
        // are applied over it.
        return childWrites.a.isEmpty() ? existingServerSnap.s(path) : childWrites.n(existingServerSnap.s(path));
    }
    */

    // library-internal, no public API here (Firebase Realtime Database write tree):
    /*
    public m83 getSnapshotAt(vf3 path) {
        ah writes = (ah) this.second;
        return ((ud0) writes.a).A(((vf3) this.first).n(path));
    }
    */

    // library-internal, no public API here (Firebase Realtime Database write tree):
    /*
    public m83 lookupValue(y60 childKey, o20 cache) {
        ah writes = (ah) this.second;
        vf3 childPath = ((vf3) this.first).c(childKey);
        // A write at the child path wins. Otherwise the writes below it are applied over the
        // cached child, and a child missing from the cache gives null.
        m83 shadowing = ((ud0) writes.a).A(childPath);
        if (shadowing != null) {
            return shadowing;
        }
        if (cache.a(childKey)) {
            return ((ud0) writes.a).q(childPath).n(cache.a.a.b(childKey));
        }
        return null;
    }
    */

    // library-internal, no public API here (Firebase Realtime Database write tree):
    /*
    public m83 mergeChildren(m83 node) {
        ah writes = (ah) this.second;
        vf3 path = (vf3) this.first;
        m83 result = w71.e;
        m83 shadowing = ((ud0) writes.a).A(path);
        // A write covering the whole path replaces node entirely, and a leaf at that path yields
        // the empty node w71.e.
        if (shadowing != null) {
            if (!shadowing.t()) {
                for (l43 child : (Iterable<l43>) shadowing) {
                    result = result.p(child.a, child.b);
                }
            }
            return result;
        }
        ud0 childWrites = ((ud0) writes.a).q(path);
        for (l43 child2 : (Iterable<l43>) node) {
            result = result.p(child2.a, childWrites.q(new vf3(child2.a)).n(child2.b));
        }
        // Complete children held in the writes are added after the merged ones, so they are
        // applied last.
        ArrayList arrayList = new ArrayList();
        h42 tree = childWrites.a;
        Object rootValue = tree.a;
        if (rootValue != null) {
            for (l43 child3 : (Iterable<l43>) (m83) rootValue) {
                arrayList.add(new l43(child3.a, child3.b));
            }
        } else {
            for (Map.Entry entry : (Iterable<Map.Entry>) tree.b) {
                h42 subtree = (h42) entry.getValue();
                if (subtree.a != null) {
                    arrayList.add(new l43((y60) entry.getKey(), (m83) subtree.a));
                }
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            l43 child4 = (l43) it.next();
            result = result.p(child4.a, child4.b);
        }
        return result;
    }
    */

    /**
     * Functions in first run in ascending key order, each on a clone of state.c taken just before
     * it runs. When a result maps to code 2, or is not a u06 at all (code -1), the clone is put
     * back and that function's changes are undone. Functions in second then run in key order with
     * no snapshot, and their results are ignored. All calls share one argument object.
     */
    // library-internal, no public API here (measurement script engine):
    /*
    public void runFunctions(jp3 scope, yz2 state) {
        ql6 argument = new ql6(state);
        TreeMap functions = (TreeMap) this.first;
        for (Integer key : (Set<Integer>) functions.keySet()) {
            cw5 snapshot = ((cw5) state.c).clone();
            w26 outcome = ((u26) functions.get(key)).b(scope, Collections.singletonList(argument));
            int code;
            if (outcome instanceof u06) {
                code = em6.C(((u06) outcome).a);
            } else {
                code = -1;
            }
            if (code != 2 && code != -1) {
                continue;
            }
            state.c = snapshot;
        }
        TreeMap laterFunctions = (TreeMap) this.second;
        for (Integer key : (Set<Integer>) laterFunctions.keySet()) {
            w26 outcome = ((u26) laterFunctions.get(key)).b(scope, Collections.singletonList(argument));
            if (outcome instanceof u06) {
                em6.C(((u06) outcome).a);
            }
        }
    }
    */

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, in either direction. For
     * example, 5 to 2 visits 5, 4 and 3, and equal indices return null. The first child that meets
     * preferredFlags is returned at once; otherwise the last child that meets acceptableFlags is
     * returned. A mask of 0 turns that test off.
     */
    // library-internal, no public API here (RecyclerView view bounds check):
    /*
    public View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        n65 boundFlags = (n65) this.second;
        o65 callback = (o65) this.first;
        int step = toIndex > fromIndex ? 1 : -1;
        int parentStart = callback.u();
        int parentEnd = callback.A();
        View acceptable = null;
        while (fromIndex != toIndex) {
            View child = callback.H(fromIndex);
            int childStart = callback.n(child);
            int childEnd = callback.K(child);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    acceptable = child;
                }
            }
            fromIndex += step;
        }
        return acceptable;
    }
    */

    /**
     * Records the name once, keeping first-registration order in first. Returns the live list for
     * that name, creating an empty one on first use; callers add to the returned list directly.
     */
    public synchronized List listFor(String str) {
        if (!((ArrayList) this.first).contains(str)) {
            ((ArrayList) this.first).add(str);
        }
        List list = (List) ((HashMap) this.second).get(str);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        ((HashMap) this.second).put(str, arrayList);
        return arrayList;
    }

    /**
     * Collects entry.b for every entry whose a accepts sourceClass and whose b is assignable to
     * targetClass. Names are visited in registration order, and each class appears once, at its
     * first match.
     */
    // library-internal, no public API here (Glide registry entries):
    /*
    public synchronized ArrayList findMatchingTypes(Class sourceClass, Class targetClass) {
        ArrayList arrayList = new ArrayList();
        ArrayList keys = (ArrayList) this.first;
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String str = (String) keys.get(i);
            List<gz3> list = (List) ((HashMap) this.second).get(str);
            if (list == null) {
                continue;
            }
            for (gz3 entry : list) {
                if (entry.a.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.b) && !arrayList.contains(entry.b)) {
                    arrayList.add(entry.b);
                }
            }
        }
        return arrayList;
    }
    */
}
