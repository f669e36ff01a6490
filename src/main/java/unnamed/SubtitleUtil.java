package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserManager;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
// import com.google.firebase.database.DatabaseException; (parseNode's, below)
import com.fenlavex.player.PlayerActivity;
import com.google.common.base.Preconditions;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for value-to-node parsing, Base64, subtitle and track lookup in document trees,
 * MP4 sniffing and parcels.
 */
public abstract class SubtitleUtil {
    // Four-character codes of the compatible MP4 brands.
    public static final int[] supportedBrands = {
            1769172845,
            1769172786,
            1769172787,
            1769172788,
            1769172789,
            1769172790,
            1769172793,
            1635148593,
            1752589105,
            1751479857,
            1635135537,
            1836069937,
            1836069938,
            862401121,
            862401122,
            862417462,
            862417718,
            862414134,
            862414646,
            1295275552,
            1295270176,
            1714714144,
            1801741417,
            1295275600,
            1903435808,
            1297305174,
            1684175153,
            1769172332,
            1885955686,
    };

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static final SdkConstantSupplier pool = new SdkConstantSupplier(5);
*/

    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public abstract void moveTo (PathSink outputPath, float nodeX, float y);
*/

    /**
     * Converts a plain value (map, list, string, number, boolean or null) into a Node. A map's
     * ".priority" entry overrides the given priority, and its ".value" entry replaces the map
     * itself, so {".value": 5, ".priority": p} becomes a LongNode of 5 with priority p.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static Node parseNode(Object value, Node priority) {
        try {
            if (value instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) value;
                if (map.containsKey(".priority")) {
                    priority = CloseUtils.createPriorityNode(map.get(".priority"));
                }
                if (map.containsKey(".value")) {
                    value = map.get(".value");
                }
            }
*/
// 
/*
            // A null value, or a ".value" entry holding null, yields the shared empty node.
            if (value == null) {
                return DefaultNodeType.EMPTY_NODE;
            } else if (value instanceof String) {
                return new StringNode((String) value, priority);
            } else if (value instanceof Long) {
                return new LongNode((Long) value, priority);
            } else if (value instanceof Integer) {
                // Integer is widened so that 5 and 5L produce the same node type.
                return new LongNode(((Integer) value).longValue(), priority);
            } else if (value instanceof Double) {
                return new DoubleNode((Double) value, priority);
            } else if (value instanceof Boolean) {
                return new BooleanNode((Boolean) value, priority);
            } else if (value instanceof Map || value instanceof List) {
                Map<NodeName, Node> children = null;
                if (value instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) value;
                    // This check sees the value after ".value" unwrapping, so a ".sv" marker
                    // inside ".value" is also honored.
                    if (map.containsKey(".sv")) {
                        return new DeferredValueNode((Map<String, Object>) value, priority);
                    }
                    children = new HashMap<>(map.size());
                    for (String key : map.keySet()) {
                        // Keys starting with "." are metadata such as ".priority" and never become
                        // children.
                        if (key.startsWith(".")) {
                            continue;
                        }
                        Object childValue = map.get(key);
                        // Children start from the empty priority; only their own ".priority"
                        // entries give them one.
                        Node childNode = parseNode(childValue, DefaultNodeType.EMPTY_NODE);
                        // Empty children are dropped, so {"a": null} counts as having no children.
                        if (!childNode.isEmpty()) {
                            children.put(NodeName.of(key), childNode);
                        }
                    }
                } else {
                    List<Object> list = (List<Object>) value;
                    children = new HashMap<>(list.size());
                    for (int i = 0; i < list.size(); i++) {
                        // List indexes become the string keys "0", "1" and so on; null elements
                        // leave gaps in those keys.
                        String key = "" + i;
                        Object childValue = list.get(i);
                        Node childNode = parseNode(childValue, DefaultNodeType.EMPTY_NODE);
                        if (!childNode.isEmpty()) {
                            children.put(NodeName.of(key), childNode);
                        }
                    }
                }
*/
// 
/*
                // A map or list whose children are all empty collapses to the empty node rather
                // than an empty ChildrenNode.
                if (children.isEmpty()) {
                    return DefaultNodeType.EMPTY_NODE;
                } else {
                    TreeNodeMap childTree = MusicFormatter.buildTree(children);
                    return new ChildrenNode(childTree, priority);
                }
            } else {
                // Reached for any other type, for example Float or a plain array.
                throw new DatabaseException("Failed to parse node with class " + value.getClass().toString());
            }
        } catch (ClassCastException e) {
            // The generic casts are unchecked, so a map whose keys are not Strings surfaces here.
            throw new DatabaseException("Failed to parse node", e);
        }
    }
*/

    /**
     * With safe set, returns the PADDED decoder's alphabet with no pad character; otherwise
     * returns the UNPADDED decoder.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static Base64Decoder getDecoder(boolean safe) {
        if (safe) {
            Base64Decoder byteTable = Base64Decoders.PADDED;
            if (byteTable.pad != null) {
                // A new decoder is built, so the shared PADDED instance is left unchanged.
                return new Base64Decoder(byteTable.alphabet, null);
            }
            return byteTable;
        } else {
            return Base64Decoders.UNPADDED;
        }
    }
*/

    // Builds the banner loader from the SDK component and starts loading it.
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static LoadHandle loadBanner(String adUnitId, AdLoadCallback callback) {
        ads_mobile_sdk.of1 launcher = (ads_mobile_sdk.of1) ((ads_mobile_sdk.db0) ads_mobile_sdk.gu0.a()).h3.get();
        ads_mobile_sdk.db0 component = ((ads_mobile_sdk.db0) ads_mobile_sdk.gu0.a()).c;
        ads_mobile_sdk.hb1 adUnitIdFactory = ads_mobile_sdk.hb1.a(adUnitId);
        // Every optional slot below receives this same absent provider.
        ads_mobile_sdk.hb1 absent = ProviderDefaults.NONE;
        ads_mobile_sdk.gj0 absentTripleProvider = new ads_mobile_sdk.gj0(new ads_mobile_sdk.z2(absent, absent, absent));
        ads_mobile_sdk.gj0 wrappedProvider = new ads_mobile_sdk.gj0(new ads_mobile_sdk.qv(component.u0, 23));
        ads_mobile_sdk.hb1 formatFactory = ads_mobile_sdk.hb1.a(ads_mobile_sdk.qw2.BANNER);
        ads_mobile_sdk.hb1 flagFactory = ads_mobile_sdk.hb1.a(Boolean.FALSE);
        ads_mobile_sdk.gj0 requestProvider = new ads_mobile_sdk.gj0(
                new ads_mobile_sdk.e71(
                        component.M0,
                        formatFactory,
                        absent,
                        wrappedProvider,
                        flagFactory,
                        component.h,
                        component.t,
                        absent));
        ValueProvider resultProvider = new ads_mobile_sdk.gj0(ResultFactories.DEFAULT);
        ads_mobile_sdk.gj0 callbackProvider = new ads_mobile_sdk.gj0(new ads_mobile_sdk.bc(component.u, resultProvider, 9));
        ads_mobile_sdk.br2 loaderFactory = new ads_mobile_sdk.br2(
                component.Z3,
                component.Y3,
                component.N1,
                adUnitIdFactory,
                component.S3,
                component.u,
                absentTripleProvider,
                component.t,
                component.G,
                wrappedProvider,
                formatFactory,
                component.d,
                requestProvider,
                component.I,
                component.p1,
                callbackProvider,
                component.b0,
                2);
        ads_mobile_sdk.gq2 loader = (ads_mobile_sdk.gq2) new ads_mobile_sdk.gj0(loaderFactory).get();
        // Loading is queued on the launcher before the handle is returned.
        launcher.a((TaskBlock) new ads_mobile_sdk.bl(loader, callback, null, 0));
        // The handle comes from resultProvider, the same provider that was passed into
        // callbackProvider.
        return (LoadHandle) resultProvider.get();
    }
*/

    /**
     * Logs and returns null when non-empty input decodes to nothing; an empty string yields an
     * empty array.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static byte[] decodeBase64(String base64, boolean isRobust) {
        Base64Decoder base64Coder = getDecoder(isRobust);
        byte[] variable = base64Coder.decode(base64);
        if (variable.length == 0 && base64.length() > 0) {
            ErrorLog.reportError("Unable to decode " + base64);
            return null;
        }
        return variable;
    }
*/

    /**
     * The mime type comes from the path extension and defaults to SubRip when no other extension
     * matches.
     */
    public static MediaItem.SubtitleConfiguration createSubtitleSource(PlayerActivity activity, Uri uri, String subtitleLanguage, boolean isDefaultSubtitle) {
        final String path = uri.getPath();
        String mimeType = "application/x-subrip";
        if (path.endsWith(".ssa") || path.endsWith(".ass")) {
            mimeType = "text/x-ssa";
        } else if (path.endsWith(".vtt")) {
            mimeType = "text/vtt";
        } else if (path.endsWith(".ttml") || path.endsWith(".xml") || path.endsWith(".dfxp")) {
            mimeType = "application/ttml+xml";
        }
        // Only ".srt" names are searched for a language code, and the search uses the lowercased
        // path.
        String name = uri.getPath().toLowerCase();
        if (name.endsWith(".srt")) {
            // Take the short suffix between the last two dots, as in "movie.en.srt".
            int lastDot = name.lastIndexOf(".");
            // indexOf from i finds the first dot at or after i; once that is not lastDot, it is
            // the dot just before it. Without an earlier dot, n ends equal to lastDot.
            int n = lastDot;
            for (int i = lastDot - 1; i >= 0; --i) {
                n = name.indexOf(".", i);
                if (n != lastDot) break;
            }
            // The code must be 1 to 5 characters long. "movie.en.srt" gives lastDot 8, n 5,
            // difference 3 and the code "en"; a name with a single dot gives difference 0 and no
            // code.
            if (lastDot - n < 2 || lastDot - n > 6) {
                name = null;
            } else {
                name = name.substring(n + 1, lastDot);
            }
        } else {
            name = null;
        }
        // The display name is used as the label only when there is neither a language code nor a
        // given label.
        if (name == null && subtitleLanguage == null) {
            subtitleLanguage = PlayerState.queryDisplayName(activity, uri);
        }
        MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(uri);
        builder.setMimeType(MimeTypes.normalizeMimeType(mimeType));
        builder.setLanguage(name);
        builder.setRoleFlags(C.ROLE_FLAG_SUBTITLE);
        builder.setLabel(subtitleLanguage);
        if (isDefaultSubtitle) {
            // The track selector picks a default-flagged text track, so the added subtitle shows.
            builder.setSelectionFlags(C.SELECTION_FLAG_DEFAULT);
        }
        return builder.build();
    }

    /**
     * Writes two lowercase hex digits per byte, negative bytes included: {10, -1} gives "0aff".
     */
    public static String toHex(byte[] fileBytes) {
        StringBuilder result = new StringBuilder(fileBytes.length * 2);
        for (int i = 0; i < fileBytes.length; i++) {
            result.append(String.format("%02x", fileBytes[i]));
        }
        return result.toString();
    }

    /**
     * Deletes only regular files directly in the cache directory; subdirectories and their
     * contents stay. Any exception, including one from a null listing, is printed and swallowed.
     */
    public static void clearCacheFiles(PlayerActivity context) {
        try {
            for (File file : context.getCacheDir().listFiles()) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the arrays in argument order; with no arguments the result is empty.
     */
    public static long[] concatLongArrays(long[]... arrays) {
        // Work out the length of the result array.
        long tmpCumulativeLength = 0;
        for (long[] array : arrays) {
            // Summing in a long lets a total above Integer.MAX_VALUE be detected instead of
            // wrapping.
            tmpCumulativeLength += array.length;
        }
        int cumulativeLength = (int) tmpCumulativeLength;
        // The narrowed length equals the sum only when the sum fits in an int; two arrays of 2^30
        // elements each would fail here.
        Preconditions.checkArgument(
                cumulativeLength == tmpCumulativeLength,
                "the total number of elements (%s) in the arrays must fit in an int",
                tmpCumulativeLength);

        // Copy each array in turn into the result array.
        long[] result = new long[cumulativeLength];
        int nextIndex = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, nextIndex, array.length);
            nextIndex += array.length;
        }
        return result;
    }

    /**
     * An int[] is widened into a new array, and a long[] is returned as the same instance without
     * copying. Any other value, including null, gives null.
     */
    public static long[] toLongArray(Serializable dataObj) {
        long[] data;
        if (dataObj instanceof int[]) {
            int[] intData = (int[]) dataObj;
            data = new long[intData.length];
            for (int i = 0; i < intData.length; i++) {
                data[i] = intData[i];
            }
        } else if (dataObj instanceof long[]) {
            data = (long[]) dataObj;
        } else {
            data = null;
        }
        return data;
    }

    /**
     * Depth-first: a subdirectory is searched fully before later siblings. A file matches only
     * when both names are non-null, its length equals documentInfo's, and the names are equal.
     */
    // app's document-tree lookup: DocumentUtils/DocumentInfo have no class in the tree and nothing in the build calls it, kept as recovered:
/*
    public static DocumentUtils findMatchingTrack(DocumentUtils file, DocumentInfo documentInfo) {
        for (DocumentUtils tmp : file.children()) {
            if (tmp.isDirectory()) {
                var tmpTrack = findMatchingTrack(tmp, documentInfo);
                if (tmpTrack != null) return tmpTrack;
            } else {
                final String fMetaName = documentInfo.getName(), sMetaName = tmp.getName();
                if (fMetaName != null && sMetaName != null) {
                    if (documentInfo.getLength() != tmp.getLength()) continue;
                    if (fMetaName.equals(sMetaName)) return tmp;
                }
            }
        }
        return null;
    }
*/

    /**
     * Returns the first video file that sorts after the entry named like file among tree's
     * children. A null tree, no match, or a NullPointerException while scanning gives null.
     */
    // app's document-tree lookup: DocumentUtils/DocumentInfo have no class in the tree and nothing in the build calls it, kept as recovered:
/*
    public static DocumentUtils findFollowingVideoTrack(DocumentUtils file, DocumentUtils tree) {
        if (tree != null) {
            try {
                DocumentUtils[] files = tree.children();
                Arrays.sort(files, new NameComparator(24));
                boolean isTrackedVideo = false;
                String targetName = file.getName();
                for (DocumentUtils mediaStoreFile : files) {
                    // Entries bearing the target's own name are never returned, even when they are
                    // videos.
                    if (mediaStoreFile.getName().equals(targetName)) isTrackedVideo = true;
                    else if (isTrackedVideo) {
                        if (mediaStoreFile.isFile() && mediaStoreFile.getType().startsWith("video/"))
                            return mediaStoreFile;
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
*/

    // app's document-tree lookup: DocumentUtils/DocumentInfo have no class in the tree and nothing in the build calls it, kept as recovered:
/*
    public static DocumentUtils findSubtitleTrack(DocumentUtils file, DocumentUtils tree) {
        List<DocumentUtils> subtitleFiles;
        String targetName = file.getName();
        // Only the last extension is stripped, and only when the name does not start with a dot:
        // "movie.en.mkv" becomes "movie.en", while ".hidden" stays as it is.
        int extensionIdx = targetName.indexOf(".");
        if (extensionIdx > 0) {
            targetName = targetName.substring(0, targetName.lastIndexOf("."));
        }
        // file's name is read before this check, so file must be non-null even when tree is null.
        if (tree == null || !tree.isDirectory()) return null;
*/
// 
/*
        subtitleFiles = new ArrayList<>();
        int fileCount = 0;
        for (var mediaStoreFile : tree.children()) {
            var mediaStoreFileName = mediaStoreFile.getName();
            if (mediaStoreFileName != null) {
                // Hidden entries count neither as subtitles nor as videos.
                if (mediaStoreFileName.startsWith(".")) continue;
            }
            if (mediaStoreFile.isFile()) {
                var fileName = mediaStoreFile.getName().toLowerCase();
                // Only .srt, .ssa, .ass, .vtt and .ttml count, case-insensitively; .xml and .dfxp
                // do not.
                if (fileName.endsWith(".srt")) subtitleFiles.add(mediaStoreFile);
                else if (fileName.endsWith(".ssa") || fileName.endsWith(".ass"))
                    subtitleFiles.add(mediaStoreFile);
                else if (fileName.endsWith(".vtt")) subtitleFiles.add(mediaStoreFile);
                else if (fileName.endsWith(".ttml"))
                    subtitleFiles.add(mediaStoreFile);
            }
            if (mediaStoreFile.isFile() && mediaStoreFile.getType().startsWith("video/")) fileCount++;
        }
        // With exactly one video and one subtitle in the folder, that subtitle is taken whatever
        // its name.
        if (fileCount == 1 && subtitleFiles.size() == 1) {
            return subtitleFiles.get(0);
        } else if (subtitleFiles.size() >= 1) {
            for (DocumentUtils fileObject : subtitleFiles) {
                // Otherwise the first subtitle in child order whose name is the base plus "."
                // wins. "movie.srt" and "movie.en.srt" both match the base "movie", and the
                // comparison is case-sensitive.
                if (fileObject.getName().startsWith(targetName + ".")) return fileObject;
            }
        }
        return null;
    }
*/

    /**
     * Resolves fileUri by walking down from treeUri. Segments the tree uri also has must match it
     * one to one, and each further segment is looked up by exact name among the children. Any miss
     * gives null.
     */
    // app's document-tree lookup: DocumentUtils/DocumentInfo have no class in the tree and nothing in the build calls it, kept as recovered:
/*
    public static DocumentUtils findMatchingFile(Context context, Uri treeUri, Uri fileUri) {
        DocumentUtils mediaStoreDocument = DocumentUtils.fromUri(context, treeUri);
        final String[] tree = getPathSegments(treeUri);
        final String[] path = getPathSegments(fileUri);
        for (int i = 0; i < path.length; i++) {
            if (i >= tree.length) {
                var tmp = path[i];
                var children = mediaStoreDocument.children();
                mediaStoreDocument = null;
                for (var tmpF : children) {
                    if (tmp.equals(tmpF.getName())) {
                        mediaStoreDocument = tmpF;
                        break;
                    }
                }
                if (mediaStoreDocument == null) return null;
            } else if (!tree[i].equals(path[i])) return null;
            // Returns once the last segment of fileUri is handled; an empty path gives null.
            if (i + 1 == path.length) return mediaStoreDocument;
        }
        return null;
    }
*/

    public static void assertEmpty(List<?> list) {
        Iterator<?> it = list.iterator();
        // Throws when the list has any element, passing its iterator to build the error.
        if (it.hasNext()) {
            throw new IllegalArgumentException("expected no elements, found " + it.next());
        }
    }

    /** Returns path segments from a SAF uri. */
    public static String[] getPathSegments(Uri uri) {
        String[] tree;
        // For this host, "/external_files/" paths are split after that 16-character prefix; other
        // paths use the text after the last colon.
        if ("files.app.example".equals(uri.getHost())
                && "content".equals(uri.getScheme())) {
            final String encodedPath = uri.getPath();
            if (encodedPath.startsWith("/external_files/")) {
                tree = encodedPath.substring(16).split("/");
            } else {
                tree = getPathTail(uri).split("/");
            }
        } else {
            // "/document/primary:Movies/Film.mkv" gives ["Movies", "Film.mkv"]. A path without a
            // colon keeps its leading "/", so its first segment is "".
            final String encodedPath = getPathTail(uri);
            tree = encodedPath.split("/");
        }
        return tree;
    }

    /** Returns path tail from an SAF uri. */
    public static String getPathTail(Uri uri) {
        final String encodedPath = uri.getPath();
        final String[] paths = encodedPath.split(":");
        // Takes the part after the last colon, so "/tree/primary:Movies" gives "Movies". Without a
        // colon, the whole decoded path is returned.
        if (paths.length > 1) return paths[paths.length - 1];
        return encodedPath;
    }

    /**
     * Returns the hash code for the given {@code long}.
     * @param value The value to hash.
     * @return The hash code.
     */
    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32, giving the same result as Long.hashCode(value).
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Returns the index of {@code value} in {@code arraySet}, where {@code hash} is the hash of
     * {@code value}.
     *
     * @param arraySet A {@link HashSet2}.
     * @param value The value to find.
     * @param hash The hash of {@code value}.
     * @return The index, or the bitwise complement of the insertion point.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static final int findHashIndex(HashSet2 arraySet, Object value, int hash) {
        // Hashes are kept sorted, so equal hashes form a contiguous run, and the binary search may
        // land anywhere inside it.
        int N = arraySet.size;
        if (N == 0) {
            // ~0 is -1, which is insertion point 0 in an empty set.
            return ~0;
        }
        int index;
        try {
            index = ArraySearch.binarySearch(N, hash, arraySet.hashes);
        } catch (IndexOutOfBoundsException e) {
            // An index past the arrays means size and hashes disagree, and this is reported as a
            // concurrent change.
            throw new ConcurrentModificationException();
        }
        if (index < 0) {
            return index;
        }
        if (ObjectUtils.equal(value, arraySet.elements[index])) {
            return index;
        }
        int end;
        // The forward scan leaves end just past the run before the backward scan starts.
        for (end = index + 1; end < N && arraySet.hashes[end] == hash; end++) {
            if (ObjectUtils.equal(value, arraySet.elements[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && arraySet.hashes[i] == hash; i--) {
            if (ObjectUtils.equal(value, arraySet.elements[i])) {
                return i;
            }
        }
        // A miss inserts after the run: hashes [3, 5, 5, 7] with hash 5 and no equal element give
        // ~3.
        return ~end;
    }
*/

    /**
     * True when the mime type is a known subtitle type; otherwise, for a supported scheme, true
     * when the lowercased path ends in a subtitle extension.
     */
    public static boolean isSubtitle(Uri uri, String mimeType) {
        if (mimeType != null) {
            for (String mime : PlayerState.subtitleMimeTypes) {
                if (mimeType.equals(mime)) {
                    return true;
                }
            }
            // These generic types are also accepted, so any text/plain or application/octet-stream
            // input counts as a subtitle.
            if (mimeType.equals("text/plain")
                    || mimeType.equals("text/x-ssa")
                    || mimeType.equals("application/octet-stream")
                    || mimeType.equals("application/ass")
                    || mimeType.equals("application/ssa")
                    || mimeType.equals("application/vtt")) {
                return true;
            }
        }

        if (uri != null && PlayerState.isSupportedScheme(uri)) {
            String name = uri.getPath();
            if (name == null) return false;
            name = name.toLowerCase();
            for (String ext : PlayerState.subtitleExtensions) {
                if (name.endsWith("." + ext)) return true;
            }
        }
        return false;
    }

    public static boolean isUserUnlocked2(Context context) {
        // UserManager.isUserUnlocked exists from API level 24.
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /**
     * Walks top-level atoms, and the children of moov, trak, mdia and minf, looking for a
     * supported brand. A null result means a brand was found and the fragmentation matches
     * expectFragmented.
     */
    // library-internal (R8-renamed internals: no public API, no class in the tree), kept as recovered:
/*
    public static SniffResult sniffMp4(ExtractorInput input, boolean expectFragmented) {
        long inputLength = input.getLength();
        // The window is 4096 bytes, or the input length when it is known and smaller; -1 means
        // unknown.
        int bytesToSearch =
                (int) (inputLength == -1L || inputLength > 4096L
                        ? 4096L
                        : inputLength);
        ParsableByteArray scratch = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean foundMp4Brand = false;
        boolean isFragmented = false;
        while (bytesSearched < bytesToSearch) {
            // Read an atom header.
            int headerSize = 8;
            scratch.reset(headerSize);
            boolean success = input.readFullyOrEnd(scratch.data, 0, headerSize, true);
            if (!success) {
                // We've reached the end of the file.
                break;
            }
            // An 8-byte header holds a 32-bit unsigned size followed by the type code.
            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();
            if (atomSize == 1L) {
                // The extended atom size is contained in the next 8 bytes.
                input.peekFully(8, scratch.data, 8);
                headerSize = 16;
                scratch.setLimit(headerSize);
                atomSize = scratch.readLong();
            } else if (atomSize == 0L) {
                // The atom extends to the end of the file.
                long endPosition = input.getLength();
                if (endPosition != -1L) {
                    // With length 1000, position 108 and an 8-byte header, this gives 900. When
                    // the length is unknown, the size stays 0 and fails the check below.
                    atomSize = endPosition - input.getPosition() + headerSize;
                }
            }
            if (atomSize < headerSize) {
                // A 'free' atom with a too-small size in an 8-byte header is treated as empty
                // rather than invalid.
*/
//                 if (atomType == 1718773093 /* 'free' */ && headerSize == 8) {
/*
                    atomSize = headerSize;
                } else {
                    // The file is invalid because the atom size is too small.
                    return new UnknownBox(atomType, atomSize, headerSize);
                }
            }
*/
// 
/*
            bytesSearched += headerSize;
*/
//             if (atomType == 1836019574 /* 'moov' */ || atomType == 1970628964 /* 'uuid' */) {
/*
                // Widen the search to cover the atom's contents.
                bytesToSearch += (int) atomSize;
                // The widened window is capped at the input length when that length is known.
                if (inputLength != -1L && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                // moov's children are read next instead of being skipped; a uuid atom falls
                // through and its body is skipped.
                if (atomType == 1836019574) continue;
            }
            // These containers are stepped into so that their children are read.
*/
//             if ((atomType == 1953653099 /* 'trak' */)
//                     || (atomType == 1835297121 /* 'mdia' */)
//                     || (atomType == 1835626086 /* 'minf' */)) continue;
//             if (atomType == 1836019558 /* 'moof' */ || atomType == 1836475768 /* 'mvex' */) {
/*
                // The movie is fragmented.
                isFragmented = true;
                break;
            }
*/
//             if (atomType == 1835295092 /* 'mdat' */) {
/*
                foundMp4Brand = true;
            }
            // bytesSearched already includes the header, so this sum is the offset where the atom
            // ends.
*/
//             if ((atomType == 1937007212 /* 'stbl' */ && atomSize > 1000000L)
/*
                    || bytesSearched + atomSize - headerSize >= bytesToSearch) {
                // Stop searching when the atom is too large or runs past the search window.
                break;
            }
            int atomDataSize = (int) (atomSize - headerSize);
            bytesSearched += atomDataSize;
*/
//             if (atomType == 1718909296 /* 'ftyp' */) {
/*
                // The data must hold at least a major brand and a minor version.
                if (atomDataSize < 8) {
                    // The ftyp atom is too small to hold a major brand and a version.
                    return new UnknownBox(atomType, atomDataSize, 8);
                }
                scratch.reset(atomDataSize);
                input.peekFully(0, scratch.data, atomDataSize);
                int brand = scratch.readInt();
                // Brands starting with '3gp' are always accepted.
                if ((brand >>> 8) == 3368816) {
                    foundMp4Brand = true;
                } else {
                    for (int supportedBrand : supportedBrands) {
                        if (supportedBrand == brand) {
                            foundMp4Brand = true;
                            break;
                        }
                    }
                }
                // Skips the minor version; the rest holds compatible brands of four bytes each.
                scratch.skipBytes(4);
                int brandsCount = scratch.bytesLeft() / 4;
                int[] compatibleBrands;
                // The compatible list is read only when the major brand is unsupported, and it is
                // filled only up to the first supported entry, with later slots left at 0.
                if (foundMp4Brand || brandsCount <= 0) {
                    compatibleBrands = null;
                }
                else {
                    compatibleBrands = new int[brandsCount];
                    for (int i = 0; i < brandsCount && !foundMp4Brand; i++) {
                        int compatibleBrand = scratch.readInt();
                        compatibleBrands[i] = compatibleBrand;
                        if ((compatibleBrand >>> 8) == 3368816) {
                            foundMp4Brand = true;
                        } else {
                            for (int supportedBrand : supportedBrands) {
                                if (supportedBrand == compatibleBrand) {
                                    foundMp4Brand = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!foundMp4Brand) {
                    // Neither the major brand nor any compatible brand is supported.
                    return new BrandBox(compatibleBrands, brand);
                }
            } else if (atomDataSize != 0) {
                // Skip the content of other atoms.
                input.skipFully(atomDataSize);
            }
        }
        if (!foundMp4Brand) {
            // No supported brand was found.
            return ProcessCategory.NO_MATCHING_BRAND;
        }
        if (expectFragmented != isFragmented) {
            // When fragmentation differs from what was expected, the result is FOUND if the input
            // is fragmented and NOT_FOUND otherwise.
            return isFragmented ? SniffState.FOUND : SniffState.NOT_FOUND;
        }
        return null;
    }
*/

    /**
     * Writes {@code value} to {@code parcel}, preceded by a flag telling whether it is present.
     *
     * @param parcel A {@link Parcel} to write to.
     * @param value A {@link Parcelable} value to write to the parcel, or {@code null}.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable value) {
        if (value != null) {
            // The reader must read this int first: 1 means a value follows, and 0 means null. The
            // value is written with flags 0.
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }


    /**
     * Decodes a ZigZag encoded non-negative int.
     *
     * @param value The value to decode.
     * @return The decoded value.
     */
    public static int zigZagDecode(int value) {
        // Maps 0, 1, 2, 3 to 0, -1, 1, -2: the low bit gives the sign and the remaining bits the
        // magnitude.
        return (value >>> 1) ^ -(value & 1);
    }
}
