package unnamed;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

public class BookmarksFragment extends BaseFragment2
{
    public static final int DEFAULT_FOLDER_ID=0;
    public View rootView;
    public BookmarkController controller;
    public RecyclerView recyclerView;

    public ArrayList<BookmarkItem> items;
    public BookmarkStore bookmarks;
    public TextView pasteButton;
    public View bottomBorder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        onPrepareView();
        // The view is built only once and reused on later calls, so listeners, store and adapter
        // are not recreated when the fragment view is requested again.
        if (rootView == null)
        {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.bookmarks, container, false);

            BackPressCallback callback = new BackPressCallback(2, this);
            // Tying the callback to the view lifecycle owner removes it when the view is
            // destroyed, so back presses are not handled by a stale view.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
            rootView.findViewById(R.id.downloaderBookmarkParent).setOnClickListener(new ClickListener(0));

            //set Bookmark fragment items
            recyclerView = rootView.findViewById(R.id.bookmarks);

            //Bookmarks
            bookmarks = new BookmarkStore(requireActivity());
            controller = new BookmarkController(9, false);
            // link the store and its controller to each other
            controller.target = bookmarks;
            // The store and controller point at each other; both assignments must happen before
            // loadBookmarks, which reads from the store.
            bookmarks.controller = controller;
            //init close button
            rootView.findViewById(R.id.backButton).setOnClickListener(new BackButtonListener(3, this));
            //set adapter
            loadBookmarks();
            recyclerView.setAdapter(new BookmarkListAdapter(this, 1));
            //set recyclerview properties
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.setHasFixedSize(true);

            BaseActivity activity = requireActivity();
            DividerDecoration dividerItemDecoration = new DividerItemDecoration(activity, activity);

            // Changing divider
            Drawable drawable = activity.getResources().getDrawable(R.drawable.greydivider);

            if (drawable != null)
            {
                dividerItemDecoration.divider = drawable;
                recyclerView.addItemDecoration(dividerItemDecoration);
                //click listeners for the new folder and paste buttons

                rootView.findViewById(R.id.bookmarksNewFolder).setOnClickListener(new FolderClickListener(this, 0));
                pasteButton = rootView.findViewById(R.id.bookmarksPaste);
                bottomBorder = rootView.findViewById(R.id.bookmarksBottomBorder);
                pasteButton.setOnClickListener(new FolderClickListener(this, 1));
                // Paste and its border start hidden until something is available to paste.
                pasteButton.setVisibility(View.GONE);
                bottomBorder.setVisibility(View.GONE);
            }
            else
            {
                // A missing divider drawable aborts setup and returns no view.
                Preconditions.illegalArgument("Drawable cannot be null.");
                return null;
            }
        }
        return rootView;
    }

    //rebuild the item list from the current bookmark folder
    public final void loadBookmarks()
    {
        items = new ArrayList<>();
        // Outside the root folder, an "upFolder" entry is always placed first, before the stored
        // rows.
        if(!bookmarks.isRootFolder())
        {
            BookmarkItem upFolder = new BookmarkItem();
            upFolder.type = "upFolder";
            upFolder.title = "...";
            upFolder.icon = getResources().getDrawable(R.drawable.folder);
            items.add(upFolder);
        }

        // The folder table is ensured before querying so the query does not fail on a folder with
        // no table yet.
        bookmarks.ensureFolderTable(bookmarks.currentFolder);
        // The folder id is bracketed as a table name; rows keep insertion order via oid.
        Cursor data = bookmarks.database.query("[" + bookmarks.currentFolder + "]", null, null, null, null, null, "oid ASC");

        while (data.moveToNext())
        {
            BookmarkItem addBookmark = new BookmarkItem();
            addBookmark.type = data.getString(data.getColumnIndex("type"));
            addBookmark.title = data.getString(data.getColumnIndex("title"));

            if (addBookmark.type.equals("folder"))
            {
                //is folder

                addBookmark.icon = getResources().getDrawable(R.drawable.folder);
            }
            else
            {
                //is website bookmark


                byte[] blob = data.getBlob(data.getColumnIndex("icon"));

                // Bookmarks without a stored icon fall back to the default bookmark icon.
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
        // The cursor is closed after reading.
        data.close();
    }

}
