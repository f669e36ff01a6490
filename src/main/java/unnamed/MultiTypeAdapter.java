/*
 * RecyclerView adapter with two fixed modes chosen by the constructor: viewType 0 lists MP3
 * history rows through a generated binding with three click targets, and viewType 1 lists
 * FileEntry thumbnails loaded with Glide plus share and save buttons. Every method switches on
 * this field, never on the view type RecyclerView passes in, so one instance shows one kind of
 * row. host holds a Function1 or the RelativeLayout, and context a Function2 or, once a row is
 * created, the parent's Context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.converter.Mp3HistoryItem;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    public final Object host;
    public Object context;
    /**
     * Starts empty in mode 0, so the list shows no rows until this public field is replaced; mode
     * 1 stores the caller's ArrayList itself.
     */
    public List items;

    /** The MP3 history's play callback (the ctor's second one; its rows call it by HistoryClickListener). */
    public Object playCallback;

    public MultiTypeAdapter(kotlin.jvm.functions.Function1 adCallback2, kotlin.jvm.functions.Function1 adCallback22, kotlin.jvm.functions.Function2 suspendFunction2) {
        this.viewType = 0;
        this.items = kotlin.collections.CollectionsKt.emptyList();
        this.host = adCallback2;
        this.playCallback = adCallback22;
        this.context = suspendFunction2;
    }

    public MultiTypeAdapter(ArrayList arrayList, RelativeLayout relativeLayout) {
        this.viewType = 1;
        // Null checks via getClass; playCallback and context stay null until onCreateViewHolder
        // sets context.
        arrayList.getClass();
        relativeLayout.getClass();
        this.items = arrayList;
        this.host = relativeLayout;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                Mp3HistoryViewHolder historyViewHolder = (Mp3HistoryViewHolder) baseViewHolder;
                final Mp3HistoryItem mp3HistoryItem = (Mp3HistoryItem) this.items.get(i);
                ItemMp3HistoryBinding itemMp3HistoryBinding = historyViewHolder.binding;
                itemMp3HistoryBinding.fileNameText.setText(mp3HistoryItem.getFileName());
                // The details line joins duration and bitrate with a bullet, e.g. "3:45 • 320
                // kbps".
                itemMp3HistoryBinding.detailsText.setText(mp3HistoryItem.getDuration() + " • " + mp3HistoryItem.getBitrate());
                // Each target gets its own code within one HistoryClickListener type: 0 for the
                // primary button, 1 for the secondary, 2 for the whole row.
                itemMp3HistoryBinding.primaryButton.setOnClickListener(new HistoryClickListener(this, mp3HistoryItem, 0));
                itemMp3HistoryBinding.secondaryButton.setOnClickListener(new HistoryClickListener(this, mp3HistoryItem, 1));
                itemMp3HistoryBinding.root.setOnClickListener(new HistoryClickListener(this, mp3HistoryItem, 2));
                break;
            default:
                StatusViewHolder statusViewHolder = (StatusViewHolder) baseViewHolder;
                final ImageView imageView = statusViewHolder.thumb;
                final FileEntry fileEntry = (FileEntry) this.items.get(i);
                View view = statusViewHolder.itemView;
                // An initialized entry loads its listener's URI, or null if it has none, and any
                // other entry loads its file.
                if (fileEntry.initialized) {
                    com.bumptech.glide.Glide.with(view.getContext()).load(fileEntry.listener != null ? fileEntry.listener.getUri() : null).into(imageView);
                } else {
                    com.bumptech.glide.Glide.with(view.getContext()).load(fileEntry.file).into(imageView);
                }
                // The share button and the thumbnail get ShareOrPlayClickListener through two
                // constructors that take the same objects in opposite order.
                statusViewHolder.shareButton.setOnClickListener(new ShareOrPlayClickListener(fileEntry, this));
                imageView.setOnClickListener(new ShareOrPlayClickListener(this, fileEntry));
                statusViewHolder.saveButton.setOnClickListener(new ActionClickListener3(10, fileEntry, statusViewHolder, this));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                return new Mp3HistoryViewHolder(ItemMp3HistoryBinding.inflate(inflater, viewGroup, false));
            default:
                // The parent's Context is saved here, overwriting what the first constructor
                // stored, and inflation passes false so RecyclerView attaches the row itself.
                this.context = viewGroup.getContext();
                return new StatusViewHolder(Objects.requireNonNull(LayoutInflater.from((Context) this.context).inflate(R.layout.item_status, viewGroup, false)));
        }
    }
}
