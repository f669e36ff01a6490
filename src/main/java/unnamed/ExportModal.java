/*
 * Builds the bottom sheet that drives an export: it reads the selection from a ScannerViewModel
 * shared with the parent fragment, lets the user pick a folder, then starts a TaskRunnable2 thread
 * that writes into it. Progress arrives through the view model's tracker and progressListener, and
 * runTask dismisses the sheet when the worker reports the end. Because running and worker live in
 * the view model, a recreated sheet finds an export already under way and shows its progress
 * instead of the options.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.strstudioapps.player.stplayer.R;

/**
 * The export sheet: the selected vault files are decrypted, under their original names, into a
 * folder the user picks. Worker: TaskRunnable2 case 5.
 */
public final class ExportModal extends BottomSheetDialogFragment implements ProDialogTask.Owner {
    public ScannerViewModel viewModel;
    public ProgressModalBinding binding;
    /**
     * Registered at construction, as the activity result API requires before the fragment starts;
     * a null uri means the picker was cancelled and nothing happens.
     */
    public final ActivityResultLauncher<Uri> pickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
        Context context = getContext();
        if (uri != null && context != null) {
            startExport(uri);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgressModalBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the parent fragment, so the selection and any running worker outlive this
        // sheet.
        Fragment parent = requireParentFragment();
        viewModel = new ViewModelProvider(parent).get(ScannerViewModel.class);
        // Nothing is selected, so the sheet closes before any of its view is set up.
        if (viewModel.selectedItems.isEmpty()) {
            dismiss();
            return;
        }
        binding.titleText.setText(R.string.export_modal_title);
        binding.bodyText.setText(R.string.export_modal_body);
        binding.recyclerView.setVisibility(View.GONE);
        binding.primaryButton.setOnClickListener(v -> {
            // The flag is set before leaving for the system picker.
            ConsentSettings.suppressLock = true;
            // null opens the picker with no starting folder.
            pickerLauncher.launch(null);
        });
        binding.secondaryButton.setOnClickListener(v -> {
            Thread worker = viewModel.worker;
            if (worker != null) {
                // Interruption only signals the worker; the sheet closes without waiting for it to
                // stop.
                worker.interrupt();
            }
            dismiss();
        });
        // Points the view model's callbacks at this instance, replacing those of an earlier,
        // destroyed sheet.
        viewModel.progressListener = new ProgressListener(this);
        viewModel.tracker.observe(getViewLifecycleOwner(), new ModalProgressCallback(2, this));
        if (viewModel.running.get()) {
            showExportingState();
        }
    }

    /** Decrypts the selected files into the given folder. */
    public void startExport(Uri folder) {
        viewModel.destination = VaultFiles.fromTreeUri(requireContext(), folder);
        // The tracker is cleared before the new run so the observer does not show progress left
        // from an earlier one.
        viewModel.tracker.setValue(null);
        // running is set before the thread starts, so a sheet recreated at any moment after this
        // finds the export in progress.
        viewModel.running.set(true);
        showExportingState();
        // Kind 5 selects the export branch of TaskRunnable2.
        Thread worker = new Thread(new TaskRunnable2(viewModel, 5, requireActivity()));
        viewModel.worker = worker;
        worker.start();
    }

    public void showExportingState() {
        showProgress(requireDialog(), binding.progressIndicator, binding.optionsLayout, binding.progressLayout);
    }

    /** Also DeleteModal's and ChooserDialog's: the sheet can no longer be dismissed, the options give way to the progress. */
    static void showProgress(Dialog dialog, LinearProgressIndicator indicator, View options, View progress) {
        // The sheet can no longer be cancelled by back or an outside tap, so it cannot be
        // dismissed mid-task and lose its progress display.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Resets the bar to 0 without animating from the old value.
        indicator.setProgressCompat(0, false);
        options.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * The argument order is (args, id), the reverse of getString.
     */
    public String formatString(Object[] args, int id) {
        return getString(id, args);
    }

    /** Kind 10: the export ended. */
    @Override
    public void runTask(int kind) {
        // kind is not read; an isAdded check and a state-loss dismiss let the call arrive after
        // the sheet is gone or after its state was saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
