package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.media3.common.ParserException;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.fenlavex.player.PlayerActivity;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;

public abstract class EventSink {

    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] animatedVectorAttrs = {android.R.attr.name, android.R.attr.animation};
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static PartialWakeLock client;
*/


    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static ads_mobile_sdk.ug2 configFromJson(AdUnitConfig adUnitConfig) {
        // extra_query_params holds a JSON object string. A missing key is read as "{}" and gives
        // an empty map.
        String json = ads_mobile_sdk.rm.a(adUnitConfig, "extra_query_params", "{}");
        Map linkedHashMap;
        try {
            Object parsed = new JsonCodec().fromJson(json, new TypeRef<>(AdUnitConfig.class));
            // getClass() here and below throws NullPointerException on a null value, so each call
            // acts as a null check.
            parsed.getClass();
            AdUnitConfig adrows2 = (AdUnitConfig) parsed;
            // LinkedHashMap keeps the order in which members is iterated.
            linkedHashMap = new LinkedHashMap<>();
            Iterator entrySetIterator = ((TreeEntrySet) adrows2.members.entrySet()).iterator();
            while (((TreeMapIterator) entrySetIterator).hasNext()) {
                Map.Entry entrySet = ((TreeEntryIterator) entrySetIterator).nextEntry();
                String key = (String) entrySet.getKey();
                JsonValue value = (JsonValue) entrySet.getValue();
                key.getClass();
                // Every member must be a string. A failure on any value drops the whole map.
                String extraQueryParams = value.getAsString();
                extraQueryParams.getClass();
                linkedHashMap.put(key, extraQueryParams);
            }
        } catch (Exception e) {
            // The exception message is recorded, or the class name when there is no message. An
            // empty map replaces the parameters, and the config is still built.
            ArrayList framesCollector = StringFormat.of(e).lines;
            String message = e.getMessage();
            framesCollector.add(message == null ? e.getClass().getName() : message);
            linkedHashMap = null;
        }
        if (linkedHashMap == null) {
            linkedHashMap = EmptyEntries.INSTANCE;
        }
        return new ads_mobile_sdk.ug2(ads_mobile_sdk.rm.a(adUnitConfig, "enable_prewarming", false), ads_mobile_sdk.rm.a(adUnitConfig, "prefetch_url", ""), ads_mobile_sdk.rm.a(adUnitConfig, "skip_offline_notification_flow", false), ads_mobile_sdk.rm.a(adUnitConfig, "enable_hsdp_service", false), ads_mobile_sdk.rm.a(adUnitConfig, "target_package", ""), ads_mobile_sdk.rm.a(adUnitConfig, "hsdp_invocation_callback_bitmask", 0), ads_mobile_sdk.rm.a(adUnitConfig, "referrer", ""), linkedHashMap);
    }
*/

    /**
     * adRequest, str, dependencies and callbackHandler are checked for null. requestInfo is bound
     * as given.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static final RequestComponentBuilder bindAdRequest(RequestComponentBuilder builder, AdRequest adRequest, ads_mobile_sdk.qw2 requestInfo, String str, ads_mobile_sdk.c71 dependencies, ads_mobile_sdk.jr0 callbackHandler) {
        adRequest.getClass();
        str.getClass();
        dependencies.getClass();
        callbackHandler.getClass();
        Optional requestOption = Optional.of(adRequest);
        requestOption.getClass();
        Optional emptyOption = Optional.empty();
        emptyOption.getClass();
        ads_mobile_sdk.w81 metadata = dependencies.a;
        SdkLogConfig logConfig = dependencies.b;
        JsonCodec jsonCodec = dependencies.c;
        ads_mobile_sdk.jr0 dependencyHandler = dependencies.d;
        ads_mobile_sdk.b71 adRequestModule = new ads_mobile_sdk.b71(metadata, requestInfo, requestOption, str, false, logConfig, jsonCodec, dependencyHandler, emptyOption);
        RequestComponentBuilder withRequest = (RequestComponentBuilder) builder.bind(adRequest);
        return (RequestComponentBuilder) ((RequestComponentBuilder) ((RequestComponentBuilder) ((RequestComponentBuilder) ((RequestComponentBuilder) ((RequestComponentBuilder) ((RequestComponentBuilder) ((RequestComponentBuilder) ((RequestComponentBuilder) withRequest.bind(requestInfo)).bind(new ads_mobile_sdk.ur2())).bind(new ads_mobile_sdk.fh1())).bind(adRequestModule)).bind(false)).bind(new ads_mobile_sdk.ts2())).configure()).setEnabled(true)).bind(new ads_mobile_sdk.i8(callbackHandler));
    }
*/

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static final ApiFeature clientTelemetryType = new ApiFeature("CLIENT_TELEMETRY");
*/
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static final ApiFeature clientNotificationTelemetryType = new ApiFeature("CLIENT_NOTIFICATION_TELEMETRY");
*/
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static final ApiFeature[] telemetryTypes = {EventSink.clientTelemetryType, EventSink.clientNotificationTelemetryType};
*/
    /**
     * Guards client and the wake lock flag handling in startWakefulService and
     * completeWakefulIntent.
     */
    public static final Object lock = new Object();

    /**
     * This method takes no lock itself. startWakefulService calls it while holding lock, which
     * keeps a single client.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static void initialize(Context context) {
        if (client == null) {
            PartialWakeLock client = new PartialWakeLock(context);
            EventSink.client = client;
            // enabled is set under the client's own syncLock.
            synchronized (client.syncLock) {
                client.enabled = true;
            }
        }
    }
*/

    /**
     * Name "count" with value -3 gives "count (-3) must be >= 0". Zero passes.
     */
    public static void checkNonNegative(String name, long value) {
        if (value < 0L) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" (").append(value).append(") must be >= 0").toString());
        }
    }

    /**
     * Thrown only when exact is false.
     */
    public static void checkNoRounding(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static ComponentName startWakefulService(Context context, Intent intent) {
        // The shared lock makes creating the client, setting the flag and acquiring the wake lock
        // one step with respect to completeWakefulIntent.
        synchronized (lock) {
            initialize(context);
            // The extra marks an intent that already holds the wake lock. Starting a marked intent
            // again does not acquire a second time.
            boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentNameStartService = context.startService(intent);
            if (componentNameStartService != null) {
                if (!booleanExtra) {
                    client.acquire();
                }
                return componentNameStartService;
            }
            // Nothing is acquired when the service could not be started.
            return null;
        }
    }
*/

    /**
     * Releases only for an intent that carries the flag, and clears the flag first, so a second
     * call with the same intent releases nothing.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static void completeWakefulIntent(Intent intent) {
        synchronized (lock) {
            if (client != null) {
                if (intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    client.release();
                }
            }
        }
    }
*/

    /**
     * The span since start goes to scaleLargeValue with 1,000,000 and rate, is rounded down, and
     * is added to base.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static long scaleDuration(int rate, long base, long position, long start) {
        String str = MathUtil.tag;
        // Subtraction binds tighter than &, so the difference is taken first and then cut to its
        // low 32 bits. A counter that wrapped still gives a small positive span: start 0xFFFFFFF0
        // and position 0x10 give 0x20 = 32, never a negative value.
        return base + MathUtil.scaleLargeValue(position - start & 4294967295L, 1000000L, rate, RoundingMode.DOWN);
    }
*/

    /** Copies a subtitle stream that is not UTF-8 into a cache file; at most about 2 MB are converted. */
    public static Uri convertToUtf8Uri(PlayerActivity context, Uri uri, InputStream stream) {
        try {
            String charset;
            if ((charset = detectCharset(stream)) != null) {
                // detectCharset consumed part of the stream. reset needs a stream that supports
                // mark and reset; otherwise it throws IOException and the original uri is
                // returned.
                stream.reset();
                // Input that is already UTF-8 is used as it is, with no copy made.
                if (StandardCharsets.UTF_8.displayName().equalsIgnoreCase(charset)) {
                    return uri;
                }
                String path = uri.getPath();
                // The cache file is named after the last path segment, so sources that share that
                // name also share one cache file.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                File file = new File(context.getCacheDir(), fileName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, charset));
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
                char[] buffer = new char[512];
                int sizeOf = 0;
                boolean size = true;
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read != -1) {
                        bufferedWriter.write(buffer, 0, read);
                        // The count grows by 512 on every read, whatever read returned. The copy
                        // therefore stops after 3907 reads, since 3907 × 512 = 2,000,384 >
                        // 2,000,000.
                        sizeOf += 512;
                        if (sizeOf > 2000000) {
                            size = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                bufferedWriter.close();
                bufferedReader.close();
                if (size) {
                    return Uri.fromFile(file);
                }
                // Past the limit, the partial file stays in the cache and null is returned.
                return null;
            }
            // No charset could be detected.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write error falls back to the original uri.
            return uri;
        }
    }

    /**
     * T is erased, so the cast never fails and a checked exception reaches callers that declare no
     * throws clause. The return type only lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    public static void ensureParentDirs(File file) throws IOException {
        file.getClass();
        // The canonical form gives a relative path such as "a.txt" a real parent. A root path has
        // no parent and needs nothing.
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null) {
            return;
        }
        // The mkdirs result is not used. isDirectory also passes when the folder already existed
        // or was created by another thread.
        parent.mkdirs();
        if (parent.isDirectory()) {
            return;
        }
        throw new IOException("Unable to create parent directories of " + file);
    }

    /**
     * A maxSize of -1 disables downsampling. Otherwise the longer side is halved until it fits:
     * 4000 px with maxSize 1000 gives inSampleSize 4 (4000 → 2000 → 1000).
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static Bitmap decodeRotatedBitmap(int length, byte[] data, int maxSize) throws IOException {
        int rotation;
        BitmapFactory.Options options = null;
        if (maxSize != -1) {
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inJustDecodeBounds = true;
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeByteArray(data, 0, length, options2);
            int iMax = Math.max(options2.outWidth, options2.outHeight);
            options2.inJustDecodeBounds = false;
            options2.inSampleSize = 1;
            while (true) {
                int length2 = iMax / 2;
                if (iMax <= maxSize) {
                    break;
                }
                options2.inSampleSize *= 2;
                iMax = length2;
            }
            options = options2;
        }
        Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(data, 0, length, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        if (bitmapDecodeByteArray == null) {
            // A null bitmap means the bytes could not be decoded as an image.
            throw ParserException.a(new IllegalStateException(), "Could not decode image data");
        }
        ExifData exif;
        // Orientation is read from the whole array, not only from the first length bytes.
        try (InputStream stream = new ByteArrayInputStream(data)) {
            exif = new ExifData(stream);
        }
        // Exif orientation values mapped to a clockwise rotation
        switch (exif.getOrientation()) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
            default:
                rotation = 0;
                break;
        }
        // The rotated copy uses the full source size. With rotation 0, the decoded bitmap itself
        // is returned.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmapDecodeByteArray, 0, 0, bitmapDecodeByteArray.getWidth(), bitmapDecodeByteArray.getHeight(), matrix, false);
        }
        return bitmapDecodeByteArray;
    }
*/

    /**
     * Reads the stream until a decision is made or the data ends, so a caller that needs the data
     * again must reset the stream. Returns null for an empty stream or when no guess is good
     * enough.
     */
    public static String detectCharset(InputStream stream) throws IOException {
        return UniversalDetector.detectCharset(stream);
    }

    // juniversalchardet's UniversalDetector, inlined by R8; the call below uses the library (com.github.albfernandez:juniversalchardet), the inlined body is kept as recovered:
/*
    public static String detectCharset(InputStream stream) throws IOException {
        Prober[] probers = new Prober[3];
        for (int i = 0; i < 3; i++) {
            Prober prober = probers[i];
            if (prober != null) {
                prober.reset();
            }
        }
        byte[] buffer = new byte[4096];
        String charset = null;
        int start = 1;
        // 1: plain ASCII so far, 2: escape sequences seen, 3: high bytes seen
        int inputState = 1;
        EscapeProber escProber = null;
        int printable = 1;
        int done = 0;
        byte lastByte = 0;
        int gotData = 0;
        while (true) {
            int read = stream.read(buffer);
            if (read <= 0 || done != 0) {
                break;
            }
            if (done == 0) {
                if (read > 0) {
                    gotData = 1;
                }
                // Only the first chunk is checked for a byte order mark, and only when it holds at
                // least four bytes.
                if (start != 0) {
                    // Byte order mark at the start of the data
                    if (read > 3) {
                        int b0 = buffer[0] & 0xff;
                        int b1 = buffer[1] & 0xff;
                        int b2 = buffer[2] & 0xff;
                        int b3 = buffer[3] & 0xff;
                        String bomCharset;
                        if (b0 != 0) {
                            if (b0 != 239) {
                                if (b0 != 254) {
                                    // FF FE 00 00 is tested before FF FE because the UTF-32LE mark
                                    // begins with the UTF-16LE one. FE FF 00 00 is tested before
                                    // FE FF below for the same reason.
                                    if (b0 == 255) {
                                        if (b1 == 254 && b2 == 0 && b3 == 0) {
                                            bomCharset = CharsetNames.UTF_32LE;
                                        } else if (b1 == 254) {
                                            bomCharset = CharsetNames.UTF_16LE;
                                        } else {
                                            bomCharset = null;
                                        }
                                    } else {
                                        bomCharset = null;
                                    }
                                } else if (b1 == 255 && b2 == 0 && b3 == 0) {
                                    bomCharset = CharsetNames.UCS4_3412;
                                } else if (b1 == 255) {
                                    bomCharset = CharsetNames.UTF_16BE;
                                } else {
                                    bomCharset = null;
                                }
                            } else if (b1 == 187 && b2 == 191) {
                                bomCharset = CharsetNames.UTF_8;
                            } else {
                                bomCharset = null;
                            }
                        } else if (b1 == 0 && b2 == 254 && b3 == 255) {
                            bomCharset = CharsetNames.UTF_32BE;
                        } else if (b1 == 0 && b2 == 255 && b3 == 254) {
                            bomCharset = CharsetNames.UCS4_2143;
                        } else {
                            bomCharset = null;
                        }
                        // A byte order mark settles the charset at once, and no prober is built.
                        if (bomCharset != null) {
                            charset = bomCharset;
                            done = 1;
                            start = 0;
                            continue;
                        }
                    }
                    start = 0;
                }
                for (int n = 0; n < read; n++) {
                    byte current = buffer[n];
                    int value = current & 0xff;
                    // Any byte with the high bit set, except 0xA0, moves the input to state 3 for
                    // good. The escape prober is dropped, and the three prober groups are built
                    // only on first need.
                    if ((current & 0x80) != 0 && value != 160) {
                        if (inputState != 3) {
                            if (escProber != null) {
                                escProber = null;
                            }
                            if (probers[0] == null) {
                                GroupProber multiByteGroup = new GroupProber(0);
                                ArrayList list = new ArrayList<>();
                                multiByteGroup.probers = list;
                                Gb18030Prober gb18030 = new Gb18030Prober();
                                Gb18030StateModel gb18030Model = Gb18030Prober.gb18030Model;
                                gb18030.stateMachine = new ByteClassifier(gb18030Model);
                                CharDistribution gbDistribution = new CharDistribution(3);
                                gbDistribution.freqOrder = CharDistribution.gb2312FreqOrder;
                                gbDistribution.typicalRatio = 0.9F;
                                gb18030.distribution = gbDistribution;
                                gb18030.lastChar = new byte[2];
                                gb18030.reset();
                                list.add(gb18030);
                                Utf8Prober utf8 = new Utf8Prober();
                                utf8.multiByteCount = 0;
                                Utf8StateModel utf8Model = Utf8Prober.utf8Model;
                                utf8.stateMachine = new ByteClassifier(utf8Model);
                                utf8.reset();
                                list.add(utf8);
                                Big5Prober big5 = new Big5Prober();
                                Big5StateModel big5Model = Big5Prober.big5Model;
                                big5.stateMachine = new ByteClassifier(big5Model);
                                CharDistribution big5Distribution = new CharDistribution(0);
                                big5Distribution.freqOrder = CharDistribution.big5FreqOrder;
                                big5Distribution.typicalRatio = 0.75F;
                                big5.distribution = big5Distribution;
                                big5.lastChar = new byte[2];
                                big5.reset();
                                list.add(big5);
                                SjisProber sjis = new SjisProber();
                                SjisStateModel sjisModel = SjisProber.sjisModel;
                                sjis.stateMachine = new ByteClassifier(sjisModel);
                                sjis.contextAnalysis = new JapaneseContext(1);
                                sjis.distribution = new JapaneseDistribution(1);
                                sjis.lastChar = new byte[2];
                                sjis.reset();
                                list.add(sjis);
                                EucJpProber eucJp = new EucJpProber();
                                EucJpStateModel eucJpModel = EucJpProber.eucJpModel;
                                eucJp.stateMachine = new ByteClassifier(eucJpModel);
                                eucJp.contextAnalysis = new JapaneseContext(0);
                                eucJp.distribution = new JapaneseDistribution(0);
                                eucJp.lastChar = new byte[2];
                                eucJp.reset();
                                list.add(eucJp);
                                EucKrProber eucKr = new EucKrProber();
                                EucKrStateModel eucKrModel = EucKrProber.eucKrModel;
                                eucKr.stateMachine = new ByteClassifier(eucKrModel);
                                CharDistribution eucKrDistribution = new CharDistribution(1);
                                eucKrDistribution.typicalRatio = 6.0F;
                                eucKrDistribution.freqOrder = CharDistribution.eucKrFreqOrder;
                                eucKr.distribution = eucKrDistribution;
                                eucKr.lastChar = new byte[2];
                                eucKr.reset();
                                list.add(eucKr);
                                EucTwProber eucTw = new EucTwProber();
                                EucTwStateModel eucTwModel = EucTwProber.eucTwModel;
                                eucTw.stateMachine = new ByteClassifier(eucTwModel);
                                CharDistribution eucTwDistribution = new CharDistribution(2);
                                eucTwDistribution.freqOrder = CharDistribution.eucTwFreqOrder;
                                eucTwDistribution.typicalRatio = 0.75F;
                                eucTw.distribution = eucTwDistribution;
                                eucTw.lastChar = new byte[2];
                                eucTw.reset();
                                list.add(eucTw);
                                multiByteGroup.reset();
                                probers[0] = multiByteGroup;
                            }
                            if (probers[1] == null) {
                                GroupProber singleByteGroup = new GroupProber(1);
                                ArrayList list = new ArrayList<>();
                                singleByteGroup.probers = list;
                                short[] win1251Map = CyrillicModel.win1251Map;
                                String win1251 = CharsetNames.WINDOWS_1251;
                                byte[] russianPrecedence = LanguagePrecedence.russian;
                                CyrillicModel win1251Model = new CyrillicModel(win1251Map, russianPrecedence, 0.976601F, win1251);
                                list.add(new SingleByteProber(win1251Model));
                                short[] koi8rMap = CyrillicModel.koi8rMap;
                                String koi8r = CharsetNames.KOI8_R;
                                CyrillicModel koi8rModel = new CyrillicModel(koi8rMap, russianPrecedence, 0.976601F, koi8r);
                                list.add(new SingleByteProber(koi8rModel));
                                short[] latin5Map = CyrillicModel.latin5Map;
                                String latin5 = CharsetNames.ISO_8859_5;
                                CyrillicModel latin5Model = new CyrillicModel(latin5Map, russianPrecedence, 0.976601F, latin5);
                                list.add(new SingleByteProber(latin5Model));
                                short[] macCyrillicMap = CyrillicModel.macCyrillicMap;
                                String macCyrillic = CharsetNames.MAC_CYRILLIC;
                                CyrillicModel macCyrillicModel = new CyrillicModel(macCyrillicMap, russianPrecedence, 0.976601F, macCyrillic);
                                list.add(new SingleByteProber(macCyrillicModel));
                                short[] ibm866Map = CyrillicModel.ibm866Map;
                                String ibm866 = CharsetNames.IBM866;
                                CyrillicModel ibm866Model = new CyrillicModel(ibm866Map, russianPrecedence, 0.976601F, ibm866);
                                list.add(new SingleByteProber(ibm866Model));
                                short[] ibm855Map = CyrillicModel.ibm855Map;
                                String ibm855 = CharsetNames.IBM855;
                                CyrillicModel ibm855Model = new CyrillicModel(ibm855Map, russianPrecedence, 0.976601F, ibm855);
                                list.add(new SingleByteProber(ibm855Model));
                                short[] latin7Map = GreekModel.latin7Map;
                                String latin7 = CharsetNames.ISO_8859_7;
                                byte[] greekPrecedence = LanguagePrecedence.greek;
                                GreekModel latin7Model = new GreekModel(latin7Map, greekPrecedence, 0.982851F, latin7);
                                list.add(new SingleByteProber(latin7Model));
                                short[] win1253Map = GreekModel.win1253Map;
                                String win1253 = CharsetNames.WINDOWS_1253;
                                GreekModel win1253Model = new GreekModel(win1253Map, greekPrecedence, 0.982851F, win1253);
                                list.add(new SingleByteProber(win1253Model));
                                short[] bulgarianLatin5Map = BulgarianModel.latin5Map;
                                byte[] bulgarianPrecedence = LanguagePrecedence.bulgarian;
                                // The Bulgarian models reuse the ISO-8859-5 and windows-1251 names
                                // of the Cyrillic set.
                                BulgarianModel bulgarianLatin5Model = new BulgarianModel(bulgarianLatin5Map, bulgarianPrecedence, 0.969392F, latin5);
                                list.add(new SingleByteProber(bulgarianLatin5Model));
                                short[] bulgarianWin1251Map = BulgarianModel.win1251Map;
                                BulgarianModel bulgarianWin1251Model = new BulgarianModel(bulgarianWin1251Map, bulgarianPrecedence, 0.969392F, win1251);
                                list.add(new SingleByteProber(bulgarianWin1251Model));
                                short[] tis620Map = ScriptModel.tis620Map;
                                byte[] thaiPrecedence = ScriptModel.thaiPrecedence;
                                String tis620 = CharsetNames.TIS_620;
                                ScriptModel thaiModel = new ScriptModel(tis620Map, thaiPrecedence, 0.926386F, tis620);
                                list.add(new SingleByteProber(thaiModel));
                                short[] win1255Map = ScriptModel.win1255Map;
                                byte[] hebrewPrecedence = ScriptModel.hebrewPrecedence;
                                String win1255 = CharsetNames.WINDOWS_1255;
                                ScriptModel hebrewModel = new ScriptModel(win1255Map, hebrewPrecedence, 0.984004F, win1255);
                                // The Hebrew prober and its two single-byte probers refer to each
                                // other, so its fields are filled in only after both probers
                                // exist. The same model runs once in logical order and once in
                                // visual order.
                                HebrewDirectionProber hebrewProber = new HebrewDirectionProber();
                                hebrewProber.logicalProber = null;
                                hebrewProber.visualProber = null;
                                hebrewProber.reset();
                                SingleByteProber logicalProber = new SingleByteProber(hebrewModel, false, hebrewProber);
                                SingleByteProber visualProber = new SingleByteProber(hebrewModel, true, hebrewProber);
                                hebrewProber.logicalProber = logicalProber;
                                hebrewProber.visualProber = visualProber;
                                // The direction prober goes into the group ahead of the two
                                // probers it links.
                                list.add(hebrewProber);
                                list.add(logicalProber);
                                list.add(visualProber);
                                singleByteGroup.reset();
                                probers[1] = singleByteGroup;
                            }
                            if (probers[2] == null) {
                                WesternProber western = new WesternProber();
                                western.freqCounter = new int[4];
                                western.reset();
                                probers[2] = western;
                            }
                            inputState = 3;
                        }
                    } else {
                        int nextState;
                        if (inputState == 1) {
                            // ESC (27), or the pair "~{" (126 followed by 123), moves plain ASCII
                            // input to the escape-sequence state. lastByte is updated only for
                            // bytes below 0x80 or equal to 0xA0.
                            if (value != 27 && (value != 123 || lastByte != 126)) {
                                nextState = inputState;
                            } else {
                                nextState = 2;
                                inputState = 2;
                            }
                        } else {
                            nextState = inputState;
                        }
                        // printable stays 1 only while every byte seen in state 1 is printable
                        // ASCII, tab, LF or CR. Once it is cleared it is never set again.
                        if (inputState == 1 && printable != 0) {
                            printable = value >= 32 && value <= 126 || value == 10 || value == 13 || value == 9 ? 1 : 0;
                        }
                        inputState = nextState;
                        lastByte = current;
                    }
                }
                scan: {
                    if (inputState != 2) {
                        if (inputState == 3) {
                            for (int p = 0; p < 3; p++) {
                                // A feed result of 2 from any prober ends the scan with that
                                // prober's charset. Otherwise reading goes on with the next chunk.
                                if (probers[p].feed(read, buffer) == 2) {
                                    charset = probers[p].charsetName();
                                    break scan;
                                }
                            }
                        }
                        // States 1 and 3 keep reading when no decision has been made. Only state 2
                        // falls through to the escape prober.
                        continue;
                    }
                    if (escProber == null) {
                        escProber = new EscapeProber();
                        ByteClassifier[] machines = new ByteClassifier[4];
                        escProber.machines = machines;
                        HzStateModel hzModel = EscapeProber.hzModel;
                        machines[0] = new ByteClassifier(hzModel);
                        Iso2022CnStateModel iso2022CnModel = EscapeProber.iso2022CnModel;
                        machines[1] = new ByteClassifier(iso2022CnModel);
                        Iso2022JpStateModel iso2022JpModel = EscapeProber.iso2022JpModel;
                        machines[2] = new ByteClassifier(iso2022JpModel);
                        Iso2022KrStateModel iso2022KrModel = EscapeProber.iso2022KrModel;
                        machines[3] = new ByteClassifier(iso2022KrModel);
                        escProber.reset();
                    }
                    escProber.feed(read, buffer);
                    // The escape prober's result, which may be null, ends the scan after this
                    // chunk.
                    charset = escProber.detectedCharset;
                }
                done = 1;
            }
        }
        if (gotData != 0 && charset == null) {
            if (inputState == 3) {
                float best = 0.0F;
                int bestIndex = 0;
                // Strict > keeps the earlier prober on a tie. A best confidence of 0.2 or less
                // leaves charset null.
                for (int p = 0; p < 3; p++) {
                    float confidence = probers[p].confidence();
                    if (confidence > best) {
                        best = confidence;
                        bestIndex = p;
                    }
                }
                if (best > 0.2F) {
                    charset = probers[bestIndex].charsetName();
                }
            } else if (inputState != 2 && inputState == 1 && printable != 0) {
                // Input that is entirely printable ASCII is reported as US-ASCII. Escape-sequence
                // input with no detection yields null.
                charset = CharsetNames.US_ASCII;
            }
        }
        if (escProber != null) {
            escProber.reset();
        }
        for (int p = 0; p < 3; p++) {
            Prober prober = probers[p];
            if (prober != null) {
                prober.reset();
            }
        }
        return charset;
    }
*/

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static final ListenableResult submitTask(TaskSource source, String id, Executor executor, TaskListener listener) {
        UnitValue unit = UnitValue.INSTANCE;
        executor.getClass();
        ValueHolder holder = new ValueHolder(ListenableResult.initialValue);
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new SettableResult();
        CompleterFuture future = completer.future = new CompleterFuture(completer);
        completer.tag = TaskTag.class;
        try {
            // If the executor rejects the task, the exception goes to the future instead of the
            // caller, and tag stays TaskTag.class.
            executor.execute(new SourceTask(source, id, listener, holder, completer));
            completer.tag = unit;
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return new ListenableResult();
    }
*/

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static void writeBytes(File file, byte[] data) {
        try {
            // No modes are passed, so APPEND is never set and the file is truncated before
            // writing.
            WriteMode[] modes = new WriteMode[0];
            file.getClass();
            FrozenSet modeSet = SetFactory.copyOf(modes);
            ResourceCloser closer = new ResourceCloser();
            try {
                OutputStream stream = new FileOutputStream(file, modeSet.contains(WriteMode.APPEND));
                // The stream is registered before writing, so it is closed even when write or
                // flush throws.
                closer.stack.addFirst(stream);
                stream.write(data);
                stream.flush();
            } catch (Throwable ex) {
                try {
                    // The first failure is stored on the closer before close runs.
                    closer.thrown = ex;
                    Object helper = RethrowSupport.INSTANCE;
                    // IOException and unchecked throwables are rethrown unchanged. Any other
                    // checked throwable is wrapped in RuntimeException.
                    if (IOException.class.isInstance(ex)) {
                        throw (Throwable) IOException.class.cast(ex);
                    }
                    if (ex instanceof RuntimeException) {
                        throw (RuntimeException) ex;
                    }
                    if (!(ex instanceof Error)) {
                        throw new RuntimeException(ex);
                    }
                    throw (Error) ex;
                } finally {
                    closer.close();
                }
            }
            closer.close();
        } catch (Throwable undeclared) {
            // IOException escapes here even though the method declares none.
            throw rethrowUnchecked(undeclared);
        }
    }
*/

    /**
     * A supplier that already memoizes is returned unchanged, so it is never wrapped twice. A
     * Serializable supplier gets the serializable wrapper.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static ValueSupplier memoize(ValueSupplier supplier) {
        if (!(supplier instanceof MemoizingSupplier)) {
            if (supplier instanceof SerializableMemoizingSupplier) {
                return supplier;
            }
            if (supplier instanceof Serializable) {
                return new SerializableMemoizingSupplier(supplier);
            }
            return new MemoizingSupplier(supplier);
        }
        return supplier;
    }
*/

    public abstract long getSize();

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public abstract void dispatchEvent(SinkOutput output);
*/

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public abstract void writeFrame(long time, FrameBuffer buffer, FrameInfo info);
*/

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public abstract void processFrame(long time, FrameEvent event);
*/
}
