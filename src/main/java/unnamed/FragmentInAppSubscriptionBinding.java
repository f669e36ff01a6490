/*
 * Inflates the subscription screen and looks up each view once in the constructor, keeping the
 * views in final fields for the fragment and the option click listener. Three fields are aliases
 * copied from others rather than separate lookups, so each pair refers to one view. getRoot
 * returns the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

/**
 * Binding of fragment_in_app_subscription. The fragment and SubscriptionOptionClickListener name
 * the same views differently: monthlyPlanCard = monthlyCard, yearlyPlanCard = lifetimeCard (the
 * one-time purchase), subscribeButton = actionButton.
 */
public final class FragmentInAppSubscriptionBinding {
    public final View root;
    public final View contentLayout;
    public final View closeButton;
    public final View monthlyPlanCard;
    public final View yearlyPlanCard;
    public final TextView subscribeButton;
    public final View monthlyCard;
    public final View lifetimeCard;
    public final TextView actionButton;
    public final View trialBadge;
    public final View monthlyProBadge;
    public final View lifetimeProBadge;

    private FragmentInAppSubscriptionBinding(View root) {
        this.root = root;
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.monthlyPlanCard = root.findViewById(R.id.monthlyPlanCard);
        this.yearlyPlanCard = root.findViewById(R.id.yearlyPlanCard);
        this.subscribeButton = root.findViewById(R.id.subscribeButton);
        // The aliases must follow the lookups they copy; placed above them they would store null.
        this.monthlyCard = monthlyPlanCard;
        this.lifetimeCard = yearlyPlanCard;
        this.actionButton = subscribeButton;
        // findViewById's result is cast to each field's type, so a view of another class under one
        // of these ids throws ClassCastException during construction.
        this.trialBadge = root.findViewById(R.id.trialBadge);
        this.monthlyProBadge = root.findViewById(R.id.monthlyProBadge);
        this.lifetimeProBadge = root.findViewById(R.id.lifetimeProBadge);
    }

    public static FragmentInAppSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent rather than the layout root, and
        // the lookups then search the whole parent tree.
        return new FragmentInAppSubscriptionBinding(
                inflater.inflate(R.layout.fragment_in_app_subscription, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
