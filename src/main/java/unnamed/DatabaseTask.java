/*
 * Packs many unrelated one-argument callbacks into one Function1: caseId picks the branch that
 * invoke runs, and target and extra are the two values captured at construction. Each branch casts
 * target, extra and the invoke argument to its own types, then acts on them. Most branches insert
 * a record through a DAO's insertAdapter or update the workspec table on a Database. Others fill
 * an album, artist or folder details screen, set navigation options, toggle ad views in settings,
 * resolve a navigation entry or match a type string. Branches return Unit except where a case
 * computes a value, and anything thrown inside invoke leaves through rethrow unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavex.player.audioplayer.model.Album;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.audioplayer.model.Sorting;
import com.fenlavex.player.setting.SettingFragment;
import com.strstudioapps.player.stplayer.R;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseTask implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 14 have their own cases, and every other value, negative
     * ones included, falls to the default WorkSpecDao insert.
     */
    public final int caseId;
    /**
     * Cast in each branch to that branch's owner type, such as a DAO, a fragment or a destination,
     * so a target of the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    /**
     * Second captured value, cast per branch to the record, view, id string or other input that
     * the branch needs alongside the invoke argument.
     */
    public final Object extra;

    /**
     * Takes target before caseId and extra after it, an order that differs from the field order,
     * so callers pass the owner first.
     */
    public DatabaseTask(Object target, int caseId, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole dispatch is guarded so that any Throwable, checked ones included, reaches
        // rethrow and escapes invoke, which declares no checked exceptions.
        try {
            int caseId = this.caseId;
            Object dataEntry = this.extra;
            Object callback = this.target;
            // Used only by the details branch, which fills it with the song list to show and then
            // passes it to updateSongs; it stays null when an artist has no selected album.
            List list = null;
            // Result of the navigation entry branch; it stays null when there is no node or
            // nothing resolves.
            Object value = null;
            Unit unit = Unit.INSTANCE;
            switch (caseId) {
                // Inserts the captured Request into the Database given to invoke through the
                // dispatcher's insertAdapter; the other insertAdapter cases follow the same
                // pattern with their own DAO and record types.
                case 0: {
                    Dispatcher dispatcher = (Dispatcher) callback;
                    Request request = (Request) dataEntry;
                    Database db = (Database) obj;
                    dispatcher.insertAdapter.insert(db, request);
                    return unit;
                }
                // Builds the details screen once the song list arrives; a null or empty list
                // returns at once and leaves the screen and the fragment fields untouched.
                case 1: {
                    AlbumFragment this_ = (AlbumFragment) callback;
                    View view2 = (View) dataEntry;
                    Collection songs = (List) obj;
                    if (songs == null || songs.isEmpty()) {
                        return unit;
                    }
                    // this_.songs comes from loadSongs, not from the argument list, which only
                    // decides whether the setup runs.
                    this_.songs = this_.loadSongs();
                    if (this_.isArtist()) {
                        int selectedAlbumIndex = this_.selectedAlbumIndex;
                        Album album;
                        // -1 marks that no album is chosen yet: the index is reset to 0, and the
                        // first album becomes selected, or null for a null or empty list. Any
                        // other index must lie inside albums, or get throws.
                        if (selectedAlbumIndex != -1) {
                            List albums = this_.albums;
                            album = albums != null ? (Album) albums.get(selectedAlbumIndex) : null;
                        } else {
                            this_.selectedAlbumIndex = 0;
                            List albums = this_.albums;
                            album = albums != null ? (Album) kotlin.collections.CollectionsKt.firstOrNull(albums) : null;
                        }
                        this_.selectedAlbum = album;
                        String albumTitle;
                        Sorting sorting;
                        // Sorting is looked up under the album title first, then under the shared
                        // details_sorting_pref key; if both lookups give null, sortingMode keeps
                        // its earlier value.
                        if (album == null || (albumTitle = album.getTitle()) == null
                                || (sorting = MusicFormatter.loadSorting(albumTitle, this_.sortingKey)) == null) {
                            sorting = MusicFormatter.loadSorting("details_sorting_pref", this_.sortingKey);
                        }
                        if (sorting != null) {
                            this_.sortingMode = sorting.getSorting();
                        }
                    } else {
                        String title = this_.title;
                        Sorting sorting;
                        // Same fallback as for artists, keyed by the fragment title instead of an
                        // album title.
                        if (title == null || (sorting = MusicFormatter.loadSorting(title, this_.sortingKey)) == null) {
                            sorting = MusicFormatter.loadSorting("details_sorting_pref", this_.sortingKey);
                        }
                        if (sorting != null) {
                            this_.sortingMode = sorting.getSorting();
                        }
                    }
                    CopyModalBinding binding = this_.binding;
                    if (binding != null) {
                        MaterialToolbar toolbar = (MaterialToolbar) binding.toolbar;
                        // Artists get a shuffle icon as the overflow button; albums and folders
                        // get the more icon.
                        toolbar.setOverflowIcon(this_.requireContext().getDrawable(this_.isArtist() ? R.drawable.ic_shuffle : R.drawable.ic_more_vert));
                        if (this_.isArtist() || this_.isFolder()) {
                            toolbar.setTitle(this_.title);
                            TextView title;
                            try {
                                // Reads Toolbar's private mTitleTextView by reflection so a long
                                // artist or folder title can scroll as a marquee; if the field is
                                // missing or access fails, the trace is printed and the title
                                // stays static.
                                Field declaredField = Toolbar.class.getDeclaredField("mTitleTextView");
                                declaredField.setAccessible(true);
                                Object obj5 = declaredField.get(toolbar);
                                title = (TextView) obj5;
                            } catch (Exception e) {
                                e.printStackTrace();
                                title = null;
                            }
                            if (title != null) {
                                title.setSelected(true);
                                title.setHorizontallyScrolling(true);
                                title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                // -1 makes the marquee repeat without end.
                                title.setMarqueeRepeatLimit(-1);
                            }
                        }
                        CopyModalBinding binding2 = this_.binding;
                        if (binding2 != null) {
                            MaterialToolbar toolbar2 = (MaterialToolbar) binding2.toolbar;
                            if (this_.isFolder()) {
                                // Folder screens get a raised toolbar, using the search bar
                                // elevation and the theme's toolbar_bg colour.
                                toolbar2.setElevation(toolbar2.getResources().getDimensionPixelSize(R.dimen.search_bar_elevation));
                                toolbar2.setBackgroundColor(NavigationUtils.resolveThemeAttr(this_.requireContext(), "toolbar_bg"));
                            }
                            ViewGroup.LayoutParams layoutParams = toolbar2.getLayoutParams();
                            // The cast requires the toolbar's parent to be a LinearLayout; only
                            // artists get the extra bottom margin.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                            if (this_.isArtist()) {
                                params.bottomMargin = toolbar2.getResources().getDimensionPixelSize(R.dimen.player_controls_padding_normal);
                            }
                        }
                        toolbar.setNavigationOnClickListener(new OverlayTouchListener(9, this_));
                        toolbar.setBackgroundColor(this_.requireContext().getColor(R.color.app_color));
                        CopyModalBinding binding3 = this_.binding;
                        if (binding3 != null) {
                            ((MaterialToolbar) binding3.toolbar).inflateMenu(this_.isArtist() ? R.menu.menu_artist_details : this_.isFolder() ? R.menu.menu_folder_details : R.menu.menu_album_details);
                        }
                    }
                    boolean artist = this_.isArtist();
                    CopyModalBinding binding4 = this_.binding;
                    // Artist screens hide the header container, 8 being View.GONE, and fill the
                    // albums RecyclerView.
                    if (artist) {
                        if (binding4 != null) {
                            ((LinearLayout) binding4.container).setVisibility(8);
                        }
                        CopyModalBinding binding5 = this_.binding;
                        if (binding5 != null) {
                            Toolbar materialToolbar = (MaterialToolbar) binding5.toolbar;
                            List albums = this_.albums;
                            Integer albumCount = albums != null ? Integer.valueOf(albums.size()) : null;
                            List songs2 = this_.songs;
                            // The subtitle takes the album count and then the song count; a null
                            // list passes null into the artist_info format.
                            materialToolbar.setSubtitle(this_.formatString(new Object[]{albumCount,
                                    songs2 != null ? Integer.valueOf(songs2.size()) : null}, R.string.artist_info));
                        }
                        CopyModalBinding binding6 = this_.binding;
                        if (binding6 != null) {
                            RecyclerView recyclerView = (RecyclerView) binding6.recyclerView;
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // The cast requires the RecyclerView to already have a
                            // LinearLayoutManager; it is kept in a field so the scroll below can
                            // use it.
                            this_.albumsLayoutManager = (LinearLayoutManager) layoutManager;
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new MultiViewAdapter(this_));
                            int selectedAlbumIndex = this_.selectedAlbumIndex;
                            if (selectedAlbumIndex != -1) {
                                LinearLayoutManager albumsLayoutManager = this_.albumsLayoutManager;
                                if (albumsLayoutManager == null) {
                                    // A null layout manager raises the uninitialized property
                                    // error under its own name rather than a plain
                                    // NullPointerException.
                                    Intrinsics.throwUninitializedPropertyAccessException("mAlbumsRecyclerViewLayoutManager");
                                    throw null;
                                }
                                // Scrolls so that the selected album sits at the top edge, with
                                // offset 0.
                                albumsLayoutManager.scrollToPositionWithOffset(selectedAlbumIndex, 0);
                            }
                        }
                    } else if (binding4 != null) {
                        TextView titleView = (TextView) binding4.titleView;
                        TextView artistView = binding4.artistView;
                        TextView infoView = (TextView) binding4.infoView;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) binding4.artworkView;
                        Toolbar toolbar3 = (MaterialToolbar) binding4.toolbar;
                        ((RecyclerView) binding4.recyclerView).setVisibility(8);
                        // Folders hide the empty view and the header and show the song count in
                        // the subtitle. The search item must exist in the inflated folder menu,
                        // and its SearchView reports queries to the fragment.
                        if (this_.isFolder()) {
                            binding4.emptyView.setVisibility(8);
                            ((LinearLayout) binding4.container).setVisibility(8);
                            List songs3 = this_.songs;
                            toolbar3.setSubtitle(this_.formatString(new Object[]{songs3 != null ? Integer.valueOf(songs3.size()) : null}, R.string.folder_info));
                            View actionView = toolbar3.getMenu().findItem(R.id.action_search).getActionView();
                            ((SearchView) actionView).setOnQueryTextListener(this_);
                        } else if (Intrinsics.areEqual(this_.sortingKey, "0")) {
                            List songs4 = this_.songs;
                            Music music = songs4 != null ? (Music) kotlin.collections.CollectionsKt.firstOrNull(songs4) : null;
                            toolbar3.setTitle(this_.title);
                            infoView.setText(this_.title);
                            infoView.setSelected(true);
                            artistView.setText(music != null ? music.getArtist() : null);
                            artistView.setSelected(true);
                            List songs5 = this_.songs;
                            titleView.setText(this_.formatString(new Object[]{songs5 != null ? Integer.valueOf(songs5.size()) : null}, R.string.folder_info));
                            titleView.setSelected(true);
                            Drawable background = shapeableImageView.getBackground();
                            Context context = this_.requireContext();
                            context.getResources().getClass();
                            context.getResources().getClass();
                            // Alpha 20 out of 255 keeps the artwork background faint.
                            background.setAlpha(20);
                            // MultiTaskRunnable with code 4 runs once, just before the artwork
                            // view is next drawn.
                            androidx.core.view.OneShotPreDrawListener.add(shapeableImageView, new MultiTaskRunnable(shapeableImageView, 4, binding4));
                            Context context1 = this_.requireContext();
                            com.bumptech.glide.RequestManager imageManager = com.bumptech.glide.Glide.with(context1);
                            Long albumId;
                            Uri uri;
                            // Without a first song or an album id the uri is null; artist_icon is
                            // set as both placeholder and error image, and the result is
                            // centre-cropped into the view.
                            if (music != null && (albumId = music.getAlbumId()) != null) {
                                uri = MusicFormatter.albumArtUri(albumId);
                            } else {
                                uri = null;
                            }
                            imageManager.load(uri).placeholder(R.drawable.artist_icon).error(R.drawable.artist_icon).centerCrop().into(shapeableImageView);
                        }
                    }
                    // Artist screens list the selected album's music, which stays null with no
                    // album; other screens list every loaded song.
                    if (this_.isArtist()) {
                        Album selectedAlbum = this_.selectedAlbum;
                        if (selectedAlbum != null) {
                            list = selectedAlbum.getMusic();
                        }
                    } else {
                        list = this_.songs;
                    }
                    // Song data is handed over before the songs adapter is attached below.
                    this_.updateSongs(list, false);
                    CopyModalBinding binding8 = this_.binding;
                    if (binding8 != null) {
                        RecyclerView songsView = (RecyclerView) binding8.songsView;
                        songsView.setHasFixedSize(true);
                        songsView.setAdapter(new AlbumSongsAdapter(this_));
                    }
                    // Restoring scrollPosition needs a finished layout: it runs now if the view is
                    // laid out with no pending layout request, and otherwise a
                    // LayoutChangeListener runs it later.
                    if (view2.isLaidOut() && !view2.isLayoutRequested()) {
                        this_.scrollTo(this_.scrollPosition);
                    } else {
                        view2.addOnLayoutChangeListener(new LayoutChangeListener(1, this_));
                    }
                    return unit;
                }
                // Drops the pending runnable from the main handler; the Throwable passed in is not
                // read, so removal happens for any argument.
                case 2: {
                    MainHandlerWrapper wrapper = (MainHandlerWrapper) callback;
                    PendingRunnable token = (PendingRunnable) dataEntry;
                    Throwable it = (Throwable) obj;
                    wrapper.handler.removeCallbacks(token);
                    return unit;
                }
                case 3: {
                    NavDestination token2 = (NavDestination) callback;
                    NavController cursor = (NavController) dataEntry;
                    NavOptionsBuilder builder = (NavOptionsBuilder) obj;
                    // Enter and exit are both set to 0, so this navigation plays no animation.
                    builder.anim(options -> {
                    options.setEnter(0);
                    options.setExit(0);
                    return Unit.INSTANCE; });
                    // Only a NavGraph target is checked: its hierarchy is the graph followed by
                    // each parent up to the root, walked in search of the current destination's
                    // parent.
                    if (token2 instanceof NavGraph) {
                        Iterator it2 = NavDestination.Companion.getHierarchy(token2).iterator();
                        NavDestination node;
                        NavDestination current;
                        // The pop-up target is set only when no node in the chain is the current node's parent.
                        do {
                            if (!it2.hasNext()) {
                                // Popping up to the graph's start destination, inclusive, removes
                                // that start destination and everything above it from the back
                                // stack. A null current destination never equals a node, so it
                                // also reaches this pop.
                                builder.popUpTo(NavGraph.Companion.findStartDestination(cursor.getGraph()).getId(), popUp -> {
                                popUp.setInclusive(true);
                                return Unit.INSTANCE; });
                                return unit;
                            }
                            node = (NavDestination) it2.next();
                            current = cursor.getCurrentDestination();
                        } while (!Intrinsics.areEqual(node, current != null ? current.getParent() : null));
                    }
                    return unit;
                }
                // Maps an entry through the resolver. A null node or a null resolution gives null,
                // a resolution equal to the same node keeps the original entry, and a different
                // node gets a new entry whose arguments gain that node's defaults.
                case 4: {
                    Resolver resolver = (Resolver) callback;
                    ResolveContext context2 = (ResolveContext) dataEntry;
                    LifecycleOwnerRef it3 = (LifecycleOwnerRef) obj;
                    NavDestination treeNode = it3.node;
                    if (treeNode != null) {
                        NavDestination resolved = resolver.resolve(treeNode, it3.arguments(), context2);
                        if (resolved != null) {
                            if (resolved.equals(treeNode)) {
                                value = it3;
                            } else {
                                value = resolver.provider().createEntry(resolved, resolved.addInDefaultArgs(it3.arguments()));
                            }
                        }
                    }
                    return value;
                }
                case 5: {
                    Cancellable executor = (Executor) callback;
                    ScopeHolder builder2 = (ScopeHolder) dataEntry;
                    WorkConstraintsSpec spec = (WorkConstraintsSpec) obj;
                    // The executor is cancelled with a null cause before the spec is offered to
                    // the channel scope, and the result of trySend is not checked.
                    executor.cancel(null);
                    ((ChannelScope) builder2).trySend(spec);
                    return unit;
                }
                case 6: {
                    PreferenceDao preferenceDao = (PreferenceDao) callback;
                    PreferenceEntry preference = (PreferenceEntry) dataEntry;
                    Database db2 = (Database) obj;
                    preferenceDao.insertAdapter.insert(db2, preference);
                    return unit;
                }
                // Applies the plus state to settings: true hides the pro badge, the ad container
                // and the ad divider; false shows the badge and the ad container and opens the
                // privacy options for the activity.
                case 7: {
                    SettingFragment this_2 = (SettingFragment) callback;
                    FragmentActivity activity = (FragmentActivity) dataEntry;
                    Boolean isPlus = (Boolean) obj;
                    NativeAdLoader.clearAll(isPlus);
                    // NativeAdLoader.clearAll receives the flag first; a null flag then fails here
                    // on unboxing with NullPointerException.
                    boolean booleanValue = isPlus;
                    ActivityInfoBinding binding9 = this_2.binding;
                    if (booleanValue) {
                        if (binding9 != null) {
                            ImageView proBadge = binding9.proBadge;
                            if (proBadge != null) {
                                proBadge.setVisibility(8);
                            }
                        }
                    } else if (binding9 != null) {
                        ImageView proBadge = binding9.proBadge;
                        if (proBadge != null) {
                            proBadge.setVisibility(0);
                        }
                    }
                    ActivityInfoBinding binding11 = this_2.binding;
                    ImageView adContainer = null;
                    if (binding11 != null) {
                        adContainer = binding11.adContainer;
                    }
                    if (adContainer != null) {
                        // 8 and 0 are View.GONE and View.VISIBLE.
                        adContainer.setVisibility(booleanValue ? 8 : 0);
                    }
                    if (!isPlus) {
                        this_2.showPrivacyOptions(activity);
                    } else {
                        ActivityInfoBinding binding12 = this_2.binding;
                        if (binding12 != null) {
                            View adDivider = binding12.adDivider;
                            if (adDivider != null) {
                                adDivider.setVisibility(8);
                            }
                        }
                    }
                    return unit;
                }
                case 8: {
                    StepDispatcher dispatcher2 = (StepDispatcher) callback;
                    StepConfig dataEntity = (StepConfig) dataEntry;
                    Database db3 = (Database) obj;
                    dispatcher2.insertAdapter.insert(db3, dataEntity);
                    return unit;
                }
                // Matches a type string: one leading '0' or '1' is stripped, then the rest must
                // equal type or a non-null extraType. For type "abc", "1abc" and "abc" match,
                // while "2abc" and "11abc" do not. A null argument throws on length.
                case 9: {
                    String type = (String) callback;
                    String extraType = (String) dataEntry;
                    String str = (String) obj;
                    // Only the first character is tested; an empty string skips the strip and is
                    // compared as empty.
                    if (str.length() > 0 && (str.charAt(0) == '0' || str.charAt(0) == '1')) {
                        str = str.substring(1);
                    }
                    return Boolean.valueOf(str.equals(type) || (extraType != null && str.equals(extraType)));
                }
                case 10: {
                    ConstraintDispatcher dispatcher3 = (ConstraintDispatcher) callback;
                    ConstraintConfig dataEntity2 = (ConstraintConfig) dataEntry;
                    Database db4 = (Database) obj;
                    dispatcher3.insertAdapter.insert(db4, dataEntity2);
                    return unit;
                }
                case 11: {
                    SchedulerDispatcher dispatcher4 = (SchedulerDispatcher) callback;
                    SchedulerConfig dataEntity3 = (SchedulerConfig) dataEntry;
                    Database db5 = (Database) obj;
                    dispatcher4.insertAdapter.insert(db5, dataEntity3);
                    return unit;
                }
                // Sets the state column of the workspec row whose id is str2 to the code for
                // this_3, then returns what StateQueries.changedRows reports for the database. The
                // return value is computed before finally closes the statement, and the close also
                // runs if binding or stepping throws.
                case 12: {
                    WorkSpecRecord this_3 = (WorkSpecRecord) callback;
                    String str2 = (String) dataEntry;
                    Database db6 = (Database) obj;
                    SqlStatement statement = db6.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // Placeholders are 1-based: 1 is the state and 2 is the id.
                        statement.bindLong(1, CloseHelper.toStateCode(this_3));
                        statement.bindText(2, str2);
                        statement.step();
                        return Integer.valueOf(StateQueries.changedRows(db6));
                    } finally {
                        statement.close();
                    }
                }
                // Stores data, serialized to bytes by DataSerializer, in the output column of row
                // str3; the statement is closed on success or failure, and Unit is returned with
                // no row count.
                case 13: {
                    WorkData data = (WorkData) callback;
                    String str3 = (String) dataEntry;
                    Database db7 = (Database) obj;
                    SqlStatement statement2 = db7.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        statement2.bindBlob(1, DataSerializer.toByteArray(data));
                        statement2.bindText(2, str3);
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return unit;
                }
                case 14: {
                    AlarmDispatcher dispatcher5 = (AlarmDispatcher) callback;
                    WorkRequest dataEntity4 = (WorkRequest) dataEntry;
                    Database db8 = (Database) obj;
                    dispatcher5.insertAdapter.insert(db8, dataEntity4);
                    return unit;
                }
                // Reached for any caseId not listed above, so a wrong id with a mismatched target
                // and extra fails here with ClassCastException.
                default: {
                    WorkSpecDao workSpecDao = (WorkSpecDao) callback;
                    WorkSpecConfig workSpec = (WorkSpecConfig) dataEntry;
                    Database db9 = (Database) obj;
                    workSpecDao.insertAdapter.insert(db9, workSpec);
                    return unit;
                }
            }
        } catch (Throwable th) {
            // rethrow throws the original Throwable itself, so errors and checked exceptions keep
            // their type; the throw keyword here never runs and only tells the compiler that the
            // branch ends.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails, and the original
        // object is thrown as is.
        throw (T) thrown;
    }
}
