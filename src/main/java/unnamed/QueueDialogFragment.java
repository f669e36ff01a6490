package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.strstudioapps.player.stplayer.R;

import kotlin.jvm.functions.Function0;

/**
 * The list sheet of the music screen (tag "MODAL_RV"), argument MODAL_RV_TYPE: "MODAL_QUEUE" lists
 * the queue (tap plays, the row's button removes). callback runs when the sheet closes.
 */
public final class QueueDialogFragment extends BottomSheetDialogFragment {
    public String modalType;
    public Function0 callback;
    public MusicPlayerActivity mediaControlInterface;
    public ViewHolderAdapter listAdapter;
    public Long currentSongId;
    public RecyclerView recyclerView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MusicPlayerActivity) {
            mediaControlInterface = (MusicPlayerActivity) context;
        }
        modalType = getArguments() != null ? getArguments().getString("MODAL_RV_TYPE") : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queue_sheet, container, false);
        recyclerView = view.findViewById(R.id.modal_rv);
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        Music current = task.currentSong;
        currentSongId = current != null ? current.getId() : null;
        ((TextView) view.findViewById(R.id.modal_title)).setText(R.string.music_queue);
        listAdapter = new ViewHolderAdapter(this, task.queue, current);
        recyclerView.setAdapter(listAdapter);
        return view;
    }

    /** A sleep timer was set from the sheet: the activity confirms it. */
    public void onSleepTimerSet(boolean enabled, String label) {
        if (mediaControlInterface != null) {
            new PlaybackUpdateAction(mediaControlInterface, 1, this).invoke(enabled, label);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.invoke();
        }
    }
}
