/*
 * Gathers many unrelated platform adapters into one class, and its variant field picks among
 * alternative behaviours in a few methods. It covers bitmap allocation and recycling, creating
 * Cipher, KeyPairGenerator or Signature instances, checks on TLS socket classes, a cross-fade into
 * an image view, writing a ByteBuffer to a file, and a subtitle decoder factory keyed by MIME
 * type. The same nine MIME types are repeated in supportsFormat and getCodecType. Several
 * interface methods are empty or throw UnsupportedOperationException. The companion builds
 * Encoding values from hex or UTF-8 text, and the only state is the immutable variant.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.net.ssl.SSLSocket

/**
 * variant is read only by copyBytes (8 selects copyOfRange) and createCrypto (24 selects Cipher,
 * 25 selects KeyPairGenerator, anything else selects Signature).
 */
open class CompatHelper(@JvmField val variant: Int) : BitmapPool, CryptoProvider, ImageCache, StreamEncoder,
    FrameListener,
    ReflectionHandle, DecoderHolder, ByteSink, RequestFactory, ViewTarget, SubtitleSink, Recyclable,
    ThreadPool,
    DisplayListener, ImageSource, ResourceFactory {

    // Runs every gathered action; the first failure is rethrown with later ones suppressed.
    suspend fun <T, R> List<T>.collectAll(producer: Producer<T, R>) {
        val actions = ArrayList<suspend () -> Unit>()
        val block = SignalGatherCoroutine(this, actions, null)
        // The producer receives a block built over this list and the actions list; actions run
        // only after produce returns.
        producer.produce(block)
        var failure: Throwable? = null
        // Actions run one after another in list order, and each one runs even if an earlier one
        // threw.
        for (action in actions) {
            try {
                action()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    override fun createQueue(cache: DrawableCache): Subscriber<Element> {
        return ValueHolder(0, ProrationMode(5))
    }

    override fun setAttached(state: ViewState, attached: Boolean) {
    }

    /**
     * Both branches return a new array of size bytes read from offset, e.g. offset 2 and size 3
     * copy buffer[2..4]. If offset + size runs past the buffer, copyOfRange pads the result with
     * zeros, while arraycopy throws IndexOutOfBoundsException.
     */
    override fun copyBytes(offset: Int, buffer: ByteArray, size: Int): ByteArray = when (variant) {
        8 -> Arrays.copyOfRange(buffer, offset, size + offset)
        else -> {
            val copy = ByteArray(size)
            System.arraycopy(buffer, offset, copy, 0, size)
            copy
        }
    }


    override fun isConscryptSocket(socket: SSLSocket): Boolean {
        val name = socket.javaClass.getName()
        // The prefix ends with a dot, so only classes inside that package or its subpackages
        // match; the comparison is case-sensitive.
        return name.startsWith(prefix = "${"com.google.android.gms.org.conscrypt"}.", ignoreCase = false)
    }

    override fun createCrypto(master: String, provider: Provider?): Any {
        return when (variant) {
            // With a null provider the algorithm named by master is looked up across the installed
            // providers; otherwise only the given provider is asked.
            24 -> if (provider == null) Cipher.getInstance(master)
            else Cipher.getInstance(master, provider)
            25 -> if (provider == null) KeyPairGenerator.getInstance(master)
            else KeyPairGenerator.getInstance(master, provider)
            else -> if (provider == null) Signature.getInstance(master)
            else Signature.getInstance(master, provider)
        }
    }

    override fun onRecycled(resource: ResourceHolder) {
    }

    override fun createBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config,
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun `get`(): Any {
        // Each call creates a new single-thread executor, so every returned SingleExecutor owns
        // its own thread.
        val executor = Executors.newSingleThreadExecutor()
        return SingleExecutor(executor, 1)
    }

    override fun crossFadeInto(
        data: Any,
        snapshot: ImageTarget,
    ): Boolean {
        val source = data as Drawable
        val view = snapshot.view
        // A view with no drawable starts from a transparent ColorDrawable, so the transition
        // always has two layers.
        val previous = view.getDrawable() ?: ColorDrawable(0)
        val transition: TransitionDrawable = TransitionDrawable(arrayOf<Drawable>(
            previous,
            source
        ))
        // With cross-fade off, the old layer stays drawn while the new drawable fades in over it
        // during 300 ms.
        transition.isCrossFadeEnabled = false
        transition.startTransition(300)
        view.setImageDrawable(transition)
        return true
    }

    override fun createRequest(
        spec: RequestSpec,
        options: RequestOptions,
    ): RequestHandle {
        return Request(spec, options)
    }

    override fun releaseResource(resource: ResourceHolder) {
        resource.release()
    }

    override fun writeBuffer(
        data: Any,
        file: File,
        options: EncodeOptions,
    ): Boolean {
        val buffer = data as ByteBuffer
        return try {
            buffer.write(file = file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable(/* tag = */ "ByteBufferEncoder", /* level = */ 3)) {
                Log.d(
                    /* tag = */ "ByteBufferEncoder",
                    /* msg = */ "Failed to write data",
                    /* tr = */ e
                )
            }
            false
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun findOpenSslSocket(
        socket: SSLSocket,
    ): SocketHandle? {
        val clazz = socket.javaClass
        // Walk up from the socket's class until OpenSSLSocketImpl is found
        var currentClass: Class<*> = clazz
        // Compares simple names while climbing the superclass chain, so a subclass of
        // OpenSSLSocketImpl resolves to that ancestor. Running past the root, where superclass is
        // null, logs the failure and returns null.
        while (currentClass.simpleName != "OpenSSLSocketImpl") {
            currentClass = currentClass.superclass ?: run {
                Preconditions.logFailure("No OpenSSLSocketImpl superclass of socket of type " + "$clazz")
                return null
            }
        }

        return ConscryptSocket(currentClass)
    }

    override fun createSubtitleDecoder(format: MediaFormat2): SubtitleDecoder? {
        // A null or unknown MIME type falls through to the warning below and yields null.
        when (format.sampleMimeType) {
            "application/vobsub" -> return VobSubDecoder(format.initializationData)
            "application/dvbsubs" -> {
                val decoder = DvbSubtitleDecoder()
                // initializationData[0] must be a byte array; its first two unsigned shorts are
                // read in order and later passed to DvbPageComposition.
                val subtitleData = ParsableByteArray(format.initializationData.get(0) as ByteArray)
                val containerHeight = subtitleData.readUnsignedShort()
                val pageId: Int = subtitleData.readUnsignedShort()
                val subtitlePaint: Paint = Paint()
                decoder.paint = subtitlePaint
                subtitlePaint.style = Paint.Style.FILL_AND_STROKE
                // SRC makes drawn pixels replace what is already on the canvas, while the
                // background paint's DST_OVER draws behind existing content.
                subtitlePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                subtitlePaint.pathEffect = null
                val backgroundPaint: Paint = Paint()
                decoder.backgroundPaint = backgroundPaint
                backgroundPaint.style = Paint.Style.FILL
                backgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                backgroundPaint.pathEffect = null
                decoder.canvas = Canvas()
                decoder.displayDefinition =
                    DvbDisplayDefinition(719, 575, 0, 719, 0, 575)
                decoder.clut = DvbClut(
                    0,
                    intArrayOf(0, -1, -16777216, -8421505),
                    DvbSubtitleDecoder.defaultClut2Bit(),
                    DvbSubtitleDecoder.defaultClut4Bit()
                )
                decoder.pageComposition =
                    DvbPageComposition(containerHeight, pageId)
                return decoder
            }

            "application/pgs" -> return EmojiMetadataRepo(28)
            "text/vtt" -> return SettingsHolder(17)
            "application/x-subrip" -> return SrtDecoder()
            "application/x-quicktime-tx3g" -> return Tx3gDecoder(format.initializationData)
            "text/x-ssa" -> return SsaDecoder(format.initializationData)
            "application/x-mp4-vtt" -> return Mp4VttDecoder(1)
            "application/ttml+xml" -> return TtmlDecoder()
        }
        Preconditions.logWarning("Unsupported MIME type: ".plus(other = format.sampleMimeType))
        return null
    }

    override fun clearList(list: Any) {
        (list as MutableList<*>).clear()
    }

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun trimMemory(level: Int) {
    }

    override fun createEmptyRequest(): RequestHandle {
        return Request(RequestSpec.EMPTY, null)
    }

    override fun throwUnsupported() {
        throw UnsupportedOperationException()
    }

    override fun supportsFormat(format: MediaFormat2): Boolean {
        val string = format.sampleMimeType
        // Accepts exactly the nine MIME types handled by createSubtitleDecoder and getCodecType;
        // adding a type means updating all three.
        return string == "text/x-ssa" || string == "text/vtt" || string == "application/x-mp4-vtt"
                || string == "application/x-subrip" || string == "application/x-quicktime-tx3g" || string == "application/pgs"
                || string == "application/vobsub" || string == "application/dvbsubs" || string == "application/ttml+xml"
    }

    override fun getCodecType(format: MediaFormat2): Int {
        // subrip, ttml, vtt and ssa map to 1; pgs, mp4-vtt, tx3g, dvbsubs and vobsub map to 2;
        // anything else logs a warning and gives 0.
        when (format.sampleMimeType) {
            "application/pgs" -> return 2
            "application/x-subrip" -> return 1
            "application/ttml+xml" -> return 1
            "application/x-mp4-vtt" -> return 2
            "application/x-quicktime-tx3g" -> return 2
            "text/vtt" -> return 1
            "application/dvbsubs" -> return 2
            "text/x-ssa" -> return 1
            "application/vobsub" -> return 2
        }
        Preconditions.logWarning("Unsupported MIME type: ".plus(other = format.sampleMimeType))
        return 0
    }

    override fun flush() {
    }

    /**
     * Track output and listener registration are not supported here, and callers get
     * UnsupportedOperationException.
     */
    override fun createTrackOutput(id: Int, type: Int): TrackOutput2 {
        throw UnsupportedOperationException()
    }

    override fun isAvailable(state: ViewState): Boolean = false

    override fun setListener(listener: Listener) {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmStatic
        fun fromHex(hex: String): Encoding? {
            // An odd length cannot be split into character pairs, so it is logged and rejected
            // with null.
            if (hex.length % 2 != 0) {
                Preconditions.logError(message = "Unexpected hex string: ".plus(other = hex))
                return null
            } else {
                val byteString = IntRange(
                    start = 0,
                    endInclusive = (hex.length / 2) - 1
                ).map {
                    ((hex.get(index = it * 2).digit() shl 4) + hex.get(index = (it * 2) + 1).digit()).toByte()
                }.toByteArray()
                return Encoding(byteString)
            }
        }

        @JvmStatic
        fun fromUtf8(value: String): Encoding {
            val byteString = value.toByteArray(charset = Charsets.UTF_8)
            val result = Encoding(byteString)
            // The source string is kept on the result alongside its bytes.
            result.text = value
            return result
        }
    }
}
