/*
 * Inflates vault_import_modal without attaching it to a parent and keeps its views for the chooser
 * dialog; the root must be a NestedScrollView. Some fields are second names for the same view, so
 * code written against either name drives one widget.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.strstudioapps.player.stplayer.R;

/** View binding of layout/vault_import_modal (ChooserDialog). */
public final class ImportModalBinding {
    public final NestedScrollView root;
    public final TextView titleText;
    public final TextView bodyText;
    public final RecyclerView recyclerView;
    public final MaterialButton primaryButton;
    public final MaterialButton browseButton;
    public final LinearLayoutCompat optionsLayout;
    public final LinearLayoutCompat selectionLayout;
    public final LinearLayoutCompat progressLayout;
    public final LinearProgressIndicator progressIndicator;
    public final TextView statusText;
    public final MaterialButton secondaryButton;
    public final MaterialButton cancelButton;
    public final androidx.appcompat.widget.SwitchCompat deleteSwitch;
    private ImportModalBinding(View v) {
        root = (NestedScrollView) v;
        titleText = v.findViewById(R.id.titleText);
        bodyText = v.findViewById(R.id.bodyText);
        recyclerView = v.findViewById(R.id.recyclerView);
        primaryButton = v.findViewById(R.id.primaryButton);
        // browseButton is the same object as primaryButton, so text or a listener set through one
        // replaces what was set through the other.
        browseButton = primaryButton;
        optionsLayout = v.findViewById(R.id.optionsLayout);
        // selectionLayout and optionsLayout are one view; showing or hiding either changes both.
        selectionLayout = optionsLayout;
        progressLayout = v.findViewById(R.id.progressLayout);
        progressIndicator = v.findViewById(R.id.progressIndicator);
        statusText = v.findViewById(R.id.statusText);
        secondaryButton = v.findViewById(R.id.secondaryButton);
        // cancelButton is secondaryButton itself, so it carries whichever click listener was set
        // last.
        cancelButton = secondaryButton;
        // Any lookup returns null where the layout has no view with that id.
        deleteSwitch = v.findViewById(R.id.deleteSwitch);
    }

    public static ImportModalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ImportModalBinding(inflater.inflate(R.layout.vault_import_modal, parent, false));
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
