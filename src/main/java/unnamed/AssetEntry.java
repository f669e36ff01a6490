/*
 * Holds one dex file's entry of a baseline profile while the transcoder reads or writes it. The
 * identity fields are final, while typeIdCount, classSetSize and the classes array can change
 * after construction. A TreeMap keeps method indices sorted, so they are iterated in increasing
 * order.
 */
package unnamed;

import java.util.TreeMap;

/**
 * The data of one dex file in a baseline profile (androidx.profileinstaller's DexProfileData, package-private in
 * that library): read and written by NavigationUtils' profile transcoder.
 */
public final class AssetEntry {
    public final String apkName;
    public final String dexName;
    public final long dexChecksum;
    /**
     * Not set by the constructor, so it stays 0 until the transcoder fills it.
     */
    public long typeIdCount;
    public int classSetSize;
    public final int hotMethodRegionSize;
    public final int numMethodIds;
    public int[] classes;
    /** Method index to its flags (1 hot, 2 startup, 4 post-startup). */
    public final TreeMap<Integer, Integer> methods;

    public AssetEntry(String apkName, String dexName, long dexChecksum, int classSetSize, int hotMethodRegionSize,
                      int numMethodIds, int[] classes, TreeMap<Integer, Integer> methods) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.dexChecksum = dexChecksum;
        this.classSetSize = classSetSize;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.numMethodIds = numMethodIds;
        this.classes = classes;
        this.methods = methods;
    }
}
