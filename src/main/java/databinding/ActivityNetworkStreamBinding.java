/*
 * Inflates activity_network_stream without a parent and looks up the back button, stream button
 * and URL field once by id in the private constructor. inflate is the only factory.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

/**
 * The older stream activity's binding of activity_network_stream (the layout NetworkStreamFragment
 * binds as PlayerActivityBinding): its play button is the layout's streamButton, its URL field
 * the editText.
 */
public final class ActivityNetworkStreamBinding {
    public final View root;
    public final ImageView backButton;
    public final TextView playButton;
    public final EditText urlEditText;

    private ActivityNetworkStreamBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.playButton = root.findViewById(R.id.streamButton);
        this.urlEditText = root.findViewById(R.id.editText);
    }

    public static ActivityNetworkStreamBinding inflate(LayoutInflater inflater) {
        // The returned root is not attached to anything, so the caller must add it.
        return new ActivityNetworkStreamBinding(inflater.inflate(R.layout.activity_network_stream, null, false));
    }

    public View getRoot() {
        return root;
    }
}
