/*
 * Packs five unrelated suspend bodies into one resumable state machine. label records which
 * suspension point a resumed call continues from, and the slots target, subject, input and source
 * hold both constructor inputs and locals that must survive suspension. A caller goes through
 * invoke, which uses create to copy the captured values into a fresh instance bound to the given
 * completion, then starts that copy in invokeSuspend at label 0. Before each call that may return
 * the suspended marker, a branch saves its locals into the slots and sets label. On resumption it
 * reads them back and takes the delivered result.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.rtb.RtbAdapter
import com.google.android.gms.ads.mediation.rtb.RtbSignalData
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Two-argument suspend lambda whose body is chosen by [kind]:
 * 0 runs a delegated worker, 1 applies shared-preference migrations,
 * 2 and 4 forward to an ad loader, 3 collects RTB signals from an adapter.
 */
class SignalGatherCoroutine : wm4, fq1 {
    /**
     * Position in the state machine: 0 means not started, and 1 or 2 name the suspension point to
     * continue from. Only kind 1 uses 2.
     */
    @JvmField
    var label: Int = 0

    /**
     * Picks the branch in create and invokeSuspend; any value other than 0 to 3 takes the kind 4
     * path.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of this slot and the next three depends on kind, and kinds 0 and 1 overwrite
     * them with saved locals while suspended.
     */
    @JvmField
    var target: Any? = null

    @JvmField
    var subject: Any? = null

    @JvmField
    var input: Any? = null

    @JvmField
    var source: Any? = null

    /**
     * config and extra are val, so unlike the four slots above they keep their constructor values
     * across every resumption.
     */
    @JvmField
    val config: Any?

    @JvmField
    val extra: Any?

    constructor(
        networkExtras: Bundle,
        serverParameters: Bundle,
        size: AdSize?,
        loader: ads_mobile_sdk.i03,
        adapterName: String,
        format: String,
        completion: fi0
    ) : super(2, completion) {
        // Kind 3 maps named arguments onto the generic slots in the order create and invokeSuspend
        // read them back: loader, adapter name, format, network extras, server parameters, size.
        kind = 3
        target = loader
        subject = adapterName
        input = format
        source = networkExtras
        config = serverParameters
        extra = size
    }

    /**
     * Generic form used by create for kinds 2 and 4, and by callers for any kind whose values
     * arrive already in slot order.
     */
    constructor(
        target: Any?,
        subject: Any?,
        input: Any?,
        source: Any?,
        config: Any?,
        extra: Any?,
        completion: fi0,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.subject = subject
        this.input = input
        this.source = source
        this.config = config
        this.extra = extra
    }

    /**
     * Kind 1 leaves target, subject, input and source null; create later puts the starting data
     * into source.
     */
    constructor(migrations: List<*>, cleanups: ArrayList<*>, completion: fi0) : super(2, completion) {
        kind = 1
        config = migrations
        extra = cleanups
    }

    /**
     * Kind 0 keeps the worker in source, which it never overwrites, so input, target and subject
     * stay free for the scope and saved state.
     */
    constructor(worker: kj2, tracker: sv1, spec: ve5, completion: fi0) : super(2, completion) {
        kind = 0
        source = worker
        config = tracker
        extra = spec
    }

    /**
     * Returns a new instance with this one's captured values and the given completion. Only kinds
     * 0 and 1 use value, and kinds 2 to 4 drop it.
     */
    override fun create(value: Any?, completion: fi0): fi0 {
        return when (kind) {
            0 -> {
                // The value passed in is the coroutine scope, stored in input where invokeSuspend
                // reads it at label 0.
                val coroutine = SignalGatherCoroutine(source as kj2, config as sv1, extra as ve5, completion)
                coroutine.input = value
                coroutine
            }
            // The value passed in is the starting data that the migrations transform, kept in
            // source.
            1 -> {
                val coroutine = SignalGatherCoroutine(config as List<*>, extra as ArrayList<*>, completion)
                coroutine.source = value
                coroutine
            }
            2 -> SignalGatherCoroutine(
                target as ads_mobile_sdk.i03,
                subject as Map.Entry<*, *>,
                input as BaseRequest,
                source as Map<*, *>,
                config as ads_mobile_sdk.qw2,
                extra as AdSize?,
                completion,
                2
            )
            // Kind 3 goes through its named constructor, so the arguments are unpacked from the
            // slots first.
            3 -> {
                val loader = target as ads_mobile_sdk.i03
                val adapterName = subject as String
                val format = input as String
                SignalGatherCoroutine(
                    source as Bundle,
                    config as Bundle,
                    extra as AdSize?,
                    loader,
                    adapterName,
                    format,
                    completion
                )
            }
            else -> SignalGatherCoroutine(
                target as ads_mobile_sdk.jx2,
                subject as Uri,
                input as ads_mobile_sdk.z1,
                source as ads_mobile_sdk.hv,
                config as ads_mobile_sdk.y2,
                extra as Boolean?,
                completion,
                4
            )
        }
    }

    /**
     * This instance is only a template: invoke runs a fresh copy from label 0, passing wz4.a as
     * the initial result. Kind 1 does not cast p1 because it is the data, not a scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = wz4.a
        return when (kind) {
            0 -> (create(p1 as hj0, p2 as fi0) as SignalGatherCoroutine).invokeSuspend(unit)
            1 -> (create(p1, p2 as fi0) as SignalGatherCoroutine).invokeSuspend(unit)
            2 -> (create(p1 as hj0, p2 as fi0) as SignalGatherCoroutine).invokeSuspend(unit)
            3 -> (create(p1 as hj0, p2 as fi0) as SignalGatherCoroutine).invokeSuspend(unit)
            else -> (create(p1 as hj0, p2 as fi0) as SignalGatherCoroutine).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val unit = wz4.a
        // Used only by kinds 3 and 4 to build durations.
        val timeUnit = s31.MILLISECONDS
        val suspended = ij0.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val worker = source as kj2
                val job: x92
                val future: dj2
                val stopReason: AtomicInteger
                // A nonzero label means this is a resumption after awaiting the future, and 1 is
                // the only valid label.
                val resumed = label != 0
                if (resumed) {
                    if (label != 1) {
                        i9.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Restores the locals saved just before the suspension below.
                    job = subject as li4
                    future = target as dj2
                    stopReason = input as AtomicInteger
                } else {
                    n15.K(result)
                    // The scope must be read from input here, before input is reused to hold
                    // stopReason.
                    val scope = input as hj0
                    // -256 means no stop reason has been recorded
                    stopReason = AtomicInteger(-256)
                    // Work is started before the job is launched because the job's block is handed
                    // this future together with stopReason.
                    future = worker.startWork()
                    job = v00.j(scope, null, null, zg0(config as sv1, extra as ve5, stopReason, future, null, 0), 3)
                }
                val workResult = try {
                    val outcome: Any?
                    if (resumed) {
                        n15.K(result)
                        outcome = result
                    } else {
                        // Saves the locals into the slots so a later resume can rebuild them, then
                        // awaits the future.
                        input = stopReason
                        target = future
                        subject = job
                        label = 1
                        outcome = xt5.e(future, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // On success the awaited value is cast to jj2 and returned after the job is
                    // told g(null).
                    outcome as jj2
                } catch (e: CancellationException) {
                    try {
                        ll2.g().d(gh0.a, "Delegated worker " + worker.javaClass + " was cancelled", e)
                        // Compares against the -256 marker to see whether the launched block
                        // recorded a reason.
                        val stopped = stopReason.get() != -256
                        // A cancelled future with a recorded reason is reported as xg0 carrying
                        // that reason. Any other cancellation, such as one with the value still
                        // -256, is rethrown unchanged.
                        if (future.isCancelled() && stopped) {
                            throw xg0(stopReason.get())
                        }
                        throw e
                    } finally {
                        // The finally block calls g(null) on the launched job on both failure
                        // paths as well as on success.
                        job.g(null)
                    }
                } catch (e: Throwable) {
                    try {
                        ll2.g().d(
                            gh0.a,
                            "Delegated worker " + worker.javaClass + " threw exception in startWork.",
                            e
                        )
                        throw e
                    } finally {
                        job.g(null)
                    }
                }
                job.g(null)
                return workResult
            }
            1 -> {
                val cleanups: MutableList<Any?>
                val migrations: Iterator<*>
                var data: Any?
                var migration: yc4? = null
                var shouldMigrate: Any? = null
                // Label 0 starts from the caller's data. Label 1 resumes after the applicability
                // check and label 2 resumes after a migration ran, with the result being the new
                // data.
                when (label) {
                    0 -> {
                        n15.K(result)
                        // source holds the initial data put there by create.
                        data = source
                        cleanups = extra as ArrayList<Any?>
                        migrations = (config as List<*>).iterator()
                    }
                    1 -> {
                        data = input
                        migration = subject as yc4
                        migrations = target as Iterator<*>
                        cleanups = source as MutableList<Any?>
                        n15.K(result)
                        shouldMigrate = result
                    }
                    // After a migration ran the migration itself is not needed, so only the
                    // iterator and cleanup list are restored.
                    2 -> {
                        migrations = target as Iterator<*>
                        cleanups = source as MutableList<Any?>
                        n15.K(result)
                        data = result
                    }
                    else -> {
                        i9.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Migrations are visited in list order and each sees the data produced by the ones
                // before it. For example, if the first one's check returns false and the second
                // one's returns true, the first is skipped, the second's output is returned, and
                // the cleanup list gains one entry.
                while (true) {
                    // Ask the next migration whether it applies before running it
                    if (migration == null) {
                        if (!migrations.hasNext()) {
                            // An empty migration list returns the initial data unchanged.
                            return data
                        }
                        migration = migrations.next() as yc4
                        // The slots are saved before the check because migration.a may suspend and
                        // resume at label 1.
                        source = cleanups
                        target = migrations
                        subject = migration
                        input = data
                        label = 1
                        shouldMigrate = migration.a(data, this)
                        if (shouldMigrate === suspended) {
                            return suspended
                        }
                    }
                    if (shouldMigrate as Boolean) {
                        // A cleanup entry is queued in the caller's shared list before the
                        // migration runs, so it is present even if running the migration throws.
                        cleanups.add(pp0(migration, null, 0))
                        source = cleanups
                        target = migrations
                        // subject and input are cleared because label 2 needs neither the
                        // migration nor the old data.
                        subject = null
                        input = null
                        label = 2
                        // Each migration supplies its own lazily obtained SharedPreferences,
                        // wrapped with migration.f for the transform.
                        val preferences = migration.e.value as SharedPreferences
                        data = migration.b.invoke(cd4(preferences, migration.f), data, this)
                        if (data === suspended) {
                            return suspended
                        }
                    }
                    // Resetting migration makes the next pass fetch the next entry, including
                    // after a label 2 resumption.
                    migration = null
                }
            }
            2 -> {
                // Kinds 2 and 4 return wz4.a whether the forwarded call finishes at once or
                // resumes later. They return the suspended marker only while suspended, and null
                // on an invalid label.
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        n15.K(result)
                    } else {
                        i9.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    n15.K(result)
                    val loader = target as ads_mobile_sdk.i03
                    val entry = subject as Map.Entry<*, *>
                    val request = input as BaseRequest
                    val extras = source as Map<*, *>
                    val listener = config as ads_mobile_sdk.qw2
                    val size = extra as AdSize?
                    label = 1
                    if (loader.a(entry, request, extras, listener, size, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        n15.K(result)
                        // After suspension, the value delivered to the continuation becomes this
                        // coroutine's result.
                        outcome = result
                    } else {
                        i9.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    n15.K(result)
                    val loader = target as ads_mobile_sdk.i03
                    val adapterName = subject as String
                    val format = input as String
                    val networkExtras = source as Bundle
                    val serverParameters = config as Bundle
                    val size = extra as AdSize?
                    label = 1
                    // Looks up an adapter instance by name on loader.e; a null result or one of
                    // another type falls through to the failure branch.
                    val adapter = dn5.a(loader.e, adapterName, true, null, 12)
                    // Signal collection is callback based, so a continuation wraps this coroutine
                    // and is completed either by the callback or directly below.
                    val continuation = n30(1, dm0.k(this))
                    continuation.t()
                    // The start time in milliseconds is passed to the callback together with
                    // loader.b.
                    val startTime = ve3.E(SystemClock.elapsedRealtime(), timeUnit)
                    if (adapter != null && adapter is ads_mobile_sdk.b03) {
                        // Records the adapter's version string in shared settings before
                        // collecting signals.
                        val settings = ads_mobile_sdk.ji3.a().a.c
                        settings.e = adapter.a.versionInfo.toString()
                        val callback = ads_mobile_sdk.n03(adapterName, adapter, startTime, loader.b, continuation)
                        // loader.d.b() is used as the context when non-null, otherwise loader.a.
                        val context: Context = loader.d.b() ?: loader.a
                        val rtbAdapter: RtbAdapter = adapter.b
                        // Maps the format string to AdFormat. For example, "app_open" and
                        // "app_open_ad" both give APP_OPEN_AD, while an unlisted value such as
                        // "video" gives UNKNOWN.
                        val adFormat = when (format) {
                            "banner" -> AdFormat.BANNER
                            "native" -> AdFormat.NATIVE
                            "rewarded" -> AdFormat.REWARDED
                            "interstitial" -> AdFormat.INTERSTITIAL
                            "app_open" -> AdFormat.APP_OPEN_AD
                            "app_open_ad" -> AdFormat.APP_OPEN_AD
                            "rewarded_interstitial" -> AdFormat.REWARDED_INTERSTITIAL
                            else -> AdFormat.UNKNOWN
                        }
                        val configuration = MediationConfiguration(adFormat, serverParameters)
                        var signalSize: com.google.android.gms.ads.AdSize? = null
                        // A null size sends no ad size with the signal request.
                        if (size != null) {
                            signalSize = com.google.android.gms.ads.AdSize(
                                size.width,
                                size.height,
                                size.formatString,
                                size.isAnchoredAdaptiveBanner,
                                size.isInlineAdaptiveBanner,
                                size.height
                            )
                        }
                        // The adapter receives the single configuration built above via fp5.r.
                        val configurations = fp5.r(configuration)
                        rtbAdapter.collectSignals(RtbSignalData(context, configurations, networkExtras, signalSize), callback)
                    } else {
                        // A missing or unsuitable adapter completes the continuation at once with
                        // a tz2 failure for this adapter name, so the caller gets a result instead
                        // of waiting.
                        continuation.resumeWith(
                            ads_mobile_sdk.tz2(adapterName, null, null, "Adapter failed to instantiate.", 1, 78)
                        )
                    }
                    // Returns whatever continuation.r() yields. When that is the suspended marker,
                    // the value comes back later through label 1.
                    outcome = continuation.r()
                }
                return outcome
            }
            else -> {
                val handler = target as ads_mobile_sdk.jx2
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        n15.K(result)
                    } else {
                        i9.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    n15.K(result)
                    val uri = subject as Uri
                    // input is read twice: once for its option set here, and once as the request
                    // object passed below.
                    val options = (input as ads_mobile_sdk.z1).w0
                    val option = options.a
                    // A delay of zero milliseconds is passed to the handler.
                    val delay = ve3.D(0, timeUnit)
                    val identifier = (source as ads_mobile_sdk.hv).h
                    // Headers come from handler.g for this same URI.
                    val headers = handler.g.a(subject as Uri)
                    val listener = config as ads_mobile_sdk.y2
                    val request = input as ads_mobile_sdk.z1
                    val flag = extra as Boolean?
                    label = 1
                    // The fixed argument 1 and all values gathered above are forwarded, and this
                    // coroutine only waits for the call to finish.
                    if (handler.a(uri, option, 1, delay, identifier, headers, listener, request, flag, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
