/*
 * attachBaseContext wraps the context in the saved language before any resources load, defaulting
 * to English. onCreate fills the spinner with LanguageOption values, selects the saved one and
 * shows an ad or hides its placeholder. Done passes the selected option to onLanguageChosen, which
 * saves it and picks the next screen.
 */
package com.fenlavex.player.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.onboarding.OnboardingActivity;

import unnamed.ActivityLanguageBinding;
import unnamed.AdCallback;
import unnamed.AdPlacement;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.NativeAdLoader;
import unnamed.TaskRunner;

/**
 * Language screen: a spinner of the app's languages with the saved one selected. Done saves the
 * choice; on the first run it goes on to onboarding, later (from Settings) it restarts the main
 * screen so that every screen takes the new language.
 */
public final class LanguageActivity extends AppCompatActivity {
    public ActivityLanguageBinding binding;

    @Override
    protected void attachBaseContext(Context base) {
        // LocaleHelper is initialised before the saved id is read from it.
        LocaleHelper.init(base);
        LanguageOption language = LocaleHelper.findLanguage(LocaleHelper.getSavedLanguageId());
        // With no saved or known id, the screen uses "en".
        super.attachBaseContext(LocaleHelper.wrapContext(base, language != null ? language.languageCode : "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        ArrayAdapter<LanguageOption> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, LanguageOption.values());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerView.setAdapter(adapter);
        LanguageOption saved = LocaleHelper.findLanguage(LocaleHelper.getSavedLanguageId());
        // The ordinal is used as the spinner index because the adapter lists values() in
        // declaration order. An unknown saved id selects the first entry.
        binding.spinnerView.setSelection(saved != null ? saved.ordinal() : 0);
        // The dropdown takes the spinner's width once the spinner is laid out.
        binding.spinnerView.post(new TaskRunner(11, this));

        // The selection is read only when Done is pressed, so each spinner change does nothing
        // until then.
        binding.doneButton.setOnClickListener(v -> onLanguageChosen(
                (LanguageOption) binding.spinnerView.getSelectedItem()));

        // An ad loads only when isNotConsented() returns true. Otherwise the shimmer placeholder
        // is stopped and removed so no empty frame is left.
        if (NativeAdLoader.isNotConsented()) {
            NativeAdLoader.displayAd(AdPlacement.Language, this, binding.nativeAdContainer,
                    binding.shimmerViewContainer, AdCallback.DEFAULT);
        } else {
            binding.shimmerViewContainer.stopShimmer();
            binding.shimmerViewContainer.setVisibility(View.GONE);
        }
    }

    public void onLanguageChosen(LanguageOption language) {
        // This is checked before saving, so it reflects whether a language existed before this
        // choice.
        boolean firstRun = !LocaleHelper.isLanguageChosen(this);
        LocaleHelper.saveLanguageId(this, language.id);
        if (firstRun) {
            startActivity(new Intent(this, OnboardingActivity.class));
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // Clearing the task ends every open screen, so each one is created again under the new
            // language.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The screen finishes so that Back does not return to it.
        finish();
    }
}
