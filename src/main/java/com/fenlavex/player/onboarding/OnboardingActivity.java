/*
 * Runs the first-run pager. The view binding and its pager adapter are built lazily, and the
 * language saved through LocaleHelper is applied before any resources load. goToNextPage, the
 * PagerNav callback, steps through the pages. A stored "Allow" value of "OK" in the "AllowAccess"
 * preferences, which AllowAccessActivity writes once access is held, sends the user straight to
 * AllowAccessActivity instead.
 */
package com.fenlavex.player.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlavex.player.permission.AllowAccessActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityOnboardingBinding;
import unnamed.DeferredActionTask;
import unnamed.InsetsListener;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.OnboardingPagerAdapter;
import unnamed.PagerNav;
import unnamed.ValueFactory;

public final class OnboardingActivity extends AppCompatActivity implements PagerNav {
    public static final int startPage = 0;
    public final Lazy binding;
    public final Lazy pagerAdapter;

    public OnboardingActivity() {
        // Both lazies use the same factory class, told apart by the second argument (0 for the
        // binding, 1 for the adapter); nothing is created until the first getValue call.
        ValueFactory bindingFactory = new ValueFactory(this, 0);
        Lazy binding = LazyKt.lazy(bindingFactory);
        this.binding = binding;
        new LinkedHashSet<>();
        ValueFactory pagerAdapterFactory = new ValueFactory(this, 1);
        Lazy adapter = LazyKt.lazy(pagerAdapterFactory);
        this.pagerAdapter = adapter;
    }

    @Override
    public final void attachBaseContext(Context base) {
        base.getClass();
        LocaleHelper.init(base);
        int languageId = LocaleHelper.getSavedLanguageId();
        LanguageOption language = LocaleHelper.findLanguage(languageId);
        // An unknown or unsaved language id falls back to "en"; the wrapped context goes to super
        // so this activity's resources use that locale.
        super.attachBaseContext(LocaleHelper.wrapContext(base, language != null ? language.languageCode : "en"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first read of binding triggers its creation; its root becomes the content view that
        // findViewById searches below.
        this.setContentView(((ActivityOnboardingBinding) this.binding.getValue()).root);
        View mainView = this.findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(9);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        SharedPreferences preferences = this.getSharedPreferences("AllowAccess", 0);
        String allowValue = preferences != null ? preferences.getString("Allow", "") : null;
        // Only a stored "OK" matches, because the "" default and a null preferences object both
        // fail. finish() does not return, so the pager set-up below still runs.
        if (Intrinsics.areEqual(allowValue, "OK")) {
            Intent intent = new Intent((Context) this, AllowAccessActivity.class);
            this.startActivity(intent);
            this.finish();
        }

        View viewPager2 = this.findViewById(R.id.viewPager2);
        ViewPager2 pager = (ViewPager2) viewPager2;
        OnboardingPagerAdapter adapter = (OnboardingPagerAdapter) this.pagerAdapter.getValue();
        pager.setAdapter(adapter);
    }

    /** Shows the next page; after the last one onboarding is over and the permission screen opens. */
    @Override
    public final void goToNextPage() {
        ViewPager2 pager = ((ActivityOnboardingBinding) this.binding.getValue()).viewPager2;
        // With three pages, for instance, items 0 and 1 advance by one and item 2 runs
        // DeferredActionTask with this activity.
        if (pager.getCurrentItem() < OnboardingPagerAdapter.PAGE_COUNT - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            new DeferredActionTask(this, 16, this).invoke();
        }
    }
}
