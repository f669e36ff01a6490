/*
 * Shows the frequently-asked-questions screen. onCreateView inflates FaqBinding, and onViewCreated
 * gives the back button a BackButtonListener and fills faqText with the UTF-8 text of the raw faq
 * resource. binding is cleared in onDestroyView so the fragment does not hold views after they are
 * destroyed.
 */
package com.fenlavex.player.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import androidx.fragment.app.Fragment;

import kotlin.io.TextStreamsKt;

import unnamed.BackButtonListener;
import unnamed.FaqBinding;

public final class FrequentlyAskedQuestionsFragment extends Fragment {
    public FaqBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FaqBinding faqBindingInflate = FaqBinding.inflate(inflater, container, false);
        this.binding = faqBindingInflate;
        View root = faqBindingInflate.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FaqBinding binding = this.binding;
        if (binding != null) {
            View backButton = binding.backButton;
            if (backButton != null) {
                backButton.setOnClickListener(new BackButtonListener(16, this));
            }
        }

        FaqBinding binding2 = this.binding;
        TextView textView = binding2 != null ? binding2.faqText : null;
        if (textView != null) {
            InputStream inputStream = getResources().openRawResource(R.raw.faq);
            String text;
            // try-with-resources closes the reader and the underlying raw stream even when reading
            // fails. The whole file is read on the calling thread before it is shown.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192)) {
                text = TextStreamsKt.readText(reader);
            } catch (IOException e) {
                // sneakyThrow passes the IOException on unwrapped without onViewCreated declaring
                // it; the throw keyword marks this branch as ending here.
                throw sneakyThrow(e);
            }
            textView.setText(text);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast does nothing at
        // runtime and the original exception propagates.
        throw (T) thrown;
    }
}
