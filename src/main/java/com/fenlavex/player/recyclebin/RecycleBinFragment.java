/*
 * Lists the recycle bin. onViewCreated creates a RecycleBinAdapter, attaches it to the list, wires
 * the toolbar buttons to RecycleBinClickListener actions and hooks the back press, then loads the
 * content. refreshContent runs at view creation and on each resume. It applies the stored
 * retention period through RecycleBin, reloads the items, resets the selection and switches
 * between the empty view and the list before showing the bin's size. The binding exists only
 * between onCreateView and onDestroyView, so each view access checks it for null.
 */
package com.fenlavex.player.recyclebin;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BackPressCallback;
import unnamed.FragmentActionHandler;
import unnamed.FragmentRecycleBinBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RecycleBin;
import unnamed.RecycleBinAdapter;
import unnamed.RecycleBinClickListener;

public final class RecycleBinFragment extends Fragment {
    public FragmentRecycleBinBinding binding;
    /**
     * Created in onViewCreated; refreshContent throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    public RecycleBinAdapter adapter;

    public RecycleBinFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // Inflated without attaching; the returned root is added to container by the fragment
        // machinery.
        FragmentRecycleBinBinding inflated = FragmentRecycleBinBinding.inflate(inflater, container, false);
        this.binding = inflated;
        inflated.getClass();
        View root = inflated.root;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views go while the fragment lives on; every
        // later view access sees null and is skipped.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Together with the call at the end of onViewCreated, the first showing refreshes twice.
        this.refreshContent();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // The adapter's two callbacks are handlers on this fragment named updateSelection and
        // showItemOptions.
        RecycleBinAdapter newAdapter = new RecycleBinAdapter(new FragmentActionHandler(1, this, RecycleBinFragment.class, "updateSelection", "updateSelection(I)V", 0, 5), new FragmentActionHandler(1, this, RecycleBinFragment.class, "showItemOptions", "showItemOptions(Lcom/fenlavex/player/recyclebin/RecycleBinItem;)V", 0, 6));
        this.adapter = newAdapter;
        FragmentRecycleBinBinding currentBinding = this.binding;
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.recyclerView;
            if (recyclerView != null) {
                RecycleBinAdapter currentAdapter = this.adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerView.setAdapter(currentAdapter);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View selectAllButton = currentBinding.selectAllButton;
            if (selectAllButton != null) {
                // The index selects the action: 0 back (or leave selection), 1 settings, 2 restore
                // all, 3 delete the selection, 4 clear the selection.
                selectAllButton.setOnClickListener(new RecycleBinClickListener(this, 0));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View restoreButton = currentBinding.restoreButton;
            if (restoreButton != null) {
                restoreButton.setOnClickListener(new RecycleBinClickListener(this, 2));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View deleteButton = currentBinding.deleteButton;
            if (deleteButton != null) {
                deleteButton.setOnClickListener(new RecycleBinClickListener(this, 3));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View emptyButton = currentBinding.emptyButton;
            if (emptyButton != null) {
                emptyButton.setOnClickListener(new RecycleBinClickListener(this, 4));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View settingsButton = currentBinding.settingsButton;
            if (settingsButton != null) {
                settingsButton.setOnClickListener(new RecycleBinClickListener(this, 1));
            }
        }

        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and added again with the next view.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new BackPressCallback(13, this));
        this.refreshContent();
    }

    public final void refreshContent() {
        Context context = this.requireContext();
        Context settingsContext = this.requireContext();
        // A retention that was never set falls back to 30 days, the same key and default that
        // RecycleBinSettingFragment reads.
        int retentionDays = settingsContext.getSharedPreferences("recycle_bin_settings", 0).getInt("retention_days", 30);
        RecycleBin.extendRetention(context, retentionDays);
        List items = RecycleBin.loadItems(this.requireContext());
        RecycleBinAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter's list is replaced in place, its selection is cleared and selection mode
        // left, then refresh runs and onSelectionChanged is called with 0.
        ArrayList adapterItems = currentAdapter.items;
        adapterItems.clear();
        adapterItems.addAll((Collection) items);
        currentAdapter.selectedIds.clear();
        currentAdapter.selectionMode = false;
        currentAdapter.refresh();
        currentAdapter.onSelectionChanged.invoke(0);

        FragmentRecycleBinBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View emptyView = currentBinding.emptyView;
            if (emptyView != null) {
                // Exactly one of the empty view and the list shows (0 is VISIBLE, 8 is GONE): with
                // no items the empty view appears and the list hides, otherwise the reverse.
                emptyView.setVisibility(items.isEmpty() ? 0 : 8);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View recyclerView = currentBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(items.isEmpty() ? 8 : 0);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            TextView storageText = currentBinding.storageUsedText;
            if (storageText != null) {
                // The bin size in bytes is turned into a readable size such as kB or MB by
                // Formatter.formatFileSize and placed in the recycle_bin_storage_used text.
                storageText.setText(this.getString(R.string.recycle_bin_storage_used, new Object[]{Formatter.formatFileSize(this.requireContext(), RecycleBin.getBinSize(this.requireContext()))}));
            }
        }

    }
}
