/*
 * Callback pair a cleanup list uses to report each CleanupVideo as it gains or loses its
 * selection.
 */
package unnamed;

import com.fenlavex.player.cleanup.model.CleanupVideo;

/** Told when a row of a cleanup list is checked or unchecked. */
public interface VideoSelectionListener {
    void onVideoSelected(CleanupVideo video);

    void onVideoDeselected(CleanupVideo video);
}
