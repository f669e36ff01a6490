/*
 * Feeds the accent sheet's single-choice list from an int colour array that is read once at
 * construction. selectedPosition is the only state that changes: binding reads it and the click
 * dispatcher changes it before the sheet's OK saves it. Rows are plain platform single-choice
 * views, so no custom holder class is needed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/**
 * The accent colour sheet's list: one row per colour of music_accent_colors, the saved one
 * (color_primary_pref, a position in that list, 5 when none is saved) at selectedPosition. A row
 * tap moves the choice (ViewClickDispatcher 0); the sheet's OK stores it (ViewClickDispatcher 19).
 */
public final class ProgressState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int[] colors;
    public int selectedPosition;

    public ProgressState(Context context) {
        colors = context.getResources().getIntArray(R.array.music_accent_colors);
        // The saved value is an index into colors, not a colour; when nothing is saved, index 5
        // starts selected.
        selectedPosition = ((SharedPreferences) SettingsStore.lruCache.get(context).primary).getInt("color_primary_pref", 5);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        // An empty anonymous subclass is enough because RecyclerView.ViewHolder is abstract and
        // the row needs no extra fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        // Masking drops the alpha byte so only the RGB part is printed: 0xFF112233 shows as
        // "#112233".
        row.setText(String.format("#%06X", colors[position] & 0xFFFFFF));
        row.setTextColor(colors[position]);
        // Only the row at selectedPosition is checked, so moving the choice needs the old and new
        // rows rebound to update their ticks.
        row.setChecked(position == selectedPosition);
        // A fresh listener is set on every bind because recycled rows change position.
        row.setOnClickListener(new ViewClickDispatcher(holder, 0, this));
    }
}
