/*
 * Static one-line helpers that forward to platform calls for blur effects, render nodes,
 * stack-trace logging and playback-metrics builders. Each touches a class or method added in
 * Android API level 31, so callers must reach them only on that level or later.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.PlaybackMetrics;

public abstract class RenderEffects {
    /**
     * CLAMP makes the blur repeat edge pixels past the bounds.
     */
    public static RenderEffect createBlurEffect(float radiusX, float radiusY, RenderEffect inputEffect) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, inputEffect, Shader.TileMode.CLAMP);
    }

    /**
     * Prints to standard error.
     */
    public static void logStackTrace(ForegroundServiceStartNotAllowedException e) {
        e.printStackTrace();
    }

    public static void setRenderEffect(RenderNode rn, RenderEffect effect) {
        rn.setRenderEffect(effect);
    }

    /**
     * The builder is changed in place; the builder each setter returns is discarded, so callers
     * keep using the same instance.
     */
    public static void setStreamSource(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    /**
     * Durations here are in milliseconds, as the platform setter names state.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMs) {
        builder.setMediaDurationMillis(durationMs);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long durationMs) {
        builder.setNetworkTransferDurationMillis(durationMs);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }
}
