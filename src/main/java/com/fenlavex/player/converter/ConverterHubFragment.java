/*
 * Builds a tabbed converter screen around a pager. onCreateView inflates the layout, looks up five
 * required child views one after another and wraps four of them in a ConverterHubBinding, or
 * throws naming the first one it could not find. onViewCreated then either wires the back button,
 * a pager adapter and a tab mediator, or, when neither the consent state nor the stored pro flag
 * is true, posts a ProDialogTask instead. The binding exists only from onCreateView until
 * onDestroyView clears it.
 */
package com.fenlavex.player.converter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.strstudioapps.player.stplayer.R;

import unnamed.BackButtonListener;
import unnamed.ConsentSettings;
import unnamed.ConverterHubBinding;
import unnamed.ConverterPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ProDialogTask;
import unnamed.TabConfigurator;

public final class ConverterHubFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated reads it without null
     * checks, relying on Fragment calling it after onCreateView has returned.
     */
    public ConverterHubBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        String missingId;
        final View root = inflater.inflate(R.layout.fragment_converter_hub, container, false);
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // that view's ID for the error below; e.g. if the tab layout is absent, id stays
        // R.id.tabLayout.
        int id = R.id.backButton;
        final ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.tabLayout;
            final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
            if (tabLayout != null) {
                id = R.id.toolbar;
                final AppBarLayout toolbar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
                if (toolbar != null) {
                    id = R.id.topFolderName;
                    final TextView topFolderName = (TextView) ViewBindings.findChildViewById(root, id);
                    if (topFolderName != null) {
                        id = R.id.viewPager;
                        final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, id);
                        if (viewPager != null) {
                            // The toolbar and the folder-name text only have to be present; they
                            // are not stored in the binding, and the trailing 2 is passed as
                            // given.
                            this.binding = new ConverterHubBinding((ConstraintLayout) root, backButton, tabLayout, viewPager, 2);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one lookup failed; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        final Context context = requireContext();
        // areEqual tolerates a null consent value, so only an explicit Boolean.TRUE or a stored
        // true "is_pro_version" enables the screen.
        if (Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE) || context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false)) {
            final ConverterHubBinding binding = this.binding;
            binding.backButton.setOnClickListener(new BackButtonListener(7, this));
            final ConverterHubBinding binding2 = this.binding;
            ((ViewPager2) binding2.pager).setAdapter(new ConverterPagerAdapter(getChildFragmentManager(), getLifecycle()));
            final ConverterHubBinding binding3 = this.binding;
            final TabLayout tabLayout = (TabLayout) binding3.tabs;
            final ConverterHubBinding binding4 = this.binding;
            final ViewPager2 viewPager = (ViewPager2) binding4.pager;
            final TabConfigurator tabConfigurationStrategy = new TabConfigurator(12, this);
            // The pager adapter is set above before this call, because TabLayoutMediator.attach
            // throws IllegalStateException when the ViewPager2 has no adapter.
            new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach();
        } else {
            // post defers the task to the UI thread's queue, so it runs after onViewCreated has
            // returned.
            view.post(new ProDialogTask(19, this));
        }
    }
}
