/*
 * Bottom sheet that moves the parent screen's pending selection into a vault folder. Shared state
 * lives in the parent's SelectionState view model, so a running import outlives a recreated sheet,
 * which then shows progress instead of options. startImport resolves the target folder and turns
 * the selection into DocumentFiles. It sums their sizes for progress and runs the encryption on a
 * new worker thread. runTask clears the state and closes the sheet when the import ends.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The import sheet of a vault folder screen: the picked (or shared-in) files and texts are
 * encrypted into a vault folder (the open folder, or one the user picks at the vault root), with
 * the option to delete the originals. Worker: TaskRunnable2 case 16.
 */
public final class ChooserDialog extends BottomSheetDialogFragment implements ProDialogTask.Owner {
    /**
     * Owned by the parent fragment, so it outlives this sheet and is shared with the worker
     * thread.
     */
    public SelectionState viewModel;
    public ImportModalBinding binding;
    /** Picks another folder to import into. */
    public final ActivityResultLauncher<Uri> launcher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
        Context context = getContext();
        // A cancelled picker gives null, and a sheet detached before the result arrives has no
        // context; either way nothing happens.
        if (uri != null && context != null) {
            MoveTargetCallback.keepFolder(context, uri);
            startImport(uri, VaultFiles.formatPath(uri, false));
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ImportModalBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Fragment parent = requireParentFragment();
        // Scoped to the parent rather than this sheet, so the selection made on the parent screen
        // is visible here.
        viewModel = new ViewModelProvider(parent).get(SelectionState.class);
        // With nothing selected and no import running, the sheet has nothing to do and closes at
        // once.
        if (viewModel.items.isEmpty() && viewModel.textItems.isEmpty() && !viewModel.importing) {
            dismiss();
            return;
        }
        Context context = requireContext();
        binding.titleText.setText(R.string.import_modal_title);
        binding.bodyText.setText(R.string.import_modal_body);
        // The delete-originals switch starts from the saved default, which is false when never
        // set.
        binding.deleteSwitch.setChecked(PreferenceStore.get(context).getPrefs().getBoolean("encryption_delete_by_default", false));
        PreferenceStore store = PreferenceStore.get(context);
        // Each stored folder URI becomes one row at the same index, and both lists go to the row
        // listener.
        List<Uri> folders = store.getUris(true);
        ArrayList<GalleryItem> rows = new ArrayList<>(folders.size());
        for (Uri folder : folders) {
            rows.add(VaultFiles.toItem(folder));
        }
        ScanAdapter adapter = new ScanAdapter(rows, context, null);
        adapter.listener = new ScanCompletionCallback(this, folders, context, store, rows, adapter, 2);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.primaryButton.setOnClickListener(new IndexClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new IndexClickListener(this, 1));
        viewModel.progressListener = new ProgressListener(this);
        // The tracker is made once per view model, so a recreated sheet observes the same progress
        // value.
        if (viewModel.tracker == null) {
            viewModel.tracker = new androidx.lifecycle.MutableLiveData<>(null);
        }
        viewModel.tracker.observe(getViewLifecycleOwner(), new ModalProgressCallback(3, this));
        // Reopened during a running import: only the progress view is shown, and no new import
        // starts.
        if (viewModel.importing) {
            showImportingState();
            return;
        }
        // Inside a vault folder the files go to that folder.
        if (parent instanceof DirectoryBaseFragment) {
            GalleryListener browser = ((DirectoryBaseFragment) parent).browserViewModel;
            // At the vault root the user has to pick a target folder from the list instead.
            if (!browser.atRoot && browser.directoryUri != null) {
                startImport(browser.directoryUri, VaultFiles.formatPath(browser.directoryUri, false));
            }
        }
    }

    /** Encrypts the files and texts into the given vault folder. */
    public void startImport(Uri folder, String name) {
        Context context = requireContext();
        SelectionState state = viewModel;
        DocumentFile target = VaultFiles.fromTreeUri(context, folder);
        // A folder that no longer exists or is not a directory stops the import here, before any
        // state changes.
        if (target == null || !target.isDirectory()) {
            Toast.makeText(context, R.string.directory_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        state.targetDir = target;
        state.destinationUri = folder;
        state.deleteAfterImport = binding.deleteSwitch.isChecked();
        state.fileItems.clear();
        long total = 0;
        // Selection entries may be DocumentFiles or Uris; each becomes a DocumentFile, and entries
        // that cannot be resolved are dropped.
        for (Object item : state.items) {
            DocumentFile file = item instanceof DocumentFile ? (DocumentFile) item : VaultFiles.fromSingleUri(context, (Uri) item);
            if (file != null) {
                state.fileItems.add(file);
                total += file.length();
            }
        }
        for (GalleryItem text : state.textItems) {
            total += text.size;
        }
        // Kept at least 1, so the total is never 0 even when only empty files are chosen.
        state.total = Math.max(total, 1);
        // The raw list is emptied because fileItems now holds the selection; the cancel flag is
        // reset so an earlier cancel does not stop this run.
        state.items.clear();
        state.cancelled.set(false);
        state.importing = true;
        state.finished = false;
        // Progress is cleared before the worker starts, so observers do not see the last run's
        // value.
        state.tracker.setValue(null);
        showImportingState();
        Thread worker = new Thread(new TaskRunnable2(state, 16, requireActivity()));
        // The thread is kept in the view model, so it can still be reached after this sheet is
        // recreated.
        state.worker = worker;
        worker.start();
    }

    public void showImportingState() {
        ExportModal.showProgress(requireDialog(), binding.progressIndicator, binding.optionsLayout, binding.progressLayout);
    }

    public String formatString(Object[] args, int id) {
        return getString(id, args);
    }

    public void close() {
        dismissAllowingStateLoss();
    }

    /** Kind 10: the import ended. */
    @Override
    public void runTask(int kind) {
        // The state is reset even when the sheet is no longer added, so a later sheet does not
        // show a finished import as running.
        viewModel.importing = false;
        viewModel.textItems.clear();
        viewModel.fileItems.clear();
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
