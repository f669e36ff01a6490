/*
 * Shows the settings screen. onAttach checks that the host activity is the music player.
 * onCreateView inflates the layout and checks that its app bar, content frame and toolbar children
 * all exist. onViewCreated then puts a settings content fragment into the frame and sets up the
 * toolbar's navigation button and the app bar colour. onViewCreated looks those children up again
 * by ID, so it depends on onCreateView having already thrown when any of them is missing.
 */
package com.fenlavex.player.audioplayer.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import unnamed.BackButtonListener;
import unnamed.SettingsContentFragment;

public final class MusicSettingsFragment extends Fragment {
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the host is not MusicPlayerActivity, the cast throws and the exception is caught and
        // printed, so attaching still completes. A null activity is not caught here:
        // requireNonNull throws before the cast is reached.
        try {
            FragmentActivity bindings = getActivity();
            Objects.requireNonNull(bindings);
            // Only checks that the host is the music player activity
            MusicPlayerActivity bindings2 = (MusicPlayerActivity) bindings;
        } catch (ClassCastException ignored) {
            ignored.printStackTrace();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // missingId always holds the ID being checked next. When a lookup returns null, the
        // message below names the first absent view. The checks run in order: app bar, then frame,
        // then toolbar.
        int missingId = R.id.constraintLayout;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout);
        if (appBar != null) {
            missingId = R.id.fragment_layout;
            FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_layout);
            if (fragmentLayout != null) {
                missingId = R.id.search_toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.search_toolbar);
                if (toolbar != null) {
                    // The inflated root itself is returned, cast to LinearLayout, so the layout's
                    // root must be a LinearLayout or this cast throws ClassCastException.
                    return (LinearLayout) view;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        SettingsContentFragment settingsFragment = new SettingsContentFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The child fragment manager is used so the content fragment lives inside this fragment.
        // replace removes any fragment already in that container before adding the new one, and
        // commit schedules the change instead of running it at once.
        transaction.replace(R.id.fragment_layout, settingsFragment, null);
        transaction.commit();
        View toolbarView = view.findViewById(R.id.search_toolbar);
        MaterialToolbar search_toolbar = (MaterialToolbar) toolbarView;
        search_toolbar.setNavigationOnClickListener(new BackButtonListener(21, this));
        View appBarView = view.findViewById(R.id.constraintLayout);
        // The app bar's background is set here in code from the app colour resource, overriding
        // any background the layout gives it.
        appBarView.setBackgroundColor(getResources().getColor(R.color.app_color));
    }
}
