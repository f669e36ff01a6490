/*
 * Chooses which stream id is current and pushes each change to the renderers of the source owned
 * by sourceConfig. The constructor seeds allowedIds and currentId from the first primary option.
 * selectNextCandidate walks candidateIds, and advanceAfterDelay also excludes the replaced id and
 * posts a delayed task with it. notifyRenderers either selects on each renderer at once or
 * schedules a switch to a next URI. The static helpers rebuild stream URIs with an overridden
 * authority and merged query parameters. advanceAfterDelay acts only while started is true and
 * candidateIds is set; release clears the player handle's resources and resets started.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Logic class for selecting streams. */
public final class StreamSelector {
    /**
     * Built entirely in the constructor; release later detaches its cache listener and work
     * handler and nulls its item references.
     */
    public final BillingClientHolder playerHandle;
    public final SourceConfig sourceConfig;
    public final NetworkState listener;
    public final StringUtils3 primaryList;
    public final StringUtils3 secondaryList;
    public final StringUtils3 tertiaryList;
    public final StringUtils3 quaternaryList;

    // Allowed Ids for candidateIds.
    public final HashSet<String> allowedIds;

    // Candidate Ids checked in order by selectNextCandidate().
    public StringUtils3 candidateIds;

    // Ids that may not be selected for now.
    public final HashSet<String> excludedIds;

    /**
     * advanceAfterDelay posts the delayed tasks carrying a replaced id on this handler, and
     * release clears it.
     */
    public final HandlerThreadWrapper delayHandler;
    public String currentId;
    /**
     * While false, advanceAfterDelay returns false without selecting; release resets it to false.
     */
    public boolean started;

    public StreamSelector(
            TaggedHolder looper,
            CancelException params,
            SourceConfig config,
            NetworkState newlistener) {
        BillingClientHolder newphandle = new BillingClientHolder();
        newphandle.sourceFactory = new SourceFactory(13, looper);
        newphandle.task = new HolderTask(3, newphandle);
        newphandle.mainHandler = new HandlerThreadWrapper(new Handler(AudioUtil.currentLooper(), null));
        this.playerHandle = newphandle;
        this.sourceConfig = config;
        this.listener = newlistener;
        // Four lists are taken from params by index 0 to 3, and only the primary list is checked
        // and used in this class.
        this.primaryList = params.getList(0);
        this.secondaryList = params.getList(1);
        this.tertiaryList = params.getList(2);
        this.quaternaryList = params.getList(3);
        // An empty primary list fails here, because its first entry seeds both allowedIds and
        // currentId below.
        Assertions.checkArgument(!primaryList.isEmpty());
        final StreamOption rankedResolution = (StreamOption) primaryList.get(0);
        IdSet initialResolution = rankedResolution.getIds();
        // allowedIds starts as a copy of the first option's ids, so it can change without
        // affecting the option's own set.
        this.allowedIds = new HashSet<>(initialResolution);
        this.excludedIds = new HashSet<>();
        final String currentResolution = ((StreamOption) primaryList.get(0)).id;
        this.delayHandler = new HandlerThreadWrapper(new Handler(AudioUtil.currentLooper(), null));
        this.currentId = currentResolution;
    }

    /** Releases the handlers held by the player handle and stops the selection. */
    public final void release() {
        BillingClientHolder phandle = this.playerHandle;
        // Each resource is detached and nulled only when present; absent ones are skipped.
        DrawableCache f = (DrawableCache) phandle.drawableCache;
        if (f != null) {
            f.setListener(null);
            phandle.drawableCache = null;
        }
        HandlerThreadWrapper workHandler = (HandlerThreadWrapper) phandle.workHandler;
        if (workHandler != null) {
            workHandler.clear();
            phandle.workHandler = null;
        }
        phandle.currentItem = null;
        phandle.previousItem = null;
        phandle.nextItem = null;
        phandle.active = false;
        this.delayHandler.clear();
        this.started = false;
    }

    /**
     * For each option it looks up the option's URI under the track key. It then picks the override
     * URI registered for the option's format key, or else the URI rebuilt with the request's
     * authority and query. The chosen URI goes to tempList and the original to active in matching
     * order, and options whose chosen URI is null are skipped.
     */
    public static void collectUris(
            TrackRequest singleTrackData,
            List<StreamOption> trackList,
            ListBuilder tempList,
            ListBuilder active) {
        RequestParams trackParams = singleTrackData.params;
        Options mapOptions = trackParams.uriOverrides;
        for (StreamOption thisTrack : trackList) {
            Uri uri = (Uri) thisTrack.uris.get(singleTrackData.key);
            // getClass() throws NullPointerException when the option has no URI for this key.
            uri.getClass();
            Uri nextUri = mapOptions
                    .containsKey(thisTrack.format.key)
                    ? (Uri) mapOptions.get(thisTrack.format.key)
                    : buildUriWithParams(uri, trackParams).build();
            // Only an override mapped to null can be null here, because Uri.Builder.build()
            // returns a Uri.
            if (nextUri != null) {
                tempList.add(nextUri);
                active.add(uri);
            }
        }
    }

    public static Uri.Builder buildUriWithParams(Uri uri, RequestParams requestParams) {
        // The query is cleared and rewritten from a sorted map, so keys come out in order and
        // request values win over the URI's own. For example, ?b=1&a=2 with request a=9 becomes
        // ?a=9&b=1; repeated keys keep only their first value.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        String host = requestParams.authority;
        if (host != null) {
            builder.authority(host);
        }

        Map<String, String> queryParams = new TreeMap<>();
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            // Fails fast with NullPointerException if a listed parameter yields a null value.
            value.getClass();
            queryParams.put(key, value);
        }
        queryParams.putAll(requestParams.queryParameters);

        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder;
    }

    /**
     * Selects the next candidate Id and, if it changed, excludes the previous Id until the
     * delayed task has run. Returns whether the Id changed.
     */
    public final boolean advanceAfterDelay(long delayMs) {
        if (!this.started || this.candidateIds == null) {
            return false;
        }
        String prevId = currentId;
        // selectNextCandidate already notifies the renderers when the id changes, so only the
        // exclusion remains here.
        selectNextCandidate(delayMs);
        if (!currentId.equals(prevId)) {
            // Temporarily exclude the old id so it cannot be selected again.
            excludedIds.add(prevId);
            // The task carries prevId and runs on delayHandler after delayMs.
            delayHandler.handler.postDelayed(new TaskRunnable2(this, 11, prevId), delayMs);
            return true;
        }
        return false;
    }

    /** Passes the current Id to every renderer of the source. */
    public final void notifyRenderers(long delayMs) {
        String prevIndex = currentId;
        // Forcing applies only when delayMs is -9223372036854775807L and the owner has no
        // activeRequest.
        boolean forceAllChunksExpired =
                delayMs == -9223372036854775807L
                        && ((CancelException) sourceConfig.owner).activeRequest == null;
        for (StreamRenderer renderer : (Collection<StreamRenderer>) ((CancelException) sourceConfig.owner).renderers.values()) {
            // With that delay value no next URI is asked for, so every renderer takes the select
            // path; otherwise a renderer whose source offers a next URI schedules a switch
            // instead. prevIndex still equals currentId here.
            Uri uri = delayMs != -9223372036854775807L ? renderer.source.getNextUri() : null;
            if (uri == null) {
                 renderer.select(currentId, forceAllChunksExpired);
            } else {
                renderer.scheduleSwitch(uri, delayMs, prevIndex);
            }
        }
    }

    /** Selects the first allowed, not excluded candidate Id and notifies the renderers. */
    public final void selectNextCandidate(long delayMs) {
        String prevId = currentId;
        IndexedView e = candidateIds.listIterator(0);
        while (e.hasNext()) {
            String id = (String) e.next();
            // Except for that delay value the current id is skipped, so the selection moves away
            // from it, e.g. candidates [A, B, C] with current A and allowed {A, C} select C.
            if (delayMs != -9223372036854775807L && id.equals(prevId)) {
                continue;
            }
            if (allowedIds.contains(id) && !excludedIds.contains(id)) {
                currentId = id;
                break;
            }
        }
        // If no candidate qualifies, currentId stays the same and no notification is sent.
        if (!currentId.equals(prevId)) {
            notifyRenderers(delayMs);
        }
    }
}
