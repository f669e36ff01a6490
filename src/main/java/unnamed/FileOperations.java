/*
 * Static helpers in one abstract class: network and permission queries on an Android Context, long
 * arithmetic with overflow checks, rounding and saturation, Kotlin-style string trimming and
 * indenting, URI reference resolution, cookie-date parsing, a recycle-bin delete dialog and Parcel
 * writing. resolve runs getUriIndices on both strings, joins them in a StringBuilder and passes
 * the path span to removeDotSegments. parseExpires splits text with dateCharacterOffset and
 * classifies each token with the four date patterns. The network and phone queries call
 * hasPermission first and return -1 or 0 when it fails. The public static fields are mutable, so
 * any caller may change them; none of the methods here reads them.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

import java.io.IOException;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class FileOperations {
    // OkHttp's cookie-date patterns, used by parseExpires.
    private static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");
    private static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    /**
     * Each month name plus its '|' takes four characters after the five-character prefix "(?i)(",
     * so parseExpires divides a name's position in this pattern string by 4 to get a 1-based
     * month: "jan" at 5 gives 1 and "dec" at 49 gives 12.
     */
    private static final Pattern MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    private static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");
    /** The bass-boost strength last set (TaggedDelegate.setBassStrength). */
    public static short cachedDataType;
    public static Boolean cachedFlag;
    public static boolean initialized;
    public static boolean registered;
    public static int counter;
    public static short networkState;
    public static short transportType;
    public static Object noopCallback;
    public static Object sharedHelper;
    /** The music/video equalizer as the user left it: band levels and bass (EqualizerFragment, its listeners). */
    public static EqualizerSettings settings = new EqualizerSettings();
    /** The chosen equalizer preset row (0: the user's own levels). */
    public static int presetIndex;
    /** 0 once a band was moved by hand. */
    public static int selectedPreset;
    /** The band levels as the equalizer last reported them. */
    public static final int[] bandLevels = new int[5];
    public static final int[] currentLevels = new int[5];
    public static final int[] values;
    public static final Object supplier;

    static {
        // networkState and transportType start at -1, the same value getActiveNetworkState and
        // getTransportType return when nothing is known.
        networkState = -1;
        transportType = -1;
        values = new int[5];
        supplier = null;
    }

    /**
     * Reads TelephonyManager's data network type only when READ_PHONE_STATE is granted or, on API
     * 33 and up, READ_BASIC_PHONE_STATE is; the API-level test runs first, so the basic permission
     * is never checked on older releases.
     */
    public static final int getDataNetworkType(final Context context) {
        context.getClass();
        final boolean hasPhoneState = hasPermission(context, "android.permission.READ_PHONE_STATE");
        int dataNetworkType;
        if (hasPhoneState || (Build.VERSION.SDK_INT >= 33 && hasPermission(context, "android.permission.READ_BASIC_PHONE_STATE"))) {
            dataNetworkType = context.getSystemService(TelephonyManager.class).getDataNetworkType();
        }
        else {
            // 0 is TelephonyManager.NETWORK_TYPE_UNKNOWN, so a missing permission reads as an
            // unknown type.
            dataNetworkType = 0;
        }
        return dataNetworkType;
    }

    /**
     * Maps a network's transports to the legacy ConnectivityManager type numbers: ethernet
     * (transport 3) gives 9, Wi-Fi (1) gives 1 and cellular (0) gives 0. It returns -1 without the
     * network-state permission, for null capabilities or for any other transport.
     */
    public static final int getTransportType(final Context context, final NetworkCapabilities networkCapabilities) {
        context.getClass();
        if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return -1;
        }
        if (networkCapabilities != null) {
            // Checked in this order, so a network with both ethernet and Wi-Fi reports 9 and one
            // with Wi-Fi and cellular reports 1.
            if (networkCapabilities.hasTransport(3)) {
                return 9;
            }
            if (networkCapabilities.hasTransport(1)) {
                return 1;
            }
            if (networkCapabilities.hasTransport(0)) {
                return 0;
            }
            return -1;
        }
        else {
            return -1;
        }
    }

    public static final String hashSha256(final String s) {
        try {
            final Object[] args = new Object[1];
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            bytes.getClass();
            digest.update(bytes);
            final Locale locale = Locale.US;
            // Signum 1 makes the 32 digest bytes a non-negative number; any exception from the
            // digest or the formatting makes the method return null.
            args[0] = new BigInteger(1, digest.digest());
            return String.format(locale, "", Arrays.copyOf(args, 1));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unwraps just one ExecutionException layer and returns null when that exception has no cause;
     * every other throwable is returned as given.
     */
    public static final Throwable unwrap(final Throwable e) {
        return e instanceof ExecutionException ? e.getCause() : e;
    }

    /**
     * Appends one element the way Kotlin's joinTo does: a non-null transform is used for every
     * element, null included, and its result is appended as a CharSequence.
     */
    public static void appendElement(final StringBuilder sb, final Object o, final Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence)transform.invoke((Object)o));
            return;
        }
        if (o == null || o instanceof CharSequence) {
            // StringBuilder.append of a null CharSequence writes the four characters "null".
            sb.append((CharSequence)o);
            return;
        }
        if (o instanceof Character) {
            sb.append((char)o);
            return;
        }
        sb.append((CharSequence)o.toString());
    }

    public static final boolean hasPermission(final Context context, final String s) {
        // Throws NullPointerException at once for a null context, before any platform call.
        context.getClass();
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkSelfPermission(s) == 0;
    }

    public static long checkedAdd(final long a, final long b) {
        // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a and b share a sign while a and
        // the sum differ, so both flags in the test below are 0 and the call throws.
        final long sum = a + b;
        // overflow only when both operands share a sign that the sum lost
        if ((((a ^ b) < 0L ? 1 : 0) | ((a ^ sum) >= 0L ? 1 : 0)) == 0) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return sum;
    }

    // Returns the first index in [pos, limit) whose character is (or, with invert, is not) a date delimiter.
    public static int dateCharacterOffset(int pos, final int limit, final String s, final boolean invert) {
        while (pos < limit) {
            final int next = pos + 1;
            final char ch = s.charAt(pos);
            // The test is true for token characters: digits, ASCII letters, ':', control
            // characters other than tab, and characters from 0x7f up. With invert false the loop
            // stops at the first such character, the start of a token; with invert true it stops
            // at the first character outside that set, the end of one.
            if (((ch < ' ' && ch != '\t') || ch >= '\u007f' || (ch <= '9' && '0' <= ch) || (ch <= 'z' && 'a' <= ch) || (ch <= 'Z' && 'A' <= ch) || ch == ':') == !invert) {
                return pos;
            }
            pos = next;
        }
        return limit;
    }

    /**
     * Mirrors Kotlin's trimIndent: it finds the smallest leading-whitespace count over non-blank
     * lines, drops that many characters from each kept line, removes a blank first and last line
     * and joins with "\n". Example: "\n    a\n      b\n" has lines "", "    a", "      b" and "";
     * the minimum is 4, so the result is "a\n  b".
     */
    public static String trimIndent(final String s) {
        final List lines = StringsKt.lines(s);
        final ArrayList list = new ArrayList();
        // Blank lines are left out here so they cannot pull the minimum indent down to their own
        // length.
        for (final Object line : lines) {
            if (!StringsKt.isBlank((String)line)) {
                list.add(line);
            }
        }
        final ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final Object next : list) {
            final String s3 = (String)next;
            final int length = s3.length();
            int n = 0;
            while (true) {
                if (n >= length) {
                    n = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(s3.charAt(n))) {
                    break;
                }
                ++n;
            }
            if (n == -1) {
                n = s3.length();
            }
            list2.add(Integer.valueOf(n));
        }
        final Iterator iterator3 = list2.iterator();
        Comparable minIndent;
        if (!iterator3.hasNext()) {
            minIndent = null;
        }
        else {
            minIndent = (Comparable)iterator3.next();
            while (iterator3.hasNext()) {
                final Comparable candidate = (Comparable)iterator3.next();
                if (minIndent.compareTo(candidate) > 0) {
                    minIndent = candidate;
                }
            }
        }
        final Integer indent = (Integer)minIndent;
        // With no non-blank line there is no minimum, and nothing is dropped.
        final int intValue = indent != null ? indent.intValue() : 0;
        final int length = s.length();
        lines.size();
        final int lastIndex = lines.size() - 1;
        final ArrayList list3 = new ArrayList();
        int index = 0;
        for (final Object next2 : lines) {
            final int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final String s5 = (String)next2;
            String trimmed;
            // Only the first and last lines are removed when blank; a blank line in between is
            // kept, and drop returns an empty string when the line is shorter than the indent.
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(s5)) {
                trimmed = StringsKt.drop(s5, intValue);
            }
            else {
                trimmed = null;
            }
            if (trimmed != null) {
                list3.add(trimmed);
            }
            index = nextIndex;
        }
        final StringBuilder sb = new StringBuilder(length);
        // A limit of -1 joins every line, so the "..." truncation marker is never written.
        CollectionsKt.joinTo(list3, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }

    /**
     * Returns the ordinal of the active network's NetworkInfo.DetailedState, or -1 when the
     * network-state permission is missing or no network is active.
     */
    public static final int getActiveNetworkState(final Context context) {
        context.getClass();
        if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            final NetworkInfo activeNetworkInfo = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.getDetailedState().ordinal();
            }
        }
        return -1;
    }

    /**
     * Wraps the executor with kotlinx.coroutines' ExecutorsKt.from, so coroutines dispatched on
     * the result run as tasks on that executor.
     */
    public static final CoroutineDispatcher asDispatcher(final Executor executor) {
        // kotlinx.coroutines internals (DispatcherExecutor, ExecutorCoroutineDispatcherImpl), kept as recovered: no public API
        /*
        DispatchingExecutor dispatchingExecutor;
        if (executor instanceof DispatchingExecutor) {
            dispatchingExecutor = (DispatchingExecutor)executor;
        }
        else {
            dispatchingExecutor = null;
        }
        if (dispatchingExecutor != null) {
            final Scheduler scheduler = dispatchingExecutor.scheduler;
            if (scheduler != null) {
                return scheduler;
            }
        }
        return new ExecutorScheduler(executor);
        */
        return ExecutorsKt.from(executor);
    }

    // Binary GCD of two non-negative values.
    public static long gcd(final long a, final long b) {
        // Negative inputs are rejected; the shifts below assume non-negative values.
        if (a < 0L) throw new IllegalArgumentException(" (" + a + ") must be >= 0");
        if (b < 0L) throw new IllegalArgumentException(" (" + b + ") must be >= 0");
        // gcd(0, b) is b and gcd(a, 0) is a, which also makes gcd(0, 0) return 0.
        if (a == 0L) {
            return b;
        }
        if (b == 0L) {
            return a;
        }
        // Both values are split into an odd part and a power of two; the common factor, 2 to the
        // smaller of aTwos and bTwos, is put back at the end.
        final int aTwos = Long.numberOfTrailingZeros(a);
        long aOdd = a >> aTwos;
        final int bTwos = Long.numberOfTrailingZeros(b);
        long minDelta;
        long absDelta;
        // Each round keeps the smaller odd value and replaces the larger by the absolute
        // difference with its trailing zeros stripped; the difference of two odd numbers is even,
        // so the values shrink until they meet.
        for (long bOdd = b >> bTwos; aOdd != bOdd; bOdd += minDelta, aOdd = absDelta >> Long.numberOfTrailingZeros(absDelta)) {
            final long delta = aOdd - bOdd;
            // delta >> 63 is all ones for a negative delta, so minDelta is min(delta, 0) and
            // absDelta is |delta| without a branch.
            minDelta = delta >> 63 & delta;
            absDelta = delta - minDelta - minDelta;
        }
        // Example gcd(12, 18): odd parts 3 and 9 with two and one trailing zeros; delta -6 makes
        // bOdd 3 and aOdd 6 >> 1 = 3, they match, and 3 << 1 gives 6.
        return aOdd << Math.min(aTwos, bTwos);
    }

    // Returns scheme colon, path start, query start and fragment start of a URI string.
    public static int[] getUriIndices(final String s) {
        // Slots are the scheme colon, path start, query start and fragment start (or length). Null
        // or empty input sets only slot 0 to -1 and leaves the others 0, which resolve reads as an
        // empty reference.
        final int[] array = new int[4];
        if (TextUtils.isEmpty(s)) {
            array[0] = -1;
            return array;
        }
        int limit = s.length();
        // 35, 63, 47 and 58 are the characters '#', '?', '/' and ':'; a '?' counts as the query
        // start only before the fragment.
        final int fragmentIndex = s.indexOf(35);
        if (fragmentIndex != -1) {
            limit = fragmentIndex;
        }
        int queryIndex = s.indexOf(63);
        if (queryIndex == -1 || queryIndex > limit) {
            queryIndex = limit;
        }
        final int slashIndex = s.indexOf(47);
        final int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
        int schemeIndex = s.indexOf(58);
        // A colon after the first '/' or '?' belongs to the path or query, so "a/b:c" has no
        // scheme and slot 0 is -1.
        if (schemeIndex > schemeLimit) {
            schemeIndex = -1;
        }
        final int afterSlashes = schemeIndex + 2;
        int pathIndex;
        // With "//" right after the scheme colon, or at the start when there is no scheme, an
        // authority follows, and the path starts at the next '/' after it or else at the query.
        if (afterSlashes < queryIndex && s.charAt(schemeIndex + 1) == '/' && s.charAt(afterSlashes) == '/') {
            pathIndex = s.indexOf(47, schemeIndex + 3);
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
        }
        else {
            // Without an authority the path starts right after the colon, or at 0 when there is no
            // scheme.
            pathIndex = schemeIndex + 1;
        }
        array[0] = schemeIndex;
        array[1] = pathIndex;
        array[2] = queryIndex;
        array[3] = limit;
        return array;
    }

    /**
     * Throws NullPointerException for a null array; the iterator walks it in index order.
     */
    public static final Iterator wrapArray(final Object[] array) {
        array.getClass();
        return ArrayIteratorKt.iterator(array);
    }

    /**
     * Parses an HTTP cookie date from s[0, limit) into milliseconds since the epoch, GMT. Tokens
     * between delimiters are tried, in order, as time, day of month, month and year, and each
     * token fills at most one field. Example "Wed, 09 Jun 2021 10:18:14 GMT": "Wed" and "GMT" fit
     * nothing, "09" gives day 9, "Jun" month 6, "2021" the year and "10:18:14" the time.
     */
    public static long parseExpires(final int limit, final String s) {
        int pos = dateCharacterOffset(0, limit, s, false);
        final Matcher matcher = TIME_PATTERN.matcher(s);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        for (; pos < limit; pos = dateCharacterOffset(end, limit, s, false)) {
            // end is the first delimiter after pos, so the regex region covers exactly one token.
            end = dateCharacterOffset(pos + 1, limit, s, true);
            matcher.region(pos, end);
            match: {
                // A field already set is skipped, so a later token can only fill a field still at
                // -1; matches() needs the whole token to fit the pattern.
                if (hour == -1 && matcher.usePattern(TIME_PATTERN).matches()) {
                    final String group = matcher.group(1);
                    group.getClass();
                    hour = Integer.parseInt(group);
                    final String group2 = matcher.group(2);
                    group2.getClass();
                    minute = Integer.parseInt(group2);
                    final String group3 = matcher.group(3);
                    group3.getClass();
                    second = Integer.parseInt(group3);
                }
                else if (dayOfMonth == -1 && matcher.usePattern(DAY_OF_MONTH_PATTERN).matches()) {
                    final String group = matcher.group(1);
                    group.getClass();
                    dayOfMonth = Integer.parseInt(group);
                }
                else {
                    if (month == -1) {
                        final Pattern monthPattern = MONTH_PATTERN;
                        if (matcher.usePattern(monthPattern).matches()) {
                            final String group = matcher.group(1);
                            group.getClass();
                            final Locale us = Locale.US;
                            us.getClass();
                            final String lowerCase = group.toLowerCase(us);
                            lowerCase.getClass();
                            final String pattern = monthPattern.pattern();
                            pattern.getClass();
                            // The lower-cased name's position in the pattern string divided by 4
                            // gives 1 to 12; "jun" sits at 25, giving 6.
                            month = StringsKt.indexOf(pattern, lowerCase, 0, false) / 4;
                            break match;
                        }
                    }
                    if (year == -1 && matcher.usePattern(YEAR_PATTERN).matches()) {
                        final String group = matcher.group(1);
                        group.getClass();
                        year = Integer.parseInt(group);
                    }
                }
            }
            // Steps past the delimiter at end before looking for the next token start; when end is
            // already limit the loop ends.
            end++;
        }
        // Two-digit years: 70 to 99 become 1970 to 1999 and 0 to 69 become 2000 to 2069.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // A missing or out-of-range field, or a year before 1601, throws
        // IllegalArgumentException("Failed requirement."); each range is checked on its own field
        // only.
        if (year >= 1601) {
            if (month != -1) {
                if (1 <= dayOfMonth && dayOfMonth < 32) {
                    if (hour >= 0 && hour < 24) {
                        if (minute >= 0 && minute < 60) {
                            if (second >= 0 && second < 60) {
                                final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
                                // A non-lenient calendar rejects dates such as 31 Feb by throwing
                                // from getTimeInMillis instead of rolling into the next month.
                                calendar.setLenient(false);
                                // The field numbers are the Calendar constants YEAR, MONTH,
                                // DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; MONTH
                                // is zero-based, hence month - 1.
                                calendar.set(1, year);
                                calendar.set(2, month - 1);
                                calendar.set(5, dayOfMonth);
                                calendar.set(11, hour);
                                calendar.set(12, minute);
                                calendar.set(13, second);
                                calendar.set(14, 0);
                                return calendar.getTimeInMillis();
                            }
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                throw new IllegalArgumentException("Failed requirement.");
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Divides two longs under the given rounding mode: the truncated quotient is either kept or
     * moved one step away from zero. A null mode throws NullPointerException and a zero divisor
     * throws ArithmeticException.
     */
    public static long divide(final long dividend, final long divisor, final RoundingMode roundingMode) {
        roundingMode.getClass();
        long quotient = dividend / divisor;
        final long remainder = dividend - divisor * quotient;
        // An exact division needs no rounding under any mode.
        if (remainder == 0L) {
            return quotient;
        }
        final boolean valid = true;
        // -1 if the exact result is negative, else 1
        final int signum = (int)((dividend ^ divisor) >> 63) | 1;
        switch (roundingMode) {
            case UNNECESSARY:
                // The remainder is non-zero whenever this case is reached, so UNNECESSARY always
                // throws here.
                if (!(remainder != 0L ? false : valid)) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                return quotient;
            case DOWN:
                return quotient;
            // Truncation already rounds toward zero, so FLOOR adjusts only negative results and
            // CEILING only positive ones. Example: -7 / 2 under FLOOR goes from -3 to -4.
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                final long absRemainder = Math.abs(remainder);
                // Equals 2|r| - |divisor| without computing 2|r|, which could overflow; its sign
                // tells whether the remainder is below, at or above half the divisor.
                final long cmpRemToHalfDivisor = absRemainder - (Math.abs(divisor) - absRemainder);
                if (cmpRemToHalfDivisor == 0L) {
                    // On a tie HALF_DOWN keeps the quotient, HALF_UP moves away from zero and
                    // HALF_EVEN moves only when the quotient is odd. Example: 7 / 2 gives 3
                    // remainder 1, a tie, so HALF_EVEN returns 4.
                    if (roundingMode != RoundingMode.HALF_UP && (roundingMode != RoundingMode.HALF_EVEN || (1L & quotient) == 0L)) {
                        return quotient;
                    }
                    break;
                }
                if (cmpRemToHalfDivisor > 0L) {
                    break;
                }
                return quotient;
            }
            default:
                throw new AssertionError();
        }
        // signum is the sign of the exact result, so adding it rounds away from zero.
        quotient += (long)signum;
        return quotient;
    }

    // Firebase Realtime Database node-size internals (LeafNode, ChildrenNode...), kept as recovered: no public API
    /*
    public static long estimateLeafSize(final LeafValueNode node) {
        final boolean isDouble = node instanceof DoubleValueNode;
        long size = 8L;
        if (!isDouble && !(node instanceof LongValueNode)) {
            if (node instanceof BooleanValueNode) {
                size = 4L;
            }
            else {
                if (!(node instanceof StringValueNode)) {
                    TypeErrors.report(node.getClass(), "Unknown leaf node type: ");
                    return 0L;
                }
                size = ((StringValueNode)node).value.length() + 2L;
            }
        }
        if (node.priority.isEmpty()) {
            return size;
        }
        return estimateLeafSize((LeafValueNode)node.priority) + (size + 24L);
    }

    public static long estimateNodeSize(final TreeNode node) {
        if (node.isEmpty()) {
            return 4L;
        }
        if (node.isLeaf()) {
            return estimateLeafSize((LeafValueNode)node);
        }
        final boolean isBranch = node instanceof BranchNode;
        Assertions.check("Unexpected node type: " + String.valueOf(node.getClass()), isBranch);
        final Iterator iterator = node.iterator();
        long size = 1L;
        while (iterator.hasNext()) {
            final NodeEntry entry = (NodeEntry)iterator.next();
            size = size + entry.key.name.length() + 4L + estimateNodeSize(entry.node);
        }
        if (!node.getPriority().isEmpty()) {
            return estimateLeafSize((LeafValueNode)node.getPriority()) + (size + 12L);
        }
        return size;
    }
    */

    public static String indentLines(final String s) {
        // Kotlin's String.prependIndent("    ") (its sequence internals kept as recovered: no public API)
        /*
        final IterableAdapter lines = new IterableAdapter(2, s);
        final LinePrefixer prefixer = new LinePrefixer("    ", 7);
        return SequenceText.joinToString(new MappedSequence(lines, prefixer, 1), "\n");
        */
        return StringsKt.prependIndent(s, "    ");
    }

    /**
     * Resolves a reference against a base URI by cases on the reference. A reference with a scheme
     * is used alone; an empty or fragment-only, query-only, network-path ("//host"), absolute-path
     * or relative-path reference keeps a different prefix of the base. Dot segments are removed
     * only in the path span of the joined string, and null arguments count as empty.
     */
    public static String resolve(String s, String s2) {
        final StringBuilder sb = new StringBuilder();
        if (s == null) {
            s = "";
        }
        if (s2 == null) {
            s2 = "";
        }
        final int[] refIndices = getUriIndices(s2);
        if (refIndices[0] != -1) {
            sb.append(s2);
            removeDotSegments(sb, refIndices[1], refIndices[2]);
            return sb.toString();
        }
        final int[] baseIndices = getUriIndices(s);
        // Limit 0 means the reference is empty or starts with '#', so the base up to its own
        // fragment is kept: "" against "a#x" gives "a".
        if (refIndices[3] == 0) {
            return sb.append(s, 0, baseIndices[3]).append(s2).toString();
        }
        // Query index 0 means the reference starts with '?', which replaces the base's query and
        // fragment.
        if (refIndices[2] == 0) {
            return sb.append(s, 0, baseIndices[2]).append(s2).toString();
        }
        final int refPath = refIndices[1];
        // A path start above 0 happens only when the reference begins with "//". It keeps just the
        // base scheme and colon, and the path offsets shift by that prefix length.
        if (refPath != 0) {
            final int schemeEnd = baseIndices[0] + 1;
            return removeDotSegments(sb.append(s, 0, schemeEnd).append(s2), refIndices[1] + schemeEnd, schemeEnd + refIndices[2]);
        }
        // A leading '/' replaces the whole base path and keeps the scheme and authority.
        if (s2.charAt(refPath) == '/') {
            final StringBuilder joined = sb.append(s, 0, baseIndices[1]).append(s2);
            final int basePath = baseIndices[1];
            return removeDotSegments(joined, basePath, refIndices[2] + basePath);
        }
        final int afterSlashes = baseIndices[0] + 2;
        final int basePath = baseIndices[1];
        if (afterSlashes < basePath && basePath == baseIndices[2]) {
            final StringBuilder joined = sb.append(s, 0, basePath).append('/').append(s2);
            final int start = baseIndices[1];
            return removeDotSegments(joined, start, refIndices[2] + start + 1);
        }
        // Otherwise the reference replaces the base's last segment: the base is cut after its last
        // '/' before the query, or at its path start when there is no such '/'.
        final int lastIndex = s.lastIndexOf(47, baseIndices[2] - 1);
        int baseLimit;
        if (lastIndex == -1) {
            baseLimit = baseIndices[1];
        }
        else {
            baseLimit = lastIndex + 1;
        }
        return removeDotSegments(sb.append(s, 0, baseLimit).append(s2), baseIndices[1], baseLimit + refIndices[2]);
    }

    // Removes "." and ".." path segments between offset and limit.
    public static String removeDotSegments(final StringBuilder sb, int offset, int limit) {
        // Edits sb in place and returns its text; limit shrinks with each deletion so it keeps
        // marking the end of the path span. An empty span returns the text unchanged.
        if (offset >= limit) {
            return sb.toString();
        }
        // A leading '/' is stepped over and kept, and ".." never deletes text before offset, so a
        // rooted path keeps its root.
        if (sb.charAt(offset) == '/') {
            ++offset;
        }
        // Example "/a/b/../c" with offset 0 and limit 9: the '/' moves offset to 1, "a" and "b"
        // are kept, ".." deletes "b/../" from 3 to 8 and limit becomes 4, leaving "/a/c".
        int index = offset;
        int segmentStart = index;
        while (index <= limit) {
            int nextSegmentStart;
            if (index == limit) {
                nextSegmentStart = index;
            }
            else {
                if (sb.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            final int second = segmentStart + 1;
            // A "." segment is deleted with its trailing '/'; segmentStart stays put, so the next
            // segment is read from the same place.
            if (index == second && sb.charAt(segmentStart) == '.') {
                sb.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            }
            else {
                // A ".." segment removes itself and the segment before it; that segment's start is
                // found by searching back for '/' from two characters before the "..".
                if (index == segmentStart + 2 && sb.charAt(segmentStart) == '.' && sb.charAt(second) == '.') {
                    segmentStart -= 2;
                    index = sb.lastIndexOf("/", segmentStart) + 1;
                    int removeFrom;
                    if (index > offset) {
                        removeFrom = index;
                    }
                    else {
                        removeFrom = offset;
                    }
                    sb.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                }
                else {
                    index++;
                }
                segmentStart = index;
            }
            index = segmentStart;
        }
        return sb.toString();
    }

    /**
     * Parses the resolved string with Uri.parse.
     */
    public static Uri resolveToUri(final String s, final String s2) {
        return Uri.parse(resolve(s, s2));
    }

    /**
     * Multiplies two longs, returning Long.MAX_VALUE or Long.MIN_VALUE instead of a wrapped result
     * when the product overflows.
     */
    public static long saturatedMultiply(final long a, final long b) {
        final int numberOfLeadingZeros = Long.numberOfLeadingZeros(a);
        final int numberOfLeadingZeros2 = Long.numberOfLeadingZeros(~a) + numberOfLeadingZeros;
        final int numberOfLeadingZeros3 = Long.numberOfLeadingZeros(b) + numberOfLeadingZeros2;
        final int leadingZeros = Long.numberOfLeadingZeros(~b) + numberOfLeadingZeros3;
        // The four leading-zero counts add up to more than 65 only when both factors are small
        // enough for the product to fit.
        if (leadingZeros > 65) {
            return a * b;
        }
        // Long.MAX_VALUE for a positive product, Long.MIN_VALUE for a negative one
        final long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        // Below 64 the product is sure to overflow, and Long.MIN_VALUE times a negative also
        // overflows; & binds before |. Example: Long.MAX_VALUE times 2 counts 1 + 0 + 62 + 0 = 63,
        // so it returns Long.MAX_VALUE.
        if (((leadingZeros < 64 ? 1 : 0) | (b == Long.MIN_VALUE ? 1 : 0) & (a < 0L ? 1 : 0)) == 0) {
            final long product = a * b;
            // In the remaining band the product is checked by dividing it back; a zero factor
            // needs no check.
            if (a == 0L || product / a == b) {
                return product;
            }
        }
        return limit;
    }

    /**
     * Asks how to delete an item when the recycle bin setting is on; otherwise it runs
     * onPermanentDelete at once with no dialog. Each option's listener gets the dialog and its
     * callback, and the close button's listener gets the dialog.
     */
    public static void showDeleteDialog(final Context context, String itemName, final Function0 onMoveToRecycleBin, final Function0 onPermanentDelete) {
        context.getClass();
        // The bin counts as enabled when the preference was never written.
        if (!context.getSharedPreferences("recycle_bin_settings", 0).getBoolean("enabled", true)) {
            onPermanentDelete.invoke();
            return;
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_options_recycle_bin, null);
        final AlertDialog show = new AlertDialog.Builder(context).setView(view).create();
        ((TextView)view.findViewById(R.id.messageText)).setText(context.getString(R.string.delete_recycle_bin_dialog_message,
                Integer.valueOf(context.getSharedPreferences("recycle_bin_settings", 0).getInt("retention_days", 30))));
        final TextView textView = (TextView)view.findViewById(R.id.itemName);
        // A null or blank name is replaced by the generic selected-media-items string.
        if (itemName != null) {
            if (StringsKt.isBlank(itemName)) {
                itemName = null;
            }
            if (itemName == null) {
                itemName = context.getString(R.string.selected_media_items);
                itemName.getClass();
            }
        }
        else {
            itemName = context.getString(R.string.selected_media_items);
            itemName.getClass();
        }
        textView.setText(itemName);
        ((ImageButton)view.findViewById(R.id.closeButton)).setOnClickListener(new DismissClickListener(show, 5));
        ((TextView)view.findViewById(R.id.permanentDelete)).setOnClickListener(new OptionClickListener(show, onPermanentDelete, 0));
        ((TextView)view.findViewById(R.id.moveToRecycleBin)).setOnClickListener(new OptionClickListener(show, onMoveToRecycleBin, 1));
        show.show();
        final Window window = show.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible;
            // getWindow can return null, hence the check.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Writes a presence flag, 1 followed by the parcelable with flags 0, or just 0 for null, so a
     * reader must read the int before deciding whether to read the object.
     */
    public static void writeOptional(final Parcel parcel, final Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Mirrors Kotlin's trimMargin with "|": on each line, leading whitespace followed by '|' is
     * removed, and a line without that margin is kept as it is. A blank first or last line is
     * dropped and the rest are joined with "\n". Example: "\n  |a\n  |  b\n" gives "a\n  b".
     */
    public static String trimMargin(final String s) {
        if (StringsKt.isBlank("|")) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.");
        }
        final List lines = StringsKt.lines(s);
        final int length = s.length();
        lines.size();
        final int lastIndex = lines.size() - 1;
        final ArrayList list = new ArrayList();
        int index = 0;
        for (final Object next : lines) {
            final int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String)next;
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                final int length2 = line.length();
                int n3 = 0;
                while (true) {
                    if (n3 >= length2) {
                        n3 = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(n3))) {
                        break;
                    }
                    ++n3;
                }
                String stripped;
                // An all-whitespace line between others has no '|' and is kept unchanged.
                if (n3 == -1 || !StringsKt.startsWith(line, "|", n3, false)) {
                    stripped = null;
                }
                else {
                    stripped = line.substring("|".length() + n3);
                }
                if (stripped != null) {
                    line = stripped;
                }
            }
            else {
                line = null;
            }
            if (line != null) {
                list.add(line);
            }
            index = nextIndex;
        }
        final StringBuilder sb = new StringBuilder(length);
        CollectionsKt.joinTo(list, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }
}
