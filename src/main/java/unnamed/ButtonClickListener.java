/*
 * Handles the buttons of both converter screens in one class, by kind and by which fragment it was
 * built with. Back works the same for both screens. Other kinds launch a content picker, switch
 * section, or start a conversion in the fragment's lifecycle scope. A conversion is refused with a
 * toast until a video has been picked.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.VideoConverterFragment;
import com.strstudioapps.player.stplayer.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Buttons of the converter screens. MP3: 0 back, 1 select a video, 2 convert, 3 browse files.
 * Video: 0 back, 1 select a video, 2 convert another (back to the main section), 3 convert.
 * Convert runs ConvertFragmentLambda (0 MP3, 1 video) with the chosen quality.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ButtonClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            // Kind 0 is checked before the fragment type, so back works on either screen.
            NavHostFragment.findNavController(this.fragment).navigateUp();
            return;
        }
        if (this.fragment instanceof Mp3ConverterFragment) {
            Mp3ConverterFragment mp3 = (Mp3ConverterFragment) this.fragment;
            if (this.kind == 1) {
                mp3.pickVideoLauncher.launch("video/*");
            } else if (this.kind == 3) {
                // Kind 3 opens the same picker as kind 1 but accepts any MIME type.
                mp3.pickVideoLauncher.launch("*/*");
            } else if (mp3.sourceUri == null) {
                Toast.makeText(mp3.requireContext(), R.string.select_video, Toast.LENGTH_SHORT).show();
            } else {
                int checked = mp3.binding.qualityToggle.getCheckedRadioButtonId();
                // Any checked id other than high or low, including -1 when nothing is checked,
                // maps to "medium".
                String quality = checked == R.id.qualityHigh ? "high" : checked == R.id.qualityLow ? "low" : "medium";
                // Tied to the fragment's lifecycle scope, so the coroutine is cancelled when the
                // fragment is destroyed; the last argument 0 selects the MP3 conversion.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mp3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ConvertFragmentLambda(mp3, mp3.sourceUri, quality, mp3.hostActivity, null, 0));
            }
            return;
        }
        // Any fragment that is not the MP3 screen is cast to the video screen; another type would
        // throw ClassCastException.
        VideoConverterFragment video = (VideoConverterFragment) this.fragment;
        if (this.kind == 1) {
            video.mediaPickLauncher.launch("video/*");
        } else if (this.kind == 2) {
            video.showSection(video.binding.mainSection);
        } else if (video.selectedVideoUri == null) {
            Toast.makeText(video.requireContext(), R.string.select_video, Toast.LENGTH_SHORT).show();
        } else {
            int checked = video.binding.rgQuality.getCheckedRadioButtonId();
            String quality = checked == R.id.rbHigh ? "high" : checked == R.id.rbLow ? "low" : "medium";
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(video), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ConvertFragmentLambda(video, video.selectedVideoUri, quality, video.hostActivity, null, 1));
        }
    }
}
