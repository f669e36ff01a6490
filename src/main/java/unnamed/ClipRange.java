/*
 * An optional start and end point, each with an optional label, plus an extra option; it
 * serializes to a short-keyed map that toString prints. The fields are final and set at
 * declaration, so every instance, INSTANCE included, has no points, no labels and the
 * NoRangeOption extra, and toMap yields an empty map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class ClipRange {
    public static final ClipRange INSTANCE = new ClipRange();

    public final Node start = null;

    public final NodeName startLabel = null;

    public final Node end = null;

    public final NodeName endLabel = null;

    public final RangeOption extra = NoRangeOption.INSTANCE;

    /**
     * Keys are "sp"/"sn" for the start and "ep"/"en" for the end. A label is written only together
     * with its point, and "i" only when the extra is not NoRangeOption.
     */
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        if (hasStartPoint()) {
            hashMap.put("sp", this.start.getValue());
            NodeName nodeName = this.startLabel;
            if (nodeName != null) {
                hashMap.put("sn", nodeName.name);
            }
        }
        Node node = this.end;
        if (node != null) {
            hashMap.put("ep", node.getValue());
            NodeName nodeName2 = this.endLabel;
            if (nodeName2 != null) {
                hashMap.put("en", nodeName2.name);
            }
        }
        NoRangeOption noRangeOption = NoRangeOption.INSTANCE;
        RangeOption rangeOption = this.extra;
        if (!rangeOption.equals(noRangeOption)) {
            hashMap.put("i", rangeOption.toValue());
        }
        return hashMap;
    }

    public final boolean hasStartPoint() {
        return this.start != null;
    }

    /**
     * Same answer as hasStartPoint; equals and hashCode use this name.
     */
    public final boolean isStartSet() {
        return hasStartPoint();
    }

    /**
     * Labels and the extra are not considered; only the two points count.
     */
    public final boolean isEmpty() {
        return !hasStartPoint() && this.end == null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ClipRange.class == obj.getClass()) {
            ClipRange clipRange = (ClipRange) obj;
            // Matches only an object of exactly this class with equal extra, points and labels.
            return this.extra.equals(clipRange.extra) && Objects.equals(this.endLabel, clipRange.endLabel) && Objects.equals(this.end, clipRange.end) && Objects.equals(this.startLabel, clipRange.startLabel) && Objects.equals(this.start, clipRange.start) && isStartSet() == clipRange.isStartSet();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false, and each step multiplies by 31.
        int result = (isStartSet() ? 1231 : 1237) * 31;
        result = (result + (this.start != null ? this.start.hashCode() : 0)) * 31;
        // Labels hash by their name only.
        result = (result + (this.startLabel != null ? this.startLabel.name.hashCode() : 0)) * 31;
        result = (result + (this.end != null ? this.end.hashCode() : 0)) * 31;
        result = (result + (this.endLabel != null ? this.endLabel.name.hashCode() : 0)) * 31;
        return this.extra.hashCode() + result;
    }

    @Override
    public final String toString() {
        return toMap().toString();
    }
}
