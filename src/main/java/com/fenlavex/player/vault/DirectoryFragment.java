/*
 * Vault folder screen built on DirectoryBaseFragment. Two document pickers are registered when the
 * fragment is constructed. showLockScreen resolves the folder from the arguments and sets the
 * title. It then sets up the pager, list and buttons, starts loading, and observes pendingLiveData
 * on an activity-scoped DocFileViewModel. On each start, restoreSelection moves that view model's
 * pending items into exportViewModel and opens a ChooserDialog. refreshContent empties the list
 * under LOCK and reloads it on a background thread.
 */
package com.fenlavex.player.vault;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.strstudioapps.player.stplayer.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import unnamed.ActivityActionListener;
import unnamed.ActivityResultHandler;
import unnamed.ChooserDialog;
import unnamed.DatabaseTransactions;
import unnamed.DirectoryBaseFragment;
import unnamed.DirectoryClickListener;
import unnamed.DirectoryTask;
import unnamed.DocFileViewModel;
import unnamed.ExpandToggleListener;
import unnamed.GalleryItem;
import unnamed.GalleryListener;
import unnamed.ModalProgressCallback;
import unnamed.PreferenceStore;
import unnamed.SelectionState;
import unnamed.TaskRunnable2;
import unnamed.VaultBackCallback;
import unnamed.VaultEntry;
import unnamed.VaultFiles;

public class DirectoryFragment extends DirectoryBaseFragment
{
    /**
     * Activity-scoped, so other fragments of the same activity fetching DocFileViewModel by class
     * get this instance; assigned near the end of showLockScreen.
     */
    public DocFileViewModel viewModel;

    /**
     * registerForActivityResult must be called before the fragment is created, which a field
     * initializer guarantees.
     */
    public final ActivityResultLauncher directoryPicker =
            (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new ActivityResultHandler(this, 0));

    public final ActivityResultLauncher filePicker =
            (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), new ActivityResultHandler(this, 2));

    public boolean initialized = false;

    @Override
    public final void onStart()
    {
        super.onStart();
        // Runs on every start, so pending items left by another screen are picked up when this one
        // returns.
        restoreSelection();
    }

    @Override
    public final void refreshContent()
    {
        showLoading(true);
        // LOCK guards the item list against the background load.
        synchronized (LOCK)
        {
            // Remove all directory entries
            int count = browserViewModel.items.size();
            // The size is read before clearing so notifyItemRangeRemoved covers every old row;
            // with 12 items, positions 0 to 11 are removed.
            browserViewModel.items.clear();
            mediaAdapter.notifyItemRangeRemoved(0, count);
        }
        // The reload runs off the main thread.
        new Thread(new DirectoryTask(this, 1)).start();
    }

    @Override
    public final void showLockScreen()
    {
        final Context context = requireContext();

        // Get the current preferences
        preferences = PreferenceStore.get(context);

        // Add back press callback
        final VaultBackCallback callback = new VaultBackCallback(this, context, 1);
        // Tied to the view lifecycle owner, so the dispatcher removes the callback when the view
        // is destroyed and a recreated view does not stack copies.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Check for a given directory
        BaseBundle arguments = getArguments();
        if (arguments != null)
        {
            // Defaults to an empty path when the argument is absent.
            this.browserViewModel.nestedPath = arguments.getString("nestedPath", "");

            GalleryListener browser = this.browserViewModel;
            String string = arguments.getString("directory");
            browser.directory = string;
            if (string != null)
            {
                browser.directoryUri = Uri.parse(string);
                DocumentFile documentInfo = VaultFiles.fromTreeUri(context, browser.directoryUri);
                browser.currentDocumentDirectory = documentInfo;
                // The walk happens only when the tree resolves to a document whose URI differs
                // from the given one.
                if (!documentInfo.getUri().toString().equals(browser.directoryUri.toString()))
                {
                    // Walk down the nested path, one segment at a time
                    String[] split = browser.nestedPath.split("/");
                    // For example, nestedPath "Photos/Trips" splits into Photos, then Trips, each
                    // matched by name among the current folder's children, with the first match
                    // winning. A segment with no match leaves the folder unchanged, so the next
                    // segment is searched in the same place. Empty segments, such as from the
                    // default "", are skipped.
                    for (String segment : split)
                    {
                        if (browser.currentDocumentDirectory != null && segment != null && !segment.isEmpty())
                        {
                            for (DocumentFile file : browser.currentDocumentDirectory.listFiles())
                            {
                                if (segment.equals(file.getName()))
                                {
                                    browser.currentDocumentDirectory = file;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                browser.directoryUri = null;
                browser.currentDocumentDirectory = null;
            }
            Log.e("GalleryDirectoryViewMod", "currentDocumentDirectory: " + browser.currentDocumentDirectory);
            // The folder the screen lists: the pager exports into it, an import into it reloads it.
            browser.baseUri = browser.currentDocumentDirectory;
            // Both current pointers start at the top folder URI, not at the nested document
            // reached above.
            browser.currentUri = browser.directoryUri;
            browser.currentPath = browser.directoryUri;
        }

        // Reset the recreated state
        this.browserViewModel.recreated = false;

        // Log the selected directory and nested path
        Log.e("DirectoryFragment", "init: directory: " + this.browserViewModel.directory);
        Log.e("DirectoryFragment", "init: nested path: " + this.browserViewModel.nestedPath);

        // Update the title
        GalleryListener state = this.browserViewModel;
        // With a folder the screen is not at root. If updateActionBar returns false, DirectoryTask
        // 0 is posted to run after the layout's pending work.
        if (state.directoryUri != null)
        {
            state.atRoot = false;
            if (!this.updateActionBar(false))
            {
                this.binding.contentLayout.post(new DirectoryTask(this, 0));
            }
        }
        else
        {
            state.atRoot = true;
            VaultEntry vault = null;
            // At root the title is the selected vault's name, falling back to the st_vault string
            // when no vault is selected or none is found.
            String selectedId = DatabaseTransactions.selectedId;
            if (selectedId != null)
            {
                vault = DatabaseTransactions.getVault(context, selectedId);
            }
            String title;
            if (vault != null)
            {
                title = vault.name;
            }
            else
            {
                title = getString(R.string.st_vault);
            }

            // Update the action bar title
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setTitle(title);
            }
            else
            {
                // Without an action bar yet, the title is handed to a task posted on the content
                // layout.
                this.binding.contentLayout.post(new TaskRunnable2(this, 3, title));
            }
        }

        // Initialize a new on activity result handler
        this.browserViewModel.resultHandler = new ActivityResultHandler(this, 3);

        // Depending on the type of view being displayed, handle the UI accordingly
        GalleryListener current = this.browserViewModel;
        // Both branches do the same setup. The non-root branch first checks that the top folder
        // URI exists and is a directory; if not, it navigates up and returns before setupListeners
        // and the view-model observer are registered.
        if (current.atRoot)
        {
            // Setup the view pager
            setupViewPager();

            // Setup the recycler view
            setupRecyclerView();

            // Bind view click listeners
            bindClickListeners();

            // Start to load the files if not loaded yet
            if (!this.browserViewModel.loaded)
            {
                // Root loads through refreshContent; a folder loads through findFilesIn. Neither
                // runs again once loaded is set.
                refreshContent();
            }
        }
        else
        {
            // Check if the directory exists, if not show an error
            DocumentFile directory = VaultFiles.fromTreeUri(context, current.directoryUri);
            if (!directory.exists() || !directory.isDirectory())
            {
                Toast.makeText(context, getString(R.string.directory_does_not_exist), Toast.LENGTH_SHORT).show();

                navController.navigateUp();
                return;
            }

            // Setup the view pager
            setupViewPager();

            // Setup the recycler view
            setupRecyclerView();

            // Bind view click listeners
            bindClickListeners();

            // Start to load the files if not loaded yet
            if (!this.browserViewModel.loaded)
            {
                findFilesIn(current.directoryUri);
            }
        }

        setupListeners();

        // The same lookup ViewModelProvider(activity).get(DocFileViewModel.class) performs: the
        // default key prefix plus the canonical name.
        final ViewModelStoreOwner owner = requireActivity();
        final ViewModelStore store = owner.getViewModelStore();
        final ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        final CreationExtras extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        // getClass() calls act as null checks on the store, factory and extras.
        store.getClass();
        factory.getClass();
        extras.getClass();

        final ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<DocFileViewModel> modelClass = DocFileViewModel.class;
        String name = modelClass.getCanonicalName();

        // getCanonicalName is null only for local or anonymous classes, which reach the exception
        // below.
        if (name != null)
        {
            viewModel = (DocFileViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass);

            MutableLiveData<Boolean> emptyLiveData = viewModel.pendingLiveData;
            // Created lazily with false; restoreSelection uses the same create-or-reset rule.
            if (emptyLiveData == null) {
                emptyLiveData = new MutableLiveData<>(false);
                viewModel.pendingLiveData = emptyLiveData;
            }

            MutableLiveData<Boolean> finalLiveData = emptyLiveData;
            // Observed with the view lifecycle, so the callback stops when the view is destroyed.
            finalLiveData.observe(getViewLifecycleOwner(), new ModalProgressCallback(6, this));
            return;
        }

        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onFilesLoaded(boolean result)
    {
        // true hides the FAB and shows the empty view; false does the reverse. The options menu is
        // then invalidated so it is rebuilt.
        browserViewModel.loadResult = result;

        if (result)
        {
            binding.fab.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.fab.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        // Invalidate the options menu to update the menu items
        requireActivity().invalidateOptionsMenu();

    }

    /**
     * The FAB is hidden when disablePreview is true and shown otherwise, before the base class
     * shows the preview.
     */
    @Override
    public final void showPreview(int selected, boolean disablePreview, boolean smoothScroll)
    {
        // Hide and show the fab button
        binding.fab.setVisibility(disablePreview ? View.GONE : View.VISIBLE);

        // Show preview
        super.showPreview(selected, disablePreview, smoothScroll);
    }

    /**
     * Inserts the "all" entry at position 0 under LOCK; each call inserts another one.
     */
    public final void addAllEntry()
    {
        // Add the all directory entry
        synchronized (LOCK)
        {
            String name = getString(R.string.gallery_all);
            browserViewModel.items.add(0, new GalleryItem(name));
            mediaAdapter.notifyItemRangeInserted(0, 1);
        }

        // Hide the path bar
        binding.pathBar.setVisibility(View.GONE);
    }

    public final void restoreSelection()
    {
        try
        {
            // Acts only when items are pending and exportViewModel exists. If viewModel has not
            // been assigned yet, the resulting NullPointerException is caught and printed.
            if (!this.viewModel.pendingItems.isEmpty())
            {
                if (this.exportViewModel != null)
                {
                    this.exportViewModel.items.clear();
                    this.exportViewModel.selectedItems.clear();
                    this.exportViewModel.items.addAll(this.viewModel.pendingItems);
                    SelectionState pendingSelectedMediaViewModel = this.exportViewModel;
                    GalleryListener browser = this.browserViewModel;
                    // The export source is the screen's top folder URI and the resolved current
                    // document folder.
                    pendingSelectedMediaViewModel.sourceUri = browser.directoryUri;
                    pendingSelectedMediaViewModel.sourceDirectory = browser.currentDocumentDirectory;
                    pendingSelectedMediaViewModel.restored = true;
                    DocFileViewModel docFileViewModel = this.viewModel;
                    if (docFileViewModel.pendingLiveData == null)
                    {
                        docFileViewModel.pendingLiveData = new MutableLiveData<Boolean>(false);
                    }
                    else
                    {
                        docFileViewModel.pendingLiveData.setValue(false);
                    }
                    // Clearing the pending items stops the next onStart from reopening the dialog.
                    docFileViewModel.pendingItems.clear();
                    new ChooserDialog().show(getChildFragmentManager(), null);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Bind all onClick listeners to the actions.
     */
    public final void bindClickListeners()
    {
        // These three views and the atRoot flag are passed to the expand-button listener together.
        final View[] extraViews = { binding.newDirectoryButton, binding.copyButton, binding.moveButton };
        final boolean openDocument = browserViewModel.atRoot;
        binding.expandButton.setOnClickListener(new ExpandToggleListener(this, extraViews, openDocument));

        binding.newDirectoryButton.setOnClickListener(new DirectoryClickListener(this, 2));

        // One activity reference is shared by both ActivityActionListener instances.
        final FragmentActivity activity = requireActivity();
        binding.addFilesButton.setOnClickListener(new ActivityActionListener(this, activity, 1));

        binding.copyButton.setOnClickListener(new DirectoryClickListener(this, 0));

        binding.moveButton.setOnClickListener(new ActivityActionListener(this, activity, 0));

        binding.locationButton.setOnClickListener(new DirectoryClickListener(this, 1));
    }
}
