/*
 * Passes a menu item click to one of two handlers, chosen by mKind. Kind 0 reflectively invokes a
 * Method on an owner object with the clicked item. Kind 1 wraps the item and hands it to a
 * delegate click listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickAdapter implements MenuItem.OnMenuItemClickListener {

    /**
     * Signature array holding a single MenuItem parameter, matching how the handler method is
     * invoked.
     */
    public static final Class[] PARAMETER_TYPES = {MenuItem.class};

    public final int mKind;
    // The reflected method (kind 0) or the menu item wrapper (kind 1).
    public Object mHandler;
    // The object the method is invoked on (kind 0) or the wrapped listener (kind 1).
    public Object mRealOwner;

    /**
     * Kind 0 leaves both handler fields null. If a click arrives before they are set,
     * getReturnType throws inside the try, and the click is reported and answered false.
     */
    public MenuClickAdapter() {
        mKind = 0;
    }

    public MenuClickAdapter(MenuItemWrapper delegatePredicate, MenuItem.OnMenuItemClickListener delegate) {
        mKind = 1;
        mHandler = delegatePredicate;
        mRealOwner = delegate;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (mKind) {
            case 0: {
                Object realOwner = mRealOwner;
                Method method = (Method) mHandler;
                boolean handled;
                try {
                    // A boolean-returning method decides the result; any other return type counts
                    // as handled. For example, a void onAbout(MenuItem) yields true.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = (Boolean) method.invoke(realOwner, item);
                    } else {
                        method.invoke(realOwner, item);
                        handled = true;
                    }
                } catch (Exception exception) {
                    ErrorReporter.report(exception);
                    handled = false;
                }
                return handled;
            }
            default:
                return ((MenuItem.OnMenuItemClickListener) mRealOwner).onMenuItemClick(((MenuItemWrapper) mHandler).wrap(item));
        }
    }
}
