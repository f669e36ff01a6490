/*
 * Inflates the now playing layout and looks up its controls once, so PlayerFragment reaches them
 * through final fields instead of repeated lookups. Callers get an instance only through inflate,
 * and the private constructor does the lookups on the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.strstudioapps.player.stplayer.R;

/** Views of fragment_player (now playing). */
public final class PlayerBinding {
    public final View root;
    public final ImageView closeButton;
    public final ViewPager2 viewPager;
    public final SeekBar seekBar;
    public final ImageView shuffleButton;
    public final ImageView favoriteButton;
    public final ImageView playPauseButton;
    public final ImageView queueButton;
    public final TextView speedButton;
    public final TextView equalizerButton;

    /**
     * findViewById returns null for an id that is not in the layout, so a field can be null here
     * without any error.
     */
    private PlayerBinding(View root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.player_close);
        this.viewPager = root.findViewById(R.id.player_pager);
        this.seekBar = root.findViewById(R.id.player_seek);
        this.shuffleButton = root.findViewById(R.id.player_shuffle);
        this.favoriteButton = root.findViewById(R.id.player_favorite);
        this.playPauseButton = root.findViewById(R.id.player_play_pause);
        this.queueButton = root.findViewById(R.id.player_queue);
        this.speedButton = root.findViewById(R.id.player_speed);
        this.equalizerButton = root.findViewById(R.id.player_equalizer);
    }

    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the root layout params from
        // parent. The view is then added by hand only when asked, so parent may be null only when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.fragment_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PlayerBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
