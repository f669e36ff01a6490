/*
 * Runs one of three jobs chosen by kind. Kinds 0 and 1 walk the billing service's one-time or
 * subscription target list and hand the same purchase info to each target. The remaining kind sets
 * or clears the Play services notification delegate and then completes a TaskCompletionSource.
 * Targets are routed by their own kind to a browser, home, subscription, splash or vault screen,
 * and the subscription screen writes the pro flag and purchase type to shared preferences and to
 * ConsentSettings.instance.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.fenlavex.player.SplashActivity;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.iap.InAppSubscriptionFragment;
import com.fenlavex.player.iap.inapppurchases.BillingService;
import com.fenlavex.player.iap.inapppurchases.DataWrappers$PurchaseInfo;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.vault.VaultMainActivity;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDispatchTask implements Runnable {
   public final int kind;
   /**
    * Holds the BillingService for kinds 0 and 1 or the Context for kind 2. second holds the
    * purchase info or the completion source to match.
    */
   public final Object first;
   /**
    * Unused by kind 0, it enables a log line in kind 1 and chooses between setting and clearing
    * the delegate in kind 2.
    */
   public final boolean flag;
   public final Object second;

   /**
    * Always kind 2, which run handles in its default branch.
    */
   public PurchaseDispatchTask(Context context, boolean enable, TaskCompletionSource completion) {
      super();
      this.kind = 2;
      this.first = context;
      this.flag = enable;
      this.second = completion;
   }

   /**
    * Kind 0 reads the holder's oneTimeTargets and kind 1 its subscriptionTargets.
    */
   public PurchaseDispatchTask(BillingService holder, DataWrappers$PurchaseInfo info, boolean flag, int kind) {
      this.kind = kind;
      this.first = holder;
      this.second = info;
      this.flag = flag;
   }

   @Override
   public void run() {
      int kind = this.kind;
      Object second = this.second;
      boolean flag = this.flag;
      Object first = this.first;
      switch(kind) {
      case 0: {
         BillingService holder = (BillingService)first;
         DataWrappers$PurchaseInfo info = (DataWrappers$PurchaseInfo)second;
         ArrayList targets = (ArrayList)holder.oneTimeTargets;
         // Size is read once and elements are fetched by index, so the loop visits the first size
         // entries. An empty list dispatches nothing.
         int size = targets.size();
         int index = 0;

         while(index < size) {
            Object element = targets.get(index);
            index++;
            OneTimeTarget target = (OneTimeTarget)element;

            switch(target.kind) {
            case 0: {
               BrowserActivity activity = (BrowserActivity)target.target;
               int mode = BrowserActivity.DEFAULT_MODE;
               activity.updatePurchaseState(info);
               break;
            }
            case 1:
               ((HomeFragment)target.target).applyPurchase(info);
               break;
            case 2: {
               // areEqual tolerates a null SKU, which counts as not one-time. Any other SKU, such
               // as premium_monthly, writes pro false and type none.
               boolean isOneTime = Intrinsics.areEqual(info.getSku(), "premium_one_time");
               Context context = ((InAppSubscriptionFragment)target.target).host;
               if(isOneTime) {
                  // With no host context nothing is written or logged, and ConsentSettings keeps
                  // its previous value.
                  if(context != null) {
                     // apply returns before the preference write reaches disk.
                     SharedPreferences.Editor editor = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
                     editor.putBoolean("is_pro_version", true);
                     editor.putString("purchase_type", "one_time");
                     editor.apply();
                     ConsentSettings.instance.setProVersion(Boolean.TRUE);
                     Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: one_time");
                  }
               } else if(context != null) {
                  SharedPreferences.Editor editor = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
                  editor.putBoolean("is_pro_version", false);
                  editor.putString("purchase_type", "none");
                  editor.apply();
                  ConsentSettings.instance.setProVersion(Boolean.FALSE);
                  Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");
               }
               break;
            }
            case 3: {
               SplashActivity activity = (SplashActivity)target.target;
               int mode = SplashActivity.MODE;
               activity.handlePurchase(info);
               break;
            }
            default: {
               VaultMainActivity activity = (VaultMainActivity)target.target;
               int mode = VaultMainActivity.MODE;
               activity.updateProStatus(info);
            }
            }
         }

         return;
      }
      case 1: {
         BillingService holder = (BillingService)first;
         DataWrappers$PurchaseInfo info = (DataWrappers$PurchaseInfo)second;
         ArrayList targets = (ArrayList)holder.subscriptionTargets;
         int size = targets.size();
         int index = 0;

         while(index < size) {
            Object element = targets.get(index);
            index++;
            SubscriptionTarget target = (SubscriptionTarget)element;

            switch(target.kind) {
            case 0: {
               BrowserActivity activity = (BrowserActivity)target.target;
               int mode = BrowserActivity.DEFAULT_MODE;
               activity.updatePurchaseState(info);
               break;
            }
            case 1:
               ((HomeFragment)target.target).applyPurchase(info);
               break;
            case 2: {
               // In this path, flag only adds an error-level log of the info.
               if(flag) {
                  Log.e("checkPricesDetails", "Info: " + info);
               }
               // Same rule as the one-time path but keyed on premium_monthly and recording type
               // subscription, so premium_one_time arriving here sets pro false.
               boolean isMonthly = Intrinsics.areEqual(info.getSku(), "premium_monthly");
               Context context = ((InAppSubscriptionFragment)target.target).host;
               if(isMonthly) {
                  if(context != null) {
                     SharedPreferences.Editor editor = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
                     editor.putBoolean("is_pro_version", true);
                     editor.putString("purchase_type", "subscription");
                     editor.apply();
                     ConsentSettings.instance.setProVersion(Boolean.TRUE);
                     Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: subscription");
                  }
               } else if(context != null) {
                  SharedPreferences.Editor editor = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
                  editor.putBoolean("is_pro_version", false);
                  editor.putString("purchase_type", "none");
                  editor.apply();
                  ConsentSettings.instance.setProVersion(Boolean.FALSE);
                  Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");
               }
               break;
            }
            case 3: {
               SplashActivity activity = (SplashActivity)target.target;
               int mode = SplashActivity.MODE;
               activity.handlePurchase(info);
               break;
            }
            default: {
               VaultMainActivity activity = (VaultMainActivity)target.target;
               int mode = VaultMainActivity.MODE;
               activity.updateProStatus(info);
            }
            }
         }

         return;
      }
      // Reached by kind 2 and by any other kind, with first as the Context and second as the
      // completion source.
      default: {
         Context context = (Context)first;
         TaskCompletionSource completion = (TaskCompletionSource)second;
         try {
            // Only the app's own process may configure the notification delegate.
            if(Binder.getCallingUid() != context.getApplicationInfo().uid) {
               // A UID mismatch only logs, and no preference or delegate changes.
               Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
            } else {
               // The initialized marker is written before the delegate call, so it stays set even
               // if that call throws.
               SharedPreferences.Editor editor = context.getSharedPreferences("com.google.firebase.messaging", 0).edit();
               editor.putBoolean("proxy_notification_initialized", true);
               editor.apply();
               NotificationManager manager = context.getSystemService(NotificationManager.class);
               // Enabling always sets the gms package. Disabling clears the delegate only if gms
               // currently holds it, leaving a delegate owned by another package in place.
               if(flag) {
                  manager.setNotificationDelegate("com.google.android.gms");
               } else if("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                  manager.setNotificationDelegate(null);
               }
            }
         } finally {
            // completion.setResult is in finally, so the waiter is always released, even when the UID
            // check fails or the manager throws.
            completion.setResult(null);
         }
         return;
      }
      }
   }
}
