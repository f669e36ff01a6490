/*
 * Shows a ViewState menu as a list. A lazily created ri2 adapter feeds the list, item clicks are
 * routed back to the menu through q, and close and submenu events are forwarded to the sx2
 * callback. d() opens a submenu in an attached dialog window by building a second presenter wired
 * to a bx2 helper. That helper serves as the adapter's click target, the dismiss listener and the
 * presenter's callback. m() and h() save and restore the ExpandedMenuView's hierarchy state under
 * "android:menu:list".
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class DropdownMenuPresenter implements tx2, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    public ViewState menu;
    public ExpandedMenuView listMenuView;
    public sx2 callback;
    public ri2 adapter;

    public DropdownMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // unnamed.tx2
    public final void a(ViewState menu, boolean z) {
        sx2 callback = this.callback;
        if (callback != null) {
            callback.a(menu, z);
        }
    }

    @Override // unnamed.tx2
    public final void c(boolean z) {
        ri2 adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false without opening anything when the submenu has no visible items. Otherwise it
     * shows the dialog, notifies the callback through x, and returns true.
     */
    @Override // unnamed.tx2
    public final boolean d(gl4 subMenu) {
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        bx2 dialogHelper = new bx2();
        dialogHelper.a = subMenu;
        Context menuContext = subMenu.a;
        aa builder = new aa(menuContext);
        DropdownMenuPresenter dropdownMenuPresenter = new DropdownMenuPresenter(builder.getContext());
        dialogHelper.c = dropdownMenuPresenter;
        dropdownMenuPresenter.callback = dialogHelper;
        // Registers the new presenter with the submenu before the adapter is read from it below.
        subMenu.b(dropdownMenuPresenter, menuContext);
        DropdownMenuPresenter dropdownMenuPresenter2 = dialogHelper.c;
        ri2 adapter = dropdownMenuPresenter2.adapter;
        // The adapter is created only once per presenter and then reused.
        if (adapter == null) {
            adapter = new ri2(dropdownMenuPresenter2);
            dropdownMenuPresenter2.adapter = adapter;
        }
        w9 params = builder.a;
        params.o = adapter;
        params.p = dialogHelper;
        View view = subMenu.o;
        if (view != null) {
            params.e = view;
        } else {
            params.c = subMenu.n;
            builder.setTitle(subMenu.m);
        }
        params.m = dialogHelper;
        (dialogHelper.b = builder.create()).setOnDismissListener(dialogHelper);
        WindowManager.LayoutParams attributes = dialogHelper.b.getWindow().getAttributes();
        // Marks the window as an application dialog attached to the menu's parent window.
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attributes.flags |= 131072;
        dialogHelper.b.show();
        // The callback is notified only after the dialog is already showing.
        sx2 callback = this.callback;
        if (callback != null) {
            callback.x(subMenu);
        }
        return true;
    }

    @Override // unnamed.tx2
    public final boolean e() {
        return false;
    }

    @Override // unnamed.tx2
    public final boolean f(gx2 item) {
        return false;
    }

    @Override // unnamed.tx2
    public final int getId() {
        return 0;
    }

    @Override // unnamed.tx2
    public final void h(Parcelable parcelable) {
        SparseArray sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.listMenuView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    @Override // unnamed.tx2
    public final void i(sx2 callback) {
        throw null;
    }

    @Override // unnamed.tx2
    public final boolean j(gx2 item) {
        return false;
    }

    @Override // unnamed.tx2
    public final void l(Context context, ViewState menu) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        // Takes the new menu and refreshes an existing adapter so that it lists the new menu's
        // items.
        this.menu = menu;
        ri2 adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override // unnamed.tx2
    public final Parcelable m() {
        if (this.listMenuView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray sparseArray = new SparseArray();
        ExpandedMenuView expandedMenuView = this.listMenuView;
        if (expandedMenuView != null) {
            expandedMenuView.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.menu.q(this.adapter.getItem(i), this, 0);
    }
}
