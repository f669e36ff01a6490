/*
 * Bundles up to four captured objects and an id into a Kotlin Function1 whose invoke does one of
 * two jobs, chosen by id. Each job casts arg1 to arg4 to the types it needs. Id 0 takes a
 * RecyclerView and shows a HomeFragment's folder list in it, either refreshing the existing
 * MediaListAdapter or building a new one. Any other id takes a NavBackStackEntry, marks a
 * BooleanRef as handled and pushes the entry onto a NavController's back stack. Both jobs return
 * Unit.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import java.lang.reflect.Method;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.HomeFragment;

import java.util.ArrayList;

public final class CapturedFunction implements Function1 {
    public final int id;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Arguments must be given in the order and types that the case picked by id casts them to; a
     * mismatch fails with ClassCastException on invoke.
     */
    public CapturedFunction(Object arg1, Object arg2, Object arg3, Object arg4, int id) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                {
                    HomeFragment fragment = (HomeFragment) this.arg1;
                    ArrayList items = (ArrayList) this.arg2;
                    ArrayList extraItems = (ArrayList) this.arg3;
                    FragmentActivity activity = (FragmentActivity) this.arg4;
                    RecyclerView recyclerView = (RecyclerView) value;
                    MediaListAdapter adapter = fragment.folderAdapter;
                    // reuse the attached adapter, otherwise create and attach a new one
                    if (adapter != null && Intrinsics.areEqual(recyclerView.getAdapter(), adapter)) {
                        // Both lists are copied before the adapter's lists are cleared, so the
                        // update still works when items or extraItems is the adapter's own list.
                        ArrayList itemsCopy = new ArrayList<>(items);
                        ArrayList extraCopy = new ArrayList<>(extraItems);
                        // The folder ad is shown unless the consent value is exactly Boolean.TRUE,
                        // so a null value also shows it.
                        adapter.showFolderAd = !Intrinsics.areEqual(ConsentSettings.instance.getValue(), Boolean.TRUE);
                        ArrayList adapterItems = adapter.items;
                        adapterItems.clear();
                        adapterItems.addAll(itemsCopy);
                        ArrayList adapterExtras = adapter.folderNames;
                        adapterExtras.clear();
                        adapterExtras.addAll(extraCopy);
                        // watchedIds gets its own copy, so later changes to folderNames do not
                        // show through it.
                        adapter.watchedIds = new ArrayList<>(adapterExtras);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The new adapter is also given copies of both lists, so it never shares
                        // the caller's lists.
                        MediaListAdapter newAdapter = new MediaListAdapter(new ArrayList(items), new ArrayList(extraItems), activity, fragment, new CallbackDispatcher(6, activity));
                        fragment.folderAdapter = newAdapter;
                        LayoutMode mode;
                        if (PlayerState.isGridViewSelected) {
                            mode = LayoutMode.GRID;
                        } else {
                            mode = LayoutMode.LIST;
                        }
                        // A refresh is triggered only when the layout mode changes, and it happens
                        // before the adapter is attached to the view.
                        if (newAdapter.layoutMode != mode) {
                            newAdapter.layoutMode = mode;
                            newAdapter.notifyDataSetChanged();
                        }
                        recyclerView.setAdapter(fragment.folderAdapter);
                    }
                    return unit;
                }
            default:
                {
                    Ref.BooleanRef handled = (Ref.BooleanRef) this.arg1;
                    NavController controller = (NavController) this.arg2;
                    NavDestination node = (NavDestination) this.arg3;
                    Bundle args = (Bundle) this.arg4;
                    NavBackStackEntry entry = (NavBackStackEntry) value;
                    // The flag is set before the reflective call, so it stays true even when that
                    // call fails.
                    handled.element = true;
                    // NavController.addEntryToBackStack is private: reached by reflection.
                    try {
                        Method addEntry = NavController.class.getDeclaredMethod("addEntryToBackStack", NavDestination.class, Bundle.class, NavBackStackEntry.class, List.class);
                        addEntry.setAccessible(true);
                        // The entry is added with an empty list as the last argument, and any
                        // reflection failure is raised as an IllegalStateException.
                        addEntry.invoke(controller, node, args, entry, CollectionsKt.emptyList());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return unit;
                }
        }
    }
}
