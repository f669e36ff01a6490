/*
 * One RecyclerView adapter serves seven unrelated lists, and the viewType fixed by each
 * constructor picks which: blocked sites (0), albums (1), equalizer presets (2), file entries (3),
 * music-list names (4), streams (5) and sites (6, the default branch). The untyped host and items
 * fields change meaning per mode, and getItemCount, onCreateViewHolder and onBindViewHolder each
 * cast them by viewType, so a field of the wrong type fails only at its first cast. Modes 1 and 4
 * read their rows live from the host fragment, so that fragment's list decides count and contents.
 * Mode 3 depends on onCreateViewHolder storing the Context in host before any bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Album;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.stream.StreamItem;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once at construction. Every switch in the adapter branches on it, and any value other
     * than 0 to 5 falls to the site-list branch.
     */
    public final int viewType;
    /**
     * Owner object whose type depends on viewType. It is a TabConfigurator, AlbumFragment,
     * EqualizerFragment, MusicListFragment or Activity, or the parent's Context once mode 3
     * creates a holder, or the StreamItem list in mode 5.
     */
    public Object host;
    /**
     * Row data in most modes, but it holds the MusicPlayerActivity in mode 1, the selected names
     * in mode 4 and the CallbackDispatcher in mode 5.
     */
    public Object items;

    /**
     * Mode 3: rows are FileEntry objects, and host stays null until onCreateViewHolder stores the
     * parent's Context.
     */
    public MultiViewAdapter(ArrayList fileList) {
        Objects.requireNonNull(fileList);
        this.viewType = 3;
        this.items = fileList;
    }

    /**
     * Neither items nor host is set. Before the adapter is used, items must be an ArrayList of
     * SiteItem and host the browser screen (an Activity), or the casts below fail.
     */
    public MultiViewAdapter() {
        this.viewType = 6;
    }

    /**
     * Mode 0: rows are the site strings in arrayList, and the TabConfigurator is kept as host.
     */
    public MultiViewAdapter(ArrayList arrayList, TabConfigurator p0) {
        this.viewType = 0;
        this.items = arrayList;
        this.host = p0;
    }

    /**
     * Mode 1: rows are read from albumFragment.albums at call time. requireActivity throws if the
     * fragment is not attached, and the cast fails unless its activity is a MusicPlayerActivity.
     */
    public MultiViewAdapter(AlbumFragment albumFragment) {
        this.viewType = 1;
        this.host = albumFragment;
        this.items = (MusicPlayerActivity) albumFragment.requireActivity();
    }

    /**
     * Mode 2: rows are preset names, and the highlighted row is read from the static
     * EqualizerFragment.selectedPosition.
     */
    public MultiViewAdapter(EqualizerFragment presetFragment, ArrayList arrayList) {
        this.viewType = 2;
        this.host = presetFragment;
        this.items = arrayList;
    }

    /**
     * Mode 4: rows come from the fragment's items list, and the new empty list collects the names
     * to be shown as selected.
     */
    public MultiViewAdapter(MusicListFragment musicListFragment) {
        this.viewType = 4;
        this.host = musicListFragment;
        this.items = new ArrayList();
    }

    /**
     * Mode 5 swaps the roles: host holds the StreamItem rows, starting empty, and items holds the
     * dispatcher.
     */
    public MultiViewAdapter(CallbackDispatcher callbackDispatcher) {
        this.viewType = 5;
        this.items = callbackDispatcher;
        this.host = new ArrayList();
    }

    /**
     * The count comes from the same list each mode binds from. In modes 1 and 4 a null fragment
     * list leaves num null, and num.getClass() then throws NullPointerException instead of
     * reporting zero rows.
     */
    @Override
    public final int getItemCount() {
        Integer num = null;
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                List list = ((AlbumFragment) this.host).albums;
                if (list != null) {
                    num = Integer.valueOf(list.size());
                }
                num.getClass();
                return num.intValue();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                List list2 = ((MusicListFragment) this.host).items;
                if (list2 != null) {
                    num = Integer.valueOf(list2.size());
                }
                num.getClass();
                return num.intValue();
            case 5:
                return ((ArrayList) this.host).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Fills a holder for one row from the current mode's data and attaches click listeners that
     * capture that row's data or position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                BlockedSiteViewHolder blockedSiteViewHolder = (BlockedSiteViewHolder) holder;
                String str = (String) ((List) this.items).get(position);
                blockedSiteViewHolder.siteUrl.setText(str);
                blockedSiteViewHolder.deleteButton.setOnClickListener(new ViewClickDispatcher(this, 2, str));
                return;
            }
            case 1: {
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
                List list = ((AlbumFragment) this.host).albums;
                // Reads the album at the holder's binding position, not the position argument. A
                // null albums list leaves album null, and the text fields below are then set to
                // null.
                Album album = list != null ? (Album) list.get(albumViewHolder.getBindingAdapterPosition()) : null;
                AlbumItemBinding albumItemBinding = albumViewHolder.binding;
                MultiViewAdapter adapter = albumViewHolder.adapter;
                AlbumFragment albumFragment = (AlbumFragment) adapter.host;
                TextView textView = albumItemBinding.title;
                ImageView imageView = albumItemBinding.cover;
                MaterialCardView container = (MaterialCardView) albumItemBinding.card;
                textView.setText(album != null ? album.getTitle() : null);
                ((TextView) albumItemBinding.year).setText(album != null ? album.getYear() : null);
                ((TextView) albumItemBinding.totalDuration).setText(album != null ? MusicFormatter.formatDuration(album.getTotalDuration(), true, false) : null);
                // The card border is drawn only when this album's title equals the selected
                // album's title, compared null-safely. Two albums with the same title are both
                // outlined, and with no selection an untitled album is outlined too.
                Album album2 = albumFragment.selectedAlbum;
                container.setStrokeWidth(Intrinsics.areEqual(album2 != null ? album2.getTitle() : null, album != null ? album.getTitle() : null) ? albumFragment.getResources().getDimensionPixelSize(R.dimen.album_stroke) : 0);
                Drawable background = imageView.getBackground();
                Context requireContext = albumFragment.requireContext();
                requireContext.getResources();
                requireContext.getResources();
                // Alpha 20 out of 255 draws the cover's background at about 8% opacity behind the
                // art.
                background.setAlpha(20);
                Context requireContext2 = albumFragment.requireContext();
                RequestManager with = Glide.with(requireContext2);
                // Art is looked up by the album ID of the album's first track. With no album, no
                // tracks or no ID the URI stays null, and Glide shows the artist icon set as both
                // placeholder and error image.
                Uri uri = null;
                if (album != null) {
                    List<Music> music = album.getMusic();
                    if (music != null) {
                        Music music2 = (Music) CollectionsKt.firstOrNull(music);
                        if (music2 != null) {
                            Long albumId = music2.getAlbumId();
                            if (albumId != null) {
                                uri = MusicFormatter.albumArtUri(albumId.longValue());
                            }
                        }
                    }
                }
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) with.load(uri).placeholder(R.drawable.artist_icon)).error(R.drawable.artist_icon)).centerCrop()).into(imageView);
                container.setOnClickListener(new ClickHandler(albumViewHolder, albumFragment, adapter, album, 2));
                return;
            }
            case 2: {
                PresetViewHolder presetViewHolder = (PresetViewHolder) holder;
                EqualizerFragment presetFragment = (EqualizerFragment) this.host;
                String str2 = (String) ((ArrayList) this.items).get(position);
                TextView textView3 = presetViewHolder.presetName;
                textView3.setText(str2);
                // The binding position both decides the highlight and is passed to the click
                // listener, so the listener gets the row's position as of this bind.
                int bindingPosition = presetViewHolder.getBindingAdapterPosition();
                // Only the row whose position matches the shared static selection gets the
                // highlighted background. Every other row gets the plain one, which also clears
                // the highlight from a reused holder.
                if (EqualizerFragment.selectedPosition == bindingPosition) {
                    textView3.setBackground(presetFragment.requireContext().getDrawable(R.drawable.bg_item_preset_highligted));
                } else {
                    textView3.setBackground(presetFragment.requireContext().getDrawable(R.drawable.bg_item_preset));
                }
                presetViewHolder.itemView.setOnClickListener(new ActionClickListener2(presetViewHolder, bindingPosition, presetFragment, this));
                return;
            }
            case 3: {
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                ImageView imageView2 = statusViewHolder.thumb;
                ImageButton imageButton = statusViewHolder.deleteButton;
                // host is the Context stored by onCreateViewHolder. getClass() throws
                // NullPointerException if no holder was created first.
                Context requireContext3 = (Context) this.host;
                requireContext3.getClass();
                imageButton.setImageDrawable(requireContext3.getDrawable(R.drawable.delete_ic));
                View container2 = statusViewHolder.container;
                // 0 is View.VISIBLE, so the container and delete button are shown again on each
                // bind.
                container2.setVisibility(0);
                imageButton.setVisibility(0);
                Object obj2 = ((ArrayList) this.items).get(position);
                obj2.getClass();
                FileEntry fileEntry = (FileEntry) obj2;
                View itemView = statusViewHolder.itemView;
                // Initialized entries load from the URI of their DocumentFile, which is null when
                // none is attached. Other entries load from their file field.
                if (fileEntry.initialized) {
                    RequestManager with2 = Glide.with(itemView.getContext());
                    Uri uri = null;
                    DocumentFile documentUtils = fileEntry.listener;
                    if (documentUtils != null) {
                        uri = documentUtils.getUri();
                    }
                    with2.load(uri).into(imageView2);
                } else {
                    Glide.with(itemView.getContext()).load(fileEntry.file).into(imageView2);
                }
                // The delete listener receives the position from this bind, while the thumbnail
                // listener receives the entry itself.
                imageButton.setOnClickListener(new ActionClickListener2(fileEntry, this, position, statusViewHolder));
                container2.setOnClickListener(new ActionClickListener3(4, statusViewHolder, fileEntry, this));
                imageView2.setOnClickListener(new ViewClickDispatcher(this, 8, fileEntry));
                return;
            }
            case 4: {
                MusicItemViewHolder musicItemViewHolder = (MusicItemViewHolder) holder;
                List list2 = ((MusicListFragment) this.host).items;
                // The name is read from the fragment's live items list at the binding position. If
                // that list is null, str3.getClass() throws NullPointerException.
                String str3 = list2 != null ? (String) list2.get(musicItemViewHolder.getBindingAdapterPosition()) : null;
                str3.getClass();
                MusicItemBinding musicItemBinding = musicItemViewHolder.binding;
                MultiViewAdapter adapter2 = musicItemViewHolder.adapter;
                MusicListFragment musicListFragment = (MusicListFragment) adapter2.host;
                ImageView imageView3 = musicItemBinding.icon;
                ShapeableImageView cover = musicItemBinding.cover;
                // 8 is View.GONE, so the separate icon view is hidden on every row of this mode.
                imageView3.setVisibility(8);
                // selectedTab picks the row kind. "0" loads album art from the first track of this
                // name's albumMap entry, "1" hides the cover, and any other value shows the folder
                // image.
                if (Intrinsics.areEqual(musicListFragment.selectedTab, "0")) {
                    MusicViewModel musicViewModel = musicListFragment.musicViewModel;
                    if (musicViewModel == null) {
                        // If musicViewModel was never set, the Kotlin helper throws
                        // UninitializedPropertyAccessException naming mMusicViewModel, so the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                        throw null;
                    }
                    LinkedHashMap linkedHashMap = musicViewModel.albumMap;
                    List list3;
                    Music music3;
                    Long albumId;
                    // Any missing link (no map, no entry for the name, an empty list or no album
                    // ID) leaves albumId null, and Glide then shows the album placeholder.
                    if (linkedHashMap != null && (list3 = (List) linkedHashMap.get(str3)) != null && (music3 = (Music) CollectionsKt.firstOrNull(list3)) != null) {
                        albumId = music3.getAlbumId();
                    } else {
                        albumId = null;
                    }
                    Context context = musicListFragment.requireContext();
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load(albumId != null ? MusicFormatter.albumArtUri(albumId.longValue()) : null).placeholder(R.drawable.album_24))
                            .error(R.drawable.album_24)).centerCrop()).into(cover);
                } else if (Intrinsics.areEqual(musicListFragment.selectedTab, "1")) {
                    // The artist tab hides the cover view entirely.
                    cover.setVisibility(8);
                    cover.setImageResource(R.drawable.artist_icon);
                } else {
                    cover.setImageResource(R.drawable.folder);
                }
                musicItemBinding.title.setText(str3);
                TextView textView4 = musicItemBinding.subtitle;
                String str4 = musicListFragment.selectedTab;
                // The subtitle depends on the tab. "1" formats artist_info with the artist's song
                // count and album count, and "2" formats folder_info with the folder's entry
                // count. Any other tab shows the artist of the album's last track. A count is null
                // when its map or entry is missing, and it is passed to getString as null.
                String subtitle = null;
                if (Intrinsics.areEqual(str4, "1")) {
                    MusicViewModel musicViewModel2 = musicListFragment.musicViewModel;
                    if (musicViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                        throw null;
                    }
                    LinkedHashMap linkedHashMap2 = musicViewModel2.artistMap;
                    List list4;
                    Integer songCount;
                    if (linkedHashMap2 != null && (list4 = (List) linkedHashMap2.get(str3)) != null) {
                        songCount = list4.size();
                    } else {
                        songCount = null;
                    }
                    MusicViewModel musicViewModel3 = musicListFragment.musicViewModel;
                    if (musicViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                        throw null;
                    }
                    LinkedHashMap linkedHashMap3 = musicViewModel3.albumsByArtist;
                    Integer albumCount = null;
                    if (linkedHashMap3 != null) {
                        List list5 = (List) linkedHashMap3.get(str3);
                        if (list5 != null) {
                            albumCount = list5.size();
                        }
                    }
                    subtitle = musicListFragment.getString(R.string.artist_info, songCount, albumCount);
                    subtitle.getClass();
                } else if (Intrinsics.areEqual(str4, "2")) {
                    MusicViewModel musicViewModel4 = musicListFragment.musicViewModel;
                    if (musicViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                        throw null;
                    }
                    LinkedHashMap linkedHashMap4 = musicViewModel4.pathMap;
                    Integer folderCount = null;
                    if (linkedHashMap4 != null) {
                        List list6 = (List) linkedHashMap4.get(str3);
                        if (list6 != null) {
                            folderCount = list6.size();
                        }
                    }
                    subtitle = musicListFragment.getString(R.string.folder_info, folderCount);
                } else {
                    MusicViewModel musicViewModel5 = musicListFragment.musicViewModel;
                    if (musicViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                        throw null;
                    }
                    LinkedHashMap linkedHashMap5 = musicViewModel5.albumMap;
                    if (linkedHashMap5 != null) {
                        List list7 = (List) linkedHashMap5.get(str3);
                        if (list7 != null) {
                            // The last track's artist is used. An empty list or a missing entry
                            // leaves subtitle null, which clears the text.
                            Music music4 = (Music) CollectionsKt.lastOrNull(list7);
                            if (music4 != null) {
                                subtitle = music4.getArtist();
                            }
                        }
                    }
                }
                textView4.setText(subtitle);
                // The check mark shows (0, VISIBLE) when the holder's adapter has this name in its
                // selected list, and is hidden (8, GONE) otherwise.
                musicItemBinding.selectedMark.setVisibility(((ArrayList) adapter2.items).contains(str3) ? 0 : 8);
                musicItemBinding.root.setOnClickListener(new ViewClickDispatcher(musicListFragment, adapter2, str3, musicItemViewHolder));
                return;
            }
            case 5: {
                StreamViewHolder streamViewHolder = (StreamViewHolder) holder;
                // In this mode rows come from host, just as getItemCount reads them.
                StreamItem streamItem = (StreamItem) ((ArrayList) this.host).get(position);
                streamViewHolder.name.setText(streamItem.getName());
                View itemView = streamViewHolder.itemView;
                RequestManager with3 = Glide.with(itemView.getContext());
                String thumbnail = streamItem.getThumbnail();
                with3.as(Drawable.class).load(thumbnail).into(streamViewHolder.thumb);
                itemView.setOnClickListener(new ViewClickDispatcher(this, 25, streamItem));
                return;
            }
            default: {
                SiteViewHolder siteViewHolder = (SiteViewHolder) holder;
                SiteItem siteItem = (SiteItem) ((ArrayList) this.items).get(position);
                siteViewHolder.icon.setImageResource(siteItem.iconRes);
                TextView title = siteViewHolder.title;
                title.setText(siteItem.title);
                // The title color is resolved with the host activity's theme, so theme-specific
                // values of text_color apply.
                Activity browserActivity = (Activity) siteViewHolder.adapter.host;
                title.setTextColor(browserActivity.getResources().getColor(R.color.text_color, browserActivity.getTheme()));
                return;
            }
        }
    }

    /**
     * Builds the holder type that each mode's bind branch casts to. The view-type argument is
     * ignored, because the whole adapter shows one layout per mode.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                // Child views are looked up once and stored on the holder, so binds don't repeat
                // findViewById.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blocked_site, viewGroup, false);
                BlockedSiteViewHolder blockedSiteViewHolder = new BlockedSiteViewHolder(inflate);
                blockedSiteViewHolder.siteUrl = (TextView) inflate.findViewById(R.id.site_url);
                blockedSiteViewHolder.deleteButton = (ImageView) inflate.findViewById(R.id.delete_site);
                return blockedSiteViewHolder;
            }
            case 1: {
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item, viewGroup, false);
                // i4 tracks the ID being checked at each step. When a lookup fails, the log below
                // names the first view missing from album_item, and null is returned instead of a
                // holder.
                int i4 = R.id.album;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.album);
                if (textView2 != null) {
                    i4 = R.id.image;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.image);
                    if (imageView2 != null) {
                        i4 = R.id.info_container;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.info_container);
                        if (linearLayout != null) {
                            i4 = R.id.total_duration;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.total_duration);
                            if (textView3 != null) {
                                i4 = R.id.year;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.year);
                                if (textView4 != null) {
                                    AlbumItemBinding albumItemBinding = new AlbumItemBinding((MaterialCardView) inflate2, textView2, imageView2, textView3, textView4);
                                    return new AlbumViewHolder(this, albumItemBinding);
                                }
                            }
                        }
                    }
                }
                android.util.Log.e("MultiViewAdapter", "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
                return null;
            }
            case 2: {
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_preset_equalizer_video, viewGroup, false);
                PresetViewHolder presetViewHolder = new PresetViewHolder(Objects.requireNonNull(inflate3));
                View findViewById = inflate3.findViewById(R.id.textPreset);
                // getClass() makes a missing textPreset view throw NullPointerException here, at
                // creation, rather than later at bind time.
                findViewById.getClass();
                presetViewHolder.presetName = (TextView) findViewById;
                return presetViewHolder;
            }
            case 3: {
                Context context = viewGroup.getContext();
                // Stores the parent's Context in host; mode-3 binds read it from there to load the
                // delete icon.
                this.host = context;
                View inflate4 = LayoutInflater.from(context).inflate(R.layout.item_status, viewGroup, false);
                return new StatusViewHolder(Objects.requireNonNull(inflate4));
            }
            case 4: {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                MusicItemBinding inflate5 = MusicItemBinding.inflate(from, viewGroup);
                return new MusicItemViewHolder(this, inflate5);
            }
            case 5: {
                View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stream, viewGroup, false);
                return new StreamViewHolder(Objects.requireNonNull(inflate6));
            }
            default: {
                // Inflates through the host activity rather than the parent's context, so host
                // must be set to the Activity before the first holder is created.
                LayoutInflater from2 = LayoutInflater.from((Activity) this.host);
                return new SiteViewHolder(this, from2.inflate(R.layout.video_site, viewGroup, false));
            }
        }
    }
}
