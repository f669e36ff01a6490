package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.media3.common.ParserException;
// media3 RTSP internals (R8-merged), kept as recovered: no public API
/*
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
*/
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import com.fenlavex.player.setting.SettingFragment;
import com.fenlavex.player.statusdownloader.StatusDownloaderFragment;
import com.fenlavex.player.vault.PasswordFragment;
import com.fenlavex.player.vault.VaultFileOpenActivity;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs one of several small tasks, chosen by {@link #kind}, on a target and an argument. */
public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable5(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always kind 17. The list argument is not stored.
     */
    // media3 RTSP internals (R8-merged), kept as recovered: no public API (nothing constructs it)
    /*
    public TaskRunnable5(StreamHolder streamHolder, byte[] bytes, List list) {
        this.kind = 17;
        this.target = streamHolder;
        this.argument = bytes;
    }
    */

    /** Handles one received RTSP message, either a response or a request from the server. */
    private final void handleRtspMessage() {
        // The first line decides the branch: a match of the response pattern is a reply to a
        // media3 RTSP internals (R8-merged), kept as recovered: no public API
        /*
        // request; anything else is handled as a server request.
        SettingsHolder settingsHolder = (SettingsHolder) this.target;
        List lines = (FrozenList) this.argument;
        RtspSession rtspSession = (RtspSession) settingsHolder.session;
        rtspSession.getClass();
        AdLoadCallback2 messageSender = rtspSession.messageSender;
        SparseArray pendingRequests = rtspSession.pendingRequests;
        Pattern responsePattern = RtspMessages.responsePattern;
        if (responsePattern.matcher((CharSequence) lines.get(0)).matches()) {
            Matcher matcher = responsePattern.matcher((CharSequence) lines.get(0));
            ObjectPool.checkArgument(matcher.matches());
            String statusGroup = matcher.group(1);
            statusGroup.getClass();
            int statusCode = Integer.parseInt(statusGroup);
            // The header block ends at the first empty line. It must come after the status line,
            // so a message without a blank line, or with one directly after the status line, is
            // rejected.
            int headerEnd = lines.indexOf("");
            ObjectPool.checkArgument(headerEnd > 0);
            List headerLines = lines.subList(1, headerEnd);
            TaggedDelegate headerBuilder = new TaggedDelegate(27);
            headerBuilder.parseHeaders(headerLines);
            RtspHeaders rtspHeaders = new RtspHeaders(headerBuilder);
            SettingsFetcher fetcher = new SettingsFetcher(RtspMessages.SEPARATOR);
            // The body is every line after the blank line, joined with the RTSP separator. It is
            // empty when nothing follows.
            String body = fetcher.joinLines((List) lines.subList(headerEnd + 1, lines.size()));
            String cseqHeader = rtspHeaders.header("CSeq");
            cseqHeader.getClass();
            int cseq = Integer.parseInt(cseqHeader);
            ErrorReporter errorReporter = rtspSession.reporter;
            PendingRequest pendingRequest = (PendingRequest) pendingRequests.get(cseq);
            // A response whose CSeq matches no outstanding request is ignored without an error.
            if (pendingRequest == null) {
                return;
            }
            // The pending entry is removed before the response is handled, so a second response
            // with the same CSeq finds nothing and is dropped at the null check above.
            pendingRequests.remove(cseq);
            int method = pendingRequest.method;
            // Only the handling below is covered by this try. Failures in parsing the status line,
            // headers or CSeq above it reach the caller instead of failing the session.
            try {
                switch (statusCode) {
                    case 200:
                        switch (method) {
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                return;
                            case 2:
                                settingsHolder.onSessionTimelineUpdated(new ResponseHolder(rtspHeaders, SdpParser.parse(body), 4, false));
                                return;
                            case 4: {
                                List publicMethods = FrozenList.copyOf(RtspMessages.parseMethodList(rtspHeaders.header("Public")));
                                // Once a keep-alive task exists, a response of this kind only
                                // returns. The Public check and the follow-up DESCRIBE happen only
                                // before that.
                                if (rtspSession.keepAliveTask != null) {
                                    return;
                                }
                                // An empty or missing Public list counts as supporting every
                                // method. Only a non-empty list without DESCRIBE stops here.
                                if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                    errorReporter.report("DESCRIBE not supported.", null);
                                    return;
                                }
                                Uri uri = rtspSession.uri;
                                String sessionId = rtspSession.sessionId;
                                messageSender.getClass();
                                messageSender.sendRequest(messageSender.createRequest(2, sessionId, KeyedMap.singleton("application/sdp", "Accept"), uri));
                                return;
                            }
                            case 5:
                                settingsHolder.onStreamReady();
                                return;
                            case 6: {
                                String rangeHeader = rtspHeaders.header("Range");
                                RangeValue range = rangeHeader == null ? RangeValue.EMPTY : RangeValue.parse(rangeHeader);
                                RegularFrozenList rtpInfos;
                                try {
                                    String rtpInfoHeader = rtspHeaders.header("RTP-Info");
                                    if (rtpInfoHeader == null) {
                                        rtpInfos = RegularFrozenList.EMPTY;
                                    } else {
                                        rtpInfos = RtpInfoParser.parse(rtspSession.uri, rtpInfoHeader);
                                    }
                                } catch (ParserException e) {
                                    // A malformed RTP-Info header is treated like an absent one,
                                    // so playback still starts, with no per-track timings.
                                    rtpInfos = RegularFrozenList.EMPTY;
                                }
                                FrozenList trackTimings = FrozenList.copyOf(rtpInfos);
                                int state = rtspSession.state;
                                // Throws unless the session is in state 1 or 2. Afterwards the
                                // state is always 2.
                                ObjectPool.checkState(state == 1 || state == 2);
                                rtspSession.state = 2;
                                // The task is created once per session. The started flag keeps it
                                // from being posted twice.
                                if (rtspSession.keepAliveTask == null) {
                                    // The keep-alive fires at half the session timeout. Example: a
                                    // 60000 ms timeout gives a 30000 ms interval.
                                    long interval = rtspSession.sessionTimeoutMs / 2L;
                                    KeepAliveTask keepAliveTask = new KeepAliveTask(rtspSession, interval);
                                    rtspSession.keepAliveTask = keepAliveTask;
                                    if (!keepAliveTask.started) {
                                        keepAliveTask.started = true;
                                        keepAliveTask.handler.postDelayed(keepAliveTask, interval);
                                    }
                                }
                                // This value equals Long.MIN_VALUE + 1.
                                rtspSession.seekPositionUs = -9223372036854775807L;
                                // The Range start is in milliseconds and is converted to
                                // microseconds. A missing Range uses RangeValue.EMPTY.
                                rtspSession.listener.onPlaybackStarted(MathUtil.msToUs(range.start), trackTimings);
                                return;
                            }
                            case 10: {
                                String sessionHeaderValue = rtspHeaders.header("Session");
                                String transportHeader = rtspHeaders.header("Transport");
                                // Both headers are mandatory. The ParserException thrown here is
                                // caught below and fails the session.
                                if (sessionHeaderValue == null || transportHeader == null) {
                                    throw ParserException.b("Missing mandatory session or transport header", null);
                                }
                                SessionHeader sessionHeader = RtspMessages.parseSession(sessionHeaderValue);
                                ObjectPool.checkState(rtspSession.state != -1);
                                rtspSession.state = 1;
                                rtspSession.sessionId = (String) sessionHeader.id;
                                rtspSession.sessionTimeoutMs = sessionHeader.timeoutMs;
                                rtspSession.startKeepAlive();
                                return;
                            }
                            default:
                                throw new IllegalStateException();
                        }
                    case 301:
                    case 302: {
                        // Redirects move the state back to 0, except when it is -1, which is kept.
                        if (rtspSession.state != -1) {
                            rtspSession.state = 0;
                        }
                        String location = rtspHeaders.header("Location");
                        if (location == null) {
                            errorReporter.report("Redirection without new location.", null);
                            return;
                        }
                        Uri newUri = Uri.parse(location);
                        rtspSession.uri = newUri;
                        SettingsHolder credentials = RtspMessages.parseUriOrNull(newUri);
                        // Credentials are replaced only when the new URI carries some. Otherwise
                        // the earlier ones stay in use for the repeated DESCRIBE.
                        if (credentials != null) {
                            rtspSession.redirect = credentials;
                        }
                        Uri uri = rtspSession.uri;
                        String sessionId = rtspSession.sessionId;
                        messageSender.getClass();
                        messageSender.sendRequest(messageSender.createRequest(2, sessionId, KeyedMap.singleton("application/sdp", "Accept"), uri));
                        return;
                    }
                    case 401:
                        // Authentication is retried only once per session. The flag is set after
                        // the retry, so a second 401 goes on to fail. A retry also needs
                        // credentials from the URI.
                        if (rtspSession.redirect != null && !rtspSession.authenticated) {
                            FrozenList authenticateHeaders = rtspHeaders.values.get(RtspHeaders.normalize("WWW-Authenticate"));
                            if (authenticateHeaders.isEmpty()) {
                                throw ParserException.b("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // Takes the first challenge of type 2, otherwise the last one.
                            for (int i = 0; i < authenticateHeaders.size()
                                    && (rtspSession.authInfo = RtspMessages.parseAuth((String) authenticateHeaders.get(i))).type != 2; i++) {
                            }
                            messageSender.retryWithAuth();
                            rtspSession.authenticated = true;
                            return;
                        }
                        rtspSession.fail(new RtspMediaSource.RtspPlaybackException(RtspMessages.methodName(method) + " " + statusCode));
                        return;
                    case 461: {
                        String message = RtspMessages.methodName(method) + " " + statusCode;
                        // Reads the Transport header of the original request, not of the response.
                        // The request must have had one, or getClass throws.
                        String transport = pendingRequest.headers.header("Transport");
                        transport.getClass();
                        // Only method 10 over a transport without "TCP" gets the UDP-specific
                        // exception. Every other 461 is a general playback failure.
                        rtspSession.fail(method == 10 && !transport.contains("TCP")
                                ? new RtspMediaSource.RtspUdpUnsupportedTransportException(message)
                                : new RtspMediaSource.RtspPlaybackException(message));
                        return;
                    }
                    default:
                        rtspSession.fail(new RtspMediaSource.RtspPlaybackException(RtspMessages.methodName(method) + " " + statusCode));
                        return;
                }
            } catch (ParserException | IllegalArgumentException e) {
                rtspSession.fail(new RtspMediaSource.RtspPlaybackException(e));
            }
            return;
        }
        // Anything that is not a response must match the request pattern, or checkArgument throws.
        Matcher matcher = RtspMessages.requestPattern.matcher((CharSequence) lines.get(0));
        ObjectPool.checkArgument(matcher.matches());
        String methodGroup = matcher.group(1);
        methodGroup.getClass();
        // Only the CSeq of an incoming request is used for the reply. The parsed method and URI
        // are not kept.
        RtspMessages.parseMethod(methodGroup);
        String uriGroup = matcher.group(2);
        uriGroup.getClass();
        Uri.parse(uriGroup);
        int headerEnd = lines.indexOf("");
        ObjectPool.checkArgument(headerEnd > 0);
        List headerLines = lines.subList(1, headerEnd);
        TaggedDelegate headerBuilder = new TaggedDelegate(27);
        headerBuilder.parseHeaders(headerLines);
        RtspHeaders requestHeaders = new RtspHeaders(headerBuilder);
        new SettingsFetcher(RtspMessages.SEPARATOR).joinLines((List) lines.subList(headerEnd + 1, lines.size()));
        String cseqHeader = requestHeaders.header("CSeq");
        cseqHeader.getClass();
        int cseq = Integer.parseInt(cseqHeader);
        RtspSession session = (RtspSession) messageSender.payload;
        // Requests from the server are answered with 405 Method Not Allowed.
        AdLoadCallback2 response = new AdLoadCallback2(405, new RtspHeaders(new TaggedDelegate(session.sessionId, cseq)), "", 13);
        RtspHeaders responseHeaders = (RtspHeaders) response.headers;
        int responseCode = response.number;
        ObjectPool.checkArgument(responseHeaders.header("CSeq") != null);
        ListBuilder listBuilder = new ListBuilder(4);
        String reasonPhrase;
        // The code here is always 405, so this lookup yields "Method Not Allowed". Other codes
        // outside the table call ErrorThrower.fail and leave no lines to send.
        switch (responseCode) {
            case 200:
                reasonPhrase = "OK";
                break;
            case 301:
                reasonPhrase = "Move Permanently";
                break;
            case 302:
                reasonPhrase = "Move Temporarily";
                break;
            case 400:
                reasonPhrase = "Bad Request";
                break;
            case 401:
                reasonPhrase = "Unauthorized";
                break;
            case 404:
                reasonPhrase = "Not Found";
                break;
            case 405:
                reasonPhrase = "Method Not Allowed";
                break;
            case 454:
                reasonPhrase = "Session Not Found";
                break;
            case 455:
                reasonPhrase = "Method Not Valid In This State";
                break;
            case 456:
                reasonPhrase = "Header Field Not Valid";
                break;
            case 457:
                reasonPhrase = "Invalid Range";
                break;
            case 461:
                reasonPhrase = "Unsupported Transport";
                break;
            case 500:
                reasonPhrase = "Internal Server Error";
                break;
            case 505:
                reasonPhrase = "RTSP Version Not Supported";
                break;
            default:
                ErrorThrower.fail();
                reasonPhrase = null;
                break;
        }
        RegularFrozenList responseLines;
        if (reasonPhrase == null) {
            responseLines = null;
        } else {
            listBuilder.add("RTSP/1.0 " + responseCode + " " + reasonPhrase);
            HeaderMultimap headerValues = responseHeaders.values;
            Iterator iterator = headerValues.entries.keySet().frozenIterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                FrozenList values = headerValues.get(name);
                for (int i = 0; i < values.size(); i++) {
                    // Locale.US keeps the header formatting independent of the device locale.
                    listBuilder.add(String.format(Locale.US, "%s: %s", name, values.get(i)));
                }
            }
            // The blank line separates the headers from the body, as in the parsing above.
            listBuilder.add("");
            listBuilder.add((String) response.payload);
            responseLines = listBuilder.build();
        }
        session.writer.send(responseLines);
        // Raises the local CSeq counter to at least one past the server's, so the next outgoing
        // request never reuses a number the server has sent. Example: server CSeq 7, local counter
        // 3, gives 8.
        messageSender.number = Math.max(messageSender.number, cseq + 1);
        */
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                FutureHolder futureHolder = (FutureHolder) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.argument;
                SessionResult sessionResult;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    sessionResult = (SessionResult) futureHolder.value;
                    ObjectPool.checkNotNull(sessionResult, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Logger2.warn("MediaSessionLegacyStub", "Custom command cancelled", e);
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Logger2.warn("MediaSessionLegacyStub", "Custom command failed", e);
                    sessionResult = new SessionResult(-1);
                }
                resultReceiver.send(sessionResult.resultCode, sessionResult.extras);
                return;
                */
                break;
            }
            case 1:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                ((PendingConsumer) this.target).accept((PendingValue) this.argument);
                */
                return;
            case 2: {
                MoveViewModel viewModel = (MoveViewModel) this.target;
                Context storageContext = (Context) this.argument;
                LinkedList items = viewModel.items;
                int size = items.size();
                List list = Collections.synchronizedList(new ArrayList<>(size));
                long[] lastUpdate = {0L};
                Log.e("MoveViewModel", "start: " + viewModel.targetUri);
                DocumentFile destination = VaultFiles.fromTreeUri(storageContext, viewModel.targetUri);
                for (GalleryItem item : (LinkedList<GalleryItem>) items) {
                    Uri uri = item.uri;
                    Uri thumbUri = item.thumbnailUri;
                    Uri noMediaUri = item.noteFile;
                    String fileName = item.displayName;
                    boolean moved;
                    // Moving into the folder the file already lives in is refused by comparing
                    // path segments. Example: destination segment "Movies" and file "a.mp4" give
                    // "Movies/a.mp4".
                    if (uri.getLastPathSegment().equals(destination.getUri().getLastPathSegment() + "/" + fileName)) {
                        Log.e("FileStuff", "moveTo: can't move " + uri.getLastPathSegment() + " to the same folder");
                        moved = false;
                    } else {
                        String bareName = VaultFiles.bareName(fileName);
                        int extra = item.version;
                        int suffix = item.type;
                        StringBuilder sb;
                        // When extra is below 2, the affix goes before the bare name; otherwise it
                        // goes after. The thumbnail and no-media companions follow the same split,
                        // for example "clip" becomes "clip-t.stplayer" when extra is 2 or more.
                        if (extra < 2) {
                            sb = new StringBuilder();
                            sb.append(VaultFiles.affixFor(suffix));
                            sb.append(bareName);
                        } else {
                            sb = new StringBuilder(bareName);
                            sb.append(VaultFiles.affixFor(suffix));
                        }
                        DocumentFile newFile = destination.createFile("", sb.toString());
                        DocumentFile newThumb = thumbUri == null ? null
                                : destination.createFile("", extra < 2 ? ".stplayer.t.1-".concat(bareName) : bareName.concat("-t.stplayer"));
                        DocumentFile newNoMedia = noMediaUri == null ? null
                                : destination.createFile("", extra < 2 ? ".stplayer.n.1-".concat(bareName) : bareName.concat("-n.stplayer"));
                        if (newFile == null) {
                            Log.e("FileStuff", "moveTo: could not create file from " + uri);
                            moved = false;
                        } else {
                            // Companion files are copied before the main file, and their copy
                            // results are ignored. Only the main copy decides whether the item
                            // counts as moved.
                            if (newThumb != null) {
                                VaultFiles.copyUri(storageContext, thumbUri, newThumb.getUri());
                            }
                            if (newNoMedia != null) {
                                VaultFiles.copyUri(storageContext, noMediaUri, newNoMedia.getUri());
                            }
                            moved = VaultFiles.copyUri(storageContext, uri, newFile.getUri());
                        }
                    }
                    // Sources are deleted only after the main copy succeeded. A failed item keeps
                    // its original and its companions.
                    if (moved) {
                        list.add(item);
                        list.size();
                        // Progress is published at most every 20 ms.
                        if (System.currentTimeMillis() - lastUpdate[0] > 20L) {
                            lastUpdate[0] = System.currentTimeMillis();
                            androidx.lifecycle.MutableLiveData tracker = viewModel.progressTracker();
                            int current = list.size() + 1;
                            // The percentage is based on moved items over all items, failed ones
                            // included. Example: 3 of 8 moved gives 37.5, rounded to 38.
                            int percent = (int) Math.round((list.size() + 0.0) / size * 100.0);
                            tracker.postValue(new CopyProgress(size, current, percent, null, null));
                        }
                        VaultFiles.deleteUri(storageContext, item.uri);
                        VaultFiles.deleteUri(storageContext, thumbUri);
                        VaultFiles.deleteUri(storageContext, noMediaUri);
                    }
                }
                MoveTargetCallback fragmentHolder = viewModel.targetCallback;
                if (fragmentHolder != null) {
                    Fragment fragment = fragmentHolder.fragment;
                    Activity activity = fragment.getActivity();
                    // The UI update is skipped when the activity is gone or destroyed. The
                    // callback below still runs.
                    if (activity != null && !activity.isDestroyed()) {
                        activity.runOnUiThread(new ProDialogTask(11, fragment));
                    }
                }
                GalleryModel callback = viewModel.callback;
                if (callback != null) {
                    callback.onOperationDone(list);
                }
                // Cleared last, after the UI task and the callback, so another move cannot start
                // while results are still being delivered.
                viewModel.cancelled.set(false);
                return;
            }
            case 3: {
                MusicPlayerActivity activity = (MusicPlayerActivity) this.target;
                String message = (String) this.argument;
                if (activity.isActive) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Fragment errorFragment = new ErrorFragment();
                    errorFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("WE_HAVE_A_PROBLEM_HOUSTON", message)));
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.addToBackStack(null);
                    transaction.add(R.id.container, errorFragment, "ERROR_FRAGMENT");
                    transaction.commit();
                }
                return;
            }
            case 4: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                NetworkStateHolder stateHolder = (NetworkStateHolder) this.target;
                Context context = (Context) this.argument;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Every run registers a new receiver for connectivity changes.
                context.registerReceiver(new NetworkReceiver(6, stateHolder), filter);
                return;
                */
                break;
            }
            case 5: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                NetworkReceiver networkReceiver = (NetworkReceiver) this.target;
                Context context = (Context) this.argument;
                NetworkStateHolder stateHolder = (NetworkStateHolder) networkReceiver.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int networkType;
                resolved: {
                    fallback: {
                        // A missing ConnectivityManager, or a SecurityException when reading the
                        // active network, falls through to type 0.
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                break fallback;
                            }
                            // With no active network, or one that is not connected, the type is 1.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            int type = activeNetworkInfo.getType();
                            // getType() 0, 4 and 5 are the ConnectivityManager mobile types and go
                            // to the subtype switch below. 1 is TYPE_WIFI, 6 is TYPE_WIMAX and 9
                            // is TYPE_ETHERNET.
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2;
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // Mobile connections are classified by their subtype.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                // Subtype 18 is TelephonyManager.NETWORK_TYPE_IWLAN and maps to
                                // the same value as getType() 1.
                                case 18:
                                    networkType = 2;
                                    break resolved;
                                // Subtype 20 is TelephonyManager.NETWORK_TYPE_NR. Below API 29 it
                                // leaves the switch and ends as type 0.
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }
                    networkType = 0;
                }
                // On API 31 and above, a result of 5 does not update the holder here. Only a
                // RuntimeException from the telephony calls falls back to updating it with 5.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        DisplayInfoCallback telephonyCallback = new DisplayInfoCallback(stateHolder);
                        telephonyManager.registerTelephonyCallback(stateHolder.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException e) {
                        stateHolder.updateNetworkType(5);
                    }
                } else {
                    stateHolder.updateNetworkType(networkType);
                }
                return;
                */
                break;
            }
            case 6: {
                RunOnceGuard runOnceGuard = (RunOnceGuard) this.target;
                Function0 changeListener = (Function0) this.argument;
                // The flags are reset before the next interstitial is loaded, so that load does
                // not see an ad as still in progress.
                AppOpenManager.adInProgress = false;
                GlobalLoader.hideDialog();
                Log.d("OnDemandInterstitial", "Interstitial dismissed");
                OnDemandInterstitialLoader.runOnce(runOnceGuard, changeListener);
                return;
            }
            case 7: {
                PasswordFragment passwordFragment = (PasswordFragment) this.target;
                Throwable err = (Exception) this.argument;
                Context context = passwordFragment.requireContext();
                String message = err.getMessage();
                if (message == null) {
                    message = passwordFragment.getString(R.string.vault_wrong_password);
                    message.getClass();
                }
                // Duration 0 is Toast.LENGTH_SHORT. A missing exception message falls back to the
                // wrong-password text.
                Toast.makeText(context, message, 0).show();
                passwordFragment.updateSubmitButton();
                return;
            }
            case 8: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                PlayerView playerView = (PlayerView) this.target;
                Bitmap cur = (Bitmap) this.argument;
                int ignored = PlayerView.H;
                playerView.f(cur);
                return;
                */
                break;
            }
            case 9: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                WorkerSource workerSource = (WorkerSource) this.target;
                Payload payload = (Payload) this.argument;
                // Delivery happens while holding the lock, so the sink list cannot change during
                // the loop.
                synchronized (workerSource.lock) {
                    ArrayList sinks = workerSource.sinks;
                    int size = sinks.size();
                    int i = 0;
                    while (i < size) {
                        Object sink = sinks.get(i);
                        i++;
                        ((Sink) sink).deliver(payload, false);
                    }
                }
                return;
                */
                break;
            }
            case 10:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                ((EventDispatcher) this.target).dispatch((DispatchEvent) this.argument);
                */
                return;
            case 11: {
                // no caller; ScrollingAdapter and MusicFormatter.positionFor name nothing in the first commit, kept as recovered
                /*
                ScrollingAdapter scrollingAdapter = (ScrollingAdapter) this.target;
                CopyModalBinding copyModalBinding = (CopyModalBinding) this.argument;
                // Scrolling happens only when a scroll is pending. A missing layout manager
                // throws.
                if (scrollingAdapter.pendingScroll) {
                    int position = MusicFormatter.positionFor(scrollingAdapter.scrollTarget, scrollingAdapter.columnCount);
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) copyModalBinding.recyclerView).getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    ((LinearLayoutManager) layoutManager).i1(position, 0);
                }
                return;
                */
                break;
            }
            case 12:
                // no caller; PlaybackHolder.attach(PlaybackConsumer) names no member of the first commit (MediaPlaybackTask.attach takes the music screen), kept as recovered
                /*
                ((PlaybackHolder) this.target).attach((PlaybackConsumer) this.argument);
                */
                return;
            case 13: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                SetupHolder setupHolder = (SetupHolder) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                try {
                    SettingsStore settingsStore = setupHolder.settings;
                    AuthenticationThreshold priority = AuthenticationThreshold.HIGHEST;
                    TaskRequest request = ((TaskRequest) settingsStore.request).withPriority(priority);
                    EncoderSettings.getInstance().dispatcher.submit(request, 1);
                } catch (Exception ignored) {
                }
                // Counted down even when the submit throws, so a thread waiting on the latch is
                // always released.
                latch.countDown();
                return;
                */
                break;
            }
            case 14:
                // androidx.core TypefaceResult internals, kept as recovered: no public API
                /*
                ((TypefaceHolder) this.target).applyTypeface((Typeface) this.argument);
                */
                return;
            case 15: {
                Activity activity = (Activity) this.target;
                Function0 onShowed = (Function0) this.argument;
                // The current ad is cleared before the callback runs, even though showing failed.
                FlowCollector2.currentAd = null;
                Toast.makeText(activity, "Ad failed to show.", 0).show();
                onShowed.invoke();
                return;
            }
            case 16:
                handleRtspMessage();
                return;
            case 17: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                StreamHolder streamHolder = (StreamHolder) this.target;
                byte[] bytes = (byte[]) this.argument;
                try {
                    // Write failures are dropped silently.
                    streamHolder.output.write(bytes);
                } catch (Exception ignored) {
                }
                return;
                */
                break;
            }
            case 18: {
                File directory = (File) this.target;
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) this.argument;
                Handler mainHandler = savedFilesFragment.mainHandler;
                File[] files;
                // From API 29 on, the public DCIM/STPlayer folder is listed instead of the given
                // directory.
                if (Build.VERSION.SDK_INT >= 29) {
                    files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "STPlayer").listFiles();
                } else {
                    files = directory.listFiles();
                }
                ArrayList<FileEntry> entries = new ArrayList<>();
                // listFiles returns null when the folder is missing or unreadable. That case, like
                // an empty folder, posts the empty-state task instead of a list.
                if (files != null && files.length != 0) {
                    // File sorts by pathname, so entries come out in path order.
                    Arrays.sort(files);
                    for (int index = 0; index < files.length; index++) {
                        File file;
                        try {
                            file = files[index];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            Log.e("TaskRunnable5", String.valueOf(e.getMessage()));
                            return;
                        }
                        file.getName();
                        file.getAbsolutePath();
                        entries.add(new FileEntry(file));
                    }
                    // The list is handed to the main thread as kind 19.
                    mainHandler.post(new TaskRunnable5(savedFilesFragment, 19, entries));
                } else {
                    mainHandler.post(new DispatchTask(6, savedFilesFragment));
                }
                mainHandler.post(() -> {
                    SwipeRefreshLayout swipeRefreshLayout = savedFilesFragment.swipeRefreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                return;
            }
            case 19: {
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) this.target;
                ArrayList newFiles = (ArrayList) this.argument;
                ArrayList files = savedFilesFragment.files;
                // The list is refilled in place because the adapter is built over this same list
                // object. Only the first run creates the adapter.
                files.clear();
                files.addAll(newFiles);
                RecyclerView.Adapter adapter = savedFilesFragment.adapter;
                if (adapter == null) {
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(Objects.requireNonNull(files));
                    savedFilesFragment.adapter = multiViewAdapter;
                    RecyclerView recyclerView = savedFilesFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(multiViewAdapter);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
                View progressBar = savedFilesFragment.progressBar;
                if (progressBar != null) {
                    // 8 is View.GONE.
                    progressBar.setVisibility(8);
                }
                return;
            }
            case 20: {
                SettingFragment settingFragment = (SettingFragment) this.target;
                View row = (LinearLayout) this.argument;
                ActivityInfoBinding binding = settingFragment.binding;
                if (binding != null) {
                    ScrollView scrollView = binding.scrollView;
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, row.getBottom());
                    }
                }
                return;
            }
            case 21: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                SurfaceController surfaceController = (SurfaceController) this.target;
                SurfaceTexture newTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldTexture = surfaceController.surfaceTexture;
                Surface oldSurface = surfaceController.surface;
                Surface surface = new Surface(newTexture);
                // The new surface is published to the listeners before the old texture and surface
                // are released, so listeners are switched away from them first.
                surfaceController.surfaceTexture = newTexture;
                surfaceController.surface = surface;
                for (SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) surfaceController.listeners) {
                    surfaceListener.listener.setSurface(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
                */
                break;
            }
            case 22: {
                StatusDownloaderFragment statusDownloaderFragment = (StatusDownloaderFragment) this.target;
                if (statusDownloaderFragment.isWhatsAppStatusPath((Uri) this.argument)) {
                    statusDownloaderFragment.refreshStatusFragment();
                    ViewPager viewPager = statusDownloaderFragment.viewPager;
                    if (viewPager != null) {
                        int currentItem = viewPager.getCurrentItem();
                        FragmentManager fragmentManager = statusDownloaderFragment.getChildFragmentManager();
                        fragmentManager.getClass();
                        PagerAdapter adapter = viewPager.getAdapter();
                        adapter.getClass();
                        int tabCount = ((StatusPagerAdapter) adapter).tabCount;
                        // A new adapter with the same tab count rebuilds the child pages. The
                        // current page is then restored without animation.
                        viewPager.setAdapter(new StatusPagerAdapter(fragmentManager, tabCount));
                        viewPager.setCurrentItem(currentItem, false);
                    }
                    Toast.makeText(statusDownloaderFragment.appContext, "WhatsApp Status folder selected successfully", 0).show();
                } else {
                    statusDownloaderFragment.clearPersistedUriPermissions();
                    // Duration 1 is Toast.LENGTH_LONG. Permissions are cleared before the folder
                    // request is scheduled again.
                    Toast.makeText(statusDownloaderFragment.appContext, "Please select the correct WhatsApp Status folder", 1).show();
                    statusDownloaderFragment.scheduleFolderAccessRequest();
                }
                return;
            }
            case 23: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                SelectionUpdater updater = (SelectionUpdater) this.target;
                SelectionRequest selectionRequest = (SelectionRequest) this.argument;
                DelegateHolder delegateHolder = (DelegateHolder) ((BillingClientHolder) updater.holder).delegate;
                delegateHolder.getClass();
                StreamSelector streamSelector = (StreamSelector) delegateHolder.delegate;
                ObjectPool.checkState(streamSelector.started);
                FrozenList entries = selectionRequest.entries;
                HashSet allowedIds = streamSelector.allowedIds;
                FrozenListIterator iterator = entries.listIterator(0);
                while (iterator.hasNext()) {
                    SourceEntry sourceEntry = (SourceEntry) iterator.next();
                    String sourceId = sourceEntry.sourceId;
                    ParamSet paramSet = sourceEntry.paramSet;
                    String targetId = sourceEntry.targetId;
                    // An entry is used only when its source is already allowed and its target is
                    // not. Adding the target afterwards lets later entries chain from it and skips
                    // repeats.
                    if (allowedIds.contains(sourceId) && !allowedIds.contains(targetId)) {
                        ListBuilder newUris = new ListBuilder(4);
                        ListBuilder oldUris = new ListBuilder(4);
                        FrozenList primaryList = streamSelector.primaryList;
                        KeyedMap overrides = paramSet.params;
                        int size = primaryList.size();
                        int i = 0;
                        while (i < size) {
                            Object element = primaryList.get(i);
                            i++;
                            Track track = (Track) element;
                            Uri uri = (Uri) track.uriMap.get(sourceId);
                            String trackId = track.descriptor.id;
                            uri.getClass();
                            Uri newUri;
                            // A per-track override takes precedence over rebuilding the URI from
                            // the parameter set.
                            if (overrides.containsKey(trackId)) {
                                newUri = (Uri) overrides.get(trackId);
                                newUri.getClass();
                            } else {
                                newUri = StreamSelector.uriBuilder(uri, paramSet).build();
                            }
                            // New and old URIs are always added in pairs, so equal indexes refer
                            // to the same track. The count check below depends on this.
                            if (newUri != null) {
                                newUris.add(newUri);
                                oldUris.add(uri);
                            }
                        }
                        StreamSelector.collectUris(sourceEntry, streamSelector.secondaryList, newUris, oldUris);
                        StreamSelector.collectUris(sourceEntry, streamSelector.tertiaryList, newUris, oldUris);
                        StreamSelector.collectUris(sourceEntry, streamSelector.quaternaryList, newUris, oldUris);
                        allowedIds.add(targetId);
                        SourceConfig sourceConfig = streamSelector.sourceConfig;
                        RegularFrozenList newList = newUris.build();
                        RegularFrozenList oldList = oldUris.build();
                        HashMap trackEntries = ((CancelException) sourceConfig.registry).entries;
                        ObjectPool.checkState(newList.count == oldList.count);
                        for (int index = 0; index < newList.count; index++) {
                            TrackEntry trackEntry = (TrackEntry) trackEntries.get(oldList.get(index));
                            trackEntry.getClass();
                            Uri uri = (Uri) newList.get(index);
                            trackEntry.source.map.put(targetId, uri);
                            HashMap byUri = trackEntry.byUri;
                            PlaylistHistoryManager history = (PlaylistHistoryManager) byUri.get(uri);
                            if (history == null) {
                                CancelException owner = trackEntry.owner;
                                byUri.put(uri, new PlaylistHistoryManager(owner, uri, targetId));
                            } else {
                                history.ids.add(targetId);
                            }
                            // After this, the track entry can also be found under its new URI.
                            trackEntries.put(uri, trackEntry);
                        }
                    }
                }
                streamSelector.candidateIds = selectionRequest.candidateIds;
                streamSelector.selectNextCandidate(-9223372036854775807L);
                return;
                */
                break;
            }
            case 24: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                HandlerHolder handlerHolder = (HandlerHolder) this.target;
                StateChange stateChange = (StateChange) this.argument;
                ((StateListener) handlerHolder.listener).onStateChanged(stateChange, 3);
                return;
                */
                break;
            }
            case 25: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                Runnable task = (Runnable) this.target;
                Releasable release = (Releasable) this.argument;
                try {
                    task.run();
                } finally {
                    // Released in finally, so it also happens when the task throws.
                    release.release();
                }
                return;
                */
                break;
            }
            case 26: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                StoreEntry storeEntry = (StoreEntry) this.target;
                List list = (List) this.argument;
                ((ListStore) storeEntry.store).save((String) storeEntry.key, list);
                return;
                */
                break;
            }
            case 27: {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                FutureBase futureBase = (ChainedFuture) this.target;
                Future future = (SessionFuture) this.argument;
                // Cancellation is passed on with cancel(false), which does not interrupt a running
                // task.
                if (futureBase.value instanceof CancelledValue) {
                    future.cancel(false);
                }
                return;
                */
                break;
            }
            case 28: {
                VaultFileOpenActivity activity = (VaultFileOpenActivity) this.target;
                Throwable error = (Exception) this.argument;
                VaultFileOpenBinding binding = activity.binding;
                if (binding != null) {
                    ((MaterialButton) binding.submitButton).setEnabled(true);
                }
                activity.showDecryptError(error.getMessage());
                return;
            }
            default: {
                DocumentFile directory = (DocumentFile) this.target;
                StatusFragment fragment = (StatusFragment) this.argument;
                DocumentFile[] documents = directory.listFiles();
                ArrayList<FileEntry> arrayList = new ArrayList<>();
                for (DocumentFile documentFile : documents) {
                    String name = documentFile.getName();
                    if (name != null && name.length() != 0) {
                        String name2 = documentFile.getName();
                        if (name2 != null && StringsKt.endsWith(name2, ".mp4", false)) {
                            FileEntry fileEntry = new FileEntry();
                            fileEntry.initialized = true;
                            fileEntry.listener = documentFile;
                            String name3 = documentFile.getName();
                            Objects.requireNonNull(name3);
                            // hidden uses the same test that admitted the file into the list.
                            fileEntry.hidden = StringsKt.endsWith(name3, ".mp4", false);
                            arrayList.add(fileEntry);
                        }
                    }
                }
                // Results are always posted to the main looper, even when the list is empty.
                new Handler(Looper.getMainLooper()).post(new ListUpdateTask(arrayList, fragment));
                return;
            }
        }
    }
}
