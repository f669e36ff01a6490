package unnamed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View

// the cleanup screens are reached through CleanupListScreen (cases 9, 14):
/*
import com.fenlavex.player.cleanup.duplicate.DuplicateFragment
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment
*/

import java.io.File

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Cronet's response type, used by a library case only:
/*
import org.chromium.net.UrlResponseInfo
*/
import org.json.JSONException
import org.json.JSONObject

private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * One suspend lambda class serves many bodies, chosen by caseIndex. resumeState is the label of
 * the suspension point reached, and is 0 before the first run. firstArg and secondArg hold the
 * captured values, which each body casts to its own types. So a caseIndex must always be paired
 * with arguments of the types its body expects.
 */
class SuspendLambdaTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    val caseIndex: Int
    val secondArg: Any?
    var resumeState: Int = 0
    var firstArg: Any? = null

    /**
     * This constructor is only for case 25, whose body never suspends. There resumeState carries
     * the number of workers to start instead of a label.
     */
    // ads SDK worker pool (library internals, no public API), kept as recovered:
    /*
    constructor(pool: ads_mobile_sdk.fb2, count: Int, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 25
        secondArg = pool
        resumeState = count
    }
    */

    /**
     * firstArg is left null here. For the cases that take a lambda parameter, create fills it in
     * afterwards.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        secondArg = captured
    }

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (caseIndex) {


            0 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    // 1 is the only label this case sets. Any other non-zero value means the
                    // continuation was resumed in a state it never reached.
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val producer = firstArg as po3
                    val controller = secondArg as rs
                    val listener = ps(controller, producer)
                    val tracker = controller.a
                    // Adding a listener and the first-listener setup share one lock. So two
                    // listeners arriving together cannot both see size 1 and start tracking twice.
                    // A listener already in the set is not added again and is not handed the
                    // state.
                    synchronized(tracker.c) {
                        if (tracker.d.add(listener)) {
                            // the first listener starts tracking and reads the initial state
                            if (tracker.d.size == 1) {
                                tracker.e = tracker.a()
                                ll2.g().c(wg0.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                                tracker.c()
                            }
                            // Every newly added listener gets the current state at once, rather
                            // than waiting for the next change.
                            listener.a(tracker.e)
                        }
                    }
                    val removeListener = j6(secondArg as rs, 7, listener)
                    // The label is set before the call. If the call suspends, the resumed run then
                    // takes the branch that only checks the result.
                    resumeState = 1
                    if (fp5.g(producer, removeListener, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


            1 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val fnA = firstArg as po3
                    val collector = secondArg as l50
                    resumeState = 1
                    if (collector.c(fnA, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


            2 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val thisRef = firstArg as wj1
                    val group = secondArg as m50
                    resumeState = 1
                    if (group.f(thisRef, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


            3 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                // On success the body returns q50 wrapping Unit. A failure, whether thrown
                // directly or delivered on resume, is not rethrown; it is wrapped as o50 built
                // from the exception.
                var outcome: Any = Unit
                val result: Any
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    result = try {
                        n15.K(value)
                        outcome
                    } catch (e: Throwable) {
                        wz3(e)
                    }
                } else {
                    n15.K(value)
                    val group = secondArg as q84
                    result = try {
                        resumeState = 1
                        if (group.b(this, outcome) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        outcome
                    } catch (e: Throwable) {
                        wz3(e)
                    }
                }
                // a failure is reported as a closed result carrying the exception
                if (result is wz3) {
                    outcome = o50(xz3.a(result))
                }
                return q50(outcome)
                */
                return Unit
            }


            4 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                    return value
                }
                n15.K(value)
                val transform = firstArg as Function2<Any?, Any?, Any?>
                resumeState = 1
                // Returning the call directly passes COROUTINE_SUSPENDED through when it suspends.
                // On resume, the delivered value becomes this lambda's result unchanged.
                return transform.invoke(secondArg as vk3, this)
                */
                return Unit
            }


            5 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                    return value
                }
                n15.K(value)
                val action = firstArg as Function2<Any?, Any?, Any?>; val tx = (secondArg as cw3).a
                resumeState = 1
                return action.invoke(tx, this)
                */
                return Unit
            }


            6 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val producer = firstArg as hq0
                    val v = qp0.a
                    val group = secondArg as List<*>
                    resumeState = 1
                    if (v.A(group, producer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


            7 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                    return value
                }
                n15.K(value)
                val f = firstArg as Function2<Any?, Any?, Any?>; val extractW = (secondArg as zo0).b
                resumeState = 1
                return f.invoke(extractW, this)
                */
                return Unit
            }


            8 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val onNext = firstArg as fy2
                    val group = secondArg as cr0
                    resumeState = 1
                    if (group.d(onNext, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


            9 -> { // deletes the selected duplicates and reports the count on the main thread
                val r = secondArg as CleanupListScreen
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    // The count lives in a Ref.IntRef so that CleanupResultTask reads the same
                    // number the loop updated.
                    val s = Ref.IntRef()
                    val imagesToDelete = this.firstArg as ArrayList<Uri>
                    // Only deletes that remove at least one row are counted. An exception for one
                    // uri is printed and the loop goes on with the rest. An empty list still
                    // reports, with a count of 0.
                    imagesToDelete.forEach { uri ->
                        try {
                            if (r.requireContext().contentResolver.delete(uri, null, null) > 0) { s.element++ }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    resumeState = 1
                    // The count is reported once, after every delete has been tried, never per
                    // uri.
                    // CleanupResultTask is SuspendBlock 1/4 (the toast and the reload), run on the main dispatcher.
                    if (suspend { withContext(Dispatchers.Main, SuspendBlock(s, r, null, 1) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }


            10 -> { // resolves a file system path for a content or file uri
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val context = secondArg as Context
                val uri = this.firstArg as Uri
                if (resumeState != 0) {
                    // Labels 1 and 2 come from the two UriFileTask calls below. On resume their
                    // result is the resolved path and is returned as is.
                    if (resumeState != 1 && resumeState != 2 && resumeState != 3) error(RESUME_ERROR)
                    n15.K(value)
                    return value
                }
                n15.K(value)
                // For example, a downloads row named report.pdf gives the external storage
                // directory plus "/Download/report.pdf". If the query returns no row, the document
                // id is tried next.
                if ("com.android.providers.downloads.documents" == uri.authority) {
                    val c = context.contentResolver.query(
                        uri, arrayOf("_display_name"), null, null, null
                    )
                    try {
                        if (c != null && c.moveToFirst()) {
                            val p = c.getString(0)
                            val path = Environment.getExternalStorageDirectory().toString() + "/Download/" + p
                            if (!TextUtils.isEmpty(path)) {
                                return path
                            }
                        }
                    } finally {
                        // The cursor is closed in the finally block, also when the path is
                        // returned from inside the try.
                        c?.close()
                    }
                    val id = DocumentsContract.getDocumentId(uri)
                    if (!TextUtils.isEmpty(id)) {
                        // For example, "raw:/storage/emulated/0/Download/a.pdf" gives
                        // "/storage/emulated/0/Download/a.pdf".
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }
                        val contentUriPrefixesToTry = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads"
                        )
                        for (contentUriPrefix in contentUriPrefixesToTry) {
                            try {
                                // A numeric id such as "1234" is appended as a row id.
                                // Long.valueOf throws NumberFormatException for any other form,
                                // which leads to the path-based result.
                                val contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), java.lang.Long.valueOf(id))
                                return FileUriUtils.getDataColumnPath(context, contentUri)
                            } catch (e: NumberFormatException) {
                                // the id is not a row id, so the path itself holds the location
                                return uri.path?.replaceFirst("^/document/raw:".toRegex(), "")?.replaceFirst("^raw:".toRegex(), "")
                            }
                        }
                    }
                }
                return when {
                    "com.android.externalstorage.documents" == uri.authority -> {
                        val docId: String = DocumentsContract.getDocumentId(uri)
                        // For example, "primary:DCIM/a.jpg" splits into "primary" and
                        // "DCIM/a.jpg", giving fullPath "/DCIM/a.jpg". An id with nothing after
                        // the colon leaves one element, and split[1] then throws.
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]
                        var fullPath = "/" + split[1]
                        // Only primary volumes try the external storage directory first. Every
                        // volume then tries SECONDARY_STORAGE, and finally EXTERNAL_STORAGE, whose
                        // path is returned whether or not the file exists.
                        fullPath = if ("primary".equals(type, true)) {
                            val path = Environment.getExternalStorageDirectory().toString() + fullPath
                            if (File(path).exists()) { path } else {
                                val secondaryStoragePath = System.getenv("SECONDARY_STORAGE") + fullPath
                                if (File(secondaryStoragePath).exists()) { secondaryStoragePath } else {
                                    val externalStoragePath = System.getenv("EXTERNAL_STORAGE") + fullPath
                                    File(externalStoragePath).exists()
                                    externalStoragePath
                                }
                            }
                        } else {
                            val secondaryStoragePath = System.getenv("SECONDARY_STORAGE") + fullPath
                            if (File(secondaryStoragePath).exists()) { secondaryStoragePath } else {
                                val externalStoragePath = System.getenv("EXTERNAL_STORAGE") + fullPath
                                File(externalStoragePath).exists()
                                externalStoragePath
                            }
                        }
                        if (fullPath != "") { fullPath } else null
                    }
                    "com.android.providers.media.documents" == uri.authority -> {
                        val docId: String = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]
                        // For example, "image:42" queries the images table for _id 42. Any other
                        // type runs no query and yields null.
                        val contentUri: Uri? = when (type) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        val split2 = arrayOf(split[1])
                        var cursor: Cursor? = null
                        if (contentUri != null) {
                            cursor = context.contentResolver.query(contentUri, arrayOf("_data"), "_id=?", split2, null)
                        }
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                val column_index = cursor.getColumnIndexOrThrow("_data")
                                val result = cursor.getString(column_index)
                                return result
                            }
                        } finally {
                            cursor?.close()
                        }
                        return null
                    }
                    "com.google.android.apps.docs.storage" == uri.authority ||
                            "com.google.android.apps.docs.storage.legacy" == uri.authority -> {
                        FileUriUtils.getDriveFilePath(context, uri)
                    }
                    "com.whatsapp.provider.media" == uri.authority -> {
                        // The label is set before the call. If the call suspends,
                        // COROUTINE_SUSPENDED is returned through the when, and the path arrives
                        // on resume.
                        resumeState = 1
                        v00.q(ku0.c, UriFileTask(context, uri, "whatsapp", null, 0), this)
                    }
                    "content".equals(uri.scheme, true) -> {
                        when {
                            "com.google.android.apps.photos.content" == uri.authority -> uri.lastPathSegment
                            "com.google.android.apps.docs.storage" == uri.authority ||
                                    "com.google.android.apps.docs.storage.legacy" == uri.authority -> {
                                FileUriUtils.getDriveFilePath(context, uri)
                            }
                            // Below API 29 the path is read from the data column directly. From 29
                            // on, the lookup is handed to UriFileTask.
                            Build.VERSION.SDK_INT < 29 -> FileUriUtils.getDataColumnPath(context, uri)
                            else -> {
                                resumeState = 2
                                v00.q(ku0.c, UriFileTask(context, uri, "userfiles", null, 0), this)
                            }
                        }
                    }
                    "file".equals(uri.scheme, true) -> uri.path
                    else -> null
                }
                */
                return Unit
            }


            11 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val sessions = firstArg as yh1
                val settings = sessions.b
                // Label 2 is the settings call below. On that resume the subscriber check has
                // already passed and is skipped.
                if (resumeState != 2) {
                    val subscribers: Any?
                    if (resumeState != 0) {
                        if (resumeState != 1) error(RESUME_ERROR)
                        n15.K(value)
                        subscribers = value
                    } else {
                        n15.K(value)
                        resumeState = 1
                        subscribers = ii1.a.b(this)
                        if (subscribers === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // The body stops unless at least one subscriber reports true, so an empty map
                    // also stops here.
                    if ((subscribers as Map<*, *>).values.none { (it as sj0).a.a() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    resumeState = 2
                    if (settings.b(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    n15.K(value)
                }
                // The first non-null value of the two settings sources wins. When both are null,
                // listening is enabled.
                val enabled = settings.a.a() ?: settings.b.a() ?: true
                if (enabled) {
                    val lifecycle = sessions.a
                    val task = s51(29)
                    // lifecycle.b() runs before the task is added to lifecycle.j.
                    lifecycle.b()
                    lifecycle.j.add(task)
                } else {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                }
                return Unit
                */
                return Unit
            }


            12 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val fnA = firstArg as uj1
                val fnB = secondArg as sc4
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        n15.K(value)
                        return Unit
                    }
                    if (resumeState != 2) {
                        // Labels 3 and 4 both mean collection has ended, so both just finish.
                        if (resumeState != 3 && resumeState != 4) error(RESUME_ERROR)
                        n15.K(value)
                        return Unit
                    }
                    n15.K(value)
                } else {
                    n15.K(value)
                    // When the two kd4 values are the same object, the shared setup is skipped and
                    // fnA collects directly.
                    if (kd4.b === kd4.a) {
                        resumeState = 1
                        if (fnA.collect(fnB, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    // created once per collector, seeded with its current value
                    val d = synchronized(fnB) {
                        // The lock on fnB lets concurrent runs create at most one jl4 and store it
                        // in fnB.d. Later runs reuse the stored one.
                        var access = fnB.d
                        if (access == null) {
                            val outerJob = fnB.b
                            access = jl4(1, Int.MAX_VALUE, h00.DROP_OLDEST)
                            access.n(outerJob)
                            fnB.d = access
                        }
                        access
                    }
                    val predicate = ve1(2, null, 2)
                    resumeState = 2
                    // fnA starts collecting, at label 3, only after the wait on d with this
                    // predicate has completed.
                    if (pr0.q(d, predicate, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                resumeState = 3
                if (fnA.collect(fnB, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
                */
                return Unit
            }


            13 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val v = firstArg as q82
                val isLocked = v.b
                var result: Any? = null
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    try {
                        n15.K(value)
                        result = value
                    } catch (e: Throwable) {
                        // A failure delivered on resume clears the flag too, so a failed edit
                        // never blocks later ones.
                        isLocked.set(false)
                        throw e
                    }
                } else {
                    n15.K(value)
                    // This check runs before the flag is set. An edit started from inside a
                    // running edit therefore fails at once instead of waiting on itself.
                    if (isLocked.get() == true) {
                        error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                                "This causes deadlocks, and is generally indicative of a code smell.\n" +
                                "Instead, either pass around the initial `MutablePreferences` instance, or don't do " +
                                "everything in a single callback. ")
                    }
                    isLocked.set(true)
                    try {
                        val transform = co0(secondArg as rp1, null, 2)
                        resumeState = 1
                        result = v.c.a(xl3(transform, null, 1), this)
                        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        isLocked.set(false)
                        throw e
                    }
                }
                // The flag is cleared only after the result arrives, so it stays set for the whole
                // suspended edit.
                isLocked.set(false)
                return result
                */
                return Unit
            }


            14 -> { // deletes the selected large files and reports the count on the main thread
                val s = secondArg as CleanupListScreen
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    // Same rules as the duplicate case: a uri counts only if a row was removed,
                    // and failures are printed and skipped.
                    val successCount = Ref.IntRef()
                    val photosToDelete = this.firstArg as ArrayList<Uri>
                    photosToDelete.forEach { uri ->
                        try {
                            if (s.requireContext().contentResolver.delete(uri, null, null) > 0) { successCount.element++ }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    resumeState = 1
                    // CleanupResultTask is SuspendBlock 1/4 (the toast and the reload), run on the main dispatcher.
                    if (suspend { withContext(Dispatchers.Main, SuspendBlock(successCount, s, null, 4) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }


            15 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val handler = (firstArg as bq2).a
                    resumeState = 1
                    if (handler.i(secondArg as Uri, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


            16 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    resumeState = 1
                    if (xs1.f(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // This is reached only after the 1000 ms wait returns without throwing, so the
                // report is never sent while the wait is pending.
                ll2.g().c(ae5.a, "NetworkRequestConstraintController didn't receive neither " +
                        "onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after " +
                        "1000 ms")
                (this.secondArg as oo3).f(nh0(7))
                return Unit
                */
                return Unit
            }


            17 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                    return value
                }
                n15.K(value)
                val fnInput = firstArg as Function2<Any?, Any?, Any?>
                val transformation = secondArg as jf3
                resumeState = 1
                return fnInput.invoke(transformation, this)
                */
                return Unit
            }


            18 -> { // parses the fetched remote settings and stores them
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val settingsCache = secondArg as nx3
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val settingsJson: JSONObject = firstArg as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $settingsJson")
                    var sessionEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null
                    // Without app_quality every value stays null. A JSONException keeps the values
                    // read before it.
                    if (settingsJson.has("app_quality")) {
                        val appQuality = settingsJson["app_quality"] as JSONObject
                        try {
                            if (appQuality.has("sessions_enabled")) {
                                sessionEnabled = (appQuality["sessions_enabled"] as Boolean)
                            }
                            if (appQuality.has("sampling_rate")) {
                                samplingRate = (appQuality["sampling_rate"] as Double)
                            }
                            if (appQuality.has("session_timeout_seconds")) {
                                sessionTimeout = (appQuality["session_timeout_seconds"] as Int)
                            }
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = (appQuality["cache_duration"] as Int)
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    // Only cacheDuration gets a default here, nx3.g; the other three may stay
                    // null.
                    val settings = v94(sessionEnabled, samplingRate,
                        sessionTimeout, cacheDuration ?: nx3.g, or4.a().c)
                    resumeState = 1
                    if (settingsCache.e.c(settings, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


            19 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                    return value
                }
                n15.K(value)
                // This check runs before anything else: the transaction element must already be in
                // the coroutine context.
                if ((this.firstArg as hj0).c().get(eu4.b) == null) {
                    error("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                val fnInput = secondArg as rp1
                resumeState = 1
                return fnInput.invoke(this)
                */
                return Unit
            }


            20 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val oid = secondArg as y94
                val f = firstArg as id4
                var failure: Exception? = null
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        if (resumeState != 2) error(RESUME_ERROR)
                        n15.K(value)
                        return Unit
                    }
                    // A failure is caught whether f.e.a throws at once or on resume; both lead to
                    // the fallback below. Label 2 is the fallback call, which ends the body.
                    try {
                        n15.K(value)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    n15.K(value)
                    try {
                        val update = f.e
                        val updateTask = gd4(f, null, 1)
                        resumeState = 1
                        if (update.a(updateTask, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: ${failure.message}")
                    // fall back to a locally generated session
                    if (f.d(oid)) {
                        val newId = f.b.a(oid.a)
                        f.h = y94.a(oid, newId, null, null, 4)
                        val repository = f.c
                        // This launch is not awaited; f.e is called right after it with the new
                        // id.
                        v00.j(n15.a(repository.e), null, null, ja4(repository, newId, null), 3)
                        resumeState = 2
                        if (f.e(newId.a, fd4.FALLBACK, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                return Unit
                */
                return Unit
            }

            21 -> { // receives elements and runs the action until the counter drops to zero
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val state = secondArg as jp3
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        if (resumeState != 2) error(RESUME_ERROR)
                        n15.K(value)
                    } else {
                        val action = firstArg as SuspendLambdaTask
                        n15.K(value)
                        firstArg = null
                        resumeState = 2
                        if (action.invoke(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    if ((state.e as rj).a.decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    n15.K(value)
                    // The counter must be positive on entry. For example, starting at 3, three
                    // elements are received and run, and then the body returns.
                    if ((state.e as rj).a.get() <= 0) {
                        error("Check failed.")
                    }
                }
                while (true) {
                    xs1.i((state.b as hj0).c())
                    val access = state.c as SuspendLambdaTask
                    val access1 = state.d as o00
                    // The action is kept in firstArg across the receive, so the resumed run at
                    // label 1 can still invoke it. It is cleared before invoking, so the slot
                    // holds nothing while the action runs.
                    firstArg = access
                    resumeState = 1
                    val element = access1.E(this)
                    if (element === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    firstArg = null
                    resumeState = 2
                    if (access.invoke(element, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // The decrement follows each completed action, so the counter counts finished
                    // actions, not received elements.
                    if ((state.e as rj).a.decrementAndGet() == 0) {
                        return Unit
                    }
                }
                */
                return Unit
            }

            22 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                val onDone = secondArg as pp1
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    try {
                        n15.K(value)
                    } catch (e: Throwable) {
                        // onDone runs exactly once on every path: after success, after a direct
                        // throw, or after a failure delivered on resume. The exception is then
                        // rethrown.
                        onDone.invoke()
                        throw e
                    }
                } else {
                    n15.K(value)
                    try {
                        val source = firstArg as aw4
                        resumeState = 1
                        if (source.c(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                onDone.invoke()
                return Unit
                */
                return Unit
            }

            23 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val capturedValue = firstArg
                    val collector = secondArg as wj1
                    resumeState = 1
                    if (collector.emit(capturedValue, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }

            24 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val handler = (firstArg as ads_mobile_sdk.cs0).F
                    val ad = secondArg as ads_mobile_sdk.iu
                    resumeState = 1
                    if (handler.a(ad, ads_mobile_sdk.xr0.CLOSE_AD, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }

            25 -> { // starts one worker job per requested slot
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                n15.K(value)
                val scope = firstArg as hj0
                val pool = secondArg as ads_mobile_sdk.fb2
                // This starts one job per slot, and a count of 0 stores an empty list. The
                // previous pool.g list is replaced, not extended.
                pool.g = (0 until resumeState).map {
                    v00.j(scope, pool.b, null, rh(pool, null, 12), 2)
                }
                return Unit
                */
                return Unit
            }

            26 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val handler = (firstArg as ads_mobile_sdk.cs0).F
                    resumeState = 1
                    if (handler.a(secondArg as View, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }

            27 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        n15.K(value)
                        return Unit
                    }
                    error(RESUME_ERROR)
                }
                n15.K(value)
                val intercept = (firstArg as ads_mobile_sdk.y11).f
                // With no intercept the body returns at once, without suspending.
                if (intercept != null) {
                    val headers = (secondArg as UrlResponseInfo).allHeaders
                    resumeState = 1
                    intercept.a(headers, this)
                }
                return Unit
                */
                return Unit
            }

            28 -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val events = (firstArg as ads_mobile_sdk.wo2).l
                    val forwarder = ads_mobile_sdk.bo2(secondArg as li4, 0)
                    resumeState = 1
                    if (events.collect(forwarder, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // collecting never completes normally
                throw KotlinNothingValueException()
                */
                return Unit
            }

            else -> {
                // library coroutine body (R8-renamed internals, no public API), kept as recovered:
                /*
                if (resumeState != 0) {
                    if (resumeState != 1) error(RESUME_ERROR)
                    n15.K(value)
                } else {
                    n15.K(value)
                    val r = (this.firstArg as ads_mobile_sdk.jp0).r
                    val v = secondArg as View
                    resumeState = 1
                    if (r.a(v, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
                */
                return Unit
            }


        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = createTask(value, completion as Continuation<Any?>)

    fun createTask(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (caseIndex) {
            // These cases take the lambda parameter as firstArg, while the captured value stays in
            // secondArg.
            0, 1, 2, 3, 6, 8, 18, 19, 23 -> SuspendLambdaTask(secondArg, completion, caseIndex).also { it.firstArg = value }
            // firstArg starts null because case 21 uses it only as scratch space during its loop.
            21 -> SuspendLambdaTask(secondArg, completion, 21)
            // The worker count travels in resumeState; see the first constructor.
            // ads SDK worker pool (library internals), kept as recovered:
            /*
            25 -> SuspendLambdaTask(secondArg as ads_mobile_sdk.fb2, resumeState, completion).also { it.firstArg = value }
            */
            else -> SuspendLambdaTask(firstArg, secondArg, completion, caseIndex)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke runs a fresh instance from create, so labels and scratch state are never
        // shared between calls.
        val task = create(p1, p2 as Continuation<Any?>) as SuspendLambdaTask
        when (caseIndex) {
            25 -> {
                // Case 25 never suspends, so Unit is returned directly.
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
            28 -> {
                task.invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            else -> return task.invokeSuspend(Result.success(Unit))
        }
    }

}
