package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.HomeFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One callback type covers four jobs chosen by kind, with the three args cast per kind; a
 * mismatched arg type fails with a ClassCastException.
 */
public final class BillingTask implements AdCallback2 {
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
   * Always builds a kind 2 task; the store argument is not kept.
   */
  public BillingTask(PurchaseStore store, String key, String value, PurchaseKey listKey) {
    kind = 2;
    arg1 = key;
    arg2 = value;
    arg3 = listKey;
  }

  @Override
  public final Object invoke(Object p) {
    int kind = this.kind;
    int one = 1;
    wz4 unit = wz4.a;
    Object arg3 = this.arg3;
    Object arg2 = this.arg2;
    Object arg1 = this.arg1;
    switch (kind) {
      case 0: {
        String productType = (String) arg1;
        BillingClientHolder holder = (BillingClientHolder) arg2;
        Activity activity = (Activity) arg3;
        // A null result skips the purchase flow and still returns unit.
        PurchaseResult result = (PurchaseResult) p;
        if (result != null) {
          ArrayList list = new ArrayList();
          BookmarkController builder = new BookmarkController(8, false);
          builder.purchaseResult = result;
          if (result.getDetails() != null) {
            result.getDetails().getClass();
            String sku = result.getDetails().sku;
            if (sku != null) {
              builder.token = sku;
            }
          }
          validation:
          {
            // Only "subs" products take the first offer's token, which replaces the sku token; an
            // empty offer token aborts with a null return.
            if (productType.equals("subs")) {
              ArrayList offers = result.offers;
              if (offers != null) {
                OfferDetails offer = (OfferDetails) CollectionUtils.getOrNull(offers, 0);
                if (offer != null) {
                  String offerToken = offer.offerToken;
                  if (TextUtils.isEmpty(offerToken)) {
                    Preconditions.fail("offerToken can not be empty");
                    break validation;
                  }
                  builder.token = offerToken;
                }
              }
            }
            list.add(new dv(builder));
            // Each parameter entry is checked for null before the flow starts; any null entry, or
            // an empty list, returns null.
            ArrayList list3 = new ArrayList(list);
            if (!list3.isEmpty()) {
              int size = list3.size();
              int index = 0;
              while (index < size) {
                Object item = list3.get(index);
                index++;
                if ((dv) item == null) {
                  Preconditions.fail("ProductDetailsParams cannot be null.");
                  break validation;
                }
              }
              g10 params = new g10();
              // True only when the first product's JSON carries a non-empty packageName.
              params.a = !((dv) list3.get(0)).a.json.optString("packageName").isEmpty();
              params.b = null;
              // Both inputs are null here, so flag is always 0 and the mutual-exclusion check
              // below always passes.
              int flag = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : one;
              boolean isEmpty = TextUtils.isEmpty(null);
              if (flag == 0 || isEmpty) {
                params.c = new bb(3);
                params.e = new ArrayList();
                params.d = ListUtils.copyOf(list3);
                cv client = (cv) holder.billingClient;
                // The launch cannot proceed until the billing client has been set.
                if (client == null) {
                  ObjectUtils.throwUninitialized("mBillingClient");
                  throw null;
                }
                client.b(activity, params);
                return unit;
              }
              Preconditions.fail("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            } else {
              Preconditions.fail("Details of the products must be provided.");
            }
          }
          return null;
        }
        return unit;
      }
      case 2: {
        String key = (String) arg1;
        String value = (String) arg2;
        PurchaseKey listKey = (PurchaseKey) arg3;
        PreferenceStore store = (PreferenceStore) p;
        Long defaultLong = 0L;
        PurchaseKey countKey = PurchaseStore.countKey;
        PurchaseKey lastKey = PurchaseStore.lastKey;
        String oldestKey = "";
        // When the key matches the last one stored, only the name is updated and the count does
        // not grow.
        if (((String) PreferenceUtils.get(store, lastKey, "")).equals(key)) {
          PurchaseKey foundKey = PurchaseStore.findKey(store, key);
          if (foundKey != null && !foundKey.name.equals(value)) {
            PurchaseStore.setKey(store, key);
            HashSet set = new HashSet((Collection) PreferenceUtils.get(store, listKey, new HashSet()));
            set.add(key);
            store.put(listKey, set);
          }
        } else {
          long longValue = (Long) PreferenceUtils.get(store, countKey, defaultLong);
          // The count is capped at 30. Reaching it evicts the smallest string value across all set
          // entries before the new key is added; for example, at count 29 one value is removed and
          // the count stays 29 after the increment.
          if (longValue + 1L == 30L) {
            long longValue1 = (Long) PreferenceUtils.get(store, countKey, defaultLong);
            Set candidates = new HashSet();
            String oldestValue = null;
            for (Map.Entry entry : (Set<Map.Entry>) store.getAll().entrySet()) {
              if (entry.getValue() instanceof Set) {
                Set valueSet = (Set) entry.getValue();
                for (String item : (Set<String>) valueSet) {
                  // The smallest value wins by plain string order, and its entry name is recorded
                  // as the one to shrink.
                  if (oldestValue == null || oldestValue.compareTo(item) > 0) {
                    oldestKey = ((PurchaseKey) entry.getKey()).name;
                    oldestValue = item;
                    candidates = valueSet;
                  }
                }
              }
            }
            HashSet remaining = new HashSet(candidates);
            remaining.remove(oldestValue);
            // If no set entry exists, oldestKey stays "" and oldestValue stays null.
            oldestKey.getClass();
            store.put(new PurchaseKey(oldestKey), remaining);
            longValue = longValue1 - 1L;
            store.put(countKey, longValue);
          }
          HashSet keys = new HashSet((Collection) PreferenceUtils.get(store, listKey, new HashSet()));
          keys.add(key);
          store.put(listKey, keys);
          // The increment uses the count after any eviction, so it never goes past 29.
          store.put(countKey, longValue + 1L);
          store.put(lastKey, key);
        }
        return null;
      }
      case 1: {
        BaseFragment fragment = (BaseFragment) arg1;
        LifecycleAction2 action = (LifecycleAction2) arg2;
        LifecycleOwnerRef owner = (LifecycleOwnerRef) arg3;
        LifecycleObserverRef ref = (LifecycleObserverRef) p;
        if (ref != null) {
          FragmentLifecycleState state = fragment.getViewLifecycle();
          state.prepare();
          ConverterTabList registry = state.registry;
          // An event is dispatched only once the view lifecycle is at least CREATED.
          if (registry.currentState.compareTo(LifecycleState.CREATED) >= 0) {
            registry.handleEvent((LifecycleEvent) action.eventFactory.invoke(owner));
          }
        }
        return unit;
      }
      default: {
        HomeFragment fragment = (HomeFragment) arg1;
        ArrayList list = (ArrayList) arg2;
        BaseActivity activity = (BaseActivity) arg3;
        RecyclerView recyclerView = (RecyclerView) p;
        recyclerView.getClass();
        MediaListAdapter folderAdapter = fragment.folderAdapter;
        // Reuses the existing adapter when it is already attached; otherwise a new one is created
        // and installed.
        if (folderAdapter != null && ObjectUtils.equals(recyclerView.getAdapter(), folderAdapter)) {
          ArrayList list1 = new ArrayList(list);
          // The video ad shows unless consent is exactly true; a null consent also shows it.
          folderAdapter.showVideoAd = !ObjectUtils.equals(ConsentSettings.instance.getConsent(), true);
          ArrayList items = folderAdapter.items;
          items.clear();
          items.addAll(list1);
          // The folder names get their own copy, separate from the items list.
          folderAdapter.folderNames = new ArrayList(list1);
          folderAdapter.refresh();
        } else {
          MediaListAdapter adapter = new MediaListAdapter(new ArrayList(list), activity, fragment);
          fragment.folderAdapter = adapter;
          LayoutMode layoutMode;
          if (FeatureFlags.gridLayout) {
            layoutMode = LayoutMode.GRID;
          } else {
            layoutMode = LayoutMode.LIST;
          }
          // A refresh is needed only when the layout mode changed.
          if (adapter.layoutMode != layoutMode) {
            adapter.layoutMode = layoutMode;
            adapter.refresh();
          }
          recyclerView.setAdapter(fragment.folderAdapter);
        }
        return unit;
      }
    }
  }
}
