/*
 * Static helpers grouped by concern. WAV probing and chunk skipping read headers through
 * `ChunkHeader.peek`. App-locale persistence writes and reads one XML file under the shared
 * `lock`, so a save and a load never interleave. `runBlockingWithContext` drives a coroutine-style
 * task on the calling thread until it finishes. The rest are small converters and formatters:
 * UTF-8 length counting, hex encoding, duration formatting, constant-time limb selection and
 * Optional unwrapping.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Xml;

import androidx.media3.common.ParserException;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.locks.LockSupport;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class GeneralHelpers {
    /**
     * Serializes `saveAppLocales` and `loadAppLocales` against each other on the same file.
     */
    public static final Object lock = new Object();
    public static final byte[] magicBytes = new byte[]{0,0,0,0,16,0,-128,0,0,-86,0,56,-101,113};
    public static final byte[] keyBytes = new byte[]{0,0,33,7,-45,17,-122,68,-56,-63,-54,0,0,0};

    public static final WorkerPool workerPool = new WorkerPool(2);

    public static final NamedSerializer wrapWithSource(ValueSerializer aSerializer, String source) {
        return new NamedSerializer(source, new SerializerHolder(aSerializer));
    }

    /**
     * Returns null unless the element is a `PageSet` whose first item is an `AdUnitConfig`. The
     * reward type falls back to "" and the amount to 1 when their keys are missing.
     */
    public static final ads_mobile_sdk.RewardInfo parseRewardItem(JsonNode jsonElement) {
        if (!(jsonElement instanceof PageSet)) {
            return null;
        }

        ArrayList items = jsonElement.asArray().items;
        if (items.isEmpty()) {
            return null;
        }

        JsonNode next = (JsonNode) items.get(0);
        next.getClass();

        if (!(next instanceof AdUnitConfig)) {
            return null;
        }

        AdUnitConfig rewDetails = next.asObject();
        RewardItem.Companion.getClass();
        String acmType = ads_mobile_sdk.JsonReader2.getString(rewDetails,"rb_type","");
        int rewAmount = ads_mobile_sdk.JsonReader2.getInt(rewDetails,"rb_amount",1);
        return new ads_mobile_sdk.RewardInfo(acmType, rewAmount);
    }

    /**
     * Throws with the class's canonical name when a required dependency is null.
     */
    public static void requireSet(Object object, Class clazz) {
        if (object == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static void checkReturnNotNull(Object object) {
        if (object == null) {
            ErrorLogger.fail("Cannot return null from a non- @Provides method");
        }
    }

    /**
     * A null handler yields null instead of a proxy. The proxy implements only `clazz` and is
     * created through this class's class loader.
     */
    public static Object createProxy(Class clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        ClassLoader classLoader = GeneralHelpers.class.getClassLoader();
        return clazz.cast(
                Proxy.newProxyInstance(
                        classLoader,
                        new Class[]{clazz},
                        invocationHandler
                )
        );
    }

    /**
     * Peeks the first chunk header into an 8-byte scratch buffer. The header id must be one of two
     * accepted values, and the following 4 bytes must hold the expected form type.
     */
    public static boolean isWavFile(MediaInput extractorInput) {
        ScratchBuffer scratch = new ScratchBuffer(8);
        ChunkHeader header = ChunkHeader.peek(extractorInput, scratch);
        int n = header.id;
        if (n != 1380533830 && n != 1380333108) {
            return false;
        } else {
            // Re-peeks from offset 0 of the scratch array so that `readInt` sees the form type
            // that follows the chunk header.
            extractorInput.peek(0, scratch.data, 4);
            scratch.setPosition(0);
            int n2 = scratch.readInt();
            if (n2 != 1463899717) {
                Logger2.warn("WavHeaderReader", "Unsupported form type: " + n2);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * `charAt` throws first when `index` is outside the text, so only an in-range non-hyphen
     * character reaches the message.
     */
    public static final void checkHyphenAt(int index, String text) {
        char it = text.charAt(index);
        if (it != '-') {
            StringBuilder builder = new StringBuilder();
            String message = builder.append("Expected '-' (hyphen) at index ").append(index).append(", but was '").append(text.charAt(index)).append('\'').toString();
            throw new IllegalArgumentException(message.toString());
        }
    }

    // Replaces the first ten limbs of mergeFrom with those of mergeTo when upperMask is 1, without branching.
    public static void mergeBits(long[] mergeFrom, long[] mergeTo, int upperMask) {
        // Negating turns 1 into all one-bits and 0 into zero. With the mask, `((to ^ from) & mask)
        // ^ from` yields `to`; without it, it yields `from` unchanged.
        upperMask = -upperMask;
        for (int i = 0; i < 10; i++) {
            int m = (int) mergeFrom[i];
            mergeFrom[i] = ((((int) mergeTo[i]) ^ m) & upperMask) ^ m;
        }
    }

    // Writes the selected bytes of value, most significant first, as two hex characters each.
    public static final void encodeLongToBytes(long value, byte[] out, int outIndex, int bStart, int bEnd) {
        // Byte positions count from the most significant byte as 0. For `bStart` 0 and `bEnd` 8
        // the shift depth runs from 7 down to 0, writing all eight bytes as 16 characters.
        int depthStart = 7 - bStart;
        int depthEnd = 8 - bEnd;
        // An empty or reversed range leaves `out` untouched.
        if (depthEnd <= depthStart) {
            while(true) {
                int offset = (int) (value >> (depthStart << 3) & 255L);
                // Each table entry packs the high character in bits 8 to 15 and the low character
                // in the low byte.
                int e = HexTable.pairs[offset];
                out[outIndex++] = (byte)(e >> 8);
                out[outIndex++] = (byte)e;
                if (depthStart == depthEnd) {
                    break;
                }
                --depthStart;
            }
        }

    }

    /**
     * Rounds half away from zero into the largest fitting unit and right-aligns the result to six
     * characters. For example, 1,499,999 ns becomes (1,499,999 + 500,000) / 1,000,000 = 1 ms.
     */
    public static final String formatDuration(long nanos) {
        String time;
        // Negative values subtract the half unit because integer division truncates toward zero.
        // The thresholds at 999,500 keep rounding from producing "1000 µs" or "1000 ms".
        if(nanos <= -999500000L) {
            time = (nanos-500000000L) / 1000000000L + " s ";
        } else if (nanos <= -999500L) {
            time = (nanos-500000L) / 1000000L + " ms";
        } else if (nanos <= 0) {
            time = (nanos-500L) / 1000L + " µs";
        } else if (nanos < 999500L) {
            time = (nanos+500L) / 1000L + " µs";
        } else if (nanos < 999500000L) {
            time = (nanos+500000L) / 1000000L + " ms";
        } else {
            time = (nanos+500000000L) / 1000000000L + " s ";
        }
        return String.format("%6s", time);
    }

    /**
     * Builds an RTP source on the wildcard host at the given port.
     */
    public static RtpSourceSpec createRtpSource(int port){
        return new RtpSourceSpec(
                Uri.parse("rtp://0.0.0.0:" + port));
    }

    /**
     * Calling `getClass` makes a null `optional` throw before it is used.
     */
    public static final Object optionalOr(Optional optional, Object fallback) {
        optional.getClass();
        return optional.isPresent() ? optional.get() : fallback;
    }

    public static final Object orNull(Optional optional) {
        optional.getClass();
        return optional.orElse(null);
    }

    /**
     * A factor of 0 returns `actL`, 1 returns `actR`, and 0.5 returns their midpoint. Factors
     * outside 0 to 1 extrapolate.
     */
    public static float lerp(float actL, float actR, float factor) {
        return actL * (1f - factor) + actR * factor;
    }

    public static final void logFine(NamedTask task, WorkQueue queue, String message) {
        // The message is left-justified in a 22-character column, so task names line up in the
        // log.
        TaskLog.logger.fine(queue.name + ' ' + String.format("%-22s", message) + ": " + task.name);
    }

    public static void saveAppLocales(Context aCtx, String langTag) {
        synchronized (lock) {
            // An empty tag removes the stored record instead of writing an empty attribute.
            if (!langTag.equals("")) {
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = aCtx.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
                } catch (FileNotFoundException e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    // Gives up silently apart from the log when the file cannot be opened, leaving
                    // any earlier record as it was.
                    return;
                }
                XmlSerializer xmlSerializer = Xml.newSerializer();
                try {
                    try {
                        xmlSerializer.setOutput(fileOutputStream, null);
                        xmlSerializer.startDocument("UTF-8", Boolean.TRUE);
                        xmlSerializer.startTag(null, "locales");
                        xmlSerializer.attribute(null, "application_locales", langTag);
                        xmlSerializer.endTag(null, "locales");
                        xmlSerializer.endDocument();
                    } catch (Exception e) {
                        Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e);
                    }
                } finally {
                    // Closes the stream whether or not serialization failed. A close error is
                    // swallowed.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                aCtx.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
    }

    public static String loadAppLocales(Context aContext) {
        synchronized (lock) {
            String loc = "";
            FileInputStream fileInputStream;
            try {
                fileInputStream = aContext.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                // A missing file means no locales were ever stored, so the result is the empty
                // tag.
                return "";
            }
            try {
                try {
                    XmlPullParser newPullParser = Xml.newPullParser();
                    newPullParser.setInput(fileInputStream, "UTF-8");
                    int depth = newPullParser.getDepth();
                    while (true) {
                        int next = newPullParser.next();
                        // Event 1 is the end of the document and 3 an end tag. The walk stops at
                        // the end or when an end tag climbs back to the starting depth, skips end
                        // tags and text (4), and takes the first element named "locales".
                        if (next == 1 || (next == 3 && newPullParser.getDepth() <= depth)) {
                            break;
                        } else if (next != 3 && next != 4 && newPullParser.getName().equals("locales")) {
                            loc = newPullParser.getAttributeValue(null, "application_locales");
                            break;
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                }
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {

                    }
                }
            }
            // A record that yielded no tag is deleted, so later loads find no file.
            if (loc.isEmpty()) {
                aContext.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            return loc;
        }
    }

    public static final Object runBlockingWithContext(Settings2 context, SuspendFunction2 suspendFunction2) {
        try {
            Thread currentThread = Thread.currentThread();
            // Looks up an existing dispatch interceptor in the given context.
            DispatchInterceptor continuationInterceptor = (DispatchInterceptor) context.get(Logger3.key);
            LoopRunner eventLoop;
            Settings2 eventLoopContext;
            // Without an interceptor, a loop from `LoopHolder.obtain` is added to the context.
            // Otherwise the loop already held by `LoopHolder.current` is reused. Either way the
            // main dispatcher is added when the combined context still lacks an interceptor.
            if (continuationInterceptor == null) {
                eventLoop = LoopHolder.obtain();
                eventLoopContext = ContextUtil.combine(DispatchDefaults.EMPTY, context.plus(eventLoop), true);
                if(eventLoopContext != MainDispatcherHolder.dispatcher && eventLoopContext.get(Logger3.key) == null) {
                    eventLoopContext = eventLoopContext.plus(MainDispatcherHolder.dispatcher);
                }
            } else {
                eventLoop = (LoopRunner) LoopHolder.current.get();
                eventLoopContext = ContextUtil.combine(DispatchDefaults.EMPTY, context, true);
                if(eventLoopContext != MainDispatcherHolder.dispatcher && eventLoopContext.get(Logger3.key) == null) {
                    eventLoopContext = eventLoopContext.plus(MainDispatcherHolder.dispatcher);
                }
            }
            BlockingTask blockingTask = new BlockingTask(eventLoopContext,currentThread,eventLoop);
            blockingTask.start(StartMode.DEFAULT, blockingTask, suspendFunction2);
            LoopRunner taskLoop = blockingTask.eventLoop;
            if (taskLoop != null) {
                // Registers this task's use of the loop. The matching `release` in the finally
                // block runs on every exit path.
                taskLoop.acquire(false);
            }
            try {
                while (true) {
                    // An interrupt cancels the task before the InterruptedException propagates, so
                    // the task does not keep running unobserved.
                    if (Thread.interrupted()) {
                        InterruptedException interruptedException = new InterruptedException();
                        blockingTask.cancel(interruptedException);
                        throw interruptedException;
                    }
                    // `runNext` returns how long the thread may park before the loop has more
                    // work. Without a loop, the thread parks until it is unparked.
                    long parkNanos = taskLoop != null ? taskLoop.runNext() : Long.MAX_VALUE;
                    if (blockingTask.isDone()) {
                        break;
                    }
                    LockSupport.parkNanos(blockingTask, parkNanos);
                }
            } finally {
                if (taskLoop != null) {
                    taskLoop.release(false);
                }
            }
            Object result = ResultUnwrapper.unwrap(blockingTask.state());
            // A failed state is rethrown as its cause, so the caller sees the task's own
            // exception.
            if (result instanceof FailedState) {
                throw ((FailedState) result).cause;
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, because this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static Object runBlocking(SuspendFunction2 suspendFunction2) {
        return runBlockingWithContext(DispatchDefaults.EMPTY, suspendFunction2);
    }

    public static ChunkHeader findWavChunk(int wavId, MediaInput extractorInput, ScratchBuffer scratch) throws ParserException {
        ChunkHeader chunk;
        // Peeks headers until one has `wavId`, skipping each other chunk whole.
        for (chunk = ChunkHeader.peek(extractorInput,scratch); chunk.id != wavId; chunk = ChunkHeader.peek(extractorInput,scratch)) {
            int chunkId = chunk.id;
            LayoutInflater2.logWithValue(chunkId,"Ignoring unknown WAV chunk: ","WavHeaderReader");

            long size = chunk.size;
            // Skips the 8-byte header and the body plus one pad byte when the size is odd. A size
            // of 11 skips 20 bytes.
            long bytesToSkip = 8 + size;
            if(size % 2 != 0L) {
                ++bytesToSkip;
            }
            // The skip takes an int, so a chunk at or over 2^31 bytes cannot be passed over.
            if (bytesToSkip > 2147483647L) {
                throw ParserException.d("Chunk is too large (~2GB+) to skip; id: " + chunkId);
            }
            extractorInput.skip((int)bytesToSkip);
        }
        return chunk;
    }

    public static int utf8Length(String text) {
        int length = text.length();
        int index = 0;
        // Leading ASCII characters are one byte each and already counted by starting `byteCount`
        // at the length.
        while (index < length && text.charAt(index) < 128) {
            index++;
        }
        int byteCount = length;
        while (index < length) {
            char charAt = text.charAt(index);
            if (charAt < 2048) {
                // Adds one byte for each char from 0x80 up to 0x7ff.
                int code = charAt;
                byteCount += ((127-code) >>> 31);
                ++index;
            } else {
                int extra;
                try {
                    int total = text.length();
                    extra = 0;
                    for (; index < total; index++) {
                        char current = text.charAt(index);
                        if (current < 2048) {
                            extra += (127 - current) >>> 31;
                        } else {
                            extra += 2;
                            if (current >= '\ud800' && current <= '\udfff') {
                                // A code point below 65536 at a surrogate means the surrogate is
                                // unpaired. The encoder's own byte length is used instead of the
                                // count.
                                if (Character.codePointAt(text, index) < 65536) {
                                    throw new UnpairedSurrogateException("Unpaired surrogate at index " + index + " of " + total);
                                }
                                index++;
                            }
                        }
                    }
                } catch (UnpairedSurrogateException unused) {
                    return text.getBytes(StandardCharsets.UTF_8).length;
                }
                byteCount += extra;
                break;
            }
        }

        // A total below the character count can only come from int overflow, which is reported
        // with 2^32 added back to the wrapped value.
        if(byteCount >= length) {
            return byteCount;
        }
        ErrorThrower.throwLengthOverflow(((long)byteCount) + 4294967296L);
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
