package com.fenlavex.player.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlavex.player.permission.AllowAccessActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import unnamed.ActivityOnboardingBinding;
import unnamed.AppLanguage;
import unnamed.BaseActivity;
import unnamed.CloseUtils;
import unnamed.InsetsListener;
import unnamed.Language;
import unnamed.LazyValue;
import unnamed.LocaleUtils;
import unnamed.ObjectUtils;
import unnamed.OnboardingPagerAdapter;
import unnamed.ValueFactory;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;

/**
 * Onboarding screen that forwards to the permission screen once the "AllowAccess" preferences hold
 * "Allow" = "OK"; otherwise it shows the onboarding pager.
 */
public final class OnboardingActivity extends BaseActivity {
    public static final int startPage = 0;
    public final LazyValue binding;
    public final LazyValue pagerAdapter;

    public OnboardingActivity() {
        // The second argument selects what the factory builds: 0 yields the view binding, 1 yields
        // the pager adapter; both are created on first getValue().
        ValueFactory bindingFactory = new ValueFactory(this, 0);
        LazyValue binding = new LazyValue(bindingFactory);
        this.binding = binding;
        new LinkedHashSet<>();
        ValueFactory pagerAdapterFactory = new ValueFactory(this, 1);
        LazyValue adapter = new LazyValue(pagerAdapterFactory);
        this.pagerAdapter = adapter;
    }

    @Override
    public final void attachBaseContext(Context base) {
        base.getClass();
        LocaleUtils.Companion.getClass();
        Language.init(base);
        int languageId = LocaleUtils.currentId();
        AppLanguage.Companion.getClass();
        AppLanguage language = Language.findLanguage(languageId);
        super.attachBaseContext(CloseUtils.applyLocale(base, language != null ? language.code : "en"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created lazily here, so it must be read before findViewById for views
        // inside it.
        this.setContentView(((ActivityOnboardingBinding) this.binding.getValue()).root);
        View mainView = this.findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(9);
        // Loads the view helper's static state before the listener is installed
        WeakHashMap viewTags = ViewTagStore.tags;
        WindowInsetsHelper.setListener(mainView, insetsListener);
        SharedPreferences preferences = this.getSharedPreferences("AllowAccess", 0);
        String allowValue = preferences != null ? preferences.getString("Allow", "") : null;
        // The redirect still lets the rest of onCreate run, so the pager is attached even though
        // finish() has been called.
        if (ObjectUtils.areEqual(allowValue, "OK")) {
            Intent intent = new Intent((Context) this, AllowAccessActivity.class);
            this.startActivity(intent);
            this.finish();
        }

        View viewPager2 = this.findViewById(R.id.viewPager2);
        ViewPager2 pager = (ViewPager2) viewPager2;
        OnboardingPagerAdapter adapter = (OnboardingPagerAdapter) this.pagerAdapter.getValue();
        pager.setAdapter(adapter);
    }
}
