package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.HomeFragment;

import java.util.ArrayList;

/**
 * The id picks the behavior, and arg1 to arg4 are cast differently per branch, so the
 * constructor's argument order must match the id.
 */
public final class CapturedFunction implements AdCallback2 {
    public final int id;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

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
                    BaseActivity activity = (BaseActivity) this.arg4;
                    RecyclerView recyclerView = (RecyclerView) value;
                    HomeAdapter adapter = fragment.adapter;
                    // reuse the attached adapter, otherwise create and attach a new one
                    if (adapter != null && Intrinsics.areEqual(recyclerView.getAdapter(), adapter)) {
                        // Copies are taken before clearing, so this still works when items or
                        // extraItems are the adapter's own lists.
                        ArrayList itemsCopy = new ArrayList<>(items);
                        ArrayList extraCopy = new ArrayList<>(extraItems);
                        // The option counts as enabled only when the value is exactly TRUE; null
                        // or FALSE disables it.
                        adapter.optionDisabled = !Intrinsics.areEqual(AppState.optionEnabled.getValue(), Boolean.TRUE);
                        ArrayList adapterItems = adapter.items;
                        adapterItems.clear();
                        adapterItems.addAll(itemsCopy);
                        ArrayList adapterExtras = adapter.extraItems;
                        adapterExtras.clear();
                        adapterExtras.addAll(extraCopy);
                        // The snapshot is a separate list, taken after the extras were replaced.
                        adapter.extraSnapshot = new ArrayList<>(adapterExtras);
                        adapter.refresh();
                    } else {
                        // The new adapter gets copies, so later changes to the caller's lists
                        // don't reach it.
                        HomeAdapter newAdapter = new HomeAdapter(new ArrayList(items), new ArrayList(extraItems), activity, fragment, new CapturedAction(6, activity));
                        fragment.adapter = newAdapter;
                        LayoutMode mode;
                        if (ViewPrefs.gridView) {
                            mode = LayoutMode.GRID;
                        } else {
                            mode = LayoutMode.LIST;
                        }
                        // Refresh only when the layout mode actually differs from the adapter's
                        // current one.
                        if (newAdapter.layoutMode != mode) {
                            newAdapter.layoutMode = mode;
                            newAdapter.refresh();
                        }
                        recyclerView.setAdapter(fragment.adapter);
                    }
                    return unit;
                }
            default:
                {
                    BooleanHolder handled = (BooleanHolder) this.arg1;
                    RouteController controller = (RouteController) this.arg2;
                    RouteNode node = (RouteNode) this.arg3;
                    Bundle args = (Bundle) this.arg4;
                    RouteEntry entry = (RouteEntry) value;
                    // The handled flag is set before the entry is added, with an empty list passed
                    // as the last argument.
                    handled.value = true;
                    controller.addEntry(node, args, entry, EmptyList.INSTANCE);
                    return unit;
                }
        }
    }
}
