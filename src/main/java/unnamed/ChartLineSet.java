/*
 * setValues copies the array and turns null into an empty one.
 */
package unnamed;

/** The values an EqualizerChart draws: one per band. */
public final class ChartLineSet {
    public float[] values = new float[0];

    public void setValues(float[] values) {
        this.values = values != null ? values.clone() : new float[0];
    }
}
