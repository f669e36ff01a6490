/*
 * Serves as one Parcelable creator shared by many saved-state classes, selected by type. Type 0 is
 * the empty view state, 1 to 14 map to specific saved-state classes, and any other value gives
 * PagerPositionSavedState. Both createFromParcel overloads and newArray switch on the same type,
 * so the array element type matches the objects created. The one-argument overload passes a null
 * class loader, and the two-argument overload passes its loader on.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator
{
    /**
     * Fixed at construction; any value outside 0 to 14 falls to the default branch.
     */
    public final int type;

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int type = this.type;
        ViewState emptyState = null;
        switch (type) {
            case 0: {
                // Type 0 expects a null parcelable in the parcel and then returns the shared
                // EMPTY_STATE. A non-null value calls Preconditions.fail, and if that returns, the
                // result is null.
                if (parcel.readParcelable((ClassLoader)null) == null) {
                    emptyState = AbstractViewState.EMPTY_STATE;
                    break;
                }
                Preconditions.fail("superState must be null");
                break;
            }
            case 1: {
                return new AppBarSavedState(parcel, (ClassLoader)null);
            }
            case 2: {
                return new BottomSheetSavedState(parcel, (ClassLoader)null);
            }
            case 3: {
                return new ButtonSavedState(parcel, (ClassLoader)null);
            }
            case 4: {
                return new CheckBoxSavedState(parcel, (ClassLoader)null);
            }
            case 5: {
                return new CoordinatorSavedState(parcel, (ClassLoader)null);
            }
            case 6: {
                return new DrawerSavedState(parcel, (ClassLoader)null);
            }
            case 7: {
                return new NavigationSavedState(parcel, (ClassLoader)null);
            }
            case 8: {
                return new RecyclerSavedState(parcel, (ClassLoader)null);
            }
            case 9: {
                return new ScrollSavedState(parcel, (ClassLoader)null);
            }
            case 10: {
                return new SearchSavedState(parcel, (ClassLoader)null);
            }
            case 11: {
                return new SlidingPaneSavedState(parcel, (ClassLoader)null);
            }
            case 12: {
                return new TextFieldSavedState(parcel, (ClassLoader)null);
            }
            case 13: {
                return new ToolbarSavedState(parcel, (ClassLoader)null);
            }
            case 14: {
                return new PagerSavedState(parcel, (ClassLoader)null);
            }
            default: {
                // After the constructor has read its part, three more fields are read in the order
                // viewId, currentItem, childState. Parcel reads are positional, so this order must
                // match the order they were written in.
                final PagerPositionSavedState state = new PagerPositionSavedState(parcel, (ClassLoader)null);
                state.viewId = parcel.readInt();
                state.currentItem = parcel.readInt();
                state.childState = parcel.readParcelable((ClassLoader)null);
                return state;
            }
        }
        return emptyState;
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        switch (this.type) {
            default: {
                final PagerPositionSavedState state = new PagerPositionSavedState(parcel, classLoader);
                state.viewId = parcel.readInt();
                state.currentItem = parcel.readInt();
                state.childState = parcel.readParcelable(classLoader);
                return state;
            }
            case 0: {
                ViewState emptyState;
                // Same null-superState rule as in the one-argument overload.
                if (parcel.readParcelable(classLoader) == null) {
                    emptyState = AbstractViewState.EMPTY_STATE;
                }
                else {
                    Preconditions.fail("superState must be null");
                    emptyState = null;
                }
                return emptyState;
            }
            case 1: {
                return new AppBarSavedState(parcel, classLoader);
            }
            case 2: {
                return new BottomSheetSavedState(parcel, classLoader);
            }
            case 3: {
                return new ButtonSavedState(parcel, classLoader);
            }
            case 4: {
                return new CheckBoxSavedState(parcel, classLoader);
            }
            case 5: {
                return new CoordinatorSavedState(parcel, classLoader);
            }
            case 6: {
                return new DrawerSavedState(parcel, classLoader);
            }
            case 7: {
                return new NavigationSavedState(parcel, classLoader);
            }
            case 8: {
                return new RecyclerSavedState(parcel, classLoader);
            }
            case 9: {
                return new ScrollSavedState(parcel, classLoader);
            }
            case 10: {
                return new SearchSavedState(parcel, classLoader);
            }
            case 11: {
                return new SlidingPaneSavedState(parcel, classLoader);
            }
            case 12: {
                return new TextFieldSavedState(parcel, classLoader);
            }
            case 13: {
                return new ToolbarSavedState(parcel, classLoader);
            }
            case 14: {
                return new PagerSavedState(parcel, classLoader);
            }
        }
    }
    
    @Override
    public final Object[] newArray(final int size) {
        switch (this.type) {
            default: {
                return new PagerPositionSavedState[size];
            }
            case 0: {
                return new AbstractViewState[size];
            }
            case 1: {
                return new AppBarSavedState[size];
            }
            case 2: {
                return new BottomSheetSavedState[size];
            }
            case 3: {
                return new ButtonSavedState[size];
            }
            case 4: {
                return new CheckBoxSavedState[size];
            }
            case 5: {
                return new CoordinatorSavedState[size];
            }
            case 6: {
                return new DrawerSavedState[size];
            }
            case 7: {
                return new NavigationSavedState[size];
            }
            case 8: {
                return new RecyclerSavedState[size];
            }
            case 9: {
                return new ScrollSavedState[size];
            }
            case 10: {
                return new SearchSavedState[size];
            }
            case 11: {
                return new SlidingPaneSavedState[size];
            }
            case 12: {
                return new TextFieldSavedState[size];
            }
            case 13: {
                return new ToolbarSavedState[size];
            }
            case 14: {
                return new PagerSavedState[size];
            }
        }
    }
    
    public SavedStateCreator(final int type) {
        this.type = type;
    }
}
