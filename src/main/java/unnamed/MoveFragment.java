package unnamed;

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

public class MoveFragment extends ModalFragment {

    public CopyModalBinding binding;
    /**
     * Registered as a field initializer, so it's in place before the fragment is created, which
     * the activity result API needs.
     */
    public final ActivityResultLauncher pickMediaLauncher =
            (ActivityResultLauncher) registerForActivityResult(new ResultContract(1), new MoveTargetCallback(this));
    public MoveViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = CopyModalBinding.inflate(inflater, container);
        return (NestedScrollView) binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewModelHost host = requireViewModelHost();
        ViewModelStore viewModelStore = host.getViewModelStore();
        ViewModelFactory factory = ViewModelDefaults.defaultFactory(host);
        CreationExtras extras = ViewModelDefaults.defaultCreationExtras(host);
        ViewModelProviderImpl provider = new ViewModelProviderImpl(viewModelStore, factory, extras);
        KotlinClassRef modelClass = ClassReflection.kotlinClassOf(MoveViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The provider key is built from the qualified name, so a class without one can't be used.
        if (qualifiedName == null) {
            ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key prefix follows the default key format of the lifecycle provider, so this model
        // is shared with other lookups of the same class in this store.
        viewModel = (MoveViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LinkedList<GalleryItem> galleryItems = viewModel.items;

        // With nothing to move the modal closes at once, and the rest of setup never runs.
        if (galleryItems.isEmpty()) {
            dismiss();
            return;
        }

        // Sum of item sizes, kept in the view model so the moving state title can show it after
        // recreation.
        long size = 0;
        for (GalleryItem i : galleryItems) {
            size += i.size;
        }

        viewModel.totalSize = size;

        Context context = requireContext();
        StorageHelper storageUtil = StorageHelper.getInstance(context);
        List<Uri> uris = storageUtil.getStorageUris(false);
        // One spare slot over the storage count.
        ArrayList items = new ArrayList<>(uris.size() + 1);

        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            items.add(CoroutineUtils.fromUri(uri));
        }

        StorageListAdapter adapter = new StorageListAdapter(items, context, null);
        adapter.listener = new StorageSelectListener(this, uris, context, storageUtil, items, adapter, 1);

        ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
        // Orientation 1 is vertical.
        LinearLayoutManager layoutManager =  new LinearLayoutManager(1);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

        DividerDecoration decoration = new DividerDecoration(((RecyclerView) binding.recyclerView).getContext());
        Drawable drawable = NavigationUtils.getDrawable(context, R.drawable.line_divider);
        if (drawable != null) {
            decoration.divider = drawable;
        }

        ((RecyclerView) binding.recyclerView).addItemDecoration(decoration);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        ((MaterialButton) binding.browseButton).setOnClickListener(new MoveClickListener(this, 0));

        ((TextView) binding.titleText).setText(getResources()
                .getQuantityString(R.plurals.move_modal_title, galleryItems.size(), galleryItems.size(), SizeFormatter.format(size)));

        binding.bodyText.setText(getString(R.string.move_modal_body));

        viewModel.targetCallback = new MoveTargetCallback(this);

        viewModel.getMoveState().observe(this, new StateObserver(4, this));

        // A move that started before recreation resumes the progress layout instead of the picker.
        if (viewModel.moving) {
            showMovingState();
        }
    }

    /**
     * Clears the last state and stores the target before the worker starts, so observers and
     * showMovingState see the new move.
     */
    public void startMove(Uri uri, String name) {
        viewModel.getMoveState().setValue(null);
        viewModel.targetName = name;
        viewModel.targetUri = uri;
        viewModel.moving = true;
        showMovingState();

        MoveViewModel model = viewModel;
        HostActivity activity = requireHostActivity();
        Log.e("MoveViewModel", "start: ");
        // Interrupts any earlier worker and resets the cancel flag before starting a new one.
        Thread worker = model.worker;
        if (worker != null) {
            worker.interrupt();
        }
        model.cancelled.set(false);
        (model.worker = new Thread(new BackgroundTask(model, 2, activity))).start();
    }

    /**
     * The sheet is made non-cancelable so it can't be dismissed mid-move; only the cancel button
     * acts.
     */
    public void showMovingState() {
        BottomSheetDialog dialog = (BottomSheetDialog) requireDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ((LinearProgressIndicator) binding.progressIndicator).setProgressCompat(0, false);

        ((LinearLayoutCompat) binding.selectionLayout).setVisibility(View.GONE);
        ((LinearLayoutCompat) binding.progressLayout).setVisibility(View.VISIBLE);

        ((TextView) binding.titleText).setText(getResources().
                getQuantityString(R.plurals.move_modal_title_moving, viewModel.items.size(), viewModel.items.size(), SizeFormatter.format(viewModel.totalSize)));
        binding.bodyText.setText(getFormattedString(new Object[]{viewModel.targetName}, R.string.move_modal_body_moving));

        ((MaterialButton) binding.cancelButton).setOnClickListener(new MoveClickListener(this, 1));
    }
}
