/*
 * Bottom sheet that moves the gallery items held in a ViewModel shared with the parent fragment.
 * onViewCreated totals the items' sizes, lists the saved storage URIs as targets beside a browse
 * button, and starts observing the move state. startMove records the chosen target, switches the
 * sheet to a progress view that cannot be cancelled, and runs the move on a worker thread kept in
 * the ViewModel. runTask closes the sheet once the move ends. A recreated sheet finds a running
 * move through the moving flag and shows progress again.
 */
package unnamed;

import android.text.format.Formatter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MoveFragment extends BottomSheetDialogFragment implements ProDialogTask.Owner {

    public VaultModalBinding binding;
    /**
     * Registered at construction, since the Activity Result API needs this before the fragment is
     * created. The picked folder tree goes to a MoveTargetCallback for this fragment.
     */
    public final ActivityResultLauncher pickMediaLauncher =
            (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new MoveTargetCallback(this));
    public MoveViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VaultModalBinding.inflate(inflater, container);
        return (NestedScrollView) binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ViewModel is scoped to the parent fragment's store, so parent and sheet share items
        // and state. requireParentFragment throws when the sheet has no parent fragment.
        Fragment host = requireParentFragment();
        ViewModelStore viewModelStore = host.getViewModelStore();
        ViewModelProvider.Factory factory = host.getDefaultViewModelProviderFactory();
        CreationExtras extras = host.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        Class<MoveViewModel> modelClass = MoveViewModel.class;
        String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName == null) {
            Log.e("MoveViewModel", "Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key copies ViewModelProvider's default key format, so this returns the same instance
        // as provider.get(MoveViewModel.class).
        viewModel = (MoveViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        LinkedList<GalleryItem> galleryItems = viewModel.items;

        // With nothing to move, the sheet closes right away and the list is never built.
        if (galleryItems.isEmpty()) {
            dismiss();
            return;
        }

        // Example: items of 3 MB and 5 MB give a total of 8 MB. The total appears in the title and
        // is kept for the moving title.
        long size = 0;
        for (GalleryItem i : galleryItems) {
            size += i.size;
        }

        viewModel.totalSize = size;

        Context context = requireContext();
        PreferenceStore storageUtil = PreferenceStore.get(context);
        List<Uri> uris = storageUtil.getUris(false);
        ArrayList items = new ArrayList<>(uris.size() + 1);

        // One target row per saved URI, in the order the store returns them, each built by
        // VaultFiles.fromUri.
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            items.add(VaultFiles.fromUri(uri));
        }

        ScanAdapter adapter = new ScanAdapter(items, context, null);
        // The row listener gets the URI list, context, store, items and adapter; the trailing 1
        // selects its variant.
        adapter.listener = new ScanCompletionCallback(this, uris, context, storageUtil, items, adapter, 1);

        ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager =  new LinearLayoutManager(context);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(((RecyclerView) binding.recyclerView).getContext(), DividerItemDecoration.VERTICAL);
        // A custom divider is set only when the drawable resolves; otherwise the decoration keeps
        // its default.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_divider);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }

        ((RecyclerView) binding.recyclerView).addItemDecoration(decoration);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        ((MaterialButton) binding.browseButton).setOnClickListener(new ClickListener2(this, 0));

        ((TextView) binding.titleText).setText(getResources()
                .getQuantityString(R.plurals.move_modal_title, galleryItems.size(), galleryItems.size(), Formatter.formatShortFileSize(context, size)));

        binding.bodyText.setText(getString(R.string.move_modal_body));

        // Reassigned each time the view is created, so the ViewModel always points at the current
        // sheet.
        viewModel.targetCallback = new MoveTargetCallback(this);

        // The observer uses the fragment itself as lifecycle owner, not its view lifecycle.
        viewModel.getMoveState().observe(this, new ModalProgressCallback(4, this));

        // Brings back the progress view after recreation while a move is still running.
        if (viewModel.moving) {
            showMovingState();
        }
    }

    public void startMove(Uri uri, String name) {
        // The earlier state is cleared and the target and moving flag are set before the UI
        // switches, because showMovingState reads targetName.
        viewModel.getMoveState().setValue(null);
        viewModel.targetName = name;
        viewModel.targetUri = uri;
        viewModel.moving = true;
        showMovingState();

        MoveViewModel model = viewModel;
        FragmentActivity activity = requireActivity();
        Log.e("MoveViewModel", "start: ");
        Thread worker = model.worker;
        // Any earlier worker is interrupted and the cancel flag is reset before a new worker
        // starts; the new thread is stored on the ViewModel.
        if (worker != null) {
            worker.interrupt();
        }
        model.cancelled.set(false);
        (model.worker = new Thread(new TaskRunnable5(model, 2, activity))).start();
    }

    public void showMovingState() {
        // Back presses and outside touches can't dismiss the sheet while the move runs.
        // requireDialog throws if no dialog exists.
        BottomSheetDialog dialog = (BottomSheetDialog) requireDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ((LinearProgressIndicator) binding.progressIndicator).setProgressCompat(0, false);

        ((LinearLayoutCompat) binding.selectionLayout).setVisibility(View.GONE);
        ((LinearLayoutCompat) binding.progressLayout).setVisibility(View.VISIBLE);

        ((TextView) binding.titleText).setText(getResources().
                getQuantityString(R.plurals.move_modal_title_moving, viewModel.items.size(), viewModel.items.size(), Formatter.formatShortFileSize(requireContext(), viewModel.totalSize)));
        // The body text names the target chosen in startMove.
        binding.bodyText.setText(formatString(new Object[]{viewModel.targetName}, R.string.move_modal_body_moving));

        ((MaterialButton) binding.cancelButton).setOnClickListener(new ClickListener2(this, 1));
    }

    /** A string resource filled with the given arguments. */
    public final String formatString(Object[] args, int id) {
        // The array fills the resource's format arguments in order.
        return getString(id, args);
    }

    /** Kind 7 (copy) / 11 (move): the move ended; the sheet closes. */
    @Override
    public void runTask(int kind) {
        // isAdded skips the call once the sheet is detached. Dismissal allowing state loss also
        // works after the state has been saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
