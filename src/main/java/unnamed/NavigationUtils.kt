/*
 * Gathers static helpers: fragment navigation, dp/px and theme lookups, song filtering and
 * sorting, favorites saving, an encrypted vault file format, and a reader and writer for binary
 * baseline-profile and profile-metadata data. Files enter the vault through importEncryptedFile,
 * which calls copyEncryptedStream (built on encryptStream) and writeEncryptedThumbnail. They leave
 * it through decryptAndExport, readEncryptedText or decryptOriginalName, all resting on
 * decryptStream. Both directions share the header layout that writeHeader emits and decryptStream
 * reads back in the same order. Profile data is read with readProfileHeader or
 * readProfileMetadata, which inflate through NavControllerFinder and fill AssetEntry objects, and
 * is written with writeProfile, which picks an encoding by the SdkKeys version bytes. Profile
 * numbers are little-endian through NavControllerFinder, while the vault header's integers are
 * big-endian through intToBytes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.documentfile.provider.DocumentFile as DocumentUtils
import androidx.fragment.app.FragmentActivity as BaseActivity
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestFutureTarget
import com.google.common.base.Strings
import com.google.common.io.CharStreams
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import com.fenlavex.player.audioplayer.model.Music
import com.fenlavex.player.vault.exception.InvalidPasswordException
import com.strstudioapps.player.stplayer.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Writer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.ArrayList
import java.util.BitSet
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.security.auth.DestroyFailedException
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

object NavigationUtils {

    @JvmField
    val PROFILE_MAGIC = byteArrayOf(
        'p'.code.toByte(),
        'r'.code.toByte(),
        'o'.code.toByte(),
        0
    )

    /** Magic for profile metadata files ('prm' prefix). */
    @JvmField
    val PROFILE_META_MAGIC = byteArrayOf(
        'p'.code.toByte(),
        'r'.code.toByte(),
        'm'.code.toByte(),
        0
    )

    @JvmField
    val DEFAULT_TASK = Runnable { } // kind 0 of a merged library Runnable (IndexedTask) that has no source in the tree

    /**
     * Looks up the NavController hosted in R.id.fragmentContainerView of activity and navigates to
     * dest with no arguments or options; a missing controller or an unknown destination throws
     * inside the try and is only logged, so the call then does nothing.
     */
    @JvmStatic
    fun navigate(dest: Int, activity: BaseActivity) {
        try {
            Navigation.findNavController(activity, R.id.fragmentContainerView).navigate(dest, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("NAVIGATION_ISSUE", "ISSUE: $e")
        }
    }


    /**
     * Same lookup as navigate, but passes bundle as the destination's arguments, where null means
     * none; failures are logged under the same tag and swallowed.
     */
    @JvmStatic
    fun navigateWithArgs(activity: BaseActivity, dest: Int, bundle: Bundle?) {
        try {
            val navController = Navigation.findNavController(activity, R.id.fragmentContainerView)
            navController.navigate(dest, bundle, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("NAVIGATION_ISSUE", "ISSUE: $e")
        }
    }

    /**
     * Parses one JSON value from reader into a Gson tree and maps stream errors to Gson's
     * unchecked exceptions.
     */
    @JvmStatic
    fun readNullableJson(reader: JsonReader): JsonElement? {
        var isEmpty = true
        try {
            // peek throws EOFException on a document with no tokens; the flag records whether that
            // happened before any token, which is the only case read as empty.
            reader.peek()
            isEmpty = false
            return TypeAdapters.JSON_ELEMENT.read(reader)
        } catch (e: EOFException) {
            // An empty document reads as the null element
            if (!isEmpty) {
                // An EOF after peek succeeded means the value was cut off, so it counts as a
                // syntax error rather than an empty document.
                throw JsonSyntaxException(e)
            }
            return JsonNull.INSTANCE
        } catch (e: MalformedJsonException) {
            // Malformed text and bad numbers both become JsonSyntaxException, while other I/O
            // failures become JsonIOException, so callers can tell bad content from a broken
            // stream.
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }


    /**
     * Pops to the parent destination; the Boolean result of navigateUp is dropped, so a call at
     * the start destination has no visible effect.
     */
    @JvmStatic
    fun navigateUp(activity: BaseActivity) {
        try {
            Navigation.findNavController(activity, R.id.fragmentContainerView).navigateUp()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("NAVIGATION_ISSUE", "ISSUE: $e")
        }
    }


    /**
     * Returns the songs whose title, or displayName when the song-visual setting is "1", contains
     * searchText regardless of case, e.g. "love" matches "Lovely Day". A null originalList gives
     * an empty list, while a null searchText or a null name on any song throws inside the try and
     * makes the whole call return null.
     */
    @JvmStatic
    fun filterMusic(
        searchText: String?,
        originalList: List<Music>?
    ): ArrayList<Music>? {
        val filteredList = ArrayList<Music>()
        // The setting is read once per call, so every song in this pass is matched on the same
        // field.
        val tagPrefs = SettingsStore.getInstance().getSongVisual() == "1"
        if (originalList != null) {
            try {
                originalList.forEach {
                    // Both sides are lowercased with Kotlin's locale-invariant lowercase before
                    // contains, which is why ignoreCase can stay false.
                    if ((if (tagPrefs)
                            it.displayName else it.title)?.lowercase()!!
                            .contains(
                                searchText?.lowercase()!!,
                                ignoreCase = false
                            ))
                        filteredList.add(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return filteredList
    }


    /** Reads [count] delta-encoded 16-bit indices and returns them as absolute indices. */
    @JvmStatic
    @Throws(IOException::class)
    fun readDeltaIndices(`in`: ByteArrayInputStream, count: Int): IntArray {
        val result = IntArray(count)
        var index = 0
        // Each 2-byte little-endian value is added to a running total, so deltas 3, 2, 5 give the
        // indices 3, 5, 10; a count of 0 reads nothing and returns an empty array.
        repeat(count) {
            index += NavControllerFinder.readUInt(`in`, 2).toInt()
            result[it] = index
        }
        return result
    }


    /**
     * Decrypts the vault file at uri and returns everything after its header line as UTF-8 text.
     * It returns null when the password check, the header JSON, the cipher setup or the read
     * fails. streamOut is passed as false, so for version below 2 the only check on the password
     * is the framing of the decrypted header line.
     */
    @JvmStatic
    fun readEncryptedText(version: Int, context: Context, uri: Uri, password: CharArray): String? {
        return try {
            val filter = decryptStream(context.contentResolver.openInputStream(uri)!!, password, false, version)
            // filter.input is the decrypting stream, already positioned just past the header line,
            // so only the payload is read here.
            val reader = BufferedReader(InputStreamReader(filter!!.input as InputStream, StandardCharsets.UTF_8))
            val sb = StringBuilder()
            val buffer = CharArray(8192)
            var read: Int
            // Reads in chunks of 8192 chars until -1; appendRange copies only the count actually
            // read, so a short last chunk adds no leftover chars.
            while (reader.read(buffer).also { read = it } != -1) {
                sb.appendRange(buffer, 0, read)
            }
            sb.toString()
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            null
        } catch (e: InvalidPasswordException) {
            e.printStackTrace()
            null
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /** Reads compressed profile metadata in either of the two supported metadata versions. */
    @JvmStatic
    @Throws(IOException::class)
    fun readProfileMetadata(
        `in`: FileInputStream,
        magic: ByteArray,
        metadataVersion: ByteArray,
        keys: Array<AssetEntry>,
    ): Array<AssetEntry>? {
        // The first metadata layout is a 1-byte dex count, a 4-byte uncompressed size, a 4-byte
        // compressed size and then the deflated body, all little-endian.
        if (magic.contentEquals(SdkKeys.METADATA_V001_N)) {
            // Metadata of this layout paired with the V015_S profile version is refused; error()
            // throws IllegalStateException, so callers see an exception rather than null.
            if (metadataVersion.contentEquals(SdkKeys.V015_S)) {
                error("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 " +
                    "Canary 7 or higher")
                return null
            } else if (!magic.contentEquals(SdkKeys.METADATA_V001_N)) {
                error("Unsupported meta version")
                return null
            }
            val numberOfDexFiles = NavControllerFinder.readUInt(`in`, 1).toInt()
            val uncompressedDataSize = NavControllerFinder.readUInt(`in`, 4)
            val compressedData = NavControllerFinder.readCompressed(
                `in`,
                NavControllerFinder.readUInt(`in`, 4).toInt(),
                uncompressedDataSize.toInt()
            )

            // A byte with a value above zero found after the compressed block aborts the parse.
            if (`in`.read() > 0) {
                error("Content found after the end of file")
                return null
            }

            // The inflated body is parsed from memory, and use closes the wrapper once the reader
            // returns.
            ByteArrayInputStream(compressedData).use { data ->
                return readMetadataV1(data, numberOfDexFiles, keys)
            }
        } else if (magic.contentEquals(SdkKeys.METADATA_V002)) {
            // The second layout differs only in a 2-byte dex count, and it passes metadataVersion
            // on, which decides whether class sets are kept.
            val numberOfDexFiles = NavControllerFinder.readUInt(`in`, 2).toInt()
            val uncompressedDataSize = NavControllerFinder.readUInt(`in`, 4)
            val compressedData = NavControllerFinder.readCompressed(
                `in`,
                NavControllerFinder.readUInt(`in`, 4).toInt(),
                uncompressedDataSize.toInt()
            )

            if (`in`.read() > 0) {
                error("Content found after the end of file")
                return null
            }

            ByteArrayInputStream(compressedData).use { data ->
                return readMetadataV2(data, metadataVersion, numberOfDexFiles, keys)
            }
        } else {
            // Any other magic fails with IllegalStateException from error().
            error("Unsupported meta version")
            return null
        }
    }

    /** Reads a decompressed metadata body of the first metadata version. */
    @JvmStatic
    @Throws(IOException::class)
    fun readMetadataV1(stream: ByteArrayInputStream, numberOfDexFiles: Int, keys: Array<AssetEntry>): Array<AssetEntry>? {
        // An empty body returns a new empty array instead of keys.
        if (stream.available() == 0) return arrayOf()

        // The metadata must hold exactly one entry per key, and entries are matched by position.
        if (numberOfDexFiles != keys.size) {
            error("Mismatched number of dex files found in metadata")
            return null
        }

        // All names and class counts come first as one block (a 2-byte name length, a 2-byte class
        // count, then the name bytes), so they are buffered before any class indices are read.
        val dexNames = arrayOfNulls<String>(numberOfDexFiles)
        val dexIndexSize = IntArray(numberOfDexFiles)
        repeat(numberOfDexFiles) {
            val dexNameSize = NavControllerFinder.readUInt(stream, 2).toInt()
            dexIndexSize[it] = NavControllerFinder.readUInt(stream, 2).toInt()
            dexNames[it] = String(NavControllerFinder.readBytes(stream, dexNameSize), StandardCharsets.UTF_8)
        }

        repeat(numberOfDexFiles) {
            val dexKey = keys[it]

            // Position i in the metadata must name the same dex as keys[i]; a single mismatch
            // rejects the whole file.
            if (dexKey.dexName != dexNames[it]) {
                error("Order of dexfiles in metadata did not match baseline")
                return null
            }

            // Fills the existing AssetEntry objects in place, so the returned array is the same
            // keys array with classSetSize and classes replaced.
            dexKey.classSetSize = dexIndexSize[it]
            dexKey.classes = readDeltaIndices(stream, dexKey.classSetSize)
        }

        return keys
    }

    /** Reads a decompressed metadata body of the second metadata version. */
    @JvmStatic
    @Throws(IOException::class)
    fun readMetadataV2(stream: ByteArrayInputStream, metadataVersion: ByteArray, numberOfDexFiles: Int, keys: Array<AssetEntry>): Array<AssetEntry>? {
        if (stream.available() == 0) return arrayOf()

        if (numberOfDexFiles != keys.size) {
            error("Mismatched number of dex files found in metadata")
            return null
        }

        // Each record holds 2 skipped bytes, a 2-byte key length, the key, a 4-byte type id count,
        // a 2-byte class count, and then that many delta-encoded class indices.
        for (i in 0 until numberOfDexFiles) {
            NavControllerFinder.readUInt(stream, 2) // skipped
            val dexKeySize = NavControllerFinder.readUInt(stream, 2).toInt()
            val dexKey = String(NavControllerFinder.readBytes(stream, dexKeySize), StandardCharsets.UTF_8)
            val typeIdCount = NavControllerFinder.readUInt(stream, 4)
            val classSetSize = NavControllerFinder.readUInt(stream, 2).toInt()

            var dexProfileData: AssetEntry? = null
            if (keys.isNotEmpty()) {
                // The dex name is the part after the first "!", or after the first ":" when there
                // is no "!"; e.g. "base.apk!classes2.dex" gives "classes2.dex". With no separator,
                // or one at position 0, the key is used whole.
                var separatorIndex = dexKey.indexOf("!")
                if (separatorIndex < 0) {
                    separatorIndex = dexKey.indexOf(":")
                }
                val testKey = if (separatorIndex > 0) {
                    dexKey.substring(separatorIndex + 1)
                } else {
                    dexKey
                }

                // The first key with an equal dexName wins, so records may come in any order,
                // unlike in readMetadataV1.
                for (key in keys) {
                    if (key.dexName == testKey) {
                        dexProfileData = key
                        break
                    }
                }
            }

            if (dexProfileData == null) {
                error("Missing profile key: $dexKey")
                return null
            }

            // typeIdCount is stored for every matched record; the V015_S dex section in
            // writeProfile writes it out again.
            dexProfileData.typeIdCount = typeIdCount

            // The class indices are always read so that the stream stays aligned for the next
            // record, even when they are not stored.
            val classes = readDeltaIndices(stream, classSetSize)
            if (metadataVersion.contentEquals(SdkKeys.V005_O)) {
                dexProfileData.classSetSize = classSetSize
                dexProfileData.classes = classes
            }
        }

        return keys
    }

    /** Reads a compressed profile of the supported version. */
    @JvmStatic
    @Throws(IOException::class)
    fun readProfileHeader(
        `in`: FileInputStream,
        magic: ByteArray,
        apkName: String,
    ): Array<AssetEntry>? {
        // Only V010_P is accepted: a 1-byte dex count, a 4-byte uncompressed size, a 4-byte
        // compressed size and the deflated body; a trailing byte above zero is an error.
        if (magic.contentEquals(SdkKeys.V010_P)) {
            val numberOfDexFiles = NavControllerFinder.readUInt(`in`, 1).toInt()
            val uncompressedDataSize = NavControllerFinder.readUInt(`in`, 4)
            val compressedData = NavControllerFinder.readCompressed(
                `in`,
                NavControllerFinder.readUInt(`in`, 4).toInt(),
                uncompressedDataSize.toInt()
            )

            if (`in`.read() > 0) {
                error("Content found after the end of file")
                return null
            }

            ByteArrayInputStream(compressedData).use { data ->
                return readProfileLines(data, apkName, numberOfDexFiles)
            }
        } else {
            error("Unsupported version")
            return null
        }
    }

    /** Parse decompressed profile lines into AssetEntry list. */
    @JvmStatic
    @Throws(IOException::class)
    fun readProfileLines(stream: ByteArrayInputStream, apkName: String, numberOfDexFiles: Int): Array<AssetEntry>? {
        // An empty body returns an empty array.
        if (stream.available() == 0) return arrayOf()

        val result = arrayOfNulls<AssetEntry>(numberOfDexFiles)

        // All dex headers come first, each a 2-byte name length, 2-byte class count, 4-byte
        // hot-method region size, 4-byte checksum and 4-byte method id count, followed by the
        // name. Each header becomes an AssetEntry with a zeroed class array and an empty TreeMap
        // for methods.
        repeat(numberOfDexFiles) { index ->
            val dexNameSize = NavControllerFinder.readUInt(stream, 2).toInt()
            val classSetSize = NavControllerFinder.readUInt(stream, 2).toInt()
            val hotMethodRegionSize = NavControllerFinder.readUInt(stream, 4)
            val dexChecksum = NavControllerFinder.readUInt(stream, 4)
            val numMethodIds = NavControllerFinder.readUInt(stream, 4)

            result[index] = AssetEntry(
                apkName,
                String(NavControllerFinder.readBytes(stream, dexNameSize), StandardCharsets.UTF_8),
                dexChecksum,
                classSetSize,
                hotMethodRegionSize.toInt(),
                numMethodIds.toInt(),
                IntArray(classSetSize),
                TreeMap()
            )
        }

        // The loop above filled every slot, so requireNoNulls only narrows the array's type.
        val dexProfileDataList = result.requireNoNulls()

        for (dexProfileData in dexProfileDataList) {
            val numMethodIds = dexProfileData.numMethodIds
            val methods = dexProfileData.methods
            // The hot-method region of this dex ends hotMethodRegionSize bytes from here, and
            // records are read until available() drops to that mark; e.g. with 100 bytes left and
            // a 12-byte region, reading stops at 88.
            val bytesLeftEnd = stream.available() - dexProfileData.hotMethodRegionSize
            var methodIndex = 0

            while (stream.available() > bytesLeftEnd) {
                // Method indices are deltas from the previous hot method, and each hot method is
                // marked with the flag value 1.
                methodIndex += NavControllerFinder.readUInt(stream, 2).toInt()
                methods[methodIndex] = 1

                // Inline cache entries are read only to be skipped. Each has a 2-byte field and a
                // 1-byte size; unless the size is 6 or 7, that many groups follow, each a 1-byte
                // field, a 1-byte class count and 2-byte class ids.
                val numberOfInlineCaches = NavControllerFinder.readUInt(stream, 2).toInt()
                repeat(numberOfInlineCaches) {
                    NavControllerFinder.readUInt(stream, 2)
                    val inlineCacheSize = NavControllerFinder.readUInt(stream, 1).toInt()

                    if (inlineCacheSize != 6 && inlineCacheSize != 7) {
                        repeat(inlineCacheSize) {
                            NavControllerFinder.readUInt(stream, 1)
                            val classCount = NavControllerFinder.readUInt(stream, 1).toInt()
                            repeat(classCount) {
                                NavControllerFinder.readUInt(stream, 2)
                            }
                        }
                    }
                }
            }

            // Ending past the mark means the region size and the records disagree, so it throws
            // through error().
            if (stream.available() != bytesLeftEnd) {
                error("Read too much data during profile line parse")
                return null
            }

            // Read class indexes
            dexProfileData.classes = readDeltaIndices(stream, dexProfileData.classSetSize)

            // Read the two method flag bitmaps
            val bytesForClassesBitmap = (numMethodIds * 2 + 7 and 7.inv()) / 8
            // The bitmap holds two bits per method, rounded up to whole bytes: 5 methods need 10
            // bits, (10+7)&~7 is 16, so 2 bytes are read.
            val classBitmap = BitSet.valueOf(NavControllerFinder.readBytes(stream, bytesForClassesBitmap))

            // Bit it sets flag 2 and bit it+numMethodIds sets flag 4; the OR keeps the 1 from the
            // hot region, so a hot method with its first bit set ends as 3. Methods with neither
            // bit get no map entry unless they are already hot.
            repeat(numMethodIds) {
                var flags = 0
                if (classBitmap[it]) {
                    flags = 2
                }
                if (classBitmap[it + numMethodIds]) {
                    flags = flags or 4
                }

                if (flags != 0) {
                    val currentValue = methods[it] ?: 0
                    methods[it] = flags or currentValue
                }
            }
        }

        return dexProfileDataList
    }


    // kotlinx.coroutines' CompletedExceptionally and the stdlib's createFailure are internal to their libraries
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun unwrapHolder(state: Any?): Any? =
        if (state is kotlinx.coroutines.CompletedExceptionally) createFailure(state.cause) else state


    /**
     * Resolves a theme attribute looked up by resource name in this app's package and returns
     * TypedValue.data, such as a color int; it returns -1 when the name is unknown (id 0).
     */
    @JvmStatic
    fun resolveThemeAttr(context: Context, theme_key: String): Int {
        val theme = context.theme
        theme?.let {
            val typedValue = TypedValue()
            val resId = context.resources.getIdentifier(theme_key, "attr", context.packageName)
            if (resId != 0) {
                // With resolveRefs true, references are followed, so data holds the final value
                // rather than a reference id.
                it.resolveAttribute(resId, typedValue, true)
                return typedValue.data
            }
        }
        return -1
    }

    /** Returns [value] as 4 big-endian bytes. */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray {
        // Big-endian: 20000 (0x4E20) becomes 0, 0, 0x4E, 0x20, and decryptStream rebuilds the
        // iteration count in the same order.
        return byteArrayOf(
            (value shr 24).toByte(),
            (value shr 16).toByte(),
            (value shr 8).toByte(),
            value.toByte(),
        )
    }


    /**
     * Formats a color int as a CSS rgba() string with alpha scaled to 0..1 at three decimals;
     * 0x80FF0000 gives rgba(255,0,0,0.502). Locale.US keeps the decimal separator a dot.
     */
    @JvmStatic
    fun colorToRgbaString(color: Int): String{
        return String.format(Locale.US,"rgba(%d,%d,%d,%.3f)",Color.red(color),Color.green(color),Color.blue(color),Color.alpha(color) / 255.0)
    }

    /**
     * Encodes keys in the profile layout named by metadataVersion and appends the result to out,
     * returning false only for an unknown version. V015_S builds three sections and a section
     * table; V010_P and V009_O_MR1 deflate one body from buildProfileBytes; V005_O and V001_N
     * write uncompressed records.
     */
    @JvmStatic
    fun writeProfile(`out`: ByteArrayOutputStream, metadataVersion: ByteArray, keys: Array<AssetEntry>): Boolean {
        when {
            metadataVersion.contentEquals(SdkKeys.V015_S) -> {
                val lineSections = ArrayList<ProfileSection>(3)
                val lineSectionContents = ArrayList<ByteArray>(3)

                // Dex file section
                lineSections.add(ByteArrayOutputStream().use { section ->
                    NavControllerFinder.writeUInt16(section, keys.size)
                    // The size starts at 2 for the dex count, and each key adds 14 (three 4-byte
                    // fields and a 2-byte length) plus its key bytes; the total is checked against
                    // the written size.
                    var expectedSize = 2
                    for (key in keys) {
                        NavControllerFinder.writeUInt(section, key.dexChecksum, 4)
                        NavControllerFinder.writeUInt(section, key.typeIdCount, 4)
                        NavControllerFinder.writeUInt(section, key.numMethodIds.toLong(), 4)

                        // The key is measured in UTF-8 bytes, so a non-ASCII name still matches
                        // its length prefix.
                        val fullKey = formatProfileKey(SdkKeys.V015_S, key.apkName, key.dexName)
                        expectedSize += 14
                        val fullKeySize = fullKey.toByteArray(StandardCharsets.UTF_8).size
                        NavControllerFinder.writeUInt16(section, fullKeySize) // fullKey size
                        expectedSize += fullKeySize
                        section.write(fullKey.toByteArray(StandardCharsets.UTF_8))
                    }
                    val bytes = section.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size $expectedSize, does not match actual size ${bytes.size}")
                    }
                    ProfileSection(1, false, bytes)
                })

                // Class index section
                lineSections.add(ByteArrayOutputStream().use { section ->
                    var expectedSize = 0
                    // Per dex this writes a 2-byte position, a 2-byte class count, then the class
                    // indices as deltas from the previous one, e.g. 4, 9, 15 are written as 4, 5,
                    // 6. expectedSize assumes classes holds classSetSize entries.
                    keys.forEachIndexed { lineNum, key ->
                        NavControllerFinder.writeUInt16(section, lineNum)
                        expectedSize += 4
                        NavControllerFinder.writeUInt16(section, key.classSetSize)
                        expectedSize += key.classSetSize * 2
                        var totalDiffVal = 0
                        key.classes.forEach { value ->
                            NavControllerFinder.writeUInt16(section, value - totalDiffVal)
                            totalDiffVal = value
                        }
                    }
                    val bytes = section.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size $expectedSize, does not match actual size ${bytes.size}")
                    }
                    ProfileSection(3, true, bytes)
                })

                // Method section
                lineSections.add(ByteArrayOutputStream().use { section ->
                    var totalFieldsSize = 0
                    keys.forEachIndexed { index, key ->
                        var expandedMethodHotness = 0
                        for (methodHotness in key.methods.values) {
                            expandedMethodHotness = expandedMethodHotness or methodHotness
                        }

                        val hotnessFlagsByte = ByteArrayOutputStream().use {
                            writeHotBits(it, expandedMethodHotness, key)
                            it.toByteArray()
                        }
                        val finalMethodFlags = ByteArrayOutputStream().use {
                            writeMethodIndices(it, key)
                            it.toByteArray()
                        }
                        NavControllerFinder.writeUInt16(section, index)

                        // This is the size of what follows the 4-byte length: the flag bitmaps,
                        // the 2-byte combined flags and the method records. The 6 counted
                        // separately covers the 2-byte index and that 4-byte length.
                        val finalMethodSize = hotnessFlagsByte.size + 2 + finalMethodFlags.size
                        totalFieldsSize += 6

                        NavControllerFinder.writeUInt(section, finalMethodSize.toLong(), 4)
                        NavControllerFinder.writeUInt16(section, expandedMethodHotness)
                        section.write(hotnessFlagsByte)
                        section.write(finalMethodFlags)

                        totalFieldsSize += finalMethodSize
                    }
                    val bytes = section.toByteArray()
                    if (totalFieldsSize != bytes.size) {
                        throw IllegalStateException("Expected size $totalFieldsSize, does not match actual size ${bytes.size}")
                    }
                    ProfileSection(4, true, bytes)
                })

                // Section table
                var offset = 12L + lineSections.size * 16
                NavControllerFinder.writeUInt(`out`, lineSections.size.toLong(), 4)
                for (index in 0 until lineSections.size) {
                    val section = lineSections[index]
                    // The stored type is the section type minus one, e.g. the methods section of
                    // type 4 is written as 3; any other type throws.
                    val type = when (section.type) {
                        1 -> 0L
                        2 -> 1L
                        3 -> 2L
                        4 -> 3L
                        5 -> 4L
                        else -> throw NullPointerException()
                    }
                    NavControllerFinder.writeUInt(`out`, type, 4) // section type
                    NavControllerFinder.writeUInt(`out`, offset, 4) // offset

                    val length: Int
                    // Compressed sections record both their stored and uncompressed sizes, while
                    // an uncompressed one writes 0 for the latter. The offset advances by the
                    // stored length so that the next entry points past this one.
                    if (section.compressed) {
                        val uncompressedSize = section.data.size.toLong()
                        val bytes = NavControllerFinder.compress(section.data)
                        lineSectionContents.add(bytes)
                        NavControllerFinder.writeUInt(`out`, bytes.size.toLong(), 4)
                        NavControllerFinder.writeUInt(`out`, uncompressedSize, 4)
                        length = bytes.size
                    } else {
                        lineSectionContents.add(section.data)
                        NavControllerFinder.writeUInt(`out`, section.data.size.toLong(), 4)
                        NavControllerFinder.writeUInt(`out`, 0L, 4)
                        length = section.data.size
                    }
                    offset += length.toLong()
                }

                // Contents are appended only after the whole table and in table order, which is
                // what the offsets assume.
                for (index in lineSectionContents.indices) {
                    `out`.write(lineSectionContents[index])
                }
            }
            metadataVersion.contentEquals(SdkKeys.V010_P) -> {
                // The layout is a 1-byte dex count, a 4-byte uncompressed body size, a 4-byte
                // compressed size and then the deflated body.
                val keysSection = buildProfileBytes(keys, SdkKeys.V010_P)
                NavControllerFinder.writeUInt(`out`, keys.size.toLong(), 1)
                NavControllerFinder.writeUInt(`out`, keysSection.size.toLong(), 4)
                val compressedKeysData = NavControllerFinder.compress(keysSection)
                NavControllerFinder.writeUInt(`out`, compressedKeysData.size.toLong(), 4)
                `out`.write(compressedKeysData)
                return true
            }
            metadataVersion.contentEquals(SdkKeys.V005_O) -> {
                NavControllerFinder.writeUInt(`out`, keys.size.toLong(), 1)
                // Each method record below is two 2-byte fields, hence 4 bytes per method in
                // methodBitmapSize.
                keys.forEach { key ->
                    val methodBitmapSize = key.methods.size * 4

                    val fullKey = formatProfileKey(SdkKeys.V005_O, key.apkName, key.dexName)
                    val fullKeyBytes = fullKey.toByteArray(StandardCharsets.UTF_8)
                    NavControllerFinder.writeUInt16(`out`, fullKeyBytes.size)
                    NavControllerFinder.writeUInt16(`out`, key.classes.size)
                    NavControllerFinder.writeUInt(`out`, methodBitmapSize.toLong(), 4)
                    NavControllerFinder.writeUInt(`out`, key.dexChecksum, 4)
                    `out`.write(fullKey.toByteArray(StandardCharsets.UTF_8))

                    // Every method in the map is written as its absolute index followed by a zero,
                    // whatever its flags; classes are also written as absolute indices here, not
                    // deltas.
                    key.methods.keys.forEach {
                        NavControllerFinder.writeUInt16(`out`, it)
                        NavControllerFinder.writeUInt16(`out`, 0)
                    }
                    key.classes.forEach {
                        NavControllerFinder.writeUInt16(`out`, it)
                    }
                }
            }
            metadataVersion.contentEquals(SdkKeys.V009_O_MR1) -> {
                val keysSection = buildProfileBytes(keys, SdkKeys.V009_O_MR1)
                NavControllerFinder.writeUInt(`out`, keys.size.toLong(), 1)
                NavControllerFinder.writeUInt(`out`, keysSection.size.toLong(), 4)
                val compressedKeysData = NavControllerFinder.compress(keysSection)
                NavControllerFinder.writeUInt(`out`, compressedKeysData.size.toLong(), 4)
                `out`.write(compressedKeysData)
                return true
            }
            metadataVersion.contentEquals(SdkKeys.V001_N) -> {
                // A 2-byte dex count, then per dex the key length, method count, class count,
                // checksum and key, followed by absolute method and class indices of 2 bytes each.
                NavControllerFinder.writeUInt16(`out`, keys.size)
                for (key in keys) {
                    val startupClasses = key.methods

                    val fullKey = formatProfileKey(SdkKeys.V001_N, key.apkName, key.dexName)
                    val fullKeyBytes = fullKey.toByteArray(StandardCharsets.UTF_8)
                    NavControllerFinder.writeUInt16(`out`, fullKeyBytes.size)
                    NavControllerFinder.writeUInt16(`out`, startupClasses.size)
                    NavControllerFinder.writeUInt16(`out`, key.classes.size)
                    NavControllerFinder.writeUInt(`out`, key.dexChecksum, 4)
                    `out`.write(fullKey.toByteArray(StandardCharsets.UTF_8))

                    startupClasses.keys.forEach {
                        NavControllerFinder.writeUInt16(`out`, it)
                    }
                    key.classes.forEach {
                        NavControllerFinder.writeUInt16(`out`, it)
                    }
                }
            }
            else -> return false
        }

        return true
    }

    /**
     * Writes one dex body in the form readProfileLines parses: hot-method records, then
     * delta-encoded class indices, then the flag bitmap with two bits per method.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeMethodIndicesAndBits(`out`: ByteArrayOutputStream, profileLineHolder: AssetEntry) {
        writeMethodIndices(`out`, profileLineHolder)
        val numMethodIds = profileLineHolder.numMethodIds
        var previousClass = 0
        for (classIndex in profileLineHolder.classes) {
            NavControllerFinder.writeUInt16(`out`, classIndex - previousClass)
            previousClass = classIndex
        }
        val bitmap = ByteArray((numMethodIds * 2 + 7 and 7.inv()) / 8)
        for ((methodIndex, value) in profileLineHolder.methods) {
            // Flag 2 sets bit methodIndex and flag 4 sets bit methodIndex+numMethodIds; with 10
            // methods, method 3 with flag 4 sets bit 13, which is byte 1, bit 5. This
            // low-bit-first order within a byte matches the BitSet.valueOf used by the reader.
            if ((value and 2) != 0) {
                bitmap[methodIndex / 8] = (bitmap[methodIndex / 8].toInt() or (1 shl methodIndex % 8)).toByte()
            }
            if ((value and 4) != 0) {
                val bitIndex = methodIndex + numMethodIds
                bitmap[bitIndex / 8] = ((1 shl bitIndex % 8) or bitmap[bitIndex / 8].toInt()).toByte()
            }
        }
        `out`.write(bitmap)
    }

    /**
     * Writes the 16-byte fixed part of a dex header (2-byte key length, 2-byte class count, then
     * the 4-byte hot region size, checksum and method id count) followed by the UTF-8 key;
     * buildProfileBytes counts it as key length plus 16.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeProfileKey(
        `out`: ByteArrayOutputStream,
        profileLineHolder: AssetEntry,
        fullProfileKey: String,
    ) {
        val fullKeyBytes = fullProfileKey.toByteArray(StandardCharsets.UTF_8)
        NavControllerFinder.writeUInt16(`out`, fullKeyBytes.size) // fullKey size
        NavControllerFinder.writeUInt16(`out`, profileLineHolder.classSetSize)
        NavControllerFinder.writeUInt(`out`, profileLineHolder.hotMethodRegionSize.toLong(), 4)
        NavControllerFinder.writeUInt(`out`, profileLineHolder.dexChecksum, 4)
        NavControllerFinder.writeUInt(`out`, profileLineHolder.numMethodIds.toLong(), 4)
        `out`.write(fullProfileKey.toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * Writes one run of numMethodIds bits for each of the flags 2 and 4 that hiddenKeyPartBitmap
     * contains; flag 1 never gets a run.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeHotBits(`out`: ByteArrayOutputStream, hiddenKeyPartBitmap: Int, profileLineHolder: AssetEntry) {
        val numMethodIds = profileLineHolder.numMethodIds
        // The bitCount of the flags without bit 1 gives the number of runs: combined flags 7 with
        // 10 methods give 2 runs, or 20 bits, rounded up to 3 bytes.
        val hotnessFlagsByteSize = (Integer.bitCount(hiddenKeyPartBitmap and 1.inv()) * numMethodIds + 7 and 7.inv()) / 8
        val hotnessFlagsByte = ByteArray(hotnessFlagsByteSize)
        for ((classLocalIndex, value) in profileLineHolder.methods) {
            var toSetNumber = 0
            var toSetBit = 1
            // toSetNumber counts only the flags present in the combined value, so when the
            // combined flags are 4 alone, flag 4 uses run 0 and method 3 then sets bit 3.
            while (toSetBit <= 4) {
                if (toSetBit != 1 && (toSetBit and hiddenKeyPartBitmap) != 0) {
                    if ((toSetBit and value) == toSetBit) {
                        val totalHotnessFlagIndex = toSetNumber * numMethodIds + classLocalIndex
                        hotnessFlagsByte[totalHotnessFlagIndex / 8] =
                            ((1 shl totalHotnessFlagIndex % 8) or hotnessFlagsByte[totalHotnessFlagIndex / 8].toInt()).toByte()
                    }
                    ++toSetNumber
                }
                toSetBit = toSetBit shl 1
            }
        }
        `out`.write(hotnessFlagsByte)
    }

    /**
     * Writes a record for each method with flag 1: its index as a delta from the previously
     * written one, then 0 where readProfileLines expects the inline cache count, 4 bytes in all.
     * Deltas stay non-negative only when methods iterates in ascending index order, as the TreeMap
     * built by readProfileLines does; indices 2 and 7 give 2 and 5.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeMethodIndices(`out`: ByteArrayOutputStream, profileLineHolder: AssetEntry) {
        var currentId = 0
        for ((methodIndex, value) in profileLineHolder.methods) {
            if ((value and 1) == 0) continue
            val methodId = methodIndex - currentId
            NavControllerFinder.writeUInt16(`out`, methodId)
            NavControllerFinder.writeUInt16(`out`, 0)
            currentId = methodIndex
        }
    }

    /**
     * Writes the clear-text vault header in the order decryptStream reads it back: version, salt,
     * nonce, iteration count, check IV. A null part is skipped and shortens the header, so the
     * reader has to know from the version which parts are present.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeHeader(
        versionBytes: ByteArray?,
        salt: ByteArray,
        iv: ByteArray,
        iterationBytes: ByteArray?,
        versionIv: ByteArray?,
        stream: BufferedOutputStream,
    ) {
        if (versionBytes != null) stream.write(versionBytes)
        stream.write(salt)
        stream.write(iv)
        if (iterationBytes != null) stream.write(iterationBytes)
        if (versionIv != null) stream.write(versionIv)
    }

    /**
     * Adapts builder to a Writer, so text written to it is appended to the same builder.
     */
    @JvmStatic
    fun asWriter(builder: StringBuilder): Writer {
        return CharStreams.asWriter(builder)
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size, e.g. checkIndex(5, 5) fails with
     * "index (5) must be less than size (5)"; a negative size with a non-negative index throws
     * IllegalArgumentException instead.
     */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            var indexMessage = ""
            if (index < 0) {
                indexMessage = "index ($index) must not be negative"
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
                return
            } else {
                indexMessage = "index ($index) must be less than size ($size)"
            }

            throw IndexOutOfBoundsException(indexMessage)
        }
    }

    /**
     * Like checkIndex but also accepts index == size, as for an end or insertion position, so
     * checkPositionIndex(5, 5) passes.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            val indexMessage = indexErrorMessage(index, "index", size)
            throw IndexOutOfBoundsException(indexMessage)
        }
    }

    /**
     * Accepts only 0 <= fromIndex <= toIndex <= size, and the message names the first bound
     * broken; e.g. (2, 1, 5) gives "end index (1) must not be less than start index (2)".
     */
    @JvmStatic
    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            throw IndexOutOfBoundsException(
                if (fromIndex < 0 || fromIndex > size) indexErrorMessage(fromIndex, "start index", size)
                else if (toIndex < 0 || toIndex > size) indexErrorMessage(toIndex, "end index", size)
                else Strings.lenientFormat("end index (%s) must not be less than start index (%s)", toIndex, fromIndex)
            )
        }
    }

    /**
     * Int.hashCode is the value itself, so combineHash(3, 1) is (3 + 1) * 31 = 124; larger inputs
     * wrap around as normal Int arithmetic.
     */
    @JvmStatic
    fun combineHash(value: Int, previousHash: Int): Int = (value.hashCode() + previousHash) * 31

    /**
     * Builds the message for an index already known to be out of range: a negative index is
     * reported first, a negative size then throws IllegalArgumentException, and otherwise the
     * index is taken to exceed size.
     */
    @JvmStatic
    fun indexErrorMessage(index: Int, indexName: String, size: Int): String? {
        val indexMessage: String? =
            if (index < 0) {
                Strings.lenientFormat("%s (%s) must not be negative", indexName, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
                return null
            } else { // index > size
                Strings.lenientFormat("%s (%s) must not be greater than size (%s)", indexName, index, size)
            }
        return indexMessage
    }

    /**
     * Multiplies by the display density and truncates, so 10 dp at density 2.75 is 27.5 and comes
     * back as 27.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), getDisplayMetrics(context)).toInt()
    }

    /**
     * @return OneErrorCodePair.first -> top
     * @return OneErrorCodePair.second -> bottom
     */
    @JvmStatic
    fun getSysContentRect(activity: Activity): OneErrorCodePair {

        // Reads the pixel top and bottom of the window's content view, relative to its parent, and
        // converts each to dp with rounding; a top of 66 px at density 2.75 gives 24. Without a
        // window or content view both values are 0.
        val rootContent = activity.window?.findViewById<View>(android.R.id.content)
        val contentRect = rootContent?.run {
            OneErrorCodePair(top, bottom)
        } ?: OneErrorCodePair(0, 0)
        val top = (contentRect.first as Number).toInt()

        val bottom = (contentRect.second as Number).toInt()

        val topDp = (top / activity.resources.displayMetrics.density).roundToInt()

        val bottomDp = (bottom / activity.resources.displayMetrics.density).roundToInt()

        return OneErrorCodePair(topDp, bottomDp)
    }

    /**
     * Divides each edge by the density and rounds, e.g. a left edge of 100 at density 2.75 becomes
     * 36; a new Rect is returned and the input is not changed.
     */
    @JvmStatic
    fun rectToDp(context: Context, rect: Rect): Rect {
        return Rect(
            (rect.left / getDisplayMetrics(context).density).roundToInt(),
            (rect.top.toFloat() / context.resources.displayMetrics.density).roundToInt(),
            (rect.right.toFloat() / context.resources.displayMetrics.density).roundToInt(),
            (rect.bottom.toFloat() / context.resources.displayMetrics.density).roundToInt()
        )
    }

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics =
        context.resources.displayMetrics

    /**
     * Toggles a song in the favorites list that SettingsStore keeps. A copy of music carrying
     * androidId and newPosition is added with a toast when it is absent, or removed when it is
     * present and showSnackbar is true. A null music changes and saves nothing.
     */
    @JvmStatic
    fun addToFavorites(ctx: Context, music: Music?, showSnackbar: Boolean, newPosition: Int, androidId: String) {
        // A null stored list starts a new one; the stored list is copied, so edits happen on
        // prevSongMusic and reach storage only through saveList.
        val savedSongs = SettingsStore.getInstance().getFavoriteSongs() as List<Music>?
        val prevSongMusic: ArrayList<Music> = if (savedSongs != null) ArrayList(savedSongs) else ArrayList()
        val favouriteSong: Music? = music?.let {
            music.copy(
                launchedBy = androidId,
                startFrom = newPosition
            )
        }

        if (favouriteSong != null) {
            // contains compares against the copy, which carries launchedBy and startFrom, so
            // whether the song counts as present depends on how Music equality treats those
            // fields.
            if (!prevSongMusic.contains(favouriteSong)) {
                prevSongMusic.add(favouriteSong)
                var string = ctx.getString(
                    R.string.favorite_added,
                    favouriteSong.title,
                    MusicFormatter.formatTime(newPosition, false, false)
                )
                // A start position of 0 removes the favorites_no_position text from the message.
                if (newPosition == 0) {
                    string = (
                        string).replace(
                        ctx.getString(R.string.favorites_no_position),
                        ""
                    )
                }

                Toast.makeText(ctx,
                    string,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (showSnackbar) {
                prevSongMusic.remove(favouriteSong)
            }

            // The list is saved even when nothing changed, e.g. for a present song with
            // showSnackbar false.
            val nm = SettingsStore.getInstance()
            nm.saveList(
                "favorite_songs_pref",
                prevSongMusic,
                nm.quaternary as java.lang.reflect.Type
            )
        }
    }

    /**
     * Rounds rather than truncates, so 100 px at density 2.75 is 36.36 and comes back as 36.
     */
    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int {
        return (px / getDisplayMetrics(context).density).roundToInt()
    }

    /**
     * @return OneErrorCodePair.first -> Width
     * @return OneErrorCodePair.second -> Height
     */
    @JvmStatic
    fun getSysContentSize(activity: Activity): OneErrorCodePair {
        // Takes the width and height of the content view in px and converts them to dp with
        // rounding; 1080 px wide at density 2.75 gives 393. Before layout, or without a content
        // view, both are 0.
        val rootContent = activity.window?.findViewById<View>(android.R.id.content)

        val contentSize = rootContent?.run {
            OneErrorCodePair(width, height)
        } ?: OneErrorCodePair(0, 0)

        val width = (contentSize.first as Number).toInt()
        val height = (contentSize.second as Number).toInt()

        val widthDp = (width / activity.resources.displayMetrics.density).roundToInt()

        val heightDp = (height / activity.resources.displayMetrics.density).roundToInt()

        return OneErrorCodePair(widthDp, heightDp)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun buildProfileBytes(
        profileDataList: Array<AssetEntry>,
        version: ByteArray,
    ): ByteArray {
        // Precomputes the exact body size: per dex the key bytes plus 16 header bytes, 2 bytes per
        // class, the hot-method region and the flag bitmap. A 20-byte key, 3 classes, an 8-byte
        // region and 10 methods give 36 + 6 + 8 + 3 = 53.
        var totalSizeBytes = 0
        profileDataList.forEach {
            val keyLength = formatProfileKey(version, it.apkName, it.dexName)
                .toByteArray(StandardCharsets.UTF_8).size
            val metadataAndBuffersSize = keyLength + 16
            totalSizeBytes += (it.numMethodIds * 2 + 7 and 7.inv()) / 8 +
                (it.classSetSize * 2 + metadataAndBuffersSize + it.hotMethodRegionSize)
        }
        val out = ByteArrayOutputStream(totalSizeBytes)
        // V009_O_MR1 writes each header right before its body, while other versions write all
        // headers first and then all bodies.
        if (version.contentEquals(SdkKeys.V009_O_MR1)) {
            for (it in profileDataList) {
                writeProfileKey(out, it, formatProfileKey(version, it.apkName, it.dexName))
                writeMethodIndicesAndBits(out, it)
            }
        } else {
            profileDataList.forEach {
                writeProfileKey(out, it, formatProfileKey(version, it.apkName, it.dexName))
            }
            profileDataList.forEach {
                writeMethodIndicesAndBits(out, it)
            }
        }
        // hotMethodRegionSize must equal 4 bytes for each flag-1 method that writeMethodIndices
        // emits, and classes must hold classSetSize items, or this check throws.
        if (out.size() != totalSizeBytes) {
            throw IllegalStateException("The bytes saved do not match expectation. " +
                "actual=${out.size()} expected=${totalSizeBytes}")
        }
        return out.toByteArray()
    }

    /**
     * Encrypts the file at inputUri into outputFileDoc through encryptStream, copying in 2048-byte
     * chunks and reporting the running byte total after each chunk, e.g. 2048, 4096, then 5000 for
     * a 5000-byte file.
     */
    @JvmStatic
    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class,
        JSONException::class
    )
    fun copyEncryptedStream(
        fragmentActivity: BaseActivity,
        inputUri: Uri,

        outputFileDoc: DocumentUtils,
        password: CharArray,
        originalName: String?,

        progressReporter: ProgressReporter,
        isCanceled: AtomicBoolean
    ){
        val filter = encryptStream(fragmentActivity, inputUri, outputFileDoc, password, originalName)
        val buffer = ByteArray(2048)
        var n: Int
        var progress = 0L
        while ((filter.input as InputStream).read(buffer).also { n = it } != -1) {
            // Cancellation is checked after each read and before its write; the streams are then
            // closed and the partly written file is left for the caller, which importEncryptedFile
            // deletes.
            if (isCanceled.get()) {
                filter.close()
                return
            }
            (filter.output as CipherOutputStream).write(buffer, 0, n)
            progress += n.toLong()
            progressReporter.reportProgress(progress)
        }

        filter.close()
    }

    /**
     * Writes content to outputFileDoc in the version-2 vault format: the clear header from
     * writeHeader, then under ChaCha20 the check IV, a newline-framed JSON line with originalName,
     * and the UTF-8 text.
     */
    @JvmStatic
    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class,
        JSONException::class
    )
    fun writeEncryptedFile(
        fragmentActivity: BaseActivity,
        content: String,
        outputFileDoc: DocumentUtils,
        password: CharArray,
        originalName: String
    ) {
        val charset = Charsets.UTF_8
        val random = SecureRandom.getInstanceStrong()
        val iterationCount = PreferenceStore.get(fragmentActivity).getIterationCount()
        val encryptionVersion = intToBytes(2)
        // A fresh random salt, nonce and check IV are made for each file; the salt and the stored
        // iteration count feed PBKDF2 to derive a 256-bit key.
        val salt = ByteArray(16)
        val iv = ByteArray(12)
        val iterationCountArray = intToBytes(iterationCount)
        val versionIv = ByteArray(12)
        random.nextBytes(salt)
        random.nextBytes(iv)
        random.nextBytes(versionIv)
        val keySpec = PBEKeySpec(password, salt, iterationCount, 256)
        val factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512")
        val key = factory.generateSecret(keySpec)
        val ivSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("ChaCha20/NONE/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

        val output = BufferedOutputStream(fragmentActivity.contentResolver.openOutputStream(outputFileDoc.getUri()), 32768
        )
        // The header goes out in clear text and is flushed before the cipher stream wraps the same
        // buffered stream, so its bytes come before the ciphertext.
        writeHeader(encryptionVersion, salt, iv, iterationCountArray, versionIv, output)
        output.flush()
        val cipherOutput = CipherOutputStream(output,cipher)
        // The check IV is written again inside the ciphertext; decryptStream decrypts it and
        // compares it with the clear copy to detect a wrong password.
        cipherOutput.write(versionIv)

        val jsonObject = JSONObject()
        jsonObject.put("originalName",originalName)
        // The JSON line is framed by newline bytes, which decryptStream uses to find where the
        // line starts and ends.
        cipherOutput.write("\n$jsonObject\n".toByteArray(charset))

        cipherOutput.write(content.toByteArray(charset))
        try{
            // close finishes the cipher and closes the underlying output; a failure here is only
            // printed.
            cipherOutput.close()
        }catch (e:IOException){
            e.printStackTrace()
        }

        try {
            // destroy throws DestroyFailedException for keys that do not support it, and that is
            // only printed.
            key.destroy()
        } catch (e: DestroyFailedException) {
            e.printStackTrace()
        }
    }

    /**
     * Loads inputUri as a bitmap through Glide at a 512 by 512 target, waits for it, and writes it
     * as JPEG at quality 75 into outputFileDoc after the same vault header that encryptStream
     * writes.
     */
    @JvmStatic
    @Throws(
        IOException::class, InterruptedException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class,
        ExecutionException::class, NoSuchPaddingException::class, JSONException::class
    )
    fun writeEncryptedThumbnail(
        fragmentActivity: BaseActivity,
        inputUri: Uri,

        outputFileDoc: DocumentUtils,
        password: CharArray,
        originalName: String?
    ) {
        val filter = encryptStream(fragmentActivity,
            inputUri,
            outputFileDoc,
            password,
            originalName
        )

        val imageRequest = Glide.with(fragmentActivity)
            .asBitmap().load(inputUri)

        val requestOptions = RequestFutureTarget<Bitmap>(512,512 )

        imageRequest.addListener(requestOptions).into(requestOptions)
        // get blocks the calling thread until the load finishes, and a failed load surfaces as
        // ExecutionException.
        val bitmap = requestOptions.get() as Bitmap
        val byteArray = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArray)
        val bytes: ByteArray = byteArray.toByteArray()
        (filter.output as CipherOutputStream).write(bytes)

        // The bitmap is recycled once its JPEG bytes are written, so it must not be used after
        // this point.
        bitmap.recycle()
        filter.close()
    }

    /**
     * Decrypts the vault file at inputUri into a new file in encryptedFile's directory, or in the
     * tree at inputUri when encryptedFile is null, and reports the new Uri or the error through
     * progressReporter.
     */
    @JvmStatic
    fun decryptAndExport(
        fragmentActivity: BaseActivity,
        inputUri: Uri,

        encryptedFile: DocumentUtils?,
        wq: GalleryItem,
        isVideo: Boolean,
        version: Int,

        password: CharArray,
        progressReporter: ProgressReporter2
    ) {
        val encryptedFile2 = encryptedFile ?: DocumentUtils.fromTreeUri(fragmentActivity,inputUri)!!

        // The name cached on wq is used first; otherwise it is decrypted from the file header and
        // stored back on wq for later calls.
        val originalName= wq.originalName ?: try{
            val input = fragmentActivity.contentResolver.openInputStream(inputUri)
            val str = decryptOriginalName(input,password,version)
            wq.originalName = str
            str
        } catch (e: FileNotFoundException){
            e.printStackTrace()

            Log.e("Encryption", "decryptAndExport: failed to decrypt original name")

            null
        }

        // Only when the name lookup throws FileNotFoundException does the name fall back to the
        // current time in ms, an underscore and the source file's name. The MIME type is a
        // wildcard chosen by isVideo.
        val output = encryptedFile2.createFile(if(isVideo) "video/*" else "image/*",originalName ?: "${System.currentTimeMillis()}_${DocumentUtils.fromSingleUri(fragmentActivity, inputUri)?.name}")

        try {
            val input = BufferedInputStream(fragmentActivity.contentResolver.openInputStream(inputUri), 32768)

            val outStream = fragmentActivity.contentResolver.openOutputStream(output!!.getUri())

            // decryptStream consumes the header line, so the loop copies only the payload, in
            // 2048-byte chunks.
            val filter = decryptStream(input,password,false,version)!!
            val buffer = ByteArray(2048)
            var n: Int
            while ((filter.input as InputStream).read(buffer).also { n = it } != -1) {
                outStream!!.write(buffer, 0, n)
            }
            outStream!!.close()
            filter.close()
            input.close()

            progressReporter.onSuccess(output.getUri())
        } catch (e: InvalidPasswordException) {
            e.printStackTrace()
            progressReporter.onError(e)
        } catch (e: JSONException) {
            e.printStackTrace()
            progressReporter.onError(e)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            progressReporter.onError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            progressReporter.onError(e)
        }
    }

    /**
     * Gives the same result as dpToPx for the same input: density scaling, then truncation toward
     * zero.
     */
    @JvmStatic
    fun dipToPixels(context: Context, dipValue: Int): Int{
        val res = context.resources
        val metrics = res.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(), metrics).toInt()
    }

    /**
     * Builds the profile key for a dex inside a source path; ":" separates the parts for V005_O
     * and V001_N, and "!" for every other version.
     */
    @JvmStatic
    fun formatProfileKey(metadataVersion: ByteArray, dexRelativeSourcePath: String, synthProfileKey: String): String {
        val separator = if (metadataVersion.contentEquals(SdkKeys.V005_O) || metadataVersion.contentEquals(
                SdkKeys.V001_N)) ":" else "!"
        // With no source path, an existing key only has its separator swapped for the version's
        // one.
        if (dexRelativeSourcePath.isEmpty()) {
            return when (separator) {
                "!" -> synthProfileKey.replace(":", "!")
                ":" -> synthProfileKey.replace("!", ":")
                else -> synthProfileKey
            }
        }

        // The plain classes.dex key stands for the source path itself
        if (synthProfileKey == "classes.dex")
            return dexRelativeSourcePath
        // A key that already contains a separator is kept with the separator normalized, e.g.
        // "base.apk:classes2.dex" becomes "base.apk!classes2.dex" for V010_P.
        if (synthProfileKey.contains("!") || synthProfileKey.contains(":"))
            return when (separator) {
                "!" -> synthProfileKey.replace(":", "!")

                ":" -> synthProfileKey.replace("!", ":")
                else -> synthProfileKey
            }
        // A key that is itself an APK name is returned unchanged.
        if (synthProfileKey.endsWith(".apk"))
            return synthProfileKey

        // Otherwise the source path, the separator and the key are joined, so "base.apk" and
        // "classes2.dex" under V015_S give "base.apk!classes2.dex".
        return StringBuilder(dexRelativeSourcePath).append(separator).append(synthProfileKey).toString()
    }

    /**
     * Reads a vault header from input, derives the key, and returns a CipherStreams holding the
     * decrypting stream positioned after the header line, the key and the original name. A version
     * below 2 uses the older layout and any other version the version-2 layout.
     */
    @JvmStatic
    @Throws(
        InvalidPasswordException::class, IOException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class,
        NoSuchPaddingException::class, JSONException::class
    )
    fun decryptStream(
        input: InputStream,
        password: CharArray,
        streamOut: Boolean,
        version: Int
    ): CipherStreams? {
        // The old layout has a 16-byte salt, a 12-byte nonce and, only when streamOut is true, a
        // 12-byte check IV; its key comes from PBKDF2 with a fixed 20000 iterations.
        if (version < 2) {
            val salt = ByteArray(16)
            val iv = ByteArray(12)
            val versioniv = ByteArray(12)
            val decryptedVersionIv = ByteArray(12)
            input.read(salt)
            input.read(iv)
            if (streamOut) {
                input.read(versioniv)
            }
            val keySpec = PBEKeySpec(password, salt, 20000, 256)
            val factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512")
            val key = factory.generateSecret(keySpec)
            val ivSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("ChaCha20/NONE/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
            val filter = CipherInputStream(input, cipher)
            // Without streamOut there is no check IV, so a wrong password is caught only when the
            // decrypted header line fails its framing.
            if (streamOut) {
                filter.read(decryptedVersionIv, 0, 12)
                if (!versioniv.contentEquals(decryptedVersionIv)) {
                    throw InvalidPasswordException("Invalid password")
                }
            }
            val line = ArrayList<Byte>()
            // The decrypted payload must start with a newline byte, and the bytes up to the next
            // newline form the name line; more than 300 bytes rejects the input as not a vault
            // file.
            if (filter.read() == 10) {
                val byte = ByteArray(1)
                var i = 0
                while (filter.read(byte, 0, 1) > 0) {
                    if (byte[0] == 10.toByte()) {
                        break
                    }
                    line.add(byte[0])
                    if (++i > 300) {
                        throw JSONException("Not valid file")
                        return null
                    }
                }

                val byteArray = ByteArray(line.size)
                for (index in line.indices) {
                    byteArray[index] = line[index]
                }

                // In this layout the line is returned as the name as it is, without being parsed
                // as JSON.
                return CipherStreams(filter, key, String(byteArray, StandardCharsets.UTF_8))
            }
            throw JSONException("Not valid file")
            return null
        }

        // The version-2 header, in writeHeader's order, is a 4-byte version, 16-byte salt, 12-byte
        // nonce, 4-byte iteration count and 12-byte check IV; the version bytes are read only to
        // step past them.
        val versionBytes = ByteArray(4)
        val salt = ByteArray(16)
        val iv = ByteArray(12)
        val iterationCountB = ByteArray(4)
        val versioniv = ByteArray(12)
        val decryptedVersionIv = ByteArray(12)
        input.read(versionBytes)
        input.read(salt)
        input.read(iv)
        input.read(iterationCountB)
        input.read(versioniv)
        // Rebuilds the big-endian count that intToBytes wrote, so 0, 0, 0x4E, 0x20 gives 20000.
        val iterationCount = (iterationCountB[0].toInt() shl 24) or
                ((iterationCountB[1].toInt() and 0xFF) shl 16) or
                ((iterationCountB[2].toInt() and 0xFF) shl 8) or
                (iterationCountB[3].toInt() and 0xFF)
        val keySpec = PBEKeySpec(password, salt, iterationCount, 256)
        val factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512")
        val key = factory.generateSecret(keySpec)
        val ivSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("ChaCha20/NONE/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        val filteredInputStream = CipherInputStream(input,cipher)
        // The first 12 decrypted bytes must equal the clear check IV; if they differ, the derived
        // key, and so the password, is wrong.
        filteredInputStream.read(decryptedVersionIv,0,12)
        if(!versioniv.contentEquals(decryptedVersionIv)){
            throw InvalidPasswordException("Invalid password")
        }
        // Uses the same newline framing as the old layout but with no length limit; the line is
        // parsed as JSON, and a missing originalName gives an empty name.
        if(filteredInputStream.read() == 10){
            val line = ArrayList<Byte>()
            val byte = ByteArray(1)
            while(filteredInputStream.read(byte, 0, 1) > 0){
                if(byte[0] == 10.toByte()){
                    break
                }
                line.add(byte[0])
            }

            val byteArray = ByteArray(line.size)
            for (i in line.indices) {
                byteArray[i] = line[i]
            }

            val jsonObject = JSONObject(String(byteArray, StandardCharsets.UTF_8))
            val originalName = if (jsonObject.has("originalName")) jsonObject.getString("originalName") else ""
            return CipherStreams(filteredInputStream, key, originalName)
        }
        throw JSONException("Not valid file")
        return null
    }

    @JvmStatic
    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class,
        JSONException::class
    )
    /**
     * Sets up encryption without copying anything: it opens inputUri for reading, writes the
     * version-2 header, check IV and name line to outputFileDoc, and returns both streams with the
     * key so the caller pushes the payload through output and closes the pair.
     */
    fun encryptStream(
        fragmentActivity: BaseActivity,
        inputUri: Uri,

        outputFileDoc: DocumentUtils,
        password: CharArray,
        originalName: String?
    ): CipherStreams {
        val charset = StandardCharsets.UTF_8

        val random = SecureRandom.getInstanceStrong()
        // The iteration count comes from stored preferences and is written into the header, so
        // decryptStream takes it from the file rather than from the settings.
        val iterationCount = PreferenceStore.get(fragmentActivity).getIterationCount()
        val encryptionVersion = intToBytes(2)

        val salt = ByteArray(16)
        val iv = ByteArray(12)

        val iterationCountArray = intToBytes(iterationCount)

        val versionIv = ByteArray(12)
        random.nextBytes(salt)
        random.nextBytes(iv)
        random.nextBytes(versionIv)
        val keySpec = PBEKeySpec(password, salt, iterationCount, 256)

        val factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512")

        val key = factory.generateSecret(keySpec)

        val ivSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("ChaCha20/NONE/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
        val inputStream = fragmentActivity.contentResolver.openInputStream(inputUri)

        val output = BufferedOutputStream(fragmentActivity.contentResolver.openOutputStream(
            outputFileDoc.getUri()), 32768
        )
        writeHeader(encryptionVersion, salt, iv, iterationCountArray, versionIv, output)
        output.flush()
        val cipherOutput = CipherOutputStream(output,cipher)
        cipherOutput.write(versionIv)

        val jsonObject = JSONObject()
        jsonObject.put("originalName",originalName)
        cipherOutput.write("\n$jsonObject\n".toByteArray(charset))

        return CipherStreams(inputStream,cipherOutput, key!!)
    }

    @JvmStatic
    fun loadDrawable(context: Context, id: Int): Drawable? =
        AppCompatResources.getDrawable(context, id)

    /**
     * Returns the original name from the header of an encrypted stream, or an empty string when
     * any decryption, JSON or I/O step fails; the stream pair is closed once the name has been
     * read.
     */
    @JvmStatic
    fun decryptOriginalName(
        input: InputStream?,
        password: CharArray,
        version: Int
    ): String{
        var originalName: String = ""
        try {
            val filter = decryptStream(input!!,password,false, version)
            originalName = filter!!.originalName as String
            filter.close()
        } catch (e: InvalidPasswordException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return originalName
    }

    /**
     * Opens a private SharedPreferences file with a fixed name, going through the application
     * context when there is one so that the result is not tied to a short-lived context.
     */
    @JvmStatic
    fun getMessagingPrefs(context: Context): SharedPreferences {
        val appContext = context.applicationContext ?: context
        return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }

    /**
     * Sorts list in place, case-insensitively. Type 0 returns it ascending, type 1 returns a
     * reversed view of the same list, and other types return list untouched; a null list with type
     * 0 or 1 returns null.
     */
    @JvmStatic
    fun sortStrings(type: Int,list: ArrayList<String>?): List<String>? {
        when (type) {
            0 -> {
                if (list != null) {
                    val comparator: Comparator<String> = String.CASE_INSENSITIVE_ORDER
                    Collections.sort(list, comparator)
                    return list
                }
            }
            1 -> {
                if (list != null) {
                    val comparator: Comparator<String> = String.CASE_INSENSITIVE_ORDER
                    Collections.sort(list, comparator)
                    // asReversed is a live view, so later edits to list show through it, while the
                    // underlying list itself stays ascending.
                    return list.asReversed()
                }
            }
            else -> return list
        }

        return null
    }

    /**
     * Returns a new sorted list rather than sorting in place; type 1 is a reversed view of that
     * new list, and any other type returns list itself.
     */
    @JvmStatic
    fun applySort(list: List<Any>?,type: Int): List<Any>? {
        when (type) {
            0 -> {
                return list?.sortedWith(FileComparator(12))
            }
            1 -> {
                val sorted = list?.sortedWith(FileComparator(12))
                return if (sorted != null) sorted.asReversed() else null
            }
        }

        return list
    }

    /**
     * Sorts [songs] with the comparator chosen by [type]; other types return the list unchanged.
     */
    @JvmStatic
    fun applyMapping(songs: List<Any>?, type: Int): List<Any>? {
        // Each handled type picks its own comparator; types 2 and 3 are not handled and fall
        // through unchanged.
        when (type) {
            1 -> {
                return songs?.sortedWith(FileComparator(16))
            }
            0 -> {
                return songs?.sortedWith(FileComparator(13))
            }
            5 -> {
                return songs?.sortedWith(FileComparator(14))
            }
            4 -> {
                return songs?.sortedWith(FileComparator(17))
            }
            6 -> {
                return songs?.sortedWith(FileComparator(18))
            }
            7 -> {
                return songs?.sortedWith(FileComparator(15))
            }
            else -> return songs
        }
    }

    /**
     * Works like applyMapping with another set of comparators: types 1 and 4 return the sorted
     * result reversed, 0 and 5 return it ascending, and other types return the list unchanged.
     */
    @JvmStatic
    fun applyMappingWrapped(songs: List<Any>?, type: Int): List<Any>? {
        when (type) {
            1 -> {
                return songs?.sortedWith(FileComparator(20))?.let { it.asReversed() }
            }
            0 -> {
                return songs?.sortedWith(FileComparator(19))
            }
            5 -> {
                return songs?.sortedWith(FileComparator(22))
            }
            4 -> {
                return songs?.sortedWith(FileComparator(21))?.let { it.asReversed() }
            }
            else -> return songs
        }
    }

    /**
     * Encrypts inputFileDoc into encryptedDir under a random UUID name plus a suffix chosen by
     * MIME type, then writes an encrypted thumbnail beside it. It returns (false, false) when the
     * main file cannot be created, fails or is cancelled, and (true, thumbnailWritten) otherwise.
     */
    @JvmStatic
    fun importEncryptedFile(
        fragmentActivity: BaseActivity,
        inputFileDoc: DocumentUtils,

        encryptedDir: DocumentUtils,
        password: CharArray?,

        progressReporter: ProgressReporter,
        isCanceled: AtomicBoolean
    ): Pair<Boolean, Boolean>? {
        // A null or empty password throws IllegalArgumentException before any file is created.
        if (password == null || password.isEmpty()) {
            throw IllegalArgumentException("No password")
            return null
        }

        val newName = UUID.randomUUID().toString()
        val mimeType = inputFileDoc.getType()
        // The suffix letter follows the MIME type: GIF gets g, other images i, text x, audio a and
        // anything else v; an unknown type keeps i.
        var extension = "-i.stplayer"
        if (mimeType != null) {
            if (mimeType == "image/gif") {
                extension = "-g.stplayer"
            } else if (!mimeType.startsWith("image/")) {
                extension = if (mimeType.startsWith("text/")) "-x.stplayer"
                else if (mimeType.startsWith("audio/")) "-a.stplayer" else "-v.stplayer"
            }
        }

        // Both files are created up front with an empty MIME type, and the thumbnail's name shares
        // the UUID with the main file.
        val outputFile = encryptedDir.createFile("", newName + extension)
        val thumbnailFile = encryptedDir.createFile("", "$newName-t.stplayer")

        if (outputFile == null) {
            Log.e("Encryption", "importFileToDirectory: could not create file from ${inputFileDoc.getUri()}")
            return Pair(false, false)
        }

        try {
            copyEncryptedStream(fragmentActivity, inputFileDoc.getUri(), outputFile, password, inputFileDoc.getName(), progressReporter, isCanceled)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            // Any failure of the main copy removes both files, so no half-written pair is left in
            // the directory.
            outputFile.delete()
            thumbnailFile?.delete()
            return Pair(false, false)
        } catch (e: IOException) {
            e.printStackTrace()
            outputFile.delete()
            thumbnailFile?.delete()
            return Pair(false, false)
        } catch (e: JSONException) {
            e.printStackTrace()
            outputFile.delete()
            thumbnailFile?.delete()
            return Pair(false, false)
        }

        // copyEncryptedStream returns normally on cancel, so the flag is checked again here to
        // discard the partial output.
        if(isCanceled.get()){
            outputFile.delete()
            thumbnailFile?.delete()
            return Pair(false, false)
        }

        var writesuccess: Boolean
        // A failed thumbnail deletes only the thumbnail; the main file is kept and the result is
        // (true, false).
        try {
            writeEncryptedThumbnail(fragmentActivity, inputFileDoc.getUri(), thumbnailFile!!, password, inputFileDoc.getName())
            writesuccess = true
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            thumbnailFile!!.delete()
            writesuccess = false
        } catch (e: IOException) {
            e.printStackTrace()
            thumbnailFile!!.delete()
            writesuccess = false
        } catch (e: ExecutionException) {
            e.printStackTrace()
            thumbnailFile!!.delete()
            writesuccess = false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            thumbnailFile!!.delete()
            writesuccess = false
        } catch (e: JSONException) {
            e.printStackTrace()
            thumbnailFile!!.delete()
            writesuccess = false
        }

        return Pair(true, writesuccess)
    }

    /**
     * Lets content draw behind a transparent navigation bar. API 30 and above use
     * setDecorFitsSystemWindows with transient bars shown by a swipe, while older versions use the
     * layout system UI flags.
     */
    @JvmStatic
    fun setImmersiveNavBar(activity: Activity){
        if(Build.VERSION.SDK_INT >= 30) {
            activity.window.setDecorFitsSystemWindows(false)
            activity.window.navigationBarColor = Color.TRANSPARENT
            val windowController = activity.window.insetsController
            if (windowController != null)
                windowController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            return
        }
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        activity.window.navigationBarColor = Color.TRANSPARENT
    }
}

/** [NavigationUtils.getSysContentRect]/[NavigationUtils.getSysContentSize] answer a (first, second) pair of dp values. */
typealias OneErrorCodePair = kotlin.Pair<Int, Int>

/*
 * The baseline-profile transcoder above is androidx.profileinstaller's, whose helpers (Encoding, ProfileVersion,
 * WritableFileSection) are package-private in that library; R8 had merged them under these names.
 */
private object NavControllerFinder {
    // Reads exactly length bytes, looping because read may return fewer; an early end of stream
    // throws IllegalStateException.
    fun readBytes(`in`: InputStream, length: Int): ByteArray {
        val buffer = ByteArray(length)
        var offset = 0
        while (offset < length) {
            val read = `in`.read(buffer, offset, length - offset)
            if (read < 0) error("Not enough bytes to read: $length")
            offset += read
        }
        return buffer
    }

    // Little-endian: the bytes 0x34, 0x12 read with numberOfBytes 2 give 0x1234 (4660). Masking
    // with 0xFF keeps bytes above 127 from turning negative.
    fun readUInt(`in`: InputStream, numberOfBytes: Int): Long {
        val buffer = readBytes(`in`, numberOfBytes)
        var value = 0L
        for (k in 0 until numberOfBytes) value += (buffer[k].toLong() and 0xFF) shl (k * 8)
        return value
    }

    // Inflates a zlib block of compressedDataSize bytes into a buffer of exactly
    // uncompressedDataSize bytes, feeding the Inflater 2048 bytes at a time.
    fun readCompressed(`in`: InputStream, compressedDataSize: Int, uncompressedDataSize: Int): ByteArray {
        val inflater = java.util.zip.Inflater()
        try {
            val result = ByteArray(uncompressedDataSize)
            var totalBytesRead = 0
            var totalBytesInflated = 0
            val input = ByteArray(2048)
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedDataSize) {
                val bytesRead = `in`.read(input)
                if (bytesRead < 0) error("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedDataSize bytes")
                inflater.setInput(input, 0, bytesRead)
                try {
                    totalBytesInflated += inflater.inflate(result, totalBytesInflated, uncompressedDataSize - totalBytesInflated)
                } catch (e: java.util.zip.DataFormatException) {
                    error(e.message ?: "Invalid zip data")
                }
                totalBytesRead += bytesRead
            }
            // Both checks guard against truncated data: all the compressed bytes must be consumed,
            // and the stream must reach its end marker.
            if (totalBytesRead != compressedDataSize) error("Didn't read enough bytes during decompression. expected=$compressedDataSize actual=$totalBytesRead")
            if (!inflater.finished()) error("Inflater did not finish")
            return result
        } finally {
            // end frees the Inflater's native memory even when parsing throws.
            inflater.end()
        }
    }

    // Little-endian and truncating: 300 written with 2 bytes gives 0x2C, 0x01, and bits beyond
    // numberOfBytes are dropped.
    fun writeUInt(out: java.io.OutputStream, value: Long, numberOfBytes: Int) {
        val buffer = ByteArray(numberOfBytes)
        for (k in 0 until numberOfBytes) buffer[k] = ((value shr (k * 8)) and 0xFF).toByte()
        out.write(buffer)
    }

    fun writeUInt16(out: java.io.OutputStream, value: Int) = writeUInt(out, value.toLong(), 2)

    // Deflates data at BEST_SPEED; closing the DeflaterOutputStream through use writes the final
    // block before the bytes are taken, and end frees the native Deflater.
    fun compress(data: ByteArray): ByteArray {
        val compressor = java.util.zip.Deflater(java.util.zip.Deflater.BEST_SPEED)
        val out = ByteArrayOutputStream()
        try {
            java.util.zip.DeflaterOutputStream(out, compressor).use { it.write(data) }
        } finally {
            compressor.end()
        }
        return out.toByteArray()
    }
}

/** Profile and metadata format versions (ASCII digits and a NUL). */
private object SdkKeys {
    val V015_S = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '5'.code.toByte(), 0)
    val V010_P = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '0'.code.toByte(), 0)
    val V009_O_MR1 = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '9'.code.toByte(), 0)
    val V005_O = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '5'.code.toByte(), 0)
    val V001_N = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), 0)
    /**
     * Has the same bytes as V001_N, so contentEquals cannot tell the two apart; the names only
     * mark which field each is compared against.
     */
    val METADATA_V001_N = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), 0)
    val METADATA_V002 = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '2'.code.toByte(), 0)
}

/** One section of a V015_S profile: its type (1 dex files, 3 classes, 4 methods), whether it is deflated, its bytes. */
private class ProfileSection(val type: Int, val compressed: Boolean, val data: ByteArray)
