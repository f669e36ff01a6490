/*
 * Immutable set of track-selection flags, renderer overrides and disabled renderers, built from a
 * TrackParametersBuilder and turned back into one by buildUpon. toBundle stores each value under a
 * short base-36 key and writes the reserved keys as false. equals compares the parent, the flags,
 * the disabled keys and the override maps, while hashCode mixes only the parent hash and the
 * flags.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TrackParameters extends BaseParameters {
    public static final String KEY_PREFER_LOWEST_BITRATE;
    public static final String KEY_RESERVED_1;
    public static final String KEY_PREFER_HIGHEST_BITRATE;
    public static final String KEY_IGNORE_RENDERER_CAPABILITIES;
    public static final String KEY_RESERVED_2;
    public static final String KEY_RESERVED_3;
    public static final String KEY_RESERVED_4;
    public static final String KEY_ALLOW_MIXED_MIME_ADAPTIVE;
    public static final String KEY_ALLOW_MIXED_SAMPLE_RATE_ADAPTIVE;
    public static final String KEY_ALLOW_MIXED_CHANNEL_COUNT_ADAPTIVE;
    public static final String KEY_RENDERER_OVERRIDE_INDICES;
    public static final String KEY_RENDERER_OVERRIDE_LIST;
    public static final String KEY_RENDERER_OVERRIDE_MAP;
    public static final String KEY_DISABLED_RENDERERS;
    public static final String KEY_RESERVED_5;
    public static final String KEY_RESERVED_6;
    public static final String KEY_ALLOW_NON_SEAMLESS_ADAPTIVE;
    public static final String KEY_RESERVED_7;
    public static final String KEY_TUNNELING_ENABLED;
    /**
     * Built from a fresh builder's default values.
     */
    public static final TrackParameters DEFAULT;
    public final boolean allowMixedChannelCountAdaptive;
    public final boolean allowMixedMimeAdaptive;
    public final boolean allowMixedSampleRateAdaptive;
    public final boolean allowNonSeamlessAdaptive;
    /**
     * Renderer indices that are disabled. toBundle and equals use only the keys, never the boolean
     * values.
     */
    public final SparseBooleanArray disabledRenderers;
    public final boolean ignoreRendererCapabilities;
    public final boolean preferHighestBitrate;
    public final boolean preferLowestBitrate;
    /**
     * Maps each renderer index to a Map keyed by TrackGroupKey; toBundle accepts only entries
     * whose value is null.
     */
    public final SparseArray rendererOverrides;
    public final boolean tunnelingEnabled;

    static {
        // DEFAULT is created before any key is assigned. The constructor shown only copies builder
        // fields, so it needs none of the keys.
        TrackParametersBuilder parametersBuilder = new TrackParametersBuilder();
        DEFAULT = new TrackParameters(parametersBuilder);
        final int start = 1000;
        // Keys are consecutive integers from 1000 written in base 36: 1000 gives "rs" and 1001
        // gives "rt".
        String start2 = Integer.toString(1000, 36);
        KEY_PREFER_LOWEST_BITRATE = start2;
        String str2 = Integer.toString(start + 1, 36);
        KEY_RESERVED_1 = str2;
        String str3 = Integer.toString(start + 2, 36);
        KEY_PREFER_HIGHEST_BITRATE = str3;
        String str4 = Integer.toString(start + 3, 36);
        KEY_IGNORE_RENDERER_CAPABILITIES = str4;
        String str5 = Integer.toString(start + 4, 36);
        KEY_RESERVED_2 = str5;
        String str6 = Integer.toString(start + 5, 36);
        KEY_RESERVED_3 = str6;
        String str7 = Integer.toString(start + 6, 36);
        KEY_RESERVED_4 = str7;
        // Numbers follow assignment order, not declaration order. KEY_ALLOW_MIXED_MIME_ADAPTIVE is
        // declared eighth but takes 1016 further down. Reordering these lines changes which key
        // string each value is written under.
        String str8 = Integer.toString(start + 7, 36);
        KEY_ALLOW_MIXED_SAMPLE_RATE_ADAPTIVE = str8;
        String str9 = Integer.toString(start + 8, 36);
        KEY_ALLOW_MIXED_CHANNEL_COUNT_ADAPTIVE = str9;
        String str10 = Integer.toString(start + 9, 36);
        KEY_ALLOW_NON_SEAMLESS_ADAPTIVE = str10;
        String str11 = Integer.toString(start + 10, 36);
        KEY_RENDERER_OVERRIDE_INDICES = str11;
        String str12 = Integer.toString(start + 11, 36);
        KEY_RENDERER_OVERRIDE_LIST = str12;
        String str13 = Integer.toString(start + 12, 36);
        KEY_RENDERER_OVERRIDE_MAP = str13;
        String str14 = Integer.toString(start + 13, 36);
        KEY_DISABLED_RENDERERS = str14;
        String str15 = Integer.toString(start + 14, 36);
        KEY_RESERVED_5 = str15;
        String str16 = Integer.toString(start + 15, 36);
        KEY_RESERVED_6 = str16;
        String str17 = Integer.toString(start + 16, 36);
        KEY_ALLOW_MIXED_MIME_ADAPTIVE = str17;
        String str18 = Integer.toString(start + 17, 36);
        KEY_RESERVED_7 = str18;
        String str19 = Integer.toString(start + 18, 36);
        KEY_TUNNELING_ENABLED = str19;
    }

    /**
     * Copies builder fields by reference, so the SparseArray and SparseBooleanArray are the
     * builder's own objects.
     */
    public TrackParameters(TrackParametersBuilder builder) {
        super(builder);
        this.preferLowestBitrate = builder.preferLowestBitrate;
        this.preferHighestBitrate = builder.preferHighestBitrate;
        this.ignoreRendererCapabilities = builder.ignoreRendererCapabilities;
        this.tunnelingEnabled = builder.tunnelingEnabled;
        this.allowMixedMimeAdaptive = builder.allowMixedMimeAdaptive;
        this.allowMixedSampleRateAdaptive = builder.allowMixedSampleRateAdaptive;
        this.allowMixedChannelCountAdaptive = builder.allowMixedChannelCountAdaptive;
        this.allowNonSeamlessAdaptive = builder.allowNonSeamlessAdaptive;
        this.rendererOverrides = builder.rendererOverrides;
        this.disabledRenderers = builder.disabledRenderers;
    }

    @Override
    public final BaseParametersBuilder buildUpon() {
        return new TrackParametersBuilder(this);
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putBoolean(KEY_PREFER_LOWEST_BITRATE, this.preferLowestBitrate);
        // Reserved keys are always written as false, whatever the builder held.
        bundle.putBoolean(KEY_RESERVED_1, false);
        bundle.putBoolean(KEY_PREFER_HIGHEST_BITRATE, this.preferHighestBitrate);
        bundle.putBoolean(KEY_RESERVED_5, false);
        bundle.putBoolean(KEY_IGNORE_RENDERER_CAPABILITIES, this.ignoreRendererCapabilities);
        bundle.putBoolean(KEY_RESERVED_2, false);
        bundle.putBoolean(KEY_RESERVED_3, false);
        bundle.putBoolean(KEY_RESERVED_4, false);
        bundle.putBoolean(KEY_RESERVED_6, false);
        bundle.putBoolean(KEY_TUNNELING_ENABLED, this.tunnelingEnabled);
        bundle.putBoolean(KEY_ALLOW_MIXED_MIME_ADAPTIVE, this.allowMixedMimeAdaptive);
        bundle.putBoolean(KEY_ALLOW_MIXED_SAMPLE_RATE_ADAPTIVE, this.allowMixedSampleRateAdaptive);
        bundle.putBoolean(KEY_ALLOW_MIXED_CHANNEL_COUNT_ADAPTIVE, this.allowMixedChannelCountAdaptive);
        bundle.putBoolean(KEY_ALLOW_NON_SEAMLESS_ADAPTIVE, this.allowNonSeamlessAdaptive);
        bundle.putBoolean(KEY_RESERVED_7, false);
        // Renderer indices and TrackGroupKeys are gathered in parallel lists that persist across
        // the renderer loop. Each pass rewrites the override keys with everything gathered so far,
        // so the last pass leaves the full set. With no overrides, none of the three override keys
        // is written.
        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        SparseArray keyedSparseArray = new SparseArray<>();
        for (int i = 0; i < this.rendererOverrides.size(); i++) {
            int keyAt = this.rendererOverrides.keyAt(i);
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.rendererOverrides.valueAt(i)).entrySet()) {
                // A non-null override value ends serialization: the error is recorded and toBundle
                // returns null instead of a bundle.
                if (entry.getValue() == null) {
                    arrayList2.add((TrackGroupKey) entry.getKey());
                    arrayList.add(Integer.valueOf(keyAt));
                } else {
                    ErrorLog.record();
                    return null;
                }
            }
            // The keys are sorted with KeyOrdering(5), and indicesInKeyOrder reorders the renderer
            // indices to match. Element i of the index array therefore belongs to element i of the
            // stored list.
            ArrayList sortedCopy = ListHelper.sortedCopy(arrayList2, new KeyOrdering(5));
            bundle.putIntArray(KEY_RENDERER_OVERRIDE_INDICES, StreamUtils.toIntArray(indicesInKeyOrder(arrayList2, arrayList, sortedCopy)));
            bundle.putParcelableArrayList(KEY_RENDERER_OVERRIDE_LIST, sortedCopy);
            SparseArray<Bundle> overrideBundles = new SparseArray<>(keyedSparseArray.size());
            if (keyedSparseArray.size() > 0) {
                keyedSparseArray.keyAt(0);
                StringUtils.checkValue(keyedSparseArray.valueAt(0));
                throw null;
            }
            bundle.putSparseParcelableArray(KEY_RENDERER_OVERRIDE_MAP, overrideBundles);
        }
        // Only the disabled renderer indices are stored, as an int array in the
        // SparseBooleanArray's key order.
        SparseBooleanArray disabled = this.disabledRenderers;
        int[] iArr = new int[disabled.size()];
        for (int i3 = 0; i3 < disabled.size(); i3++) {
            iArr[i3] = disabled.keyAt(i3);
        }
        bundle.putIntArray(KEY_DISABLED_RENDERERS, iArr);
        return bundle;
    }

    /**
     * Pairs each key in sortedKeys with the index recorded for that same object in keys, matching
     * by identity. The used flags let one key object listed twice take two separate indices.
     * Example: keys [B, A], indices [3, 1] and sortedKeys [A, B] give [1, 3]. The nested scan is
     * quadratic in the number of keys.
     */
    private static ArrayList<Integer> indicesInKeyOrder(ArrayList keys, ArrayList<Integer> indices, ArrayList sortedKeys) {
        ArrayList<Integer> result = new ArrayList<>();
        boolean[] used = new boolean[keys.size()];
        for (Object key : sortedKeys) {
            for (int j = 0; j < keys.size(); j++) {
                if (!used[j] && keys.get(j) == key) {
                    used[j] = true;
                    result.add(indices.get(j));
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackParameters.class != obj.getClass()) {
            return false;
        }
        TrackParameters trackParameters = (TrackParameters) obj;
        if (!(super.equals(trackParameters) && this.preferLowestBitrate == trackParameters.preferLowestBitrate && this.preferHighestBitrate == trackParameters.preferHighestBitrate && this.ignoreRendererCapabilities == trackParameters.ignoreRendererCapabilities && this.tunnelingEnabled == trackParameters.tunnelingEnabled && this.allowMixedMimeAdaptive == trackParameters.allowMixedMimeAdaptive && this.allowMixedSampleRateAdaptive == trackParameters.allowMixedSampleRateAdaptive && this.allowMixedChannelCountAdaptive == trackParameters.allowMixedChannelCountAdaptive && this.allowNonSeamlessAdaptive == trackParameters.allowNonSeamlessAdaptive)) {
            return false;
        }
        // Disabled renderers match when both sets hold the same keys; the boolean values stored
        // with them are not compared.
        SparseBooleanArray otherDisabled = trackParameters.disabledRenderers;
        int size = this.disabledRenderers.size();
        if (otherDisabled.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (otherDisabled.indexOfKey(this.disabledRenderers.keyAt(i)) < 0) {
                return false;
            }
        }
        SparseArray otherOverrides = trackParameters.rendererOverrides;
        int size1 = this.rendererOverrides.size();
        if (otherOverrides.size() != size1) {
            return false;
        }
        // Each renderer's override map must exist in the other set with the same size, and its
        // values must match key by key under Objects.equals, which treats two nulls as equal.
        for (int i = 0; i < size1; i++) {
            int indexOfKey = otherOverrides.indexOfKey(this.rendererOverrides.keyAt(i));
            if (indexOfKey < 0) {
                return false;
            }
            Map map = (Map) this.rendererOverrides.valueAt(i);
            Map otherMap = (Map) otherOverrides.valueAt(indexOfKey);
            if (otherMap.size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                TrackGroupKey key = (TrackGroupKey) entry.getKey();
                if (!otherMap.containsKey(key) || !Objects.equals(entry.getValue(), otherMap.get(key))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Mixes the parent hash and the eight flags with powers of 31: 961 is 31 squared and 28629151
     * is 31 to the fifth. Overrides and disabled renderers are left out, and equal objects still
     * hash equally because equals checks every value hashed here.
     */
    @Override
    public final int hashCode() {
        return (((((((((super.hashCode() + 31) * 31 + (this.preferLowestBitrate ? 1 : 0)) * 961 + (this.preferHighestBitrate ? 1 : 0)) * 961 + (this.ignoreRendererCapabilities ? 1 : 0))
                * 28629151 + (this.tunnelingEnabled ? 1 : 0)) * 31 + (this.allowMixedMimeAdaptive ? 1 : 0)) * 31 + (this.allowMixedSampleRateAdaptive ? 1 : 0)) * 31 + (this.allowMixedChannelCountAdaptive ? 1 : 0)) * 31
                + (this.allowNonSeamlessAdaptive ? 1 : 0)) * 31;
    }
}
