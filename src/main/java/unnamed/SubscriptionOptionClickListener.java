/*
 * Handles taps on the subscription screen by reading and writing state held on the fragment:
 * selectedPlan, purchaseStarted, binding, host and iapConnector. The two plan actions store the
 * choice in selectedPlan. They then restyle the two plan cards, their pro badges and the action
 * button so that one card shows as selected and the other as unselected. The purchase action later
 * reads selectedPlan to choose the product and the purchase type. Each view step checks binding,
 * the view and host for null and skips itself if any is missing, but a missing iapConnector
 * throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.iap.InAppSubscriptionFragment;
import com.fenlavex.player.iap.inapppurchases.BillingService;
import com.fenlavex.player.iap.inapppurchases.IapConnector;
import com.strstudioapps.player.stplayer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The action picks the behaviour: 0 closes the screen after the on-demand interstitial, 1 selects the
 * monthly plan, 2 selects the lifetime plan, and any other value starts a purchase for whichever
 * plan is selected.
 */
public final class SubscriptionOptionClickListener implements View.OnClickListener {
    /**
     * Set at construction; any value other than 0, 1 or 2 goes to the purchase branch.
     */
    public final int action;
    /**
     * The screen whose fields each click reads and writes; the listener holds it for as long as
     * the listener exists.
     */
    public final InAppSubscriptionFragment fragment;

    public SubscriptionOptionClickListener(InAppSubscriptionFragment inAppSubscriptionFragment, int i) {
        this.action = i;
        this.fragment = inAppSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Shared by the last badge step of cases 1 and 2. It stays null when host or its resources
        // are missing, which clears that badge's background.
        Drawable drawable = null;
        InAppSubscriptionFragment inAppSubscriptionFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // With no host, the close action does nothing at all.
                FragmentActivity host = inAppSubscriptionFragment.host;
                if (host != null) {
                    // The fragment and code 0 are wrapped in a SubscriptionFragmentAction and
                    // passed with the activity to AppUtils.runAction.
                    AppUtils.runAction(host, new SubscriptionFragmentAction(inAppSubscriptionFragment, 0));
                }
                return;
            }
            case 1: {
                // Set first, so a later purchase tap sees the monthly plan even if every view step
                // below is skipped.
                inAppSubscriptionFragment.selectedPlan = "monthly";
                boolean purchaseStarted = inAppSubscriptionFragment.purchaseStarted;
                FragmentInAppSubscriptionBinding binding = inAppSubscriptionFragment.binding;
                // The label depends on purchaseStarted. If it is true, the button shows the
                // free-trial text and the trial badge is shown. If it is false, the button shows
                // the upgrade text and the trial badge's visibility is left unchanged.
                if (purchaseStarted) {
                    if (binding != null) {
                        TextView button = binding.actionButton;
                        if (button != null) {
                            Context context = inAppSubscriptionFragment.host;
                            // When host is null, setText receives null and the button shows empty
                            // text instead of keeping its old label.
                            button.setText(context != null ? context.getString(R.string.start_free_trial) : null);
                        }
                    }
                    FragmentInAppSubscriptionBinding binding2 = inAppSubscriptionFragment.binding;
                    if (binding2 != null) {
                        View trialBadge = binding2.trialBadge;
                        if (trialBadge != null) {
                            trialBadge.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (binding != null) {
                    TextView button = binding.actionButton;
                    if (button != null) {
                        Context context = inAppSubscriptionFragment.host;
                        button.setText(context != null ? context.getString(R.string.upgrade_now) : null);
                    }
                }
                // The monthly card is activated and the lifetime card deactivated, and the steps
                // below also swap the card backgrounds directly.
                FragmentInAppSubscriptionBinding binding3 = inAppSubscriptionFragment.binding;
                if (binding3 != null) {
                    View monthlyCard = binding3.monthlyCard;
                    if (monthlyCard != null) {
                        monthlyCard.setActivated(true);
                    }
                }
                FragmentInAppSubscriptionBinding binding4 = inAppSubscriptionFragment.binding;
                if (binding4 != null) {
                    View lifetimeCard = binding4.lifetimeCard;
                    if (lifetimeCard != null) {
                        lifetimeCard.setActivated(false);
                    }
                }
                // Each block reads binding and host again and checks them on its own, so a missing
                // view skips only its own block.
                FragmentInAppSubscriptionBinding binding5 = inAppSubscriptionFragment.binding;
                if (binding5 != null) {
                    View monthlyCard = binding5.monthlyCard;
                    if (monthlyCard != null) {
                        Context context = inAppSubscriptionFragment.host;
                        Resources resources;
                        Drawable background;
                        if (context != null && (resources = context.getResources()) != null) {
                            // Resources.getDrawable(int) loads the drawable without a theme, so
                            // theme attributes inside it are not resolved.
                            background = resources.getDrawable(R.drawable.bg_selector_selected);
                        } else {
                            background = null;
                        }
                        monthlyCard.setBackground(background);
                    }
                }
                FragmentInAppSubscriptionBinding binding6 = inAppSubscriptionFragment.binding;
                if (binding6 != null) {
                    View lifetimeCard = binding6.lifetimeCard;
                    if (lifetimeCard != null) {
                        Context context = inAppSubscriptionFragment.host;
                        Resources resources;
                        Drawable background;
                        if (context != null && (resources = context.getResources()) != null) {
                            background = resources.getDrawable(R.drawable.bg_selector_unselected);
                        } else {
                            background = null;
                        }
                        lifetimeCard.setBackground(background);
                    }
                }
                // The badges follow the cards: the monthly badge gets pro_selector and the
                // lifetime badge gets pro_unselector.
                FragmentInAppSubscriptionBinding binding7 = inAppSubscriptionFragment.binding;
                if (binding7 != null) {
                    View monthlyProBadge = binding7.monthlyProBadge;
                    if (monthlyProBadge != null) {
                        Context context = inAppSubscriptionFragment.host;
                        Resources resources;
                        Drawable background;
                        if (context != null && (resources = context.getResources()) != null) {
                            background = resources.getDrawable(R.drawable.pro_selector);
                        } else {
                            background = null;
                        }
                        monthlyProBadge.setBackground(background);
                    }
                }
                FragmentInAppSubscriptionBinding binding8 = inAppSubscriptionFragment.binding;
                if (binding8 != null) {
                    View lifetimeProBadge = binding8.lifetimeProBadge;
                    if (lifetimeProBadge != null) {
                        Context context = inAppSubscriptionFragment.host;
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                drawable = resources.getDrawable(R.drawable.pro_unselector);
                            }
                        }
                        lifetimeProBadge.setBackground(drawable);
                    }
                }
                return;
            }
            case 2: {
                // Unlike the monthly case, purchaseStarted is not read here. The label is always
                // the upgrade text, and the trial badge is left as it is.
                inAppSubscriptionFragment.selectedPlan = "lifetime";
                FragmentInAppSubscriptionBinding binding = inAppSubscriptionFragment.binding;
                if (binding != null) {
                    TextView button = binding.actionButton;
                    if (button != null) {
                        Context context = inAppSubscriptionFragment.host;
                        button.setText(context != null ? context.getString(R.string.upgrade_now) : null);
                    }
                }
                FragmentInAppSubscriptionBinding binding2 = inAppSubscriptionFragment.binding;
                if (binding2 != null) {
                    View monthlyCard = binding2.monthlyCard;
                    if (monthlyCard != null) {
                        // The mirror image of the monthly case: the lifetime card is activated,
                        // the monthly card deactivated, and the selected and unselected card and
                        // badge backgrounds are swapped.
                        monthlyCard.setActivated(false);
                    }
                }
                FragmentInAppSubscriptionBinding binding3 = inAppSubscriptionFragment.binding;
                if (binding3 != null) {
                    View lifetimeCard = binding3.lifetimeCard;
                    if (lifetimeCard != null) {
                        lifetimeCard.setActivated(true);
                    }
                }
                FragmentInAppSubscriptionBinding binding4 = inAppSubscriptionFragment.binding;
                if (binding4 != null) {
                    View monthlyCard = binding4.monthlyCard;
                    if (monthlyCard != null) {
                        Context context = inAppSubscriptionFragment.host;
                        Resources resources;
                        Drawable background;
                        if (context != null && (resources = context.getResources()) != null) {
                            background = resources.getDrawable(R.drawable.bg_selector_unselected);
                        } else {
                            background = null;
                        }
                        monthlyCard.setBackground(background);
                    }
                }
                FragmentInAppSubscriptionBinding binding5 = inAppSubscriptionFragment.binding;
                if (binding5 != null) {
                    View lifetimeCard = binding5.lifetimeCard;
                    if (lifetimeCard != null) {
                        Context context = inAppSubscriptionFragment.host;
                        Resources resources;
                        Drawable background;
                        if (context != null && (resources = context.getResources()) != null) {
                            background = resources.getDrawable(R.drawable.bg_selector_selected);
                        } else {
                            background = null;
                        }
                        lifetimeCard.setBackground(background);
                    }
                }
                FragmentInAppSubscriptionBinding binding6 = inAppSubscriptionFragment.binding;
                if (binding6 != null) {
                    View monthlyProBadge = binding6.monthlyProBadge;
                    if (monthlyProBadge != null) {
                        Context context = inAppSubscriptionFragment.host;
                        Resources resources;
                        Drawable background;
                        if (context != null && (resources = context.getResources()) != null) {
                            background = resources.getDrawable(R.drawable.pro_unselector);
                        } else {
                            background = null;
                        }
                        monthlyProBadge.setBackground(background);
                    }
                }
                FragmentInAppSubscriptionBinding binding7 = inAppSubscriptionFragment.binding;
                if (binding7 != null) {
                    View lifetimeProBadge = binding7.lifetimeProBadge;
                    if (lifetimeProBadge != null) {
                        Context context = inAppSubscriptionFragment.host;
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                drawable = resources.getDrawable(R.drawable.pro_selector);
                            }
                        }
                        lifetimeProBadge.setBackground(drawable);
                    }
                }
                return;
            }
            default: {
                // Any selectedPlan other than exactly "monthly", including null, buys the one-time
                // product.
                boolean monthly = Intrinsics.areEqual(inAppSubscriptionFragment.selectedPlan, "monthly");
                FragmentActivity host = inAppSubscriptionFragment.host;
                // With no host, neither plan does anything, and iapConnector is never checked.
                if (monthly) {
                    if (host != null) {
                        IapConnector controlsPresenter = inAppSubscriptionFragment.iapConnector;
                        // iapConnector is a late-initialised property, so reaching this point
                        // before it is set throws UninitializedPropertyAccessException.
                        if (controlsPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                            throw null;
                        }
                        BillingService billing = controlsPresenter.getBillingService();
                        // The purchase starts only when the product is ready. Otherwise a message
                        // goes through reportError and nothing is bought, so the user has to tap
                        // again.
                        if (!billing.isProductReady("premium_monthly")) {
                            billing.reportError("buy. Google billing service is not ready yet. (SKU is not ready yet -2)");
                        } else {
                            // The monthly plan is bought as a "subs" subscription; the lifetime
                            // branch below buys an "inapp" one-off product.
                            billing.launchPurchase(host, "premium_monthly", "subs");
                        }
                    }
                } else if (host != null) {
                    IapConnector controlsPresenter2 = inAppSubscriptionFragment.iapConnector;
                    if (controlsPresenter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                        throw null;
                    }
                    BillingService billing = controlsPresenter2.getBillingService();
                    if (!billing.isProductReady("premium_one_time")) {
                        // The two error texts differ only in their trailing code: -2 for the
                        // monthly plan and -1 here for the lifetime plan.
                        billing.reportError("buy. Google billing service is not ready yet. (SKU is not ready yet -1)");
                    } else {
                        billing.launchPurchase(host, "premium_one_time", "inapp");
                    }
                }
                return;
            }
        }
    }
}
