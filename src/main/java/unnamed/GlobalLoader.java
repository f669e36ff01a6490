/*
 * Static helpers for HTTP flag loading, a fullscreen loader dialog, bit-level parsing, string
 * formatting and precondition checks, DRM license requests and WorkManager database migration.
 * HTTP flags flow from loadHttpFlags into loadFlagsFromProvider, which uses resolveFlagsProvider
 * and readFlagsFile; the result is cached in httpFlags and flagsVersion under lock. The static
 * loaderDialog holds the current dialog: showLoaderDialog clears any previous one before showing,
 * and hideDialog or forceClearDialog dismiss it and reset the field. parseFlagsBlock reads an
 * escape-coded count through readUnsignedVarint, and lenientFormat renders its arguments through
 * lenientToString.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import com.google.common.math.IntMath;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;

public abstract class GlobalLoader {

    public static final Object helper = new Object();
    public abstract void process(Object arg1, Object arg2);

    /**
     * Guards flagsVersion and httpFlags; loadHttpFlags reads and writes both only while it holds
     * this lock.
     */
    public static final Object lock = new Object();
    /**
     * Version string from the first loadHttpFlags call; a later call must pass an equal string or
     * it gets an IllegalStateException.
     */
    public static String flagsVersion;
    /**
     * Cached result of loadHttpFlags; once it is set, calls with a matching version return it
     * without reading the file again.
     */
    public static ResolvedHttpFlags httpFlags;
    private static final String LOADER_PREFERENCES = "DOWNLOADER_PREFERENCES";
    private static final String KEY_PRO_VERSION = "is_pro_version";
    /**
     * The dialog shown by showLoaderDialog, or null; the hide paths and a failed show all reset it
     * to null.
     */
    public static Dialog loaderDialog = null;
    /**
     * Never lets a toString failure escape: it logs a warning and returns a marker built from the
     * class name, the identity hash in hex and the exception's class name.
     */
    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String str = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str), (Throwable) e);
            return "<" + str + " threw " + e.getClass().getName() + ">";
        }
    }

    /**
     * From API 31 it checks the build fingerprint and the hardware name; on older releases it only
     * checks whether the device name starts with generic.
     */
    public static boolean isEmulator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String fingerprint = Build.FINGERPRINT;
            return fingerprint.contains("generic") || fingerprint.contains("emulator") || Build.HARDWARE.contains("ranchu");
        }
        return Build.DEVICE.startsWith("generic");
    }
    public static void checkState(String msg, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(msg);
        }
    }

    public static void checkNonNegative(int i) {
        if (i < 0) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkNotNull(Object obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
    }
    /**
     * Accepts 2 through 36 inclusive, so 36 passes and 37 throws with the valid range shown in the
     * message.
     */
    public static void checkRadix(int i) {
        boolean valid = false;
        if (2 <= i && i < 37) {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException("radix " + i + " was not in valid range " + new IntRange(2, 36));
        }
    }
    /**
     * Tries an exact match first; with ignoreCase it compares the upper-cased forms and then their
     * lower-cased forms, so 'a' and 'A' match at the upper-case step.
     */
    public static final boolean charsEqual(char c2, char c3, boolean ignoreCase) {
        if (c2 == c3) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c2);
        char upperCase2 = Character.toUpperCase(c3);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Hands the suspension marker straight back when execute suspends, so the caller's coroutine
     * resumes later; any other result is replaced by Unit.
     */
    public static final Object callSuspending(BaseRequestHandler baseRequestHandler, String str, Continuation frame) {
        Object result = baseRequestHandler.execute(str, new RequestCallback(1), frame);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends request as the body to url and reads the whole response into a byte array. The
     * StatsDataSource wrapper records the last opened URI, the response headers and the byte
     * count, which are reported if the request fails.
     */
    public static byte[] executeLicenseRequest(DataSource dataSource, String url, byte[] request, Map requestProperties) throws MediaDrmCallbackException {
        StatsDataSource countingSource = new StatsDataSource(dataSource);
        Map<String, String> map = Collections.EMPTY_MAP;
        Uri uri = Uri.parse(url);
        Assertions.checkNotNull(uri, "The uri must be set.");
        DataSpec dataSpec = new DataSpec.Builder().setUri(uri).setHttpMethod(2).setHttpBody(request).setHttpRequestHeaders(requestProperties).setPosition(0L).setLength(-1L).setKey(null).setFlags(1).build();
        // The first dataSpec stays unchanged for the exception report, while currentDataSpec is
        // replaced on each redirect.
        DataSpec currentDataSpec = dataSpec;
        int i = 0;
        try {
            while (true) {
                // A new stream is opened for each attempt and closed in finally, whether the
                // attempt returns, redirects or throws.
                DataSourceInputStream inputStream = new DataSourceInputStream(countingSource, currentDataSpec);
                try {
                    byte[] body = Util.toByteArray(inputStream);
                    return body;
                } catch (HttpDataSource.InvalidResponseCodeException e) {
                    // Follow 307/308 redirects at most five times
                    String redirectUrl = null;
                    int responseCode = e.responseCode;
                    Map headerFields;
                    List locations;
                    if ((responseCode == 307 || responseCode == 308) && i < 5 && (headerFields = e.headerFields) != null && (locations = (List) headerFields.get("Location")) != null && !locations.isEmpty()) {
                        redirectUrl = (String) locations.get(0);
                    }
                    // Because i counts redirects, a sixth 307 or 308 response in a row finds i at
                    // 5 and is rethrown instead of followed.
                    if (redirectUrl != null) {
                        i++;
                        DataSpec redirected = currentDataSpec.buildUpon().setUri(Assertions.checkNotNull(Uri.parse(redirectUrl), "The uri must be set.")).build();
                        currentDataSpec = redirected;
                    } else {
                        throw e;
                    }
                } finally {
                    Util.closeQuietly(inputStream);
                }
            }
        } catch (Exception e) {
            Uri lastUri = Assertions.checkNotNull(countingSource.getLastOpenedUri());
            Map<String, List<String>> responseHeaders = countingSource.getResponseHeaders();
            long bytesRead = countingSource.getBytesRead();
            throw new MediaDrmCallbackException(dataSpec, lastUri, responseHeaders, bytesRead, e);
        }
    }

    /**
     * Drops the reference even when dismiss throws, so the next showLoaderDialog starts from a
     * null field.
     */
    public static void forceClearDialog() {
        final Dialog d = loaderDialog;
        if (d != null) {
            try { if(d.isShowing()) { d.dismiss(); } } catch (final Exception e){ Log.w("GlobalLoader", "forceClearDialog: "+e.getMessage()); }
        }
        loaderDialog = null;
    }

    /**
     * A dialog whose Activity is finishing or destroyed goes straight to forceClearDialog.
     * Otherwise the dialog is dismissed if showing, and forceClearDialog is the fallback when
     * dismiss throws.
     */
    public static void hideDialog() {
        final Dialog d = loaderDialog;
        if (d != null) {
            final Context c = d.getContext();
            if (c instanceof Activity) {
                final Activity act = (Activity) c;
                if (act.isFinishing() || act.isDestroyed()) { forceClearDialog(); return; }
            }
            if (d.isShowing()) {
                try { d.dismiss(); } catch (final Exception e) { Log.w("GlobalLoader", "hide failed: "+e.getMessage()); forceClearDialog(); return; }
            }
        }
        loaderDialog = null;
    }
    /**
     * Looks up a service for the flags-provider action, limited by MATCH_SYSTEM_ONLY to system
     * packages; it returns null with an info log when nothing matches.
     */
    public static ApplicationInfo resolveFlagsProvider(Context context) {
        Trace.beginSection("");
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent("android.net.http.FLAGS_FILE_PROVIDER");
            ResolveInfo resolveService = packageManager.resolveService(intent, PackageManager.MATCH_SYSTEM_ONLY);
            if (resolveService == null) {
                Log.i("HttpFlagsLoader", "Unable to resolve the HTTP flags file provider package. This is expected if the host system is not set up to provide HTTP flags.");
                return null;
            }
            return resolveService.serviceInfo.applicationInfo;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * True only on API 34, for a NoSuchMethodError whose message names the NotProvisionedException
     * constructor; any other SDK, type or a null throwable gives false.
     */
    public static boolean isNotProvisionedError(@androidx.annotation.Nullable Throwable throwable) {
        return Build.VERSION.SDK_INT == 34 && (throwable instanceof NoSuchMethodError) && throwable.getMessage() != null && throwable.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    /**
     * Returns null when the file is missing and the parsed message otherwise; any other I/O
     * failure becomes a RuntimeException, which loadFlagsFromProvider catches.
     */
    public static HttpFlagsProto readFlagsFile(File file) {
        Trace.beginSection("");
        try {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    HttpFlagsProto flags = HttpFlagsProto.parseFrom(fileInputStream);
                    fileInputStream.close();
                    return flags;
                } catch (Throwable e) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
            } catch (FileNotFoundException e) {
                Log.i("HttpFlagsLoader", "HTTP flags file `" + file.getPath() + "` is missing. This is expected if HTTP flags functionality is currently disabled in the host system.");
                return null;
            } catch (IOException e) {
                throw new RuntimeException("Unable to read HTTP flags file", e);
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Holds lock for the whole call, so only one thread loads the flags. The first call fixes
     * flagsVersion, and a later call with a different version throws.
     */
    public static ResolvedHttpFlags loadHttpFlags(Context context, String version, boolean enable) {
        synchronized (lock) {
            String currentVersion = flagsVersion;
            // A null flagsVersion means no earlier call; an equal version either reuses the cache
            // or loads the flags.
            if (currentVersion == null || version.equals(currentVersion)) {
                ResolvedHttpFlags controlsPresenter = httpFlags;
                if (controlsPresenter != null) {
                    return controlsPresenter;
                }
                // Recorded before loading, so a failure before httpFlags is assigned still leaves
                // this version fixed, and a retry must use the same version.
                flagsVersion = version;
                Trace.beginSection("");
                try {
                    HttpFlagsProto flags = null;
                    // Reading is on unless the manifest meta-data sets
                    // android.net.http.ReadHttpFlags to false; with no meta-data at all it is on.
                    if (context.getApplicationInfo().metaData == null || context.getApplicationInfo().metaData.getBoolean("android.net.http.ReadHttpFlags", true)) {
                        flags = loadFlagsFromProvider(context);
                    } else {
                        Log.d("HttpFlagsLoader", "Not loading HTTP flags because they are disabled in the manifest");
                    }
                    // A missing, unreadable or disabled flags file falls back to the default
                    // message, so create always receives a non-null proto.
                    if (flags == null) {
                        flags = HttpFlagsProto.DEFAULT_INSTANCE;
                    }
                    context.getPackageName();
                    controlsPresenter = ResolvedHttpFlags.create(flags, version, enable);
                    httpFlags = controlsPresenter;
                    // A "Cronet_log_me" entry in the flag map is rejected
                    if (Collections.unmodifiableMap(controlsPresenter.flagMap).get("Cronet_log_me") != null) {
                        throw new ClassCastException();
                    }
                    return controlsPresenter;
                } finally {
                    Trace.endSection();
                }
            }
            throw new IllegalStateException("getHttpFlags() called multiple times with different versions");
        }
    }

    /**
     * Returns without showing for pro users, whether known from the live status or from the stored
     * preference, and for a finishing or destroyed Activity.
     */
    public static void showLoaderDialog(final Context context) {
        // Skip for pro users
        if (Intrinsics.areEqual(ConsentSettings.proStatus.getValue(), Boolean.TRUE)) return;
        final SharedPreferences prefs =
                context.getSharedPreferences(LOADER_PREFERENCES, Context.MODE_PRIVATE);
        // A second pro check, read from the stored preference in DOWNLOADER_PREFERENCES; it runs
        // even when the live status is not true.
        if (prefs.getBoolean(KEY_PRO_VERSION, false)) return;

        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }

        // Ensure only one dialog instance
        forceClearDialog();

        try {
            // The dialog is made non-cancelable, so back presses leave it open; hideDialog or
            // forceClearDialog remove it.
            final Dialog dialog = new Dialog(context, R.style.Theme_Player);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_loader_fullscreen);
            dialog.setCancelable(false);

            final Window w = dialog.getWindow();
            if (w != null) {
                w.setLayout(-1, -1);                 // hard fullscreen
                w.setBackgroundDrawable(new ColorDrawable(0));
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            dialog.show();
            // Assigned only after show succeeds, so a failed show leaves the field null.
            loaderDialog = dialog;
        } catch (final Exception e) {
            Log.e("GlobalLoader", "show failed: "+e.getMessage(), e);
            loaderDialog = null;
        }
    }

    /**
     * Skips 3 and then 8 fixed bits, reads two presence flags, and skips 5 and 6 more bits for the
     * fields they mark. With both flags set the header spans 24 bits; with neither it spans 13.
     */
    public static void parseFlagsHeader(ParsableBitArray reader) {
        reader.skipBits(3);
        reader.skipBits(8);
        boolean hasFirst = reader.readBit();
        boolean hasSecond = reader.readBit();
        if (hasFirst) {
            reader.skipBits(5);
        }
        if (hasSecond) {
            reader.skipBits(6);
        }
    }

    /**
     * Joins resolveFlagsProvider and readFlagsFile, reading flags.binarypb under app_httpflags in
     * the provider's device-protected data directory; any RuntimeException is logged and yields
     * null.
     */
    public static HttpFlagsProto loadFlagsFromProvider(Context context) {
        try {
            ApplicationInfo providerInfo = resolveFlagsProvider(context);
            if (providerInfo != null) {
                Log.d("HttpFlagsLoader", "Found application exporting HTTP flags: " + providerInfo.packageName);
                File dataDir = new File(providerInfo.deviceProtectedDataDir);
                File flagsFile = new File(new File(dataDir, "app_httpflags"), "flags.binarypb");
                Log.d("HttpFlagsLoader", "HTTP flags file path: " + flagsFile.getAbsolutePath());
                HttpFlagsProto flags = readFlagsFile(flagsFile);
                if (flags != null) {
                    Log.d("HttpFlagsLoader", "Successfully loaded HTTP flags: " + flags);
                    return flags;
                }
            }
        } catch (RuntimeException e) {
            Log.i("HttpFlagsLoader", "Unable to load HTTP flags file", e);
        }
        return null;
    }

    /**
     * Mode 0 skips 6 bits. Any other mode reads a count as readUnsignedVarint with widths 5, 8 and
     * 16, plus one; a first field of 2 gives count 3, so mode 1 then skips 21 bits. Mode 3 reads
     * only the count.
     */
    public static void parseFlagsBlock(ParsableBitArray reader) {
        int rotation;
        int mode = reader.readBits(2);
        if (mode == 0) {
            reader.skipBits(6);
            return;
        }
        int count = readUnsignedVarint(reader, 5, 8, 16) + 1;
        if (mode == 1) {
            reader.skipBits(count * 7);
        } else if (mode == 2) {
            // This flag picks the field widths: compact uses a scale of 1 with 7- and 8-bit
            // fields, otherwise a scale of 5 with 5- and 6-bit fields, so a stored 18 reads as 90.
            boolean compact = reader.readBit();
            int scale = compact ? 1 : 5;
            int typeBits = compact ? 7 : 5;
            int valueBits = compact ? 8 : 6;
            for (int index = 0; index < count; index++) {
                // A set bit marks a fixed 7-bit entry with rotation 0; otherwise the optional
                // fields follow.
                if (reader.readBit()) {
                    reader.skipBits(7);
                    rotation = 0;
                } else {
                    if (reader.readBits(2) == 3 && reader.readBits(typeBits) * scale != 0) {
                        reader.skipBit();
                    }
                    rotation = reader.readBits(valueBits) * scale;
                    // Values other than 0 and 180, such as 90, carry one extra bit.
                    if (rotation != 0 && rotation != 180) {
                        reader.skipBit();
                    }
                    reader.skipBit();
                }
                // For such a value a set bit moves index one extra step, so that entry uses two
                // slots of count.
                if (rotation != 0 && rotation != 180 && reader.readBit()) {
                    index++;
                }
            }
        }
    }

    /**
     * Always throws SerializationException. A null fullPart gives the missing-discriminator
     * message; otherwise the message names the subclass and the base class's simple name.
     */
    public static final void throwSubclassNotFound(KClass kClass, String fullPart) {
        String scope = "in the polymorphic scope of '" + kClass.getSimpleName() + "'";
        String message;
        if (fullPart == null) {
            message = "Class discriminator was missing and no default serializers were registered " + scope + '.';
        } else {
            StringBuilder sb = new StringBuilder().append("Serializer for subclass '").append(fullPart).append("' is not found ").append(scope).append(".\nCheck if class with serial name '");
            sb.append(fullPart).append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '").append(fullPart).append("' has to be '@Serializable', and the base class '");

            sb.append(kClass.getSimpleName());

            message = sb.append("' has to be sealed and '@Serializable'.").toString();
        }
        throw new SerializationException(message);
    }

    public static String lenientFormat(String template, Object... args) {
        // Sizes the builder at the template length plus 16 characters per argument, as an
        // estimate.
        StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(lenientToString(args[argIndex]));
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            // The separator changes from " [" to ", " after the first leftover argument, so
            // leftover arguments x and y render as " [x, y]".
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * The same test as isNotProvisionedError, but matching the ResourceBusyException constructor.
     */
    public static boolean isResourceBusyError(@androidx.annotation.Nullable Throwable throwable) {
        return Build.VERSION.SDK_INT == 34 && (throwable instanceof NoSuchMethodError) && throwable.getMessage() != null && throwable.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    /**
     * Scans each running service the ActivityManager reports, with the limit set to
     * Integer.MAX_VALUE, for a class name equal to serviceClass's; a null manager yields false.
     */
    public static boolean isServiceRunning(final Context context, final Class<?> serviceClass) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        for (final ActivityManager.RunningServiceInfo s : am.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(s.service.getClassName())) return true;
        }
        return false;
    }

    /**
     * Accepts Java whitespace or Unicode space characters, so a no-break space, which isWhitespace
     * rejects, still counts.
     */
    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Reads an escape-coded value: first i1 bits; if they are all ones, it adds i2 more bits; if
     * those are all ones too, it adds i3 bits. With widths 5, 8 and 16, a first field of 31
     * followed by 10 gives 41. Returns -1 when too few bits remain for the next field.
     */
    public static int readUnsignedVarint(final ParsableBitArray reader, final int i1, final int i2, final int i3) {
        Assertions.checkArgument(Math.max(Math.max(i1, i2), i3) <= 31);
        final int m1 = (1 << i1) - 1;
        final int m2 = (1 << i2) - 1;
        // checkedAdd throws ArithmeticException if m1 + m2 + 2^i3 would overflow an int, so a
        // valid read can never overflow the sum.
        IntMath.checkedAdd(IntMath.checkedAdd(m1, m2), 1 << i3);
        if (reader.bitsLeft() < i1) {
            return -1;
        }
        final int a1 = reader.readBits(i1);
        if (a1 == m1) {
            if (reader.bitsLeft() < i2) return -1;
            final int a2 = reader.readBits(i2);
            final int plus1 = a1 + a2;
            if (a2 == m2) {
                if (reader.bitsLeft() < i3) return -1;
                return plus1 + reader.readBits(i3);
            }
            return plus1;
        }
        return a1;
    }
    /**
     * Runs only when the database still exists in the default databases folder; it moves the
     * database and its -journal, -shm and -wal files into getNoBackupFilesDir.
     */
    public static final void migrateWorkDatabase(Context context) {
        if (context.getDatabasePath("androidx.work.workdb").exists()) {
            androidx.work.Logger.get().debug(androidx.work.Logger.tagWithPrefix("WrkDbPathHelper"), "Migrating WorkDatabase to the no-backup directory");
            File sourceWorkDb = context.getDatabasePath("androidx.work.workdb");
            File targetWorkDb = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            String[] suffixes = new String[]{"-journal", "-shm", "-wal"};
            // Sizes the map like a hash map for the suffix count: 3 / 0.75 + 1 gives 5, which is
            // then raised to the minimum of 16.
            int capacity = suffixes.length < 3 ? suffixes.length + 1 : (int) (suffixes.length / 0.75f + 1.0f);
            Map<File, File> filePairs = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String suffix : suffixes) {
                filePairs.put(new File(sourceWorkDb.getPath() + suffix), new File(targetWorkDb.getPath() + suffix));
            }
            Map<File, File> targetFilePairs;
            if (filePairs.isEmpty()) {
                targetFilePairs = Collections.singletonMap(sourceWorkDb, targetWorkDb);
            } else {
                // Insertion order puts the three side files before the main database, so they are
                // renamed first.
                LinkedHashMap<File, File> allPairs = new LinkedHashMap<>(filePairs);
                allPairs.put(sourceWorkDb, targetWorkDb);
                targetFilePairs = allPairs;
            }
            for (Map.Entry<File, File> entry : targetFilePairs.entrySet()) {
                File from = entry.getKey();
                File to = entry.getValue();

                if (from.exists()) {
                    String message;
                    // An existing target only triggers a warning before the rename; a failed
                    // renameTo is logged, not thrown.
                    if (to.exists()) {
                        androidx.work.Logger.get().warning(androidx.work.Logger.tagWithPrefix("WrkDbPathHelper"), "Over-writing contents of " + to);
                    }
                    if (from.renameTo(to)) {
                        message = "Migrated " + from + "" + to;
                    } else {
                        message = "Renaming " + from + "" + to + " failed";
                    }
                    androidx.work.Logger.get().debug(androidx.work.Logger.tagWithPrefix("WrkDbPathHelper"), message);
                }
            }
        }
    }
}
