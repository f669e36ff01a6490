/*
 * A Function1 callback whose kind field picks one of four jobs; arg1 to arg3 are cast to what that
 * job needs, and the invoke argument is the value the caller produced. Kind 0 turns product
 * details into billing flow parameters and launches the purchase flow through the BillingService's
 * client. Kind 2 edits a MutablePreferences, recording a key in a string set with a running count,
 * and evicts the smallest stored string when the count would reach 30. Kind 1 forwards a lifecycle
 * event to a fragment's view lifecycle, and any other kind shows a list in a HomeFragment's
 * RecyclerView.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.iap.inapppurchases.BillingService;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillingTask implements Function1 {
  /**
   * Selects the branch of invoke: 0, 1 and 2 have their own branches, and any other value takes
   * the RecyclerView branch.
   */
  public final int kind;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public BillingTask(int kind, Object arg1, Object arg2, Object arg3) {
    this.kind = kind;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  /**
   * Builds a kind 2 task; the store argument is not kept, only key, value and listKey are.
   */
  public BillingTask(PurchaseStore store, String key, String value, Preferences.Key listKey) {
    kind = 2;
    arg1 = key;
    arg2 = value;
    arg3 = listKey;
  }

  @Override
  public final Object invoke(Object p) {
    int kind = this.kind;
    int one = 1;
    Unit unit = Unit.INSTANCE;
    Object arg3 = this.arg3;
    Object arg2 = this.arg2;
    Object arg1 = this.arg1;
    switch (kind) {
      case 0: {
        String productType = (String) arg1;
        BillingService holder = (BillingService) arg2;
        Activity activity = (Activity) arg3;
        // The argument is the looked-up product details; null skips the purchase and returns Unit.
        ProductDetails result = (ProductDetails) p;
        if (result != null) {
          ArrayList list = new ArrayList();
          BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
          builder.setProductDetails(result);
          // A one-time offer token, when present, is set first; for subscriptions the first
          // subscription offer's token replaces it below.
          if (result.getOneTimePurchaseOfferDetails() != null) {
            result.getOneTimePurchaseOfferDetails().getClass();
            String sku = result.getOneTimePurchaseOfferDetails().getOfferToken();
            if (sku != null) {
              builder.setOfferToken(sku);
            }
          }
          validation:
          {
            if (productType.equals("subs")) {
              List offers = result.getSubscriptionOfferDetails();
              if (offers != null) {
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.getOrNull(offers, 0);
                if (offer != null) {
                  String offerToken = offer.getOfferToken();
                  // Guava's checkArgument(false, ...) throws IllegalArgumentException with this
                  // message, so an empty subscription token stops the launch.
                  if (TextUtils.isEmpty(offerToken)) {
                    Preconditions.checkArgument(false, "offerToken can not be empty");
                    break validation;
                  }
                  builder.setOfferToken(offerToken);
                }
              }
            }
            // The list holds only the params built above, so the emptiness and null checks below
            // pass for it.
            list.add(builder.build());
            ArrayList list3 = new ArrayList(list);
            if (!list3.isEmpty()) {
              int size = list3.size();
              int index = 0;
              while (index < size) {
                Object item = list3.get(index);
                index++;
                if ((BillingFlowParams.ProductDetailsParams) item == null) {
                  Preconditions.checkArgument(false, "ProductDetailsParams cannot be null.");
                  break validation;
                }
              }
              BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
              ((BillingFlowParams.ProductDetailsParams) list3.get(0)).getProductDetails().getClass();
              // TextUtils.isEmpty(null) is true, so flag is 0 and the launch branch below is
              // taken.
              int flag = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : one;
              boolean isEmpty = TextUtils.isEmpty(null);
              if (flag == 0 || isEmpty) {
                params.setProductDetailsParamsList(list3);
                BillingClient client = holder.billingClient;
                // An unset client throws Kotlin's UninitializedPropertyAccessException naming
                // mBillingClient instead of launching.
                if (client == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                  throw null;
                }
                client.launchBillingFlow(activity, params.build());
                return unit;
              }
              Preconditions.checkArgument(false, "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            } else {
              Preconditions.checkArgument(false, "Details of the products must be provided.");
            }
          }
          return null;
        }
        return unit;
      }
      // Adds key to the set under listKey; lastKey holds the most recently recorded key and
      // countKey a running count of records.
      case 2: {
        String key = (String) arg1;
        String value = (String) arg2;
        Preferences.Key listKey = (Preferences.Key) arg3;
        MutablePreferences store = (MutablePreferences) p;
        Long defaultLong = 0L;
        Preferences.Key countKey = PurchaseStore.countKey;
        Preferences.Key lastKey = PurchaseStore.lastKey;
        String oldestKey = "";
        // Repeating the last recorded key calls setKey only when findKey returns a key whose name
        // differs from value; count and lastKey stay as they are.
        if (((String) Objects.requireNonNullElse(store.get(lastKey), "")).equals(key)) {
          Preferences.Key foundKey = PurchaseStore.findKey(store, key);
          if (foundKey != null && !foundKey.getName().equals(value)) {
            PurchaseStore.setKey(store, key);
            // Copies the stored set, or an empty one when absent, adds key and writes the copy
            // back with set.
            HashSet set = new HashSet((Collection) Objects.requireNonNullElse(store.get(listKey), new HashSet()));
            set.add(key);
            store.set(listKey, set);
          }
        } else {
          long longValue = (Long) Objects.requireNonNullElse(store.get(countKey), defaultLong);
          // Eviction runs only when this record would make the count exactly 30: from 29 the
          // smallest string is removed, longValue becomes 28, and the count written below is 29
          // again.
          if (longValue + 1L == 30L) {
            long longValue1 = (Long) Objects.requireNonNullElse(store.get(countKey), defaultLong);
            Set candidates = new HashSet();
            String oldestValue = null;
            // Scans every preference whose value is a Set, the listKey set included, for the
            // smallest string by compareTo, remembering that entry's key name and set.
            for (Map.Entry entry : (Set<Map.Entry>) (Set) store.asMap().entrySet()) {
              if (entry.getValue() instanceof Set) {
                Set valueSet = (Set) entry.getValue();
                for (String item : (Set<String>) valueSet) {
                  if (oldestValue == null || oldestValue.compareTo(item) > 0) {
                    oldestKey = ((Preferences.Key) entry.getKey()).getName();
                    oldestValue = item;
                    candidates = valueSet;
                  }
                }
              }
            }
            // Removes it from a copy of that set and stores the copy under a string-set key with
            // the remembered name.
            HashSet remaining = new HashSet(candidates);
            remaining.remove(oldestValue);
            oldestKey.getClass();
            store.set(PreferencesKeys.stringSetKey(oldestKey), remaining);
            longValue = longValue1 - 1L;
            store.set(countKey, longValue);
          }
          HashSet keys = new HashSet((Collection) Objects.requireNonNullElse(store.get(listKey), new HashSet()));
          keys.add(key);
          store.set(listKey, keys);
          // Without eviction a count of 5 becomes 6, and key becomes the last one recorded.
          store.set(countKey, longValue + 1L);
          store.set(lastKey, key);
        }
        return null;
      }
      // Does nothing when the argument is null; otherwise the event that action returns for owner
      // is handled only while the view lifecycle is at least CREATED.
      case 1: {
        Fragment fragment = (Fragment) arg1;
        Function1 action = (Function1) arg2;
        Object owner = arg3;
        Object ref = p;
        if (ref != null) {
          LifecycleRegistry registry = (LifecycleRegistry) fragment.getViewLifecycleOwner().getLifecycle();
          if (registry.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
            registry.handleLifecycleEvent((Lifecycle.Event) action.invoke(owner));
          }
        }
        return unit;
      }
      default: {
        HomeFragment fragment = (HomeFragment) arg1;
        ArrayList list = (ArrayList) arg2;
        FragmentActivity activity = (FragmentActivity) arg3;
        RecyclerView recyclerView = (RecyclerView) p;
        // getClass() throws NullPointerException when the RecyclerView argument is null.
        recyclerView.getClass();
        MediaListAdapter folderAdapter = fragment.videoAdapter;
        // When the fragment's adapter is already attached to this RecyclerView, it is refilled in
        // place rather than replaced.
        if (folderAdapter != null && Objects.equals(recyclerView.getAdapter(), folderAdapter)) {
          ArrayList list1 = new ArrayList(list);
          // Video ads are shown unless consent is exactly Boolean true, so a null consent also
          // shows them.
          folderAdapter.showVideoAd = !Objects.equals(ConsentSettings.instance.getConsent(), true);
          // items and folderNames each get their own copy of the incoming list, then one
          // notifyDataSetChanged redraws.
          ArrayList items = folderAdapter.items;
          items.clear();
          items.addAll(list1);
          folderAdapter.folderNames = new ArrayList(list1);
          folderAdapter.notifyDataSetChanged();
        } else {
          // Otherwise a new adapter over a copy of the list is stored on the fragment, given GRID
          // or LIST from PlayerState.isGridViewSelected, and attached; it is notified only if its
          // mode changed.
          MediaListAdapter adapter = new MediaListAdapter(new ArrayList(list), activity, fragment);
          fragment.videoAdapter = adapter;
          LayoutMode layoutMode;
          if (PlayerState.isGridViewSelected) {
            layoutMode = LayoutMode.GRID;
          } else {
            layoutMode = LayoutMode.LIST;
          }
          if (adapter.layoutMode != layoutMode) {
            adapter.layoutMode = layoutMode;
            adapter.notifyDataSetChanged();
          }
          recyclerView.setAdapter(fragment.videoAdapter);
        }
        return unit;
      }
    }
  }
}
