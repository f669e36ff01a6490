/*
 * Inflates the notification inbox screen and looks up its list, selection controls, settings
 * button, empty view and title texts once, so the fragment reaches them without repeated lookups.
 * getRoot gives back the inflated view for the fragment to return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** Binding of fragment_notifications, the notification inbox screen. */
public final class FragmentNotificationsBinding {
    public final View root;
    public final View mainView;
    public final RecyclerView recyclerView;
    public final View selectButton;
    public final View cancelSelectionButton;
    public final View deleteButton;
    public final View settingsButton;
    public final View emptyView;
    public final View selectionBar;
    public final TextView titleText;
    public final TextView selectionCountText;

    private FragmentNotificationsBinding(View root) {
        this.root = root;
        this.mainView = root.findViewById(R.id.mainView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.selectButton = root.findViewById(R.id.selectButton);
        this.cancelSelectionButton = root.findViewById(R.id.cancelSelectionButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.settingsButton = root.findViewById(R.id.settingsButton);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.selectionBar = root.findViewById(R.id.selectionBar);
        this.titleText = root.findViewById(R.id.titleText);
        this.selectionCountText = root.findViewById(R.id.selectionCountText);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation and lookup happen in one call, so no binding exists whose views were not
        // searched; attachToParent true makes that search run over the parent.
        return new FragmentNotificationsBinding(inflater.inflate(R.layout.fragment_notifications, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
