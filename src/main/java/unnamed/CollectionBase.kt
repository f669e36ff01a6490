/*
 * Gathers stateless static helpers in a companion object, beside two abstract callbacks that
 * subclasses must implement. The helpers fall into groups: file-system routines that create,
 * delete, write, copy and memory-map files; coroutine and atomic helpers; argument checks; a JSON
 * color reader; a NavController lookup; a signature digest; and hex decoding. Only a few call each
 * other. getChildFile relies on ensureDirectory, and copyRawResource hands its stream to
 * copyStreamToFile. No field is written by any method, so call order never matters.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class CollectionBase {

    abstract fun handleError(error: Throwable)

    abstract fun handleEvent(event: MetadataRepo)

    companion object {
        // JvmField exposes the array as a plain static field, and its entries stay mutable for any
        // caller.
        @JvmField
        val ids = intArrayOf(13, 15, 14)

        @JvmField
        val sharedAction = Runnable { } // kind 26 of a merged library action (IndexedAction) that has no source in the tree

        // Looks the value up in the c table and throws a checked Exception naming this class when
        // the lookup yields null. A missing key therefore never comes back as null.
        @JvmStatic
        @Throws(Exception::class)
        fun fromValue(value: Int): ads_mobile_sdk.q9 {
            return ads_mobile_sdk.q9.c.get(value) as ads_mobile_sdk.q9?
                ?: throw Exception("Invalid for value enum ${CollectionBase::class.java.name}: $value")
        }

        // With deleteIfFile, a plain file sitting at the path is removed first so that mkdirs can
        // create the directory there. Without it, an existing file blocks creation. The results of
        // delete and mkdirs are ignored, so the directory may still be missing afterwards.
        @JvmStatic
        fun ensureDirectory(directory: File, deleteIfFile: Boolean): Unit {
            if (deleteIfFile && directory.exists() && !directory.isDirectory()) {
                directory.delete()
            }
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            var allDeleted = true
            // A path that does not exist counts as success and returns true.
            if (file.exists()) {
                val files = file.listFiles()
                // listFiles returns null for a plain file, so this branch only runs for
                // directories.
                if (files != null) {
                    for (child in files) {
                        // The recursive call comes before allDeleted in the && so that every child
                        // is still attempted after one fails. A null entry counts as a failure.
                        allDeleted = child != null && deleteRecursively(child) && allDeleted
                    }
                }
                // Children go first because File.delete only removes empty directories. The
                // parent's delete is still attempted when a child failed.
                allDeleted = file.delete() && allDeleted
            }
            return allDeleted
        }

        // Returns null if either name is null or empty, since TextUtils.isEmpty treats both the
        // same. Otherwise it creates parentDirectory/subDirectory if needed and returns the
        // filename inside it, without creating that file.
        @JvmStatic
        fun getChildFile(parentDirectory: File?, subDirectory: String?, filename: String?): File? {
            val file: File?
            if (TextUtils.isEmpty(subDirectory) || TextUtils.isEmpty(filename)) {
                return null
            } else if (TextUtils.isEmpty(subDirectory)) {
                file = null
            } else {
                file = File(parentDirectory, subDirectory)
                ensureDirectory(file, false)
            }
            return File(file, filename)
        }

        // Creates or truncates the file and writes the whole array. Any IOException gives false,
        // and the stream is closed quietly on every path.
        @JvmStatic
        fun writeBytes(file: File, data: ByteArray): Boolean {
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(file)
                // On API 34 and above the file is marked read-only once the stream has already
                // been opened for writing.
                if (Build.VERSION.SDK_INT >= 34) {
                    file.setReadOnly()
                }
                stream.write(data)
                stream.flush()
            } catch (e: IOException) {
                return false
            } finally {
                TypefaceCompatUtil.closeQuietly(stream)
            }
            return true
        }

        // Suspends until the producer's channel closes, then runs block. block also runs on
        // cancellation because it sits in finally. The current Job must be the scope itself,
        // compared by identity, or IllegalStateException is thrown.
        @JvmStatic
        suspend fun awaitClose2(ss: ProducerScope<*>, block: () -> Unit) {
            if (coroutineContext[Job] !== ss) {
                error(
                    "awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    ss.invokeOnClose { cont.resume(Unit) }
                }
            } finally {
                block.invoke()
            }
        }

        // NotFoundException from openRawResource is not caught. The input stream is closed here,
        // and close errors are swallowed.
        @JvmStatic
        fun copyRawResource(typefaceFile: File, resources: Resources, id: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = resources.openRawResource(id)
                return copyStreamToFile(typefaceFile, inputStream)
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        }

        // Lifts the StrictMode disk-write check for this thread and overwrites outFile, since
        // append is false. The previous policy is restored in finally. An IOException is logged
        // and gives false. The input stream is left open for the caller.
        @JvmStatic
        fun copyStreamToFile(outFile: File, `is`: InputStream): Boolean {
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(outFile, false)
                val buffer = ByteArray(1024)
                var size: Int
                // The also call stores the count before it is compared with -1. Each write uses
                // only the bytes just read, so a short final read, such as 452 of a 2500-byte
                // stream, adds no stale buffer data.
                while (`is`.read(buffer).also { size = it } != -1) {
                    fos.write(buffer, 0, size)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " +
                        e.message)
                return false
            } finally {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (ignored: IOException) {
                    }
                }
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        // Names candidates like .font<pid>-<tid>-<i> in the cache directory and tries i from 0 to
        // 99. It returns the first file that createNewFile actually creates. An existing name or
        // an IOException moves on to the next index.
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.getCacheDir()
            if (cacheDir == null) {
                return null
            }
            // Putting the process and thread ids in the name keeps concurrent threads from
            // competing for the same names.
            val baseName = "." + "font" + Process.myPid() + "-" + Process.myTid() + "-"
            var i = 0
            while (i < 100) {
                try {
                    val file = File(cacheDir, baseName + i)
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // failed to create file, try next
                }
                i++
            }
            // Returned after all 100 attempts fail. A missing cache directory also gives null,
            // earlier.
            return null
        }

        // Reads the object under the given key and packs its r, g and b integers into an opaque
        // ARGB color. For example, {"r":255,"g":0,"b":0} gives 0xFFFF0000. A null rb, a missing or
        // non-object key, or a missing or non-numeric channel all end in null, because every
        // exception is caught.
        @JvmStatic
        fun parseColor(rb: JsonObject?, colorNametag_red: String): Int? {
            // value unused
            ads_mobile_sdk.jx1.h
            var nametag: Int? = null
            val colorObject: JsonObject? = if (rb != null) {
                try {
                    rb.getAsJsonObject(colorNametag_red)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (colorObject != null) {
                try {
                    nametag = Color.rgb(
                        colorObject.get("r").asInt,
                        colorObject.get("g").asInt,
                        colorObject.get("b").asInt
                    )
                } catch (e: Exception) {
                }
            }
            return nametag
        }

        // Runs cleanup and marks the object released. It returns the same object only while
        // refCount is still above zero, and RefCounted.EMPTY otherwise.
        @JvmStatic
        fun release(refCounted: RefCounted): RefCounted {
            refCounted.cleanup()
            refCounted.released = true
            return if (refCounted.refCount > 0) refCounted else RefCounted.EMPTY
        }

        // Accepts 1 and above. Zero or a negative value throws with the rejected value in the
        // message.
        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            if (parallelism >= 1) {
                return
            }
            throw IllegalArgumentException(
                (
                    "Expected positive parallelism level, but got " +
                    parallelism
                )
            )
        }

        // Zero passes. A negative value throws with only the name as its message.
        @JvmStatic
        fun checkNonNegative(name: String, value: Long) {
            if (value >= 0) {
                return
            }
            throw IllegalArgumentException(name)
        }

        // Loops on compareAndSet so that a failed attempt is retried while the field still holds
        // expected. It returns false once the field is seen holding another reference.
        @JvmStatic
        fun casWithRetry(
            updater: AtomicReferenceFieldUpdater<Any, Any?>,
            atomic: Any, expected: Any?, update: Any?
        ): Boolean {
            while (true) {
                if (updater.compareAndSet(atomic, expected, update)) {
                    return true
                }
                if (updater.get(atomic) !== expected) {
                    if (updater.get(atomic) !== expected) {
                        return false
                    }
                }
            }
        }

        // The range is half-open: min is included and max is excluded. With min 0 and max 10, 0.0
        // and 9.99 pass but 10.0 fails.
        @JvmStatic
        fun isInRange(d: Double, min: Int, max: Int): Boolean {
            if (d < min.toDouble() || d >= max.toDouble()) {
                return false
            }
            return true
        }

        // Wraps the value, null included, in an immutable one-element list. Despite the
        // MutableList type, add or set throws UnsupportedOperationException.
        @JvmStatic
        fun asSingletonList(callbacks: Any?): kotlin.collections.MutableList<*> {
            return Collections.singletonList(callbacks)
        }

        // Walks up the fragment chain and returns the first NavHostFragment found, either the
        // fragment itself or its manager's primary navigation fragment. Failing that, it searches
        // from the fragment's view, then from a DialogFragment's decor view. If none exists, it
        // throws IllegalStateException.
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController? {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                // parentFragmentManager throws IllegalStateException for a fragment that is not
                // attached.
                val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                current = current.parentFragment
            }
            val view = fragment.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            val dialogFragment = fragment as? DialogFragment
            val decorView = dialogFragment?.dialog?.window?.decorView
            if (decorView != null) {
                return Navigation.findNavController(decorView)
            }
            error(
                "Fragment " + fragment + " does not have a NavController set")
            return null
        }

        // Digests the signing certificate only when exactly one signature is returned; zero or
        // several give null. An unknown package raises NameNotFoundException to the caller.
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getSignatureSha1(context: Context, packageName: String): ByteArray? {
            val single = context.packageManager.getPackageInfo(
                packageName,
                64
            ).signatures
            if (single != null && single.size == 1) {
                var digest: MessageDigest? = null
                // Up to two attempts are made to obtain the SHA1 digest. If both throw
                // NoSuchAlgorithmException, the method returns null.
                for (i in 0..1) {
                    try {
                        digest = MessageDigest.getInstance("SHA1")
                        if (!(digest != null)) {
                            continue
                        }
                        break
                    } catch (e: NoSuchAlgorithmException) {
                    }
                }
                if (digest == null) {
                    return null
                }
                return digest.digest(single[0].toByteArray())
            }
            return null
        }

        // Opens the URI read-only and maps its full length. Both use blocks close the descriptor
        // and the stream, but the mapping stays valid after its channel closes. A null descriptor
        // or any IOException, FileNotFoundException included, gives null.
        @JvmStatic
        fun mapFileFromUri(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                val fd = context.contentResolver.openFileDescriptor(uri, "r", null)
                var mappedByteBufferFifth: MappedByteBuffer? = null
                if (fd != null) {
                    fd.use {
                        FileInputStream(
                            fd.fileDescriptor
                        ).use { fis ->
                            val fileChannel = fis.channel
                            mappedByteBufferFifth = fileChannel.map(
                                FileChannel.MapMode.READ_ONLY,
                                0,
                                fileChannel.size()
                            )
                        }
                    }
                }
                return mappedByteBufferFifth
            } catch (e: IOException) {
                return null
            }
        }

        // Decodes two hex digits per byte, upper or lower case, high digit first. For example,
        // "0aFF" gives 10 and -1. An odd length or any non-hex character throws
        // IllegalArgumentException. An empty string gives an empty array.
        @JvmStatic
        fun hexToBytes(hexString: String): ByteArray? {
            if (hexString.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
                return null
            }
            val length = hexString.length / 2
            val byteArray = ByteArray(length)
            for (i in 0 until length) {
                val index = i * 2
                val leftDigit = Character.digit(hexString[index], 16)
                val rightDigit = Character.digit(hexString[index + 1], 16)
                if (leftDigit == -1 || rightDigit == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                    return null
                }

                // The sum runs from 0 to 255, and toByte keeps the low 8 bits, so 15*16+15 = 255
                // is stored as -1.
                byteArray[i] = ((leftDigit.toByte().toInt() shl 4) + rightDigit).toByte()
            }
            return byteArray
        }
    }

}
