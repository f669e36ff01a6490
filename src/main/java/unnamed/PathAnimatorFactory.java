/*
 * Wraps ObjectAnimator.ofObject to move a property along a Path; with no converter, the property's
 * value type must be PointF.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorFactory {

    public static <T, V> ObjectAnimator createPathAnimator(T obj, Property<T, V> property, Path path) {
        return ObjectAnimator.ofObject(obj, property, null, path);
    }
}
