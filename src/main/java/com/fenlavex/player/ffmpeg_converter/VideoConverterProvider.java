/*
 * Defines what a feature-module converter provides: three conversions from a Uri to an output
 * path. Each reports progress, success with the path, a failure message, or cancellation through
 * one callback.
 */
package com.fenlavex.player.ffmpeg_converter;

import android.content.Context;
import android.net.Uri;

public interface VideoConverterProvider {
    void convertVideo(Context context, Uri inputFile, String outputPath, ConversionCallback callback);
    void convertVideoFormat(Context context, Uri inputFile, String outputPath, String targetFormat, String options, ConversionCallback callback);
    void convertToMp3(Context context, Uri inputFile, String outputPath, String cacheDir, ConversionCallback callback);
    interface ConversionCallback {
        void onSuccess(String outputPath);
        void onFailure(String error);
        void onProgress(int progress);
        void onCancel();
    }
}
