/*
 * Builds the subscription screen. onAttach caches the host activity and onCreateView inflates the
 * binding. onViewCreated does its work only while that host is set: it creates a purchase
 * connector from the host and adds connection, one-time and subscription listeners to the
 * connector's lists. It also sets inset listeners and click listeners for the close, monthly,
 * yearly and subscribe views, and observes both the purchase events and the shared premium state
 * for the life of the view. onDetach clears the host, so setup that runs after detaching does
 * nothing. The selected plan starts as "monthly".
 */
package com.fenlavex.player.iap;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.fenlavex.player.iap.inapppurchases.IapConnector;

import unnamed.BackPressCallback;
import unnamed.BillingConnectionCallback;
import unnamed.BillingSetup;
import unnamed.CallbackDispatcher;
import unnamed.ConsentSettings;
import unnamed.FragmentInAppSubscriptionBinding;
import unnamed.InsetsListener;
import unnamed.NavigationUtils;
import unnamed.OneTimeTarget;
import unnamed.SubscriptionOptionClickListener;
import unnamed.SubscriptionTarget;

/**
 * Subscription screen: wires the in-app purchase connector listeners, window insets and plan buttons.
 */
public final class InAppSubscriptionFragment extends Fragment {

    /**
     * Set in onCreateView; onViewCreated checks both this and each view it holds for null before
     * use.
     */
    public FragmentInAppSubscriptionBinding binding;

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated skips all setup while it is null.
     */
    public FragmentActivity host;

    /** Connector for in-app purchases. */
    public IapConnector iapConnector;

    public boolean purchaseStarted;

    /**
     * Raw LiveData that onViewCreated observes only to log each event.
     */
    public final MutableLiveData purchaseEvents = new MutableLiveData();

    /** Plan selected by the user. */
    public String selectedPlan = "monthly";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity cannot throw here, because super.onAttach has already attached the
        // fragment.
        host = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInAppSubscriptionBinding.inflate(inflater, container, false);
        return binding != null ? binding.root : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (host != null) {
            // A new connector is created each time the view is created, and the listeners below
            // are added to that new connector.
            iapConnector = BillingSetup.createConnector(host);

            if (binding != null && binding.contentLayout != null) {
                binding.contentLayout.setOnApplyWindowInsetsListener(new InsetsListener(0));
            }

            // The try block guards only the close-button inset listener, so if it fails the stack
            // trace is printed and the rest of setup still runs.
            try {
                if (binding != null && binding.closeButton != null) {
                    // Uses ViewCompat, while the content layout above uses the platform View
                    // method.
                    ViewCompat.setOnApplyWindowInsetsListener(binding.closeButton, new InsetsListener(25));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ArrayList) iapConnector.listeners().connectionListeners).add(new BillingConnectionCallback(1));
            ((ArrayList) iapConnector.listeners().oneTimeTargets).add(new OneTimeTarget(2, this));
            ((ArrayList) iapConnector.listeners().subscriptionTargets).add(new SubscriptionTarget(2, this));

            // Because the observer is bound to the view lifecycle owner, it is removed when the
            // view is destroyed.
            purchaseEvents.observe(getViewLifecycleOwner(), event -> Log.d("IapManager", "Purchase event: " + event));

            if (host != null) {
                NavigationUtils.setImmersiveNavBar(host);
            }

            // The callback is tied to the view lifecycle, so the dispatcher drops it when the view
            // is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                    new BackPressCallback(7, this));

            if (binding != null && binding.closeButton != null) {
                // The second argument tells the four listeners apart: 0 is close, 1 is monthly, 2
                // is yearly and 3 is subscribe.
                binding.closeButton.setOnClickListener(new SubscriptionOptionClickListener(this, 0));
            }
            if (binding != null && binding.monthlyPlanCard != null) {
                binding.monthlyPlanCard.setOnClickListener(new SubscriptionOptionClickListener(this, 1));
            }
            if (binding != null && binding.yearlyPlanCard != null) {
                binding.yearlyPlanCard.setOnClickListener(new SubscriptionOptionClickListener(this, 2));
            }
            if (binding != null && binding.subscribeButton != null) {
                binding.subscribeButton.setOnClickListener(new SubscriptionOptionClickListener(this, 3));
            }

            // The premium state is shared and static, but this observation ends with the view
            // lifecycle.
            ConsentSettings.premiumState.observe(getViewLifecycleOwner(),
                    new CallbackDispatcher(8, this)::invoke);
        }
    }
}
