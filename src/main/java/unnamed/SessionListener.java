/*
 * A callback interface for player and session events in which every method has an empty default
 * body. An implementation overrides only the events it handles and silently ignores the rest. The
 * callbacks cover media item and timeline changes, playback state, errors, position jumps, track
 * and metadata updates, and audio, volume, device and video size changes.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

public interface SessionListener {

   public default void onAudioAttributesChanged(AudioAttributesInfo attributes) {}

   public default void onCues(List cues) {}

   public default void onDeviceInfoChanged(DeviceDescriptor deviceInfo) {}

   public default void onDeviceVolumeChanged(int volume, boolean muted) {}

   public default void onIsLoadingChanged(boolean isLoading) {}

   public default void onIsPlayingChanged(boolean isPlaying) {}

   public default void onLoadingChanged(boolean isLoading) {}

   public default void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {}

   /**
    * Takes the reason code first and the new item second, the same order onPlayWhenReadyChanged
    * uses.
    */
   public default void onMediaItemTransition(int reason, wr2 mediaItem) {}

   public default void onMediaMetadataChanged(ItemMetadata mediaMetadata) {}

   public default void onMetadata(TimedMetadata metadata) {}

   public default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

   public default void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {}

   public default void onPlaybackStateChanged(int playbackState) {}

   /**
    * onPlayerError and onPlayerErrorChanged take PlayerError, while onPlaybackError and
    * onPlayerErrorDetails below take PlaybackException, so an implementer must pick the callbacks
    * matching the error type it expects.
    */
   public default void onPlayerError(PlayerError error) {}

   public default void onPlayerErrorChanged(PlayerError error) {}

   public default void onPlaylistMetadataChanged(PlaylistMetadata mediaMetadata) {}

   public default void onPositionChanged(int mediaItem) {}

   /**
    * Receives the reason code and the positions before and after the jump.
    */
   public default void onPositionDiscontinuity(int reason, SessionKey oldPosition, SessionKey newPosition) {}

   public default void onRenderedFirstFrame() {}

   public default void onRepeatModeChanged(int repeatMode) {}

   public default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

   public default void onShuffleModeChanged(int shuffleMode) {}

   public default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

   public default void onSurfaceSizeChanged(SurfaceSize videoSize) {}

   public default void onVideoSizeChanged(int width, int height) {}

   public default void onVolumeChanged(float volume) {}

   /**
    * Overload of the float version above; overriding one does not override the other.
    */
   public default void onVolumeChanged(VolumeInfo volume) {}

   public default void onTracksChanged(TrackSelectionSettings trackSelectionParameters) {}

   /**
    * Unlike the item and play-when-ready callbacks, this one takes the reason code last.
    */
   public default void onTimelineChanged(PlaybackTimeline timeline, int reason) {}

   public default void onPlaybackError(PlaybackException error) {}

   public default void onPlayerErrorDetails(PlaybackException error) {}

}
