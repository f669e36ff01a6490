/*
 * Shows the bookmarks of one folder as a list inside an overlay, reading rows from the
 * BookmarkStore's database, where each folder is its own table named after currentFolder. The view
 * is built once and then reused. loadBookmarks turns the current folder's table into the items
 * list. Whenever the folder's contents change, loadBookmarks has to run again before the list
 * adapter is refreshed. The paste button follows the controller: it shows while controller.data
 * holds a copied or cut row. Back and the close button both dismiss the overlay through
 * BrowserHostFragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

public class BookmarksFragment extends Fragment implements BackPressCallback.Owner, FolderClickListener.Owner
{
    public static final int DEFAULT_FOLDER_ID=0;
    public View rootView;
    public BookmarkController controller;
    public RecyclerView recyclerView;

    /**
     * Replaced with a new list, not cleared, on each loadBookmarks call.
     */
    public ArrayList<BookmarkItem> items;
    public BookmarkStore adapter;
    public TextView pasteButton;
    public View bottomBorder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Later calls return the same view untouched, so listeners and the back callback are
        // registered only once per fragment.
        if (rootView == null)
        {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.bookmarks, container, false);

            BackPressCallback callback = new BackPressCallback(2, this);
            // Tied to the fragment, not to this first view, because the view is kept and returned
            // again when the fragment's view is recreated: back keeps closing the overlay.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            rootView.findViewById(R.id.downloaderBookmarkParent).setOnClickListener(new ClickListener(0));

            //set Bookmark fragment items
            recyclerView = rootView.findViewById(R.id.bookmarks);

            //Bookmarks
            adapter = new BookmarkStore(requireActivity());
            controller = new BookmarkController(9, false);
            // link the store and its controller to each other
            controller.extra = adapter;
            adapter.observer = controller;
            //init close button
            rootView.findViewById(R.id.backButton).setOnClickListener(new BackButtonListener(3, this));
            //set adapter
            loadBookmarks();
            // loadBookmarks has already run, so items is filled before the list adapter is given
            // this fragment.
            recyclerView.setAdapter(new BookmarkListAdapter(this, 1));
            //set recyclerview properties
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // The list's own size does not depend on how many bookmarks the adapter holds.
            recyclerView.setHasFixedSize(true);

            FragmentActivity activity = requireActivity();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);

            // Changing divider
            Drawable drawable = activity.getResources().getDrawable(R.drawable.greydivider);

            // The new-folder and paste buttons are wired only in this branch. A null divider
            // drawable ends setup with an IllegalArgumentException instead.
            if (drawable != null)
            {
                dividerItemDecoration.setDrawable(drawable);
                recyclerView.addItemDecoration(dividerItemDecoration);
                //click listeners for the new folder and paste buttons

                rootView.findViewById(R.id.bookmarksNewFolder).setOnClickListener(new FolderClickListener(this, 0));
                pasteButton = rootView.findViewById(R.id.bookmarksPaste);
                bottomBorder = rootView.findViewById(R.id.bookmarksBottomBorder);
                pasteButton.setOnClickListener(new FolderClickListener(this, 1));
                // Both start hidden; showPasteButton is what reveals them.
                pasteButton.setVisibility(View.GONE);
                bottomBorder.setVisibility(View.GONE);
            }
            else
            {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
        }
        return rootView;
    }

    //rebuild the item list from the current bookmark folder
    public final void loadBookmarks()
    {
        items = new ArrayList<>();
        // Outside the root folder, the "..." up-folder row is always placed first, at index 0,
        // ahead of the stored rows.
        if(!adapter.isBookmarksRoot())
        {
            BookmarkItem upFolder = new BookmarkItem();
            upFolder.type = "upFolder";
            upFolder.title = "...";
            upFolder.icon = getResources().getDrawable(R.drawable.folder);
            items.add(upFolder);
        }

        // Creating the table first means a new, empty folder returns zero rows instead of failing
        // the query.
        adapter.createTableIfMissing(adapter.currentFolder);
        // The brackets quote the folder name as a table identifier. Ordering by oid, SQLite's
        // rowid alias, lists rows in insertion order.
        Cursor data = adapter.database.query("[" + adapter.currentFolder + "]", null, null, null, null, null, "oid ASC");

        while (data.moveToNext())
        {
            BookmarkItem addBookmark = new BookmarkItem();
            addBookmark.type = data.getString(data.getColumnIndex("type"));
            addBookmark.title = data.getString(data.getColumnIndex("title"));

            // Only the exact type "folder" counts as a folder, and folders get no link. Every
            // other type is read as a website row with an icon blob and a link.
            if (addBookmark.type.equals("folder"))
            {
                //is folder

                addBookmark.icon = getResources().getDrawable(R.drawable.folder);
            }
            else
            {
                //is website bookmark


                byte[] blob = data.getBlob(data.getColumnIndex("icon"));

                // A row stored with no icon gets the default bookmark icon.
                if (blob != null)
                {

                    Bitmap bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length);

                    addBookmark.icon = new BitmapDrawable(getResources(), bmp);
                }
                else
                {
                    addBookmark.icon = getResources().getDrawable(R.drawable.ic_bookmark_24dp);
                }

                addBookmark.link = data.getString(data.getColumnIndex("link"));
            }

            items.add(addBookmark);

        }
        // The cursor is closed once every row has been copied into items.
        data.close();
    }


    /** The paste button and its border show while a copied or cut row waits to be pasted. */
    public final void showPasteButton()
    {
        // Before onCreateView has set up the controller, the result is GONE. Once a row has been
        // copied, controller.data is non-null and the result is VISIBLE.
        int visibility = controller != null && controller.data != null ? View.VISIBLE : View.GONE;
        pasteButton.setVisibility(visibility);
        bottomBorder.setVisibility(visibility);
    }

    /** Back closes the bookmarks overlay (BackPressCallback kind 2). */
    @Override
    public final boolean handleBack(int kind)
    {
        // requireActivity would throw when the fragment is detached, so in that case this returns
        // false without touching the activity.
        if (!isAdded())
        {
            return false;
        }
        BrowserHostFragment.of(requireActivity()).dismissOverlay();
        return true;
    }

    /** 0 asks for a new folder's name; 1 pastes the copied or cut row at the end of the folder. */
    @Override
    public final void onFolderButton(int kind)
    {
        // Any kind other than 0 is handled as a paste.
        if (kind == 0)
        {
            EditText input = new EditText(requireContext());
            input.setHint("Folder name");
            input.setSingleLine(true);
            // The OK button gets a null listener here because getButton only returns the button
            // after show. The real handler is attached below, so a click can create the folder
            // without the builder's automatic dismiss.
            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setTitle("New folder")
                    .setView(input)
                    .setPositiveButton("OK", null)
                    .setNegativeButton("Cancel", new DismissListener(0))
                    .create();
            dialog.show();
            // The OK button and the keyboard's done key both create the folder and close the dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(input, this, requireActivity(), dialog, 5));
            input.setOnEditorActionListener(new SearchSubmitListener(input, this, requireActivity(), dialog, 1));
            return;
        }
        adapter.createTableIfMissing(adapter.currentFolder);
        // Example: a folder holding 3 rows gives count 3, so the pasted record gets position 4,
        // after the last row.
        int count = (int) DatabaseUtils.queryNumEntries(adapter.database, "[" + adapter.currentFolder + "]");
        controller.persistRecord(count + 1);
        // The list is rebuilt from the table before the adapter refreshes. showPasteButton then
        // recomputes visibility from controller.data as it stands after the paste.
        loadBookmarks();
        ((BookmarkListAdapter) recyclerView.getAdapter()).refresh();
        showPasteButton();
    }
}
