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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CopyModal extends BaseModalFragment {
  public CopyViewModel viewModel;
  public CopyModalBinding binding;
  public final ResultLauncher pickerLauncher = (ResultLauncher) registerForActivityResult(
          new ResultContract(1),
          new PickerResultCallback(this));

  @Override
  public final View createView(LayoutInflater inflater, ViewGroup container) {
    binding = CopyModalBinding.inflate(inflater, container);
    return (NestedScrollView) binding.root;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // The view model is taken from the parent fragment's store. Its queue, total and copying flag
    // therefore outlive this dialog's view.
    ViewModelHost parent = requireParentFragment();
    ModelStore store = parent.getViewModelStore();
    ModelCreationExtras extras = ViewModelUtils.getCreationExtras(parent);
    ModelOwner owner = ViewModelUtils.getViewModelOwner(parent);
    ModelProvider provider = new ModelProvider(store, extras, owner);
    ClassRef kotlinClass = Debugging.getKotlinClass(CopyViewModel.class);
    String canonicalName = kotlinClass.getCanonicalName();
    // The store key is built from the canonical name. Local and anonymous classes have none and
    // are refused.
    if (canonicalName != null)
      viewModel = (CopyViewModel) provider.get(kotlinClass, ("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName));
    else {
      Requirements.fail("Local and anonymous classes can not be ViewModels");
      return;
    }
    LinkedList pendingQueue = viewModel.pendingQueue;
    // With nothing queued, the empty state is shown and no list or buttons are set up.
    if (pendingQueue.isEmpty()) {
      dismissEmptyState();
      return;
    }

    // The sum is kept on the view model so showCopyingState can show it again after the view is
    // recreated.
    long totalSize = 0;
    Iterator iterator = pendingQueue.iterator();
    while (iterator.hasNext())
      totalSize += ((GalleryItem) iterator.next()).size;

    viewModel.totalSize = totalSize;

    Context context = requireContext();
    MediaScanner scanner = MediaScanner.getInstance(context);
    List content = scanner.getFiles(false);

    ArrayList list = new ArrayList<>(content.size() + 1);

    for (int i = 0; i < content.size(); i++)
      list.add(CoroutineUtils.toItem((Uri) content.get(i)));

    ScanAdapter adapter = new ScanAdapter(list, context, null);
    adapter.listener = new ScanCompletionCallback(this, content, context, scanner, list, adapter, 0);

    ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(1));

    DividerDecoration decoration = new DividerDecoration(((RecyclerView) binding.recyclerView).getContext());

    Drawable drawable = NavigationUtils.loadDrawable(context, R.drawable.line_divider);
    if (drawable != null)
      decoration.divider = drawable;

    ((RecyclerView) binding.recyclerView).addItemDecoration(decoration);
    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    ((MaterialButton) binding.primaryButton).setOnClickListener(new CopyActionListener(this, 0));
    ((TextView) binding.titleText).setText(getResources().getQuantityString(R.plurals.copy_modal_title, pendingQueue.size(),
            pendingQueue.size(), FileSizeFormatter.format(totalSize)));
    binding.bodyText.setText(getString(R.string.copy_modal_body));

    viewModel.listener = new PickerResultCallback(this);

    viewModel.getOrCreateHeaders().observe(this, new CopyStateObserver(0, this));

    // If a copy was already running when the view was recreated, the progress layout is restored
    // instead of the options.
    if (viewModel.copying)
      showCopyingState();
  }

  public final void startCopy(Uri upload, String metadata) {
    viewModel.getOrCreateHeaders().setValue(null);

    viewModel.targetName = metadata;
    viewModel.targetUri = upload;
    // These fields are set before showCopyingState, which reads targetName for its text.
    viewModel.copying = true;

    showCopyingState();

    CopyViewModel copier = viewModel;
    HostActivity host = requireHostActivity();
    Log.e("CopyViewModel", "start: ");
    // An earlier worker is interrupted before the new one starts. The cancelled flag is cleared so
    // the new run does not begin as cancelled.
    Thread worker = copier.worker;
    if (worker != null) {
      worker.interrupt();
    }
    copier.cancelled.set(false);
    (copier.worker = new Thread(new IndexedRunnable(copier, 20, host))).start();
  }

  public final void showCopyingState() {
    ModalDialog dialog = (ModalDialog) getDialog();
    // While copying, the dialog cannot be dismissed by back or by touching outside it.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    ((LinearProgressIndicator) binding.progressIndicator).setProgressCompat(0, false);
    ((LinearLayoutCompat) binding.optionsLayout).setVisibility(View.GONE);
    ((LinearLayoutCompat) binding.progressLayout).setVisibility(View.VISIBLE);

    ((TextView) binding.titleText).setText(getResources().getQuantityString(R.plurals.copy_modal_title_copying, viewModel.pendingQueue.size(), viewModel.pendingQueue.size(), FileSizeFormatter.format(viewModel.totalSize)));

    binding.bodyText.setText(getFormattedString(new Object[]{viewModel.targetName}, R.string.copy_modal_body_copying));

    ((MaterialButton) binding.secondaryButton).setOnClickListener(new CopyActionListener(this, 1));
  }
}
