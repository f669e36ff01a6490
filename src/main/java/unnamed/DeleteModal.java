/*
 * Bottom sheet that confirms and then runs the deletion of the queue held in the parent fragment's
 * DeleteViewModel. onViewCreated wires the buttons and the progress observer. startDelete launches
 * TaskRunnable kind 27 on a new thread, whose progress arrives through tracker and whose end
 * arrives through runTask.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.strstudioapps.player.stplayer.R;

/** The delete sheet: deletes the selected vault files with their companions. Worker: TaskRunnable case 27. */
public final class DeleteModal extends BottomSheetDialogFragment implements ProDialogTask.Owner {
    public DeleteViewModel viewModel;
    public ProgressModalBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgressModalBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Fragment parent = requireParentFragment();
        // Scoped to the parent fragment, so the sheet sees the queue the parent filled, and a
        // deletion in progress survives the sheet being recreated.
        viewModel = new ViewModelProvider(parent).get(DeleteViewModel.class);
        if (viewModel.queue.isEmpty() && !viewModel.running.get()) {
            // Nothing queued and nothing running leaves nothing to show, so the sheet closes at
            // once.
            dismiss();
            return;
        }
        binding.titleText.setText(R.string.delete_modal_title);
        binding.bodyText.setText(getResources().getString(R.string.delete_modal_deleting, 0, viewModel.queue.size()));
        binding.recyclerView.setVisibility(View.GONE);
        binding.primaryButton.setText(R.string.modal_delete);
        binding.primaryButton.setOnClickListener(v -> startDelete());
        binding.secondaryButton.setOnClickListener(v -> dismiss());
        // Replaced each time the view is created, so the worker always reaches the current sheet
        // rather than a destroyed one.
        viewModel.progressListener = new ProgressListener(this);
        viewModel.tracker.observe(getViewLifecycleOwner(), new ModalProgressCallback(1, this));
        // When the sheet is recreated mid-deletion, it reopens in the progress state instead of
        // asking for confirmation again.
        if (viewModel.running.get()) {
            showDeletingState();
        }
    }

    public void startDelete() {
        // Cleared before the worker starts so that progress left over from an earlier run is not
        // shown. setValue must run on the main thread, which this click handler does.
        viewModel.tracker.setValue(null);
        viewModel.running.set(true);
        showDeletingState();
        Thread worker = new Thread(new TaskRunnable(viewModel, 27, requireActivity()));
        // Stored so the running thread can be reached later, for example to interrupt it.
        viewModel.worker = worker;
        worker.start();
    }

    public void showDeletingState() {
        ExportModal.showProgress(requireDialog(), binding.progressIndicator, binding.optionsLayout, binding.progressLayout);
        binding.secondaryButton.setVisibility(View.GONE);
    }

    public String formatString(Object[] args, int id) {
        return getString(id, args);
    }

    /** Kind 10: the deletion ended. */
    @Override
    public void runTask(int kind) {
        // The end can arrive after the sheet has been removed, and after its state has been saved,
        // hence both the isAdded check and the state-loss-tolerant dismiss.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
