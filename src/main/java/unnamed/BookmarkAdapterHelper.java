/*
 * A dialog fragment that passes its settings and flag straight to its base class and implements
 * ItemCallback2.
 */
package unnamed;

public class BookmarkAdapterHelper extends BaseDialogFragment implements ItemCallback2
{

    public BookmarkAdapterHelper(Settings2 settings, boolean flag) {
        super(settings,flag);
    }
}
