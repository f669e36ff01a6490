/*
 * Holds constant int arrays as public static fields: three filled ones of five, eight and two
 * values, plus two empty ones.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] FIRST_ATTRS = {16843173, 16843551, 16844359, 2130968632, 2130969412};
    public static final int[] SECOND_ATTRS = {2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272};
    public static final int[] EMPTY_IDS_A = {};
    public static final int[] EMPTY_IDS_B = {};
    public static final int[] PAIR_ATTRS = {16843173, 16844052};
}
