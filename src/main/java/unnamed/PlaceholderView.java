/*
 * Declares an empty final subclass of `BaseView` that adds no members.
 */
package unnamed;

public final class PlaceholderView extends BaseView {
}
