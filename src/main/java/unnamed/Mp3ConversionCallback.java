/*
 * Relays the progress, success, failure and cancel events of a conversion to the UI thread of the
 * fragment's activity, pairing each with the shared progress dialog. On success it also passes the
 * output path. Every callback looks up the activity at the moment of the event, and when the
 * fragment has no activity the event is dropped without touching the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.ffmpeg_converter.VideoConverterProvider;

public final class Mp3ConversionCallback implements VideoConverterProvider.ConversionCallback {
   public final Mp3ConverterFragment fragment;
   public final AlertDialog progressDialog;
   public final String outputPath;

   public Mp3ConversionCallback(Mp3ConverterFragment fragment, AlertDialog progressDialog, String outputPath) {
      this.fragment = fragment;
      this.progressDialog = progressDialog;
      this.outputPath = outputPath;
   }

   @Override
   public void onProgress(int progress) {
      // Work is posted through runOnUiThread so that the dialog is handled on the activity's main
      // thread.
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         Runnable task = new ProgressUpdateTask(this.progressDialog, progress, 1);
         activity.runOnUiThread(task);
      }

   }

   @Override
   public void onSuccess(String mp3Path) {
      Mp3ConverterFragment fragment = this.fragment;
      Activity activity = fragment.getActivity();
      if (activity != null) {
         // Passes both the path reported by the converter and the path chosen at construction,
         // with task mode 10.
         activity.runOnUiThread(new BackgroundTask(progressDialog, fragment, mp3Path, outputPath, 10));
      }
   }

   @Override
   public void onFailure(String error) {
      Mp3ConverterFragment fragment = this.fragment;
      Activity activity = fragment.getActivity();
      if (activity != null) {
         // The failure message goes to a MultiTask with mode 28, together with the fragment and
         // dialog.
         activity.runOnUiThread(new MultiTask(28, fragment, progressDialog, error));
      }
   }

   @Override
   public void onCancel() {
      Mp3ConverterFragment fragment = this.fragment;
      Activity activity = fragment.getActivity();
      if (activity != null) {
         Runnable task = new DialogDismissTask(fragment, progressDialog);
         activity.runOnUiThread(task);
      }

   }
}
