/*
 * Value key made from a KeyBuilder's string and int fields plus a format and a metadata object.
 * equals compares all ten fields and hashCode folds the same ten in a fixed order, so the two must
 * change together to keep equal keys hashing equal.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey {
    public final int channelCount;
    public final int encoding;
    public final AdRequestParams format;
    public final String label;
    public final String language;
    public final String mimeType;
    public final KeyMetadata metadata;
    public final int sampleRate;
    public final String description;
    public final String title;

    /**
     * Builder fields are cast to String, so a non-String value there fails here with
     * ClassCastException.
     */
    public CacheKey(KeyBuilder builder, AdRequestParams adRequestParams, KeyMetadata keyMetadata) {
        this.language = (String) builder.language;
        this.channelCount = builder.channelCount;
        this.mimeType = (String) builder.mimeType;
        this.sampleRate = builder.sampleRate;
        this.label = (String) builder.label;
        this.description = (String) builder.description;
        this.encoding = builder.encoding;
        this.title = (String) builder.title;
        this.format = adRequestParams;
        this.metadata = keyMetadata;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CacheKey imageCacheKey = (CacheKey) obj;
            // language, mimeType and metadata are dereferenced on this side and must not be null;
            // label, description and title may be null and compare through Objects.equals.
            if (!this.language.equals(imageCacheKey.language) || this.channelCount != imageCacheKey.channelCount || !this.mimeType.equals(imageCacheKey.mimeType) || this.sampleRate != imageCacheKey.sampleRate || this.encoding != imageCacheKey.encoding || !Equality.areEqual(this.format, imageCacheKey.format) || !this.metadata.equals(imageCacheKey.metadata) || !Objects.equals(this.label, imageCacheKey.label) || !Objects.equals(this.description, imageCacheKey.description) || !Objects.equals(this.title, imageCacheKey.title)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Starts from 217, which is 7 × 31; between fields the running value is multiplied by 31.
        int i = ((StringFormat.mixHash((StringFormat.mixHash(217, this.language, 31) + this.channelCount) * 31, this.mimeType, 31) + this.sampleRate) * 31 + this.encoding) * 31;
        // format must be non-null for hashing, since its hashCode is called directly.
        int hashCode = (this.format.hashCode() + i) * 31;
        int hashCode2 = (this.metadata.hashCode() + hashCode) * 31;
        String str = this.label;
        // A null label, description or title contributes 0.
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.description;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.title;
        return hashCode4 + (str3 != null ? str3.hashCode() : 0);
    }
}
