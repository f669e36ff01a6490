package unnamed

import ads_mobile_sdk.du0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.fh1
import ads_mobile_sdk.fz
import ads_mobile_sdk.i03
import ads_mobile_sdk.iu0
import ads_mobile_sdk.ji
import ads_mobile_sdk.ji3
import ads_mobile_sdk.kz2
import ads_mobile_sdk.lw0
import ads_mobile_sdk.mi3
import ads_mobile_sdk.pu0
import ads_mobile_sdk.qw2
import ads_mobile_sdk.s8
import ads_mobile_sdk.th3
import ads_mobile_sdk.tu2
import ads_mobile_sdk.uq
import ads_mobile_sdk.ur2
import ads_mobile_sdk.wv0
import ads_mobile_sdk.xu0
import ads_mobile_sdk.zi3
import android.os.SystemClock
import androidx.datastore.core.CorruptionException
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest
import com.google.android.libraries.ads.mobile.sdk.internal.common.ParentAdConfig
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

/** Reads the data and its version; on corruption writes the last read data back and takes the version from that write. */
suspend fun migrateStoreBranch0(
    stateA: cw3,
    stateB: cr0,
    input: aw3,
) {
    try {
        val preferences = stateB.j.value.a(nq0(3, null))
        // Stored before the version is read so the corruption handler can write this data back.
        stateA.a = preferences
        val versionSource = stateB.c()
        input.a = versionSource.a().toInt()
    } catch (e: CorruptionException) {
        val a = stateA.a
        input.a = stateB.i(a, true).toInt()
    }
}

/** Applies the transform to the current data in the given context and writes the result back when it differs. */
suspend fun migrateStoreBranch1(
    stateB: cr0,
    settings: xi0,
    fn: fq1,
): Any? {
    val holder = stateB.h(true)
    val current = holder as zo0
    val result = migrateStoreBranch1Stage1(settings, fn, current)
    // The transform must not mutate the current data: a hash differing from the one stored in c
    // means it did, and this fails instead of writing.
    if ((current.b?.hashCode() ?: 0) != current.c) {
        error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    // When the check passes, the result is returned without a write.
    if (m72.b(current.b, result)) {
        return result
    }
    stateB.i(result, true)
    return result
}

private suspend fun migrateStoreBranch1Stage1(settings: xi0, transform: fq1, current: zo0): Any? {
    val task = qs(transform, current, null, 7)
    val result = v00.q(settings, task)
    return result
}

/**
 * Builds the adapter map, from the recursive signal collection config when present and otherwise from the
 * owner's signal source, then starts one task per entry and waits for all of them.
 */
suspend fun signalMigrationMetadata(
    request: BaseRequest,
    requestContext: qw2,
    size: AdSize,
    owner: i03,
) {
    val map: Map<*, *>
    val parent: ParentAdConfig? = owner.j.a
    val recursive: pa2? = parent?.recursiveSignalCollectionConfig
    // When present, the recursive config replaces the owner's signal source entirely.
    if (recursive != null) {
        map = signalMigrationMetadataBranch0(recursive)
    } else {
        val signalSource = owner.c
        map = signalSource.a(request.adUnitId, requestContext.a)
    }
    val dispatcher = bo2.a()
    val list = ArrayList<Any?>(map.size)
    for (entry in map.entries) {
        val scope = owner.f
        list.add(
            v00.j(
                scope,
                dispatcher,
                null,
                xl3(ah0(owner, entry, request, map, requestContext, size, null, 2), null, 2),
                2,
            )
        )
    }
    // Returns only after every per-adapter task has finished.
    n15.F(list)
}

/** Maps each configured adapter name to its config, with the entries of its "data" object as parameters. */
private fun signalMigrationMetadataBranch0(recursive: pa2): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (item in recursive.a) {
        val rb = (item as bb2).A()
        val pa = rb.N("rtb_adapters")
        val s: String = if (pa != null && pa.a.size > 0) {
            (sa0.K(pa) as bb2).F()
        } else {
            ""
        }
        // Items without an adapter name are skipped.
        if (s.isEmpty()) continue
        val sv = ads_mobile_sdk.ap.s()
        sv.b()
        sv.b.b(s)
        sv.d(true)
        sv.c(true)
        val bb = rb.M("data")
        val rb1: rb2? = bb?.A()
        if (rb1 != null) {
            for (entry in rb1.a.entries) {
                sv.e()
                sv.b()
                sv.b.p().put(entry.key as String, (entry.value as bb2).F())
            }
        }
        // A later item with the same adapter name replaces the earlier one's config but keeps its
        // original position.
        map[s] = sv.a()
    }
    return map
}

/** Fetches a trustless token inside a traced span and, on success, stores it with the time it was fetched. */
suspend fun refreshTrustlessToken(owner: fz): ki5 {
    val tracer = owner.o
    val name = wv0.CUI_NAME_GET_TRUSTLESS_TOKEN
    val attributes = u71.a
    val options = mi3(ur2(), fh1(), tu2(), s8())
    val span: th3 = if (ji3.b().a != null) {
        ji3.a(name, attributes, true)
    } else {
        kz2.a(tracer, name, attributes, options)
    }
    val result = span.use {
        try {
            val value = owner.q.get().a()
            if (value is pu0) {
                zi3.a(value, false)
            }
            value
        } catch (e: Throwable) {
            span.b(e)
            if (e is cl5) {
                throw e
            }
            // Cancellations and timeouts are not passed to span.a; every other failure is.
            if (e !is TimeoutCancellationException && e !is CancellationException) {
                span.a(e)
            }
            // TimeoutCancellationException is a subclass of CancellationException, so it must be
            // tested first or timeouts would become du0.
            if (e is TimeoutCancellationException) {
                throw lw0(e)
            }
            if (e is CancellationException) {
                throw du0(e)
            }
            if (e is dv0) {
                throw e
            }
            throw iu0(e)
        }
    }
    // A non-success result leaves the stored token untouched.
    if (result !is xu0) {
        return result
    }
    // Token and fetch time are written under one lock so readers never see one without the other.
    val lock = owner.L
    lock.a()
    try {
        owner.M = result.b as String
        // elapsedRealtime is monotonic and counts deep sleep, so token age stays correct if the
        // wall clock changes.
        owner.O = ve3.E(SystemClock.elapsedRealtime(), s31.MILLISECONDS)
    } finally {
        lock.g(null)
    }
    return result
}

/** Loads a result and, on success, stores its value under the owner's lock. */
suspend fun refreshStoredResult(owner: fz): ki5 {
    val loader = owner.k
    val result = ji.a(loader)
    if (result !is xu0) {
        return result
    }
    val lock = owner.I
    lock.a()
    try {
        owner.J = result.b as uq
    } finally {
        lock.g(null)
    }
    return result
}
