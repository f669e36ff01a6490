/*
 * Screen for entering a network stream address. onCreateView inflates the binding. onViewCreated
 * then wires window insets, the clipboard service, the stream button, a text watcher on the
 * address field, the back button, the toolbar colour and either a native ad or a hidden ad slot.
 * Each onResume pastes the clipboard's first item into the address field when it looks like an
 * http or https address. The main-thread handler's pending clearClipboardRunnable is cancelled in
 * onDestroyView so it cannot run after the view is gone.
 */
package com.fenlavex.player.stream;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.strstudioapps.player.stplayer.R;

import java.util.WeakHashMap;
import java.util.regex.Pattern;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.AdPlacement;
import unnamed.CallbackDispatcher;
import unnamed.TaskRunner;
import unnamed.InsetsListener;
import unnamed.NativeAdLoader;
import unnamed.PlayerActivityBinding;
import unnamed.StreamClickListener;
import unnamed.UrlTextWatcher;
// renamed library classes and merged helpers, now the androidx ones (imported above):
/*
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BindingInflater;
import unnamed.FolderClickListener;
import unnamed.InsetsCompat;
import unnamed.LayoutBinding;
import unnamed.ViewRegistry;
import unnamed.WindowInsetsHandler;
*/

public final class NetworkStreamFragment extends Fragment
{
    public static final int REQUEST_NONE = 0;

    public EditText urlEditText;
    public TextView streamButton;
    public FragmentActivity host;
    public PlayerActivityBinding binding;
    public ClipboardManager clipboardManager;
    public int retryCount;
    /**
     * Bound to the main looper; its only shown use is cancelling clearClipboardRunnable when the
     * view is destroyed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunner clearClipboardRunnable = new TaskRunner(22, this);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.host = this.requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // getClass() acts as a null check here: a null inflater throws NullPointerException.
        layoutInflater.getClass();
        PlayerActivityBinding inflated = PlayerActivityBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        if (inflated != null) {
            // data binding only (no bound variables in this layout):
            /* inflated.setLifecycleOwner(this); */
        }

        PlayerActivityBinding layoutBinding = this.binding;
        // Returns null when inflation produced no binding.
        return layoutBinding != null ? layoutBinding.root : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; onAttach and onViewCreated set it again.
        this.host = null;
        this.handler.removeCallbacks(this.clearClipboardRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // clipboardManager is only assigned in onViewCreated, so a resume before any view setup
        // skips pasting.
        ClipboardManager cm = this.clipboardManager;
        if (cm != null && cm.hasPrimaryClip()) {
            ClipData primaryClip = cm.getPrimaryClip();
            int itemCount = primaryClip != null ? primaryClip.getItemCount() : 0;

            // Only the first clip item is considered, and only if it has text.
            if (itemCount > 0) {
                ClipData cd = cm.getPrimaryClip();
                CharSequence text = null;

                if (cd != null) {
                    ClipData.Item item = cd.getItemAt(0);
                    if (item != null) {
                        text = item.getText();
                    }
                }
                // The whole text must match: an http or https scheme, at least one dotted host
                // label, a final label of two or more letters, and an optional path without
                // whitespace. So a host given as an IP address fails, because its last label is
                // digits, and a host with no dot fails. The pattern is compiled on every resume.
                if (text != null && Pattern.compile("^https?://(?:[a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,}(?:/[^\\s]*)?$").matcher(text.toString()).matches()) {
                    TextView editText = this.urlEditText;
                    if (editText != null) {
                        // Overwrites anything already typed in the field each time the screen
                        // resumes with a matching clip.
                        editText.setText(text);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.host = this.requireActivity();
        FragmentActivity context = this.host;
        if (context != null) {
            PlayerActivityBinding layoutBinding = this.binding;
            View root = layoutBinding != null ? layoutBinding.root : null;
            // Null check: throws if the binding or its root is missing.
            root.getClass();
            // Insets dispatched to the root view are handled by this listener.
            InsetsListener insetsListener = new InsetsListener(5);
            // library internal (ViewCompat's tag map):
            /* WeakHashMap insetsMap = ViewRegistry.views; */
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

            // "clipboard" is the CLIPBOARD_SERVICE name. The following getClass() throws if the
            // service is unavailable.
            Object cm = context.getSystemService("clipboard");
            cm.getClass();
            clipboardManager = (ClipboardManager)cm;
            streamButton = (TextView)view.findViewById(R.id.streamButton);
            urlEditText = (EditText)view.findViewById(R.id.editText);

            // findViewById may return null, so the button and field listeners are only attached
            // when the views exist.
            View btn = streamButton;
            if (btn != null) {
                btn.setOnClickListener(new StreamClickListener(this, 1));
            }
            EditText editText = urlEditText;
            if (editText != null) {
                editText.addTextChangedListener(new UrlTextWatcher(1, this));
            }

            AppBarLayout toolbar = (AppBarLayout)view.findViewById(R.id.toolbarMainActivity);
            if (toolbar != null) {
                toolbar.setBackgroundColor(this.requireContext().getColor(R.color.app_color));
            }

            ImageView backButton = (ImageView)view.findViewById(R.id.backButton);
            backButton.setOnClickListener(new StreamClickListener(this, 0));
            // When isNotConsented() returns false, the ad view is set to GONE (8). Otherwise an ad
            // for the Stream placement is requested with a callback bound to this fragment.
            if (!NativeAdLoader.isNotConsented()) {
                PlayerActivityBinding binding = this.binding;
                if (binding != null) {
                    View adView = binding.nativeAdView;
                    if (adView != null) {
                        adView.setVisibility(8);
                        return;
                    }
                }
            } else {
                CallbackDispatcher listener = new CallbackDispatcher(12, this);
                NativeAdLoader.loadAd(AdPlacement.Stream, context, listener);
            }
        }
    }
}
