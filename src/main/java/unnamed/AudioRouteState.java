/*
 * Holds one media format together with the audio output settings chosen for it. The copy
 * constructor copies each field's value or reference, so a variant can be built and edited without
 * changing the source object.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;

public final class AudioRouteState {
    public final Format format;
    public AudioAttributes attributes = AudioAttributes.DEFAULT;
    public AudioDeviceInfo routedDevice;
    public boolean offloadEnabled;
    public int mode;
    public int sessionId;
    public boolean spatializationEnabled;

    public AudioRouteState(Format mediaFormat2) {
        this.format = mediaFormat2;
        // A new state starts with mode 0, session id -1 and default attributes, with no routed
        // device.
        this.mode = 0;
        this.sessionId = -1;
    }

    public AudioRouteState(AudioRouteState audioRouteState) {
        this.format = audioRouteState.format;
        this.attributes = audioRouteState.attributes;
        this.routedDevice = audioRouteState.routedDevice;
        this.offloadEnabled = audioRouteState.offloadEnabled;
        this.mode = audioRouteState.mode;
        this.sessionId = audioRouteState.sessionId;
        this.spatializationEnabled = audioRouteState.spatializationEnabled;
    }
}
