/*
 * Shows the browser settings screen and reads and writes the private "settings" preferences. The
 * search engine row shows the stored name, Google by default, and opens a bottom-sheet picker. Two
 * switches mirror boolean keys. The blocked sites row adds BlockedSitesFragment at most once. The
 * header's back button and the system back press both close the screen by removing this fragment
 * from the parent fragment manager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.strstudioapps.player.stplayer.R;

/**
 * Browser settings (tag "Settings" in R.id.main), kept in the "settings" preferences: search_engine,
 * restricted_mode (safe search and Safe Browsing), wifi_only (downloads), and the blocked sites.
 */
public class SettingsFragment extends Fragment implements BackPressCallback.Owner {
    /**
     * The radio buttons in the picker appear in this order.
     */
    public static final String[] SEARCH_ENGINES = {"Google", "Bing", "Yahoo", "Yandex", "Ask", "Baidu"};
    public SharedPreferences preferences;
    public TextView engineView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.browser_settings, container, false);
        // Must be set before bindSwitch runs below and before showSearchEngines is opened, since
        // both read it.
        preferences = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Tied to the view's lifecycle, so the callback is removed together with the view and
        // never fires for a destroyed one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(1, this));
        // Setting any click listener makes the root clickable, so taps on its empty areas stop
        // here and do not reach the views underneath in R.id.main.
        rootView.setOnClickListener(new ClickListener(0));
        rootView.findViewById(R.id.backButton).setOnClickListener(v ->
                getParentFragmentManager().beginTransaction().remove(this).commit());

        engineView = rootView.findViewById(R.id.searchEngineValue);
        // The default Google is also the first engine, so a fresh install shows Google and checks
        // it in the picker.
        engineView.setText(preferences.getString("search_engine", "Google"));
        rootView.findViewById(R.id.searchEngineRow).setOnClickListener(v -> showSearchEngines());

        bindSwitch(rootView.findViewById(R.id.restrictedModeSwitch), "restricted_mode");
        bindSwitch(rootView.findViewById(R.id.wifiOnlySwitch), "wifi_only");

        rootView.findViewById(R.id.blockedSitesRow).setOnClickListener(v -> {
            // Checked by tag, so repeated taps add only one blocked sites screen.
            if (getParentFragmentManager().findFragmentByTag("BlockedSites") == null) {
                getParentFragmentManager().beginTransaction()
                        .add(R.id.main, new BlockedSitesFragment(), "BlockedSites").commit();
            }
        });
        return rootView;
    }

    public final void bindSwitch(CompoundButton button, String key) {
        // A missing key reads as false, so both switches start off.
        button.setChecked(preferences.getBoolean(key, false));
        // The listener is attached after setChecked, so restoring the stored state does not write
        // it back.
        button.setOnCheckedChangeListener((b, checked) -> preferences.edit().putBoolean(key, checked).apply());
    }

    /** The engine picker: the checked engine's name is stored and shown (ClickHandler case 11). */
    public final void showSearchEngines() {
        View sheet = LayoutInflater.from(requireContext()).inflate(R.layout.search_engine_dialog, null);
        RadioGroup group = sheet.findViewById(R.id.searchEngineGroup);
        // A stored name not listed in SEARCH_ENGINES leaves no button checked.
        String selected = preferences.getString("search_engine", "Google");
        for (String engine : SEARCH_ENGINES) {
            RadioButton button = new RadioButton(requireContext());
            // RadioGroup.check works by view id, and buttons created in code have none until one
            // is generated.
            button.setId(View.generateViewId());
            button.setText(engine);
            group.addView(button);
            if (engine.equals(selected)) {
                group.check(button.getId());
            }
        }
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(sheet);
        sheet.findViewById(R.id.searchEngineDone).setOnClickListener(new ClickHandler(this, group, sheet, dialog, 11));
        dialog.show();
    }

    /** Back closes the settings (BackPressCallback kind 1). */
    @Override
    public final boolean handleBack(int kind) {
        // Returns false when the fragment is no longer attached, reporting the back press as not
        // handled.
        if (!isAdded()) {
            return false;
        }
        // commit is asynchronous, so the fragment is removed later on the main thread, not before
        // this returns.
        getParentFragmentManager().beginTransaction().remove(this).commit();
        return true;
    }
}
