/*
 * Three fixed arrays of attribute ids, grouped as main, size and picker sets.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] mainAttrs = {16842755, 2130968578, 2130969024, 2130969025, 2130970088};
    public static final int[] sizeAttrs = {2130969719};
    public static final int[] pickerAttrs = {2130969292};
}
