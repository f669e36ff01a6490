/*
 * Value holder that reports a count, a value class and a current value, and can be recycled.
 */
package unnamed;

public interface ValueHolder {
    int getCount();

    Class getValueClass();

    void recycle();

    Object get();
}
