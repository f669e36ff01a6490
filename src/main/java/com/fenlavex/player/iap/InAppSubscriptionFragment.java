package com.fenlavex.player.iap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BindingInflater;
import unnamed.ChangeHandler;
import unnamed.ClickHandler;
import unnamed.ConsentSettings;
import unnamed.ControlsPresenter;
import unnamed.FolderClickListener;
import unnamed.FragmentInAppSubscriptionBinding;
import unnamed.InsetsHandler;
import unnamed.IntListener;
import unnamed.MusicLiveData;
import unnamed.Observer;
import unnamed.PurchaseHandler;
import unnamed.ResultMapper;
import unnamed.StateHandler;
import unnamed.ViewInsetsCompat;

/**
 * Subscription screen: wires the in-app purchase connector listeners, window insets and plan buttons.
 */
public final class InAppSubscriptionFragment extends BaseFragment {

    /**
     * Null until onCreateView inflates the layout, so every use below checks it before touching a
     * view.
     */
    public FragmentInAppSubscriptionBinding binding;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public BaseActivity host;

    /** Connector for in-app purchases. */
    public ControlsPresenter iapConnector;

    /**
     * Set to true when a purchase is under way.
     */
    public boolean purchaseStarted;

    public final MusicLiveData purchaseEvents = new MusicLiveData();

    /** Plan selected by the user. */
    public String selectedPlan = "monthly";

    /**
     * Caches the activity once, so later steps can check it for null instead of calling
     * requireActivity again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = (FragmentInAppSubscriptionBinding) BindingInflater.inflate(inflater,
                com.strstudioapps.player.stplayer.R.layout.fragment_in_app_subscription, container, false);
        return binding != null ? binding.root : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    /**
     * All wiring is skipped when the fragment has no host activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (host != null) {
            iapConnector = AppHelper.getIapConnector(host);

            if (binding != null && binding.contentLayout != null) {
                binding.contentLayout.setOnApplyWindowInsetsListener(new InsetsHandler(0, this));
            }

            // A failure while installing the close-button insets listener is only logged, so the
            // other buttons still get wired.
            try {
                if (binding != null && binding.closeButton != null) {
                    ViewInsetsCompat.setOnApplyWindowInsetsListener(binding.closeButton, new IntListener(25));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ArrayList) iapConnector.getListeners().purchaseEventTrigger).add(new PurchaseHandler(this));
            ((ArrayList) iapConnector.getListeners().billingEventTrigger).add(new ChangeHandler(2, this));
            ((ArrayList) iapConnector.getListeners().restoreEventTrigger).add(new StateHandler(2, this));

            // Observed with the view lifecycle owner, so the observer is dropped when the view is
            // destroyed.
            purchaseEvents.observe(getViewLifecycleOwner(), new Observer(new ResultMapper(10), 6));

            if (host != null) {
                AppHelper.setupActivityUi(host);
            }

            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                    new BackPressCallback(7, this));

            if (binding != null && binding.closeButton != null) {
                // The second ClickHandler argument picks the action: 0 close, 1 monthly, 2 yearly,
                // 3 subscribe.
                binding.closeButton.setOnClickListener(new ClickHandler(this, 0));
            }
            if (binding != null && binding.monthlyPlanCard != null) {
                binding.monthlyPlanCard.setOnClickListener(new ClickHandler(this, 1));
            }
            if (binding != null && binding.yearlyPlanCard != null) {
                binding.yearlyPlanCard.setOnClickListener(new ClickHandler(this, 2));
            }
            if (binding != null && binding.subscribeButton != null) {
                binding.subscribeButton.setOnClickListener(new ClickHandler(this, 3));
            }

            // Premium state is observed for the view lifetime so the screen reacts when the
            // subscription becomes active.
            ConsentSettings.premiumState.observe(getViewLifecycleOwner(),
                    new Observer(new FolderClickListener(8, this), 6));
        }
    }
}
