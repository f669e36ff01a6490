/*
 * Bottom sheet that works on the items queued in a CopyViewModel shared with its parent fragment.
 * If the queue is empty the sheet closes at once; otherwise it sums the item sizes, lists the URIs
 * held in PreferenceStore and wires the buttons and observers. startCopy stores the target in the
 * view model and runs the copy on a new worker thread. showCopyingState swaps the options for a
 * progress bar and blocks dismissal. runTask closes the sheet when the copy ends.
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CopyModal extends BottomSheetDialogFragment implements ProDialogTask.Owner {
  public CopyViewModel viewModel;
  public VaultModalBinding binding;
  /**
   * Set up in a field initializer because registerForActivityResult must be called before the
   * fragment is created. OpenDocumentTree hands PickerResultCallback a directory tree URI, or null
   * if the user backs out.
   */
  public final ActivityResultLauncher pickerLauncher = (ActivityResultLauncher) registerForActivityResult(
          new ActivityResultContracts.OpenDocumentTree(),
          new PickerResultCallback(this));

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = VaultModalBinding.inflate(inflater, container);
    return (NestedScrollView) binding.root;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Fragment parent = requireParentFragment();
    ViewModelStore store = parent.getViewModelStore();
    ViewModelProvider.Factory extras = parent.getDefaultViewModelProviderFactory();
    CreationExtras owner = parent.getDefaultViewModelCreationExtras();
    // The provider uses the parent fragment's store, so this sheet gets the parent's CopyViewModel
    // rather than one of its own.
    ViewModelProvider provider = new ViewModelProvider(store, extras, owner);
    Class<CopyViewModel> kotlinClass = CopyViewModel.class;
    String canonicalName = kotlinClass.getCanonicalName();
    // This key matches the default key that ViewModelProvider.get(Class) uses, so it resolves to
    // the same instance the parent gets by class.
    if (canonicalName != null)
      viewModel = (CopyViewModel) provider.get(("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName), kotlinClass);
    else {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    LinkedList pendingQueue = viewModel.pendingQueue;
    // With nothing queued the sheet closes before any list or listener is built.
    if (pendingQueue.isEmpty()) {
      dismiss();
      return;
    }

    // Items of 1,000 and 2,500 bytes give 3,500; showCopyingState reads this total back from the
    // view model.
    long totalSize = 0;
    Iterator iterator = pendingQueue.iterator();
    while (iterator.hasNext())
      totalSize += ((GalleryItem) iterator.next()).size;

    viewModel.totalSize = totalSize;

    Context context = requireContext();
    PreferenceStore scanner = PreferenceStore.get(context);
    List content = scanner.getUris(false);

    ArrayList list = new ArrayList<>(content.size() + 1);

    for (int i = 0; i < content.size(); i++)
      list.add(VaultFiles.toItem((Uri) content.get(i)));

    ScanAdapter adapter = new ScanAdapter(list, context, null);
    // Position i in content and in list refers to the same URI, because each item was built from
    // content.get(i).
    adapter.listener = new ScanCompletionCallback(this, content, context, scanner, list, adapter, 0);

    ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(context));

    DividerItemDecoration decoration = new DividerItemDecoration(((RecyclerView) binding.recyclerView).getContext(), DividerItemDecoration.VERTICAL);

    // If line_divider can't be loaded, the decoration keeps its default divider.
    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_divider);
    if (drawable != null)
      decoration.setDrawable(drawable);

    ((RecyclerView) binding.recyclerView).addItemDecoration(decoration);
    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    ((MaterialButton) binding.primaryButton).setOnClickListener(new CopyActionListener(this, 0));
    ((TextView) binding.titleText).setText(getResources().getQuantityString(R.plurals.copy_modal_title, pendingQueue.size(),
            pendingQueue.size(), Formatter.formatShortFileSize(requireContext(), totalSize)));
    binding.bodyText.setText(getString(R.string.copy_modal_body));

    viewModel.listener = new PickerResultCallback(this);

    // The fragment is the lifecycle owner, so delivery to ModalProgressCallback stops once the
    // sheet is destroyed.
    viewModel.getOrCreateHeaders().observe(this, new ModalProgressCallback(0, this));

    // The view model outlives the view, so a sheet rebuilt during a copy returns straight to the
    // progress layout.
    if (viewModel.copying)
      showCopyingState();
  }

  public final void startCopy(Uri upload, String metadata) {
    // Clears the observed value first, so observers start this run from null rather than from an
    // earlier value.
    viewModel.getOrCreateHeaders().setValue(null);

    viewModel.targetName = metadata;
    viewModel.targetUri = upload;
    viewModel.copying = true;

    showCopyingState();

    CopyViewModel copier = viewModel;
    FragmentActivity host = requireActivity();
    Log.e("CopyViewModel", "start: ");
    Thread worker = copier.worker;
    // interrupt only signals an earlier worker and does not wait for it, so the old thread may
    // still be finishing when the new one starts.
    if (worker != null) {
      worker.interrupt();
    }
    // Cleared before the thread starts, so the flag reads false when the new run begins.
    copier.cancelled.set(false);
    (copier.worker = new Thread(new TaskRunnable(copier, 20, host))).start();
  }

  public final void showCopyingState() {
    BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
    // While copying, back presses and taps outside can't close the sheet.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    ((LinearProgressIndicator) binding.progressIndicator).setProgressCompat(0, false);
    ((LinearLayoutCompat) binding.optionsLayout).setVisibility(View.GONE);
    ((LinearLayoutCompat) binding.progressLayout).setVisibility(View.VISIBLE);

    ((TextView) binding.titleText).setText(getResources().getQuantityString(R.plurals.copy_modal_title_copying, viewModel.pendingQueue.size(), viewModel.pendingQueue.size(), Formatter.formatShortFileSize(requireContext(), viewModel.totalSize)));

    binding.bodyText.setText(formatString(new Object[]{viewModel.targetName}, R.string.copy_modal_body_copying));

    ((MaterialButton) binding.secondaryButton).setOnClickListener(new CopyActionListener(this, 1));
  }

    /** A string resource filled with the given arguments. */
    public final String formatString(Object[] args, int id) {
        return getString(id, args);
    }

    /** Kind 7 (copy) / 11 (move): the copy ended; the sheet closes. */
    @Override
    public void runTask(int kind) {
        // isAdded skips a completion that arrives after the sheet is gone;
        // dismissAllowingStateLoss still closes the sheet after the host has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
