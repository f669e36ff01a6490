/*
 * Collects static helpers: fixed name tables for analytics events and parameters, long-to-int
 * conversions, decimal parsing, byte escaping and duration text. Other helpers wrap library calls:
 * flow buffering, cursor column lookup, stream copying, MediaFormat and media-metadata reads, SSL
 * provider lookup, and launching the video trimmer after a permission check and option validation.
 * Subclasses supply the three abstract ad-loading hooks.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import androidx.core.util.Pools;

import com.google.common.primitives.Ints;

import java.io.Closeable;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class MediaMetadataReader {
    /**
     * A pool that keeps up to five released objects for reuse; it is static, so every user of this
     * class shares the same pool.
     */
    public static final Pools.SimplePool sharedPool = new Pools.SimplePool(5);
    public static final String[] RESERVED_EVENT_NAMES = {
            "ad_activeview",
            "ad_click",
            "ad_exposure",
            "ad_query",
            "ad_reward",
            "adunit_exposure",
            "app_clear_data",
            "app_exception",
            "app_remove",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "app_upgrade",
            "app_update",
            "ga_campaign",
            "error",
            "first_open",
            "first_visit",
            "in_app_purchase",
            "notification_dismiss",
            "notification_foreground",
            "notification_open",
            "notification_receive",
            "os_update",
            "session_start",
            "session_start_with_rollout",
            "user_engagement",
            "ad_impression",
            "screen_view",
            "ga_extra_parameter",
            "app_background",
            "firebase_campaign",
    };
    public static final String[] SINGLE_AD_EVENT = {"ad_impression"};
    public static final String[] AD_AND_PURCHASE_EVENTS = {"ad_impression", "in_app_purchase"};
    public static final String[] SINGLE_AD_EVENT_ALT = {"ad_impression"};
    public static final String[] AD_AND_PURCHASE_EVENTS_ALT = {"ad_impression", "in_app_purchase"};
    /**
     * Holds 33 entries, the same count as RESERVED_EVENT_NAMES, and lines up with it by index.
     * ad_activeview pairs with _aa, the four app_store_* names pair with themselves, and _cmp
     * occurs twice, at the positions of ga_campaign and firebase_campaign.
     */
    public static final String[] RESERVED_PARAM_NAMES = {
            "_aa",
            "_ac",
            "_xa",
            "_aq",
            "_ar",
            "_xu",
            "_cd",
            "_ae",
            "_ui",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "_ug",
            "_au",
            "_cmp",
            "_err",
            "_f",
            "_v",
            "_iap",
            "_nd",
            "_nf",
            "_no",
            "_nr",
            "_ou",
            "_s",
            "_ssr",
            "_e",
            "_ai",
            "_vs",
            "_ep",
            "_ab",
            "_cmp"
    };
    public static final String[] ECOMMERCE_EVENT_NAMES = {
            "purchase",
            "refund",
            "add_payment_info",
            "add_shipping_info",
            "add_to_cart",
            "add_to_wishlist",
            "begin_checkout",
            "remove_from_cart",
            "select_item",
            "select_promotion",
            "view_cart",
            "view_item",
            "view_item_list",
            "view_promotion",
            "ecommerce_purchase",
            "purchase_refund",
            "set_checkout_option",
            "checkout_progress",
            "select_content",
            "view_search_results",
    };
    /**
     * findSslProvider checks these names in this order, so an earlier installed provider wins over
     * a later one.
     */
    public static final String[] OPENSSL_PROVIDER_NAMES = {
            "GmsCore_OpenSSL",
            "AndroidOpenSSL",
            "Conscrypt",
    };

    /**
     * An empty argument gives the shared immutable Collections.EMPTY_LIST. Otherwise Guava's
     * Ints.asList returns a fixed-size list backed by the same array, so a write through either
     * side shows in the other.
     */
    public static List asIntList(int... values) {
        List list;
        int length = values.length;
        if (length == 0) {
            list = Collections.EMPTY_LIST;
        } else {
            list = Ints.asList(values);
        }
        return list;
    }

    /**
     * Accepts a capacity of zero or more, -1 or -2; any other negative value, such as -3, throws.
     * Capacity -1 becomes capacity 0 with DROP_OLDEST, so only the newest value is kept, while -2
     * and non-negative sizes keep SUSPEND. A FusibleFlow merges the buffer into itself with an
     * empty context; any other flow goes through FlowKt.buffer.
     */
    public static Flow bufferFlow(Flow flow, int capacity) {
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            throw new IllegalArgumentException("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity);
        }
        BufferOverflow overflow;
        if (capacity == -1) {
            capacity = 0;
            overflow = BufferOverflow.DROP_OLDEST;
        } else {
            overflow = BufferOverflow.SUSPEND;
        }
    
        if (flow instanceof FusibleFlow) {
            return ((FusibleFlow) flow).fuse(EmptyCoroutineContext.INSTANCE, capacity, overflow);
        }
        return FlowKt.buffer(flow, capacity, overflow);
    }

    /**
     * Narrows the long, then checks that the int widens back to the same value. For example,
     * 2147483648L narrows to -2147483648, the check fails, and Guava throws
     * IllegalArgumentException with "Out of range: 2147483648".
     */
    public static int checkedToInt(long receiver) {
        int intValue = (int) receiver;
        com.google.common.base.Preconditions.checkArgument(((long) intValue) == receiver, "Out of range: %s", receiver);
        return intValue;
    }

    /**
     * A null resource is ignored and an IOException from close is swallowed; unchecked exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Looks up a column in up to three passes and returns the first match, or -1 if none matches.
     * The passes try the exact name, then the name wrapped in backticks, then, on API 25 and below
     * only, a column name that carries a prefix ending in a dot.
     */
    public static final int getColumnIndexCompat(Cursor preparedStatement, String name) {
        int columnCount = preparedStatement.getColumnCount();
        int index = -1;
        int i = 0;
        while (true) {
            if (i >= columnCount) {
                break;
            } else if (name.equals(preparedStatement.getColumnName(i))) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index >= 0) {
            return index;
        }
        
        // The second pass matches a column reported with backticks, for example `id` when the name
        // is id.
        String quotedName = "`" + name + '`';
        int columnCount2 = preparedStatement.getColumnCount();
        int quotedIndex = -1;
        int j = 0;
        while (true) {
            if (j >= columnCount2) {
                break;
            } else if (quotedName.equals(preparedStatement.getColumnName(j))) {
                quotedIndex = j;
                break;
            } else {
                j++;
            }
        }
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        // older platforms may report columns with a table prefix
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            int columnCount3 = preparedStatement.getColumnCount();
            StringBuilder sb = new StringBuilder();
            sb.append('.');
            sb.append(name);
            String dotSuffix = sb.toString();
            String quotedSuffix = "." + name + '`';
            for (int k = 0; k < columnCount3; k++) {
                String columnName = preparedStatement.getColumnName(k);
                // A candidate column needs at least two more characters than the name. For name
                // id, the column t.id (length 4) passes and ends with .id; a backticked column
                // such as `t.id` must start with a backtick and end with .id followed by a
                // backtick.
                if (columnName.length() >= name.length() + 2) {
                    if (StringsKt.endsWith(columnName, dotSuffix, false) || (columnName.charAt(0) == '`' && StringsKt.endsWith(columnName, quotedSuffix, false))) {
                        return k;
                    }
                } else {
                    continue;
                }
            }
        }
        return -1;
    }

    /**
     * Reads 8192-byte chunks until read returns a negative count, writing each chunk as it is
     * read, and returns the sum of bytes written. Neither stream is closed, and a read that
     * returns 0 simply loops again.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read = inputStream.read(buffer);
        while (read >= 0) {
            outputStream.write(buffer, 0, read);
            total += (long) read;
            read = inputStream.read(buffer);
        }
        return total;
    }

    /**
     * Produces a C-style escaped string. Double quote, apostrophe and backslash get a backslash,
     * bytes 7 to 13 get their letter escapes, printable ASCII from 32 to 126 is copied as is, and
     * every other byte becomes a backslash plus three octal digits.
     */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            byte c2 = bytes[i];
            if (c2 != 34) {
                if (c2 != 39) {
                    if (c2 != 92) {
                        switch (c2) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so values 128 to 255 arrive negative and
                                // land in this branch. The shifts and masks keep only the low
                                // eight bits; for example, byte 0xFF (-1) gives \377 and byte 27
                                // gives \033.
                                if (c2 < 32 || c2 > 126) {
                                    // octal escape for non-printable bytes
                                    sb.append('\\');
                                    sb.append((char) (((c2 >>> 6) & 3) + 48));
                                    sb.append((char) (((c2 >>> 3) & 7) + 48));
                                    sb.append((char) ((c2 & 7) + 48));
                               
                                } else {
                                    sb.append((char) c2);
                                }
                                break;
                            
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
       
        return sb.toString();
    }

    /**
     * Formats seconds as mm:ss, adding an hh: prefix with a leading zero only when the hour count
     * is between 1 and 9. For example, 3725 gives hours 1, remainder 125, minutes 2 and seconds 5,
     * so "01:02:05", while 65 gives "01:05".
     */
    public static String formatTimestamp(long seconds) {
        StringBuilder sb = new StringBuilder();
        long hours = seconds / ((long) 3600);
        long remainder = seconds - (((long) 3600) * hours);
        long minutes = remainder / ((long) 60);
        String hoursPart = "";
        if (hours < 10 && hours != 0) {
            hoursPart = hoursPart + '0' + hours + ':';
        }
        return sb.append(hoursPart + String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(remainder - (((long) 60) * minutes))}, 2))).toString();
    }

    /**
     * Packs four bytes big-endian with b0 as the most significant byte. b1 to b3 are masked to
     * drop sign extension; b0 needs no mask because shifting left by 24 pushes its extended bits
     * out. For example, (0x12, 0x34, 0x56, 0x78) gives 0x12345678.
     */
    public static int packBytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return (b3 & 255) | (b0 << 24) | ((b1 & 255) << 16) | ((b2 & 255) << 8);
    }

    /**
     * Builds the text from non-zero parts only. For example, 3661 gives "1 Hrs 1 Mins 1 Secs",
     * 3600 gives "1 Hrs", 61 gives "1 Mins 1 Secs" and 0 gives "0 Secs". The result is also logged
     * at verbose level before it is returned.
     */
    public static String formatDurationText(long totalSeconds) {
        String result;
        String minutesPart;
        String secondsPart;
        long seconds = totalSeconds;
        long hours = seconds / ((long) 3600);
        long remainder = seconds - (((long) 3600) * hours);
        long minutes = remainder / ((long) 60);
        long secs = remainder - (((long) 60) * minutes);
        if (hours != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(hours);
            sb.append(" Hrs");
            if (minutes != 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(" ");
                sb2.append(minutes);
                sb2.append(" Mins");
                minutesPart = sb2.toString();
            } else {
                minutesPart = "";
            }
            sb.append(minutesPart);
            if (secs != 0) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(" ");
                sb3.append(secs);
                sb3.append(" Secs");
                secondsPart = sb3.toString();
            } else {
                secondsPart = "";
            }
            sb.append(secondsPart);
            result = sb.toString();
        } else if (minutes != 0) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(minutes);
            sb4.append(" Mins");
            if (secs != 0) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(" ");
                sb5.append(secs);
                sb5.append(" Secs");
                result = sb5.toString();
            } else {
                result = "";
            }
            sb4.append(result);
            result = sb4.toString();
        } else {
            StringBuilder sb6 = new StringBuilder();
            sb6.append(secs);
            sb6.append(" Secs");
            result = sb6.toString();
        }
        Log.v("VIDEO_TRIMMER ::", result);
        return result;
    }

    /**
     * Returns null when the key is absent. From API 29, getNumber reads the value directly.
     * Earlier versions try getInteger, then getFloat if that threw, and return null if both threw;
     * each failure is held as a kotlin Result.Failure, so one variable carries either the number
     * or the error.
     */
    public static Number getFormatNumber(MediaFormat mediaFormat, String keyName) {
        Object value;
        Object result = null;
        if (!mediaFormat.containsKey(keyName)) {
     
            return null;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return mediaFormat.getNumber(keyName);
        }
     
        try {
        
            value = mediaFormat.getInteger(keyName);
        } catch (Throwable th) {
            
            value = ResultKt.createFailure(th);
        }
      
        // not stored as an integer: try a float instead
        if (value instanceof Result.Failure) {
          
            try {
              
                value = mediaFormat.getFloat(keyName);
          
            } catch (Throwable th2) {
                
                value = ResultKt.createFailure(th2);
            }
         
        }
        if (!(value instanceof Result.Failure)) {
            result = value;
        }
      
        return (Number) result;
    }

    /**
     * Accepts an optional leading minus followed by digits only, so "", "-", "+5" and "1a" all
     * give null; Character.digit also accepts non-ASCII decimal digits. The text is parsed to a
     * long and kept only if it fits an int. For example, "-2147483648" returns Integer.MIN_VALUE,
     * while "2147483648" parses as a long but gives null.
     */
    public static Integer parseIntOrNull(String text) {
        Long parsed = null;

        // decimal parse that accumulates negatively so that Long.MIN_VALUE fits
        if (!text.isEmpty()) {
            int start = 0;
            if (text.charAt(0) == '-') {
                start = 1;
            }
            if (start != text.length()) {
                char first = text.charAt(start);
                byte digit = (byte) Character.digit(first, 10);
                if (digit >= 0 && digit < 10) {
                    long accumulator = -digit;
                    int index = start + 1;
                    boolean valid = true;
                    while (index < text.length()) {
                        char ch = text.charAt(index);
                        byte next = (byte) Character.digit(ch, 10);
                        // -922337203685477580 is Long.MIN_VALUE divided by 10. Once the
                        // accumulator is below it, one more multiply by 10 would overflow, so the
                        // text is rejected.
                        if (next < 0 || next >= 10 || accumulator < -922337203685477580L) {
                            valid = false;
                            break;
                        }
                        long scaled = accumulator * 10L;
                        // Rejects the text when subtracting the next digit would pass
                        // Long.MIN_VALUE. Comparing against MIN_VALUE + next keeps the check
                        // itself from overflowing.
                        if (scaled < Long.MIN_VALUE + next) {
                            valid = false;
                            break;
                        }
                        accumulator = scaled - next;
                        index++;
                    }
                    if (valid) {
                        if (start != 0) {
                            parsed = accumulator;
                        } else if (accumulator != Long.MIN_VALUE) {
                            parsed = -accumulator;
                        }
                    }
                }
            }
        }

        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return parsed.intValue();
        }
        return null;
    }

    /**
     * Clamps to the int range instead of wrapping. For example, 3000000000 gives 2147483647 and
     * -3000000000 gives -2147483648.
     */
    public static int saturatedToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * A Guava Ints list, recognized by its class name, is copied with Ints.toArray. Any other
     * collection is copied element by element through Number.intValue: 3.9 becomes 3, a null
     * element throws NullPointerException, and a non-Number element throws ClassCastException.
     */
    public static int[] toIntArray(Collection collection) {
        int[] result;
        int i = 0;
        if (collection.getClass().getName().equals("com.google.common.primitives.Ints$IntArrayAsList")) {
            result = Ints.toArray(collection);
        } else {
            Object[] array = collection.toArray();
            int[] values = new int[array.length];
         
            int length = array.length;
            while (i < length) {
                Object obj = array[i];
                values[i] = ((Number) obj).intValue();
                i++;
            }
            result = values;
        }
        return result;
    }

    public abstract Object requestAd(AdLoadRequest request, Continuation continuation);

    public abstract void onLoadFailed(LoadAdError loadAdError);

    public abstract void prepare();

    /**
     * Maps 0 to UNKNOWN, 1 to FIFO, 2 to ECPM, and any other value to FIFO.
     */
    public static ads_mobile_sdk.il2 toAdOrdering(int value) {
        if (!(value == 0 || value == 1)) {
            if (value != 2) {
                return ads_mobile_sdk.il2.FIFO;
            }
            return ads_mobile_sdk.il2.ECPM;
        }
        if (value == 0) {
            return ads_mobile_sdk.il2.UNKNOWN;
        }
        return ads_mobile_sdk.il2.FIFO;
    }

    /**
     * Without permission, it requests permission and returns without launching anything. Otherwise
     * it builds fixed options (default trim type, accurate cut, 30 fps, bit rate 3, a fixed output
     * folder), validates them, and starts VideoTrimmerActivity with the uri and the options as
     * extras.
     */
    public static void startVideoTrimmer(Activity activity, String videoUri) {
        if (!PermissionUtils.hasPermission(activity)) {
            PermissionUtils.requestPermission(activity);
            return;
        }
        TrimVideoOptions options = new TrimVideoOptions();
        options.trimType = TrimType.DEFAULT;
        options.accurateCut = true;
        CompressionOptions compressionOptions = new CompressionOptions();
        compressionOptions.frameRate = 30;
        compressionOptions.bitRate = 3;
        options.compressOption = compressionOptions;
        options.destination = "/storage/emulated/0/DCIM/ST_Player_TrimmedVideos";
        // Each failed check throws before the intent is built, so an empty uri raises
        // IllegalArgumentException and no activity starts.
        if (videoUri.length() == 0) {
            throw new IllegalArgumentException("VideoUri cannot be empty");
        
        } else if (options.trimType == null) {
            throw new NullPointerException("TrimType cannot be null");
       
        } else if (options.minDuration < 0) {
            throwIllegalArgument("Cannot set min duration to a number < 1");
       
        } else if (options.fixedDuration < 0) {
            throwIllegalArgument("Cannot set fixed duration to a number < 1");
       
        } else if (options.trimType == TrimType.MIN_MAX_DURATION && options.minToMax == null) {
            throwIllegalArgument("Used trim type is TrimType.MIN_MAX_DURATION.Give the min and max duration");
           
        } else if (options.minToMax == null || options.minToMax[0] >= 0) {
            if (options.minToMax != null && options.minToMax[1] < 0) {
                throwIllegalArgument("Cannot set min to max duration to a number < 1");
            
            } else if (options.minToMax != null && options.minToMax[0] > options.minToMax[1]) {
                throwIllegalArgument("Minimum duration cannot be larger than max duration");
         
            } else if (options.minToMax != null && Long.valueOf(options.minToMax[0]) == Long.valueOf(options.minToMax[1])) {
                throwIllegalArgument("Minimum duration cannot be same as max duration.Use Fixed duration");
            } else {
                Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                intent.putExtra("trim_video_uri", videoUri);
                intent.putExtra("trim_video_option", options);
                activity.startActivity(intent);
            }
           
        } else {
            throwIllegalArgument("Cannot set min to max duration to a number < 1");
        }
    }

    /**
     * Always throws, which lets each validation branch end in a plain call.
     */
    private static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns the first installed provider in OPENSSL_PROVIDER_NAMES order, or null when none of
     * them is installed.
     */
    public static Provider findSslProvider() {
        for (String providerName : OPENSSL_PROVIDER_NAMES) {
            Provider provider = Security.getProvider(providerName);
          
            if (provider != null) {
                return provider;
            }
        }
       
        return null;
    }

    /**
     * Returns a two-element array of {width, height} read from the metadata retriever; a missing
     * or non-numeric value becomes 0. Any exception, such as one for a uri that cannot be opened,
     * is printed, and the method returns null.
     */
    public static int[] getVideoDimensions(Activity activity, Uri uri) {
        int width;
        int height;

        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(activity, uri);
            String widthText = mediaMetadataRetriever.extractMetadata(18);
            Integer valueOf = widthText != null ? StringsKt.toIntOrNull(widthText) : null;
            if (valueOf != null) {
                width = valueOf.intValue();
            } else {
                width = 0;
            }
            String heightText = mediaMetadataRetriever.extractMetadata(19);
            Integer valueOf2 = heightText != null ? StringsKt.toIntOrNull(heightText) : null;
            if (valueOf2 != null) {
                height = valueOf2.intValue();
            } else {
                height = 0;
            }
            mediaMetadataRetriever.release();
            int[] dimensions = {width, height};
       
            return dimensions;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses available() only as the starting buffer size, with a floor of 8192 bytes. copyStream
     * then reads to the end of the stream, so the result holds every remaining byte; the stream is
     * left open.
     */
    public static final byte[] readAllBytes(FileInputStream fileInputStream) throws IOException {
        int max = fileInputStream.available();
        if (max < 8192) {
            max = 8192;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(max);
        copyStream(fileInputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }
}
