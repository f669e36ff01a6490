/*
 * Returns one value per call, chosen by the integer type fixed at construction. Depending on the
 * type, the value is a new instance of an ads_mobile_sdk class, a shared static constant, the
 * Integer 300000000, a version string, or a t02 whose four references point to nothing. One type
 * gives an unmodifiable set of v73 entries, each built from two opaque strings and, for most
 * entries, a list of parameter classes. Any type outside 0 to 10 falls through to the device's
 * Build.FINGERPRINT. The branches that construct objects make a new one on every get call, so
 * callers do not share those results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SdkConstantSupplier implements ValueSupplier {
  /**
   * Fixed at construction and read on every get call; only 0 to 10 have their own branch.
   */
  public final int type;

  public SdkConstantSupplier(int i) {
    this.type = i;
  }

  @Override
  public final Object get() {
    switch (this.type) {
        case 0:
            return new ads_mobile_sdk.z93();

        case 1:
            return ads_mobile_sdk.bo0.a$1;

        case 2:
            return ads_mobile_sdk.bo0.a$2;

        case 3:
            return new ads_mobile_sdk.sv2();

        case 4:
            // Returned as a boxed Integer because get() returns Object.
            return 300000000;

        case 5:
            ads_mobile_sdk.t02 holder = new ads_mobile_sdk.t02();
            // All four fields get WeakReference objects with null referents, so the references
            // themselves are not null while they point at nothing.
            holder.a = new WeakReference((Context) null);
            holder.b = new WeakReference((View) null);
            holder.c = new WeakReference((View) null);
            holder.d = new WeakReference((Activity) null);
            return holder;

        case 6:
            ads_mobile_sdk.ts2 instance = new ads_mobile_sdk.ts2();
            return instance;
        case 7:
            return "1.4.0";

        case 8:
            return new ads_mobile_sdk.v3();

        case 9:
            SdkComponent component = new SdkComponent();
            return component;

        case 10:
            // Each v73 takes two opaque strings, plus a Class array of parameter types except
            // where the entry is built without one, as the next entry is.
            ads_mobile_sdk.v73 contextCall = new ads_mobile_sdk.v73("wR2D10Xhd7AA6QN8obbV6bnwboYMhfn4dJdUcBEHzTV+bur/qJh3jt9MOYgb5vDn", "WAXQgXP0h6bZmwqISdWvILPB4MB4rx/XvC4l/Hdxir0=", new Class[]{Context.class});
            ads_mobile_sdk.v73 noArgCall = new ads_mobile_sdk.v73("JnKlh6qRr9Q9w0ne7V+3ZmP88d0S4hOBZW6VJY9+TenJpQccO7Nfzmt8LyU8YTNl", "lY7HeDO3WqFVABSCibQAUaeQQmrbgI8tZ44V9b84yFY=");
            ads_mobile_sdk.v73 networkCall = new ads_mobile_sdk.v73("3SWPPciYi5aHoI1OBERhDipvlPpAtbhfeYDZhMqijRWqAxjBiv72prN8AzcVA5J9", "qGATBVAPmkb0JAtC4Xtn4NoYNJXa6DpCqKTMQapbRQ7=", new Class[]{NetworkCapabilities.class, Long.class, Long.class});
            ads_mobile_sdk.v73 stringCall = new ads_mobile_sdk.v73("hnBCwtuP5R5SJ5F4x4TxEurUH9ekxtbt0orp9iG05UpBiWU25w8Om1d8AQSEyroz", "BQCW4KS5fDtRyzxfbnwEpoFHbZHw6MRD/bYwqAr8s/O=", new Class[]{String.class});
            ads_mobile_sdk.v73 viewActivityCall = new ads_mobile_sdk.v73("YogFlZs1RNid8jXejn6sh6rwte9QKE4YgqGrhuNwxPzA3TxHPCNCCaIcAYI8Ditv", "75WQ8ES934fay+nbt1cLemZRfpRLLKpYea3z9rNu2r9=", new Class[]{View.class, Activity.class});
            ads_mobile_sdk.v73 metricsViewCall = new ads_mobile_sdk.v73("ktF+VSqkyodZ4tIducgfLzYxzdB5ofNGaymoDbvueLMrjNjMtHTNPm366Piu8CC0", "rXm9R0gBTUHduh38r/rV98JLnl4TdPu3aUnjFtquoyc=", new Class[]{DisplayMetrics.class, View.class});
            // Six entries are passed by name and ten more in the trailing array, so the set holds
            // 16 entries.
            UnmodifiableSet calls = UnmodifiableSet.of(contextCall, noArgCall, networkCall, stringCall, viewActivityCall, metricsViewCall, new ads_mobile_sdk.v73[]{new ads_mobile_sdk.v73("UGEehKvlkU4SDW4B4NE5sq9Y1SUhBYeK8lA7WvxibEr5oNTwuJn6DZSm7y2VXAMQ", "y8bIUgwiu+rGGWgVlLzktIdB+Ms5jIiuFgNAEdsQzeI=", new Class[]{Long[].class, Integer.class}), new ads_mobile_sdk.v73("WAUAhz2k/QWNP4dzFKOEkBF2UwrOirTUtp74DpjfC+Z1z8qTVjT5/vt9JmMfeN7e", "LRSvg6qV9YPz1X3n0+wpbaEZqpPsDphSAdJdHcHGltg="), new ads_mobile_sdk.v73("4P/F1RcDzGo5UDXZnJw4RMFeX971efDML+7xgh52XcslPWh3smbCiPfsLz3h8Upc", "J8oapsE5KyWFFBPtOWkKQ2mD+NOHxkFD9IjL+qyYEP0=", new Class[]{Context.class, Integer.class}), new ads_mobile_sdk.v73("CE5tOv+A3M/hiYupoeeMea7pTAoLkqAWSIWorcc4Mn4bGBP7QNA+DiAmYsyGdi77", "zRuqYvyllHMHZUJ/EPl1E7kaCO145iOH7MbVT0Nbt24=", new Class[]{Integer.class, Context.class, Boolean.class}), new ads_mobile_sdk.v73("10DSDhAVErRfZUViHNZ7/Yd2azWfbszOmpJOzD8snScv3SJ7oCvr/zOn6iR/uXQN", "uNeEsVXjzuh0qdN4lD4MggDB7L9Y6WRajWnysv/LH4I=", new Class[]{Context.class}), new ads_mobile_sdk.v73("DuE5+y9p56NZeYfGLhoxt0vxV1yd8CTBwk0NIgcJ+5d3wkbDyqX/WPtxlfm0oyLY", "o1bzjIN6n+CUyG9pPZD3I5gMNg4pgPs6Q9EO/JousEA=", new Class[]{Context.class}), new ads_mobile_sdk.v73("uOrK1kTnXRTTSJW/YCZX3lyn8uXdJpJys2ygb8g3n+oFt80nTScn8URsSHrAIKla", "bIvSx3Gq9c4v1xFy65vEuq3pJRpdZ5Ra5bUyn86wRYE=", new Class[]{MotionEvent.class, DisplayMetrics.class}), new ads_mobile_sdk.v73("PWiojthJG8/WRgA+PUOqmqhrQ0WIHzDD01sltzf5IH2YkZjzf011wvIYbN8mOwRT", "aDgsekf14FKBle3V7IHtjDdBgqTx76akhtQx4u35MSk=", new Class[]{MotionEvent.class, DisplayMetrics.class}), new ads_mobile_sdk.v73("sAX/3/HOCTeahXhFfASNpd/c1hPgxO8Q5YUuIxnLYaEKGrUg4RvUMR7m2gTrRspl", "tw44Pm8L1hyUidMqnQUhLFu8E6wuFVyExTmoxz14Zrw=", new Class[]{List.class}), new ads_mobile_sdk.v73("vpmI11Nm9X1EmP5JvZKsAr2FaEWFXL6PMO1qU/K8O4XSD+FXy6xvefnQfwxIctFt", "RENHEwAsoA+ES41UT7TKxJylIRCcEJNxtvTLkTylLDs=", new Class[]{InputEvent.class, Context.class})});
            NullChecks.requireNonNull(calls);
            return calls;

        default:
            // Every type without its own case, negative numbers included, returns the build
            // fingerprint, checked to be non-null first.
            String str = Build.FINGERPRINT;
            NullChecks.requireNonNull(str);
            return str;
    }
  }
}
