/*
 * Builds one of several bottom-sheet lists for the music screen, chosen by the MODAL_RV_TYPE
 * argument read in onAttach: tab picker, artist filter, accent colour, sleep timer, or by default
 * the playback queue. onAttach must run first because it captures the host activity and the mode
 * that onCreateView branches on. Each picker mode installs its adapter and shows the OK button,
 * whose ViewClickDispatcher kind applies the choice; queue mode keeps its adapter in listAdapter.
 * Closing the sheet by any route runs callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.strstudioapps.player.stplayer.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The list sheet of the music screen (tag "MODAL_RV"), argument MODAL_RV_TYPE: "MODAL_QUEUE" lists
 * the queue (tap plays, the row's button removes). callback runs when the sheet closes.
 */
public final class QueueDialogFragment extends BottomSheetDialogFragment {
    /**
     * Null when no arguments were given, which falls through to the queue list.
     */
    public String modalType;
    public Function0 callback;
    /**
     * Set only when the host is a MusicPlayerActivity; the tab and filter modes dereference it, so
     * those modes need such a host.
     */
    public MusicPlayerActivity mediaControlInterface;
    /**
     * Assigned only in queue mode; stays null in the picker modes.
     */
    public ViewHolderAdapter listAdapter;
    /**
     * Id of the song playing when the view was built, or null when nothing is playing.
     */
    public Long currentSongId;
    public RecyclerView recyclerView;
    /** Sleep timer mode: told (enabled, label) when the timer is set; the activity confirms it. */
    public Function2 onSleepTimerSet;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MusicPlayerActivity) {
            mediaControlInterface = (MusicPlayerActivity) context;
            // PlaybackUpdateAction kind 1 holds both the activity and this sheet, so the sleep
            // timer confirmation can reach each of them.
            onSleepTimerSet = new PlaybackUpdateAction(mediaControlInterface, 1, this);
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
        // Tabs and filters share one layout, a TabConfigurator of checkable labels plus OK, and
        // differ only in their data and kind (20 for tabs, 21 for filters).
        if ("MODAL_TABS".equals(modalType) || "MODAL_FILTERS".equals(modalType)) {
            boolean tabs = "MODAL_TABS".equals(modalType);
            ((TextView) view.findViewById(R.id.modal_title)).setText(tabs ? R.string.music_active_tabs : R.string.music_filters);
            SettingsStore store = SettingsStore.lruCache.get(requireContext());
            TabConfigurator choices;
            if (tabs) {
                // The tabs in their order, the hidden ones before the settings tab, which stays last.
                java.util.List<String> all = new java.util.ArrayList<>(mediaControlInterface.activeTabs);
                for (String tab : MusicPlayerActivity.DEFAULT_TABS) {
                    if (!all.contains(tab)) {
                        // Each missing default tab goes just before the last entry: with active
                        // [a, b, settings] and default tab c absent, all becomes [a, b, c,
                        // settings].
                        all.add(all.size() - 1, tab);
                    }
                }
                java.util.List<String> labels = new java.util.ArrayList<>();
                for (String tab : all) {
                    // labels runs parallel to all, index for index, so the configurator can show
                    // titles while keeping the tab keys.
                    labels.add(mediaControlInterface.tabTitle(tab));
                }
                // Copied, so the configurator's ticked list is a separate object from activeTabs.
                java.util.List<String> ticked = new java.util.ArrayList<>(mediaControlInterface.activeTabs);
                choices = new TabConfigurator(20, this, all, ticked, labels);
                // Dragging a row reorders the tabs; the last row (settings) does not move.
                new ItemTouchHelper(new DragSwapCallback(choices.items, true, null)).attachToRecyclerView(recyclerView);
            } else {
                // Every artist of the library is listed; the ones not ticked are filtered out.
                java.util.List<String> artists = new java.util.ArrayList<>();
                for (String artist : mediaControlInterface.getMusicRepository().artistMap.keySet()) {
                    // String.valueOf turns each key into a String for the list.
                    artists.add(String.valueOf(artist));
                }
                java.util.Set<String> blocked = store.getStringsFilter();
                java.util.List<String> shown = new java.util.ArrayList<>(artists);
                if (blocked != null) {
                    // shown starts as every library artist and loses the blocked ones, so it holds
                    // the ticked rows: artists [A, B, C] with B blocked gives shown [A, C].
                    shown.removeAll(blocked);
                    for (String artist : blocked) {
                        // A blocked artist no longer in the library is still appended, so it can
                        // be unticked and unblocked: with blocked [D] and the library above, the
                        // list becomes [A, B, C, D] with D unticked.
                        if (!artists.contains(artist)) {
                            artists.add(artist);
                        }
                    }
                }
                // The same artists list serves as both keys and labels, since an artist's name is
                // its own label.
                choices = new TabConfigurator(21, this, artists, shown, artists);
            }
            recyclerView.setAdapter(choices);
            View ok = view.findViewById(R.id.modal_ok);
            ok.setVisibility(View.VISIBLE);
            // ViewClickDispatcher gets the configurator and this sheet, and 20 or 21 selects tab
            // or filter handling.
            ok.setOnClickListener(new ViewClickDispatcher(choices, tabs ? 20 : 21, this));
            return view;
        }
        if ("MODAL_ACCENT".equals(modalType)) {
            ((TextView) view.findViewById(R.id.modal_title)).setText(R.string.music_accent);
            ProgressState accents = new ProgressState(requireContext());
            recyclerView.setAdapter(accents);
            // The list opens at the saved colour.
            recyclerView.post(new DispatchTask((androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager(), accents));
            View ok = view.findViewById(R.id.modal_ok);
            ok.setVisibility(View.VISIBLE);
            // Here the arguments come in the order sheet, kind, adapter, the reverse of the tabs
            // case; kind 19 reads the choice from accents.
            ok.setOnClickListener(new ViewClickDispatcher(this, 19, accents));
            return view;
        }
        if ("MODAL_SLEEPTIMER".equals(modalType)) {
            ((TextView) view.findViewById(R.id.modal_title)).setText(R.string.music_sleeptimer);
            // ListHolder holds the timer choices, and kind 22 on OK applies the one picked.
            ListHolder sleepTimers = new ListHolder(requireContext());
            recyclerView.setAdapter(sleepTimers);
            View ok = view.findViewById(R.id.modal_ok);
            ok.setVisibility(View.VISIBLE);
            ok.setOnClickListener(new ViewClickDispatcher(this, 22, sleepTimers));
            return view;
        }
        ((TextView) view.findViewById(R.id.modal_title)).setText(R.string.music_queue);
        // Queue mode is the fallback for any other or missing type; the adapter gets the live
        // queue and the current song.
        listAdapter = new ViewHolderAdapter(this, task.queue, current);
        recyclerView.setAdapter(listAdapter);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // callback is optional and runs after the super call on every dismissal, not only on OK.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.invoke();
        }
    }
}
