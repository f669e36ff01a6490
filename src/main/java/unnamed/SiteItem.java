/*
 * Immutable value for one home grid cell; iconRes is a resource id, and nothing here checks that
 * url is well formed.
 */
package unnamed;

/** One cell of the browser home grid: icon, name and the address it opens. */
public final class SiteItem {
    public final int iconRes;
    public final String title;
    public final String url;

    public SiteItem(int iconRes, String title, String url) {
        this.iconRes = iconRes;
        this.title = title;
        this.url = url;
    }
}
