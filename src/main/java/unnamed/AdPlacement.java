/*
 * Lists the 13 screens that can show a native ad. The entries list is unmodifiable and follows
 * declaration order, so reordering or inserting constants changes both the iteration order and
 * each constant's ordinal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The screens that show a native ad; each has its ad unit ids in NativeAdLoader.adSlots. */
public enum AdPlacement {
    Language,
    Ob1,
    Ob2,
    Ob3,
    Permission,
    HomeFolders,
    HomeVideos,
    Music,
    PlayerPause,
    Settings,
    Stream,
    Vault,
    Browser;

    /** Every placement in declaration order (Kotlin's enum entries). */
    public static final List<AdPlacement> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
