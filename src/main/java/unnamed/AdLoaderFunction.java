/*
 * Adapts one of four loaders to a two-argument callable, choosing the branch by the kind fixed at
 * construction and reading its receiver from the superclass field b. Kinds 0 and 1 hand a callback
 * and continuation to CloseUtils.load. Kind 3 and every other kind build an ad object from a
 * string key, a numeric value and components fetched through the receiver's d provider. The second
 * constructor fills in the name and descriptor to match that choice.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener;

public final class AdLoaderFunction extends pq1 implements fq1 {
   public final int kind;

   /**
    * The first six arguments go straight to the superclass; kind only steers invoke.
    */
   public AdLoaderFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   /**
    * Fixes arity at 2 and flags at 0. Kind 3 yields the rewardedAd name and descriptor, and any
    * other kind the interstitialAd pair, matching invoke's case 3 and default branches.
    */
   public AdLoaderFunction(ads_mobile_sdk.hz0 factory, int kind) {
      super(2, factory, ads_mobile_sdk.hz0.class,
            kind == 3 ? "rewardedAd" : "interstitialAd",
            kind == 3
                  ? "rewardedAd(Ljava/lang/String;J)Lcom/google/android/libraries/ads/mobile/sdk/internal/h5/H5RewardedAd;"
                  : "interstitialAd(Ljava/lang/String;J)Lcom/google/android/libraries/ads/mobile/sdk/internal/h5/H5InterstitialAd;",
            0);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Object receiver = this.b;
      // Kinds 0 and 1 run identical code and differ only in the stored kind value.
      switch(kind) {
      case 0: {
         AdCallback2 callback = (AdCallback2)first;
         fi0 continuation = (fi0)second;
         return CloseUtils.load((AdRepository)receiver, callback, continuation);
      }
      case 1: {
         AdCallback2 callback = (AdCallback2)first;
         fi0 continuation = (fi0)second;
         return CloseUtils.load((AdRepository)receiver, callback, continuation);
      }
      case 3: {
         String adKey = (String)first;
         // Any Number is accepted, so an Integer 5 becomes 5L here.
         long adValue = ((Number)second).longValue();
         // Calling getClass() on the key throws a NullPointerException for a null key before any
         // provider is touched.
         adKey.getClass();
         // pair.a is cast to the ad components and pair.b to a holder whose a is the H5 event
         // listener and whose b holds the listener's own components.
         ads_mobile_sdk.ii pair = (ads_mobile_sdk.ii)((ads_mobile_sdk.hz0)receiver).d.get();
         Long boxedValue = adValue;
         ads_mobile_sdk.db0 components = (ads_mobile_sdk.db0)pair.a;
         ads_mobile_sdk.m3 listenerHolder = (ads_mobile_sdk.m3)pair.b;
         ads_mobile_sdk.db0 listenerComponents = (ads_mobile_sdk.db0)listenerHolder.b;
         // For invoke("k", 5) this yields an rz0 built from "k", Long 5, a new r6 around the
         // listener, and U0, E.get() and b from the ad components.
         return new ads_mobile_sdk.rz0(adKey, boxedValue,
               new ads_mobile_sdk.r6((OnH5AdsEventListener)listenerHolder.a,
                     (ads_mobile_sdk.jr0)listenerComponents.t.get(), (hj0)listenerComponents.x.get()),
               components.U0, (ads_mobile_sdk.g0)components.E.get(), components.b);
      }
      default: {
         String adKey = (String)first;
         long adValue = ((Number)second).longValue();
         adKey.getClass();
         ads_mobile_sdk.ii pair = (ads_mobile_sdk.ii)((ads_mobile_sdk.hz0)receiver).d.get();
         Long boxedValue = adValue;
         ads_mobile_sdk.db0 components = (ads_mobile_sdk.db0)pair.a;
         ads_mobile_sdk.m3 listenerHolder = (ads_mobile_sdk.m3)pair.b;
         ads_mobile_sdk.db0 listenerComponents = (ads_mobile_sdk.db0)listenerHolder.b;
         // This mirrors case 3 but builds an interstitial ad with component W0 instead of U0.
         return new ads_mobile_sdk.wz0(adKey, boxedValue,
               new ads_mobile_sdk.r6((OnH5AdsEventListener)listenerHolder.a,
                     (ads_mobile_sdk.jr0)listenerComponents.t.get(), (hj0)listenerComponents.x.get()),
               components.W0, (ads_mobile_sdk.g0)components.E.get(), components.b);
      }
      }
   }
}
