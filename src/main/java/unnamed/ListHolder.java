/*
 * Builds both lists from the music_sleeptimer_values resource in the constructor, so index i of
 * each list describes the same time. Each row is a single-choice CheckedTextView, checked only
 * when its position equals selectedPosition, and it gets a new click listener on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sleep timer sheet's list: one row per time (sleepTimerValues in minutes, sleepTimerLabels as
 * shown), the chosen one at selectedPosition. A row tap moves the choice (ViewClickDispatcher 23);
 * the sheet's OK button sets the timer (ViewClickDispatcher 22).
 */
public final class ListHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Long> sleepTimerValues = new ArrayList<>();
    public final List<String> sleepTimerLabels = new ArrayList<>();
    /**
     * Starts at 0, the first resource entry, until a row tap changes it.
     */
    public int selectedPosition;

    public ListHolder(Context context) {
        for (int minutes : context.getResources().getIntArray(R.array.music_sleeptimer_values)) {
            // Widened to long; the label is formatted from the same int, so value and label at one
            // index always agree.
            sleepTimerValues.add((long) minutes);
            sleepTimerLabels.add(context.getString(R.string.music_sleeptimer_minutes, minutes));
        }
    }

    @Override
    public int getItemCount() {
        return sleepTimerValues.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; it adds nothing.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(sleepTimerLabels.get(position));
        row.setChecked(position == selectedPosition);
        // The listener gets the holder itself rather than the position argument passed to this
        // bind.
        row.setOnClickListener(new ViewClickDispatcher(this, 23, holder));
    }
}
