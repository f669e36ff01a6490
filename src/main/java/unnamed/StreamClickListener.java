/*
 * Reads the typed address from the fragment's field and either launches the player with it or
 * marks the field with an error. The back button skips all of this. isNetworkAvailable is static
 * and depends only on the context it is given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.stream.NetworkStreamFragment;


/**
 * The stream URL screen's buttons: kind 0 goes back, kind 1 plays the typed address when the
 * network is up and the address is a web URL, else it says what is wrong.
 */
public final class StreamClickListener implements View.OnClickListener {
    public final NetworkStreamFragment fragment;
    public final int kind;

    public StreamClickListener(NetworkStreamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NavigationUtils.navigateUp(fragment.requireActivity());
            return;
        }
        EditText urlField = fragment.urlEditText;
        // Without a bound field there is nothing to read, so the tap is ignored.
        if (urlField == null) {
            return;
        }
        // Connectivity is checked first, so with no network the URL is never validated or flagged.
        if (!isNetworkAvailable(fragment.requireContext())) {
            Toast.makeText(fragment.requireContext(), "Internet Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = urlField.getText().toString();
        if (UrlTextWatcher.isValidUrl(url)) {
            // The player receives the text as typed, with no trimming, and a fixed title.
            Intent intent = new Intent(fragment.requireContext(), PlayerActivity.class);
            intent.putExtra("currentUri", url);
            intent.putExtra("video_title", "Streaming...");
            fragment.startActivity(intent);
        } else if (url.isEmpty()) {
            urlField.setError("Please enter your url");
        } else {
            urlField.setError("Please check your url format");
        }
    }

    /** Whether a network with internet access is up (the ad helper's check answers false without ads). */
    public static boolean isNetworkAvailable(Context context) {
        // Each step may give null (no service, no active network, no capabilities), and any null
        // makes the answer false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        // Only the internet capability is checked, not validation, so a network without working
        // access can still count as available.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
