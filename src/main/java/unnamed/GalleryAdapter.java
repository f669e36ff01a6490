/*
 * Shows a swipeable gallery of vault items, one page per item, and picks a page layout for each
 * item type: a subsampled image, a GIF, a video or audio player, selectable text, or a folder
 * cover. Every layout sits inside a shared frame that holds the back button, a controls panel, the
 * file name and a note panel. A full bind fills that content. A partial bind, driven by payloads,
 * only toggles the controls, refreshes the file name or refreshes the note. Video pages keep an
 * ExoPlayer in a map keyed by adapter position: binding pauses the other players, recycling pauses
 * a player, and detaching releases it. The fullscreen flag is shared state that setFullscreen
 * changes and that setControlsVisible and the text colouring read.
 */
package unnamed;

import android.text.format.Formatter;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fenlavex.player.vault.subsampling.MySubsamplingScaleImageView;
import com.fenlavex.player.vault.views.PressableConstraintLayout;
import com.strstudioapps.player.stplayer.R;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
    /**
     * Held weakly so the adapter does not keep the activity alive; each method calls get() and
     * uses the result directly.
     */
    public final WeakReference activityRef;
    /**
     * Adapter positions index straight into this list, and deleteItem removes entries from it in
     * place.
     */
    public final List items;
    public final GalleryModel model;
    public final DocumentFile fileLoader;
    public final GalleryListener listener;
    /**
     * Written only by setFullscreen, and read when choosing the page background, whether the file
     * name shows, and the text colour.
     */
    public boolean fullscreen;
    public final String sessionId;
    /**
     * Maps an autoboxed Integer adapter position to the ExoPlayer created for the video page at
     * that position.
     */
    public final HashMap players;
    /**
     * Its delegate is read as the char[] key for encrypted images, and the holder itself goes to
     * MediaDataSourceFactory for video and audio.
     */
    public final DelegateHolder keyHolder;
    /**
     * Read once, defaulting to true, and handed to VaultGlideLoader.diskCacheOptions for every
     * Glide load the adapter makes.
     */
    public final boolean useDiskCache;
    /**
     * One listener instance is attached to the controls panel of every page and to every text
     * page's TextView.
     */
    public final AttachListener attachListener = new AttachListener(1);

    public GalleryAdapter(FragmentActivity activity, LinkedList items, GalleryModel model, DocumentFile fileLoader, String sessionId, GalleryListener listener) {
        this.activityRef = new WeakReference(activity);
        this.items = items;
        this.model = model;
        this.fileLoader = fileLoader;
        this.listener = listener;
        this.fullscreen = false;
        this.sessionId = sessionId;
        this.players = new HashMap();
        this.keyHolder = DelegateHolder.obtain();
        this.useDiskCache = PreferenceStore.get(activity).getPrefs().getBoolean("encryption_use_disk_cache", true);
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the item's type through VaultFiles.viewType.
        // onCreateViewHolder branches on 1 image, 2 GIF, 3 and 5 video, 4 text, and anything else
        // is a folder.
        int itemViewType = VaultFiles.viewType(((GalleryItem) this.items.get(position)).type);
        return itemViewType;
    }

    @Override
    public final void onBindViewHolder(GalleryViewHolder viewHolder, int position, List payloads) {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        boolean fullBind = true;
        // An empty payload list means a full bind. A Boolean payload, which setFullscreen sends,
        // stops the scan and calls setControlsVisible with the negated value, so fullscreen=true
        // gives setControlsVisible(holder, false).
        if (!payloads.isEmpty()) {
            Iterator it = payloads.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object payload = it.next();
                if (payload instanceof Boolean) {
                    setControlsVisible(holder, !((Boolean) payload).booleanValue());
                    fullBind = false;
                    break;
                } else if (payload instanceof Integer) {
                    int i = (Integer) payload;
                    if (i == 2) {
                        bindFileName(holder, (GalleryItem) this.items.get(position));
                        fullBind = false;
                    } else if (i == 3) {
                        bindNote(holder, (FragmentActivity) this.activityRef.get(), (GalleryItem) this.items.get(position));
                        fullBind = false;
                    }
                }
            }
        }
        // Falls back to a full bind when nothing recognised was handled, for example when the only
        // payload is an Integer 7.
        if (fullBind) {
            onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public final GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The outer frame is the same for all page kinds; the type-specific view goes into its
        // contentContainer.
        GalleryItemBinding binding = GalleryItemBinding.inflate(inflater, parent);

        ConstraintLayout constraintLayout = binding.contentContainer;
        View root = binding.controlsPanel;
        // Each inset region gets its own listener mode: 7 for the controls panel, 8 for the file
        // name and 9 for the back button.
        InsetsListener insetsHandler = new InsetsListener(7);
        // androidx ViewCompat internals, kept as recovered: no public API
        /*
        WeakHashMap registry = ViewRegistry.views;
        */
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsHandler);
        ViewCompat.setOnApplyWindowInsetsListener(binding.fileNameText, new InsetsListener(8));
        ViewCompat.setOnApplyWindowInsetsListener(binding.backButton, new InsetsListener(9));

        GalleryViewHolder binding2;
        AttachListener listener = this.attachListener;
        root.addOnAttachStateChangeListener(listener);

        // For images the inflated root is itself the MySubsamplingScaleImageView, so the same view
        // is passed as both root and content.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapter_gallery_viewpager_item_image, (ViewGroup) constraintLayout, false);
            constraintLayout.addView(view);
            if (view != null) {
                MySubsamplingScaleImageView root2 = (MySubsamplingScaleImageView) view;
                MediaViewBinding imageView = new MediaViewBinding(root2, root2, 2);
                binding2 = new ImageViewHolder(binding, imageView);
                return binding2;
            } else {
                throw new NullPointerException("rootView");
            }
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.adapter_gallery_viewpager_item_gif, (ViewGroup) constraintLayout, false);
            constraintLayout.addView(view);
            if (view != null) {
                ImageView root2 = (ImageView) view;
                MediaViewBinding imageView = new MediaViewBinding(root2, root2, 1);
                binding2 = new GifViewHolder(binding, imageView);
                return binding2;
            } else {
                throw new NullPointerException("rootView");
            }
        } else if ((viewType == 3) || (viewType == 5)) {
            // View types 3 and 5 share one player page; the MIME type chosen at bind time is what
            // decides between video and audio.
            MediaViewBinding video = MediaViewBinding.inflate(inflater, constraintLayout);
            binding2 = new VideoViewHolder(binding, video);
            return binding2;
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.adapter_gallery_viewpager_item_text, (ViewGroup) constraintLayout, false);
            constraintLayout.addView(view);
            // The text layout must contain a child with R.id.text. If it is absent, the exception
            // names the missing resource.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (textView != null) {
                TextBinding textBinding = new TextBinding((ConstraintLayout) view, textView, 0);
                // The TextView gets its own insets listener (mode 9) and the shared attach
                // listener, on top of the ones set on the frame.
                ViewCompat.setOnApplyWindowInsetsListener(textView, new InsetsListener(9));
                textView.addOnAttachStateChangeListener(listener);
                binding2 = new TextViewHolder(binding, textBinding);
                return binding2;
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
            }
        } else {
            // Every view type other than 1 to 5 becomes a directory page, which needs three child
            // views.
            View view = inflater.inflate(R.layout.adapter_gallery_viewpager_item_directory, (ViewGroup) constraintLayout, false);
            constraintLayout.addView(view);
            // id tracks which lookup is in progress, so the exception names the first child that
            // was missing.
            int id = R.id.directory;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.directory);
            if (imageView != null) {
                id = R.id.name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (textView != null) {
                    id = R.id.thumb;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.thumb);
                    if (imageView2 != null) {
                        binding2 = new DirectoryPageHolder(binding, new DirectoryItemBinding((PressableConstraintLayout) view, imageView, textView, imageView2));
                        return binding2;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @Override
    public final void onViewRecycled(GalleryViewHolder baseHolder) {
        GalleryViewHolder holder = (GalleryViewHolder) baseHolder;
        // Only pauses the player and leaves it in the map, so a rebind at the same position can
        // reuse it.
        if (holder instanceof VideoViewHolder) {
            int position = ((VideoViewHolder) holder).getBindingAdapterPosition();
            // getBindingAdapterPosition returns -1 once the item has been removed, and then
            // nothing is paused.
            if (position >= 0) {
                ExoPlayer video = (ExoPlayer) players.get(position);
                if (video != null) {
                    video.setPlayWhenReady(false);
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(GalleryViewHolder baseHolder) {
        GalleryViewHolder holder = (GalleryViewHolder) baseHolder;
        // Resets the image view and drops its paints when the page leaves the screen; the next
        // bind calls setImage again.
        if (holder instanceof ImageViewHolder) {
            MySubsamplingScaleImageView imageView = (MySubsamplingScaleImageView) ((ImageViewHolder) holder).contentBinding.content;
            imageView.reset(true);
            imageView.bitmapPaint = null;
            imageView.textPaint = null;
            imageView.linePaint = null;
            imageView.tileBackgroundPaint = null;
            return;
        }
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            int position = videoViewHolder.getBindingAdapterPosition();
            // The player is taken off the PlayerView before any release, so the view never points
            // at a released player.
            ExoPlayer attached = (ExoPlayer) ((PlayerView) videoViewHolder.contentBinding.content).getPlayer();
            ((PlayerView) videoViewHolder.contentBinding.content).setPlayer(null);
            // When the holder has no position, the player is found by value: values().remove
            // deletes one matching entry, and the player is released only if it was still in the
            // map.
            if (position < 0 && attached != null && players.values().remove(attached)) {
                attached.release();
            }
            // With a valid position, the entry is removed and released, so the next bind of that
            // position builds a fresh player.
            if (position >= 0) {
                ExoPlayer video = (ExoPlayer) players.remove(position);
                if (video != null) {
                    video.release();
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Sends the same index to this adapter and to model.fragment.mediaAdapter. When the last item
     * goes, the activity's back action closes the now-empty viewer.
     */
    public final void deleteItem(int i, final FragmentActivity baseActivity) {
        this.items.remove(i);
        notifyItemRemoved(i);
        this.model.fragment.mediaAdapter.notifyItemRemoved(i);
        Toast.makeText(baseActivity, baseActivity.getString(R.string.gallery_file_deleted), Toast.LENGTH_SHORT).show();

        if (this.items.isEmpty()) {
            baseActivity.onBackPressed();
        }
    }

    /**
     * z is the caller's wish to show the controls. Fullscreen forces a black background and clears
     * z2, so the file name is hidden there whatever z says. Otherwise the background uses a theme
     * attribute, with -1 as the fallback colour. The hide path sets only the file name to GONE (8)
     * and leaves the controls panel as it was.
     */
    public final void setControlsVisible(GalleryViewHolder galleryViewHolder, boolean z) {
        boolean z2 = true;
        if (this.fullscreen) {
            galleryViewHolder.binding.root.setBackgroundColor(((FragmentActivity) this.activityRef.get()).getResources().getColor(R.color.black, ((FragmentActivity) this.activityRef.get()).getTheme()));
            z2 = false;
        } else {
            galleryViewHolder.binding.root.setBackgroundColor(ThemeAttrs.resolveColor((Context) this.activityRef.get(), R.attr.gallery_viewpager_background, -1));
        }

        // Example: fullscreen off and z=true shows the panel and the file name (VISIBLE is 0).
        // Fullscreen on, or z=false, hides only the file name.
        if (!z || !z2) {
            galleryViewHolder.binding.fileNameText.setVisibility(8);
            return;
        }
        galleryViewHolder.binding.controlsPanel.setVisibility(0);
        galleryViewHolder.binding.fileNameText.setVisibility(0);
    }

    @Override
    public final void onBindViewHolder(GalleryViewHolder baseHolder, final int i) {
        GalleryViewHolder holder = (GalleryViewHolder) baseHolder;
        final FragmentActivity baseActivity = (FragmentActivity) this.activityRef.get();
        GalleryItem galleryItem = (GalleryItem) this.items.get(i);
        holder.binding.backButton.setOnClickListener(new BackClickListener(3, baseActivity));
        boolean encryptionUseDiskCache = this.useDiskCache;
        // Directory pages hide the note panel and return early, so they skip the file name, the
        // buttons, preloading and notes. The thumbnail comes from the cover item's thumbnailUri,
        // or is the folder drawable when there is none.
        if (holder instanceof DirectoryPageHolder) {
            holder.binding.notePanel.setVisibility(8);
            DirectoryItemBinding binding = ((DirectoryPageHolder) holder).contentBinding;
            ((TextView) binding.title).setText(baseActivity.getString(R.string.gallery_click_to_open_directory, galleryItem.getDirectoryName()));
            ((PressableConstraintLayout) binding.root).setOnClickListener(new ActionClickListener3(6, this, galleryItem, holder));
            RequestManager requestManager = Glide.with(baseActivity);
            GalleryItem galleryItem2 = galleryItem.coverItem;
            Uri uri;
            if (galleryItem2 != null && (uri = galleryItem2.thumbnailUri) != null) {
                RequestBuilder<Drawable> load = requestManager.load(uri);
                load.apply(VaultGlideLoader.diskCacheOptions(encryptionUseDiskCache)).into((ImageView) binding.thumbnail);
            } else {
                Integer folderIcon = R.drawable.folder;
                RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
                builder.load(folderIcon).into((ImageView) binding.thumbnail);
            }
            ((ImageView) binding.icon).setImageResource(R.drawable.folder);
            return;
        }
        holder.binding.controlsPanel.setVisibility(0);
        bindFileName(holder, galleryItem);
        // The item's encryption version and uri feed every decoder below: the media data source,
        // KeyedImageSource and the Glide loads.
        final int encryptionVersion = galleryItem.version;
        final Uri uri2 = galleryItem.uri;
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            View root2 = videoHolder.itemView;
            // Hides the lock, rotate, previous and next controls in the player layout, since they
            // are not used on gallery pages.
            root2.findViewById(R.id.lock_button).setVisibility(8);
            root2.findViewById(R.id.rotate_button).setVisibility(8);
            root2.findViewById(R.id.exo_prev_disable).setVisibility(8);
            root2.findViewById(R.id.exo_next).setVisibility(8);

            PlayerView playerView = (PlayerView) videoHolder.contentBinding.content;
            playerView.setVisibility(0);
            // The map key is the holder's binding position, not the bind argument i, and the
            // detach and recycle handlers use the same key.
            int position = videoHolder.getBindingAdapterPosition();
            HashMap players = this.players;

            ExoPlayer player = (ExoPlayer) players.get(position);

            // Pause players other than this item's
            for (ExoPlayer releasePlayer : (Collection<ExoPlayer>) players.values()) {
                if (releasePlayer != player) {
                    if (releasePlayer != null) {
                        releasePlayer.setPlayWhenReady(false);
                    }
                }
            }

            // Create new player if needed
            if (player == null) {
                MediaDataSourceFactory dataSourceFactory = new MediaDataSourceFactory(baseActivity, encryptionVersion, this.keyHolder, 11);
                ProgressiveMediaSource.Factory playerFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(baseActivity);
                playerBuilder.setMediaSourceFactory(playerFactory);
                ExoPlayer audioSessionHolder = playerBuilder.build();
                player = audioSessionHolder;
                audioSessionHolder.setRepeatMode(1);
                players.put(position, player);
            }
            // media3 MediaItem internals, kept as recovered: MediaItem.Builder below does this work
            /*
            ClippingBuilder clippingBuilder = new ClippingBuilder();
            DrmBuilder drmBuilder = new DrmBuilder();

            List emptyList = Collections.EMPTY_LIST;
            ListIteratorImpl emptyIterator = ListSupport.EMPTY_ITERATOR;
            FixedList subtitles = FixedList.EMPTY;
            LiveBuilder liveBuilder = new LiveBuilder();
            */
            Uri uri3 = uri2;
            /*
            RequestProperties requestProperties = RequestProperties.EMPTY;
            */
            String str = "video/*";
            int mediaKind = VaultFiles.mediaKind(VaultFiles.detectMediaType(uri3, false));

            if (mediaKind == 10 || mediaKind == 11) {
                str = "audio/*";
            }

            /*
            StateChecks.checkState(((Uri) drmBuilder.licenseUri) == null || ((UUID) drmBuilder.scheme) != null);
            LocalProperties localProperties = new LocalProperties(uri3, str, ((UUID) drmBuilder.scheme) != null ? new DrmProperties(drmBuilder) : null, null, emptyList, null, subtitles, -9223372036854775807L);
            MediaEntry mediaItem = new MediaEntry("", new ClippingProperties(clippingBuilder), localProperties, new LiveProperties(liveBuilder), MediaProperties.EMPTY, requestProperties);
            */
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri3).setMimeType(str).build();

            ExoPlayer audioSessionHolder2 = player;
            // The media item is set on every bind, including on a reused player, and then the
            // player is prepared and starts playing.
            audioSessionHolder2.setMediaItem(mediaItem);
            // The player's controller hides itself 1500 ms after it is shown.
            playerView.setControllerShowTimeoutMs(1500);

            // Player events go to a new GalleryErrorListener that holds the activity; a new one is
            // added on each bind.
            GalleryErrorListener eventListener = new GalleryErrorListener(baseActivity);
            audioSessionHolder2.addListener(eventListener);

            playerView.setPlayer(player);
            audioSessionHolder2.prepare();
            audioSessionHolder2.setPlayWhenReady(true);
            playerView.showController();

            // Keeps the screen awake while this player view is on screen.
            playerView.setKeepScreenOn(true);
        } else if (holder instanceof TextViewHolder) {
            int colorRes;
            TextView textView = ((TextViewHolder) holder).contentBinding.textView;
            textView.setText(galleryItem.text);
            // Dark text is used only on the themed, non-night background. Fullscreen uses a black
            // background, so it always gets light text.
            if (!this.fullscreen && !baseActivity.getResources().getBoolean(R.bool.night)) {
                colorRes = R.color.text_color_dark;
            } else {
                colorRes = R.color.text_color_light;
            }
            textView.setTextColor(baseActivity.getResources().getColor(colorRes, baseActivity.getTheme()));
            textView.setTextIsSelectable(true);
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            MySubsamplingScaleImageView imageView = (MySubsamplingScaleImageView) imageHolder.contentBinding.content;
            // Listener mode 0 handles image taps. The minimum DPI of 40 limits how far the image
            // can zoom, and the orientation starts at -1 until the item's value is known.
            imageView.setOnClickListener(new ImageClickListener(this, baseActivity, 0));
            imageView.setMinimumDpi(40);
            imageView.setOrientation(-1);
            imageView.setOnStateChangedListener(new StateChangeCallback(this, 23, holder));
            int orientation = galleryItem.orientation;
            // When the item's orientation is -1, the load is left to a BackgroundTask (mode 3) on
            // a new thread instead of being done here.
            if (orientation == -1) {
                new Thread(new BackgroundTask(this, baseActivity, galleryItem, imageHolder, 3)).start();
            } else {
                imageView.setOrientation(orientation);
                // The key char[] from the holder's delegate, the uri and the encryption version
                // together build the image source.
                char[] key = (char[]) this.keyHolder.delegate;

                if (uri2 == null) {
                    throw new NullPointerException("Uri must not be null");
                }
                KeyedImageSource imageSource = new KeyedImageSource(uri2, key, encryptionVersion);
                imageView.setImage(imageSource);
            }
        } else if (holder instanceof GifViewHolder) {
            // A GIF is loaded by Glide straight from the item uri, with the same disk-cache option
            // as folder thumbnails.
            ImageView imageView = (ImageView) ((GifViewHolder) holder).contentBinding.content;
            imageView.setOnClickListener(new ImageClickListener(this, baseActivity, 1));
            RequestManager requestManager = Glide.with(baseActivity);
            RequestBuilder<Drawable> load = requestManager.load(uri2);
            load.apply(VaultGlideLoader.diskCacheOptions(encryptionUseDiskCache)).into(imageView);
        }

        // Shows the controls before wiring the primary and secondary buttons to this item and
        // holder.
        setControlsVisible(holder, true);
        holder.binding.primaryButton.setOnClickListener(new ClickHandler(this, baseActivity, galleryItem, holder, 7));
        holder.binding.secondaryButton.setOnClickListener(new ActionClickListener3(5, this, baseActivity, galleryItem));

        // Preloads only for a valid index that is not the last one, and only once, while no
        // preload has run and no result is stored. With 5 items, i=4 is skipped.
        if (i >= 0 && i < this.items.size() - 1 && !galleryItem.preloaded && galleryItem.preloadResult == null) {
            new Thread(new PreloadTask(this, baseActivity, galleryItem, holder, i, 1)).start();
        }

        // The note is bound last, after the content and controls are set up.
        bindNote(holder, baseActivity, galleryItem);
    }

    /**
     * Three cases. A hidden note shows a "click to show" prompt. A note file alone shows a loading
     * text and reads the note on a new thread (BackgroundTask mode 4). With neither, the panel is
     * hidden and its text cleared, so a recycled holder does not show the old note.
     */
    public final void bindNote(GalleryViewHolder holder, final FragmentActivity baseActivity, GalleryItem galleryItem) {
        if (galleryItem.noteFile != null || galleryItem.hiddenNote != null) {
            final GalleryViewHolder holder2;
            if (galleryItem.hiddenNote != null) {
                final TextView noteTextView = holder.binding.noteText;
                holder.binding.notePanel.setVisibility(0);
                noteTextView.setText(baseActivity.getString(R.string.gallery_note_click_to_show));
                final GalleryItem item = galleryItem;
                // A one-element array gives the click handler a shown/hidden flag it can change
                // across clicks; the container and the text view share that handler.
                final boolean[] decryptedShown = {false};
                holder2 = holder;
                ClickHandler listener = new ClickHandler(decryptedShown, holder2, baseActivity, item, 8);
                holder2.binding.noteContainer.setOnClickListener(listener);
                noteTextView.setOnClickListener(listener);
                return;
            }
            holder2 = holder;
            holder2.binding.notePanel.setVisibility(0);
            holder2.binding.noteText.setText(baseActivity.getString(R.string.gallery_loading_note));
            new Thread(new BackgroundTask(this, galleryItem, baseActivity, holder2, 4)).start();
            return;
        }
        holder.binding.notePanel.setVisibility(8);
        holder.binding.noteText.setText("");
    }

    /**
     * Formats the item size with Formatter.formatShortFileSize and inserts it, together with the
     * file name, into the file-name string resource.
     */
    public final void bindFileName(GalleryViewHolder holder, GalleryItem galleryItem) {
        FragmentActivity baseActivity = (FragmentActivity) this.activityRef.get();
        String fileName = galleryItem.getFileName();
        String fileSize = Formatter.formatShortFileSize(baseActivity, galleryItem.size);
        holder.binding.fileNameText.setText(baseActivity.getString(R.string.gallery_adapter_file_name, fileName, fileSize));
    }

    /**
     * Pauses only the players that are playing right now; players stay in the map and are not
     * released.
     */
    public final void pauseAllPlayers() {
        for (ExoPlayer obj : (Collection<ExoPlayer>) this.players.values()) {
            if (obj != null) {
                if (obj.isPlaying()) {
                    obj.pause();
                }
            }
        }
    }

    /**
     * 1024 is FLAG_FULLSCREEN and system UI flag 2 hides the navigation bar; turning fullscreen
     * off clears both. The Boolean payload then sends every page through the partial-bind path,
     * which only calls setControlsVisible.
     */
    public final void setFullscreen(FragmentActivity baseActivity, boolean fullscreen) {
        this.fullscreen = fullscreen;
        Window window = baseActivity.getWindow();
        if (fullscreen) {
            window.setFlags(1024, 1024);
            window.getDecorView().setSystemUiVisibility(2);
        } else {
            window.clearFlags(1024);
            window.getDecorView().setSystemUiVisibility(0);
        }
        notifyItemRangeChanged(0, this.items.size(), this.fullscreen);
    }

}
