/*
 * Value key for an image request made of source, width, height, options and cacheId. equals and
 * hashCode use the same five fields, so equal keys hash alike in maps.
 */
package unnamed;

public final class ImageRequestKey {
    public final FormatInfo2 source;
    public final int width;
    public final int height;
    public final AdRequestParams options;
    public final String cacheId;

    public ImageRequestKey(FormatInfo2 source, int width, int height, OptionsSource options, String cacheId) {
        this.width = width;
        this.height = height;
        this.source = source;
        // Options are stored as the AdRequestParams built from the given source, so equality
        // compares that converted form.
        this.options = AdRequestParams.from(options);
        this.cacheId = cacheId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class otherClass = o.getClass();
                // An exact class match is required, so instances of other classes never compare
                // equal.
                if (ImageRequestKey.class == otherClass) {
                    ImageRequestKey that = (ImageRequestKey) o;
                    if (this.width == that.width && this.height == that.height && this.source.equals(that.source)
                            && Assertions.areEqual(this.options, that.options)
                            && this.cacheId.equals(that.cacheId)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 217 is 7*31, so the hash is seeded with 7 and folds in width, height, source, options
        // and cacheId with multiplier 31.
        int result = ((this.width + 217) * 31 + this.height) * 31 + this.source.hashCode();
        result = result * 31 + this.options.hashCode();
        return result * 31 + this.cacheId.hashCode();
    }
}
