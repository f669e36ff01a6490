/*
 * One suspend lambda class serving three uses, chosen by the kind each constructor sets. Kind 0
 * turns the RescheduleReceiver component on or off from a boolean argument. Kind 1 shows or hides
 * a view on the et0 held by a tx0 source. Kind 2 passes a mute flag to video lifecycle callbacks.
 * invoke builds a fresh instance carrying target and flag, then runs invokeSuspend on it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import ads_mobile_sdk.et0;
import ads_mobile_sdk.tx0;

import com.google.android.libraries.ads.mobile.sdk.common.VideoController;

public final class SuspendTaskLambda extends SuspendLambdaBase implements SuspendFunction2 {
  public final int kind;
  public final Object target;
  /**
   * Not final, because for kind 0 it is set after construction from the lambda's argument.
   */
  public boolean flag;

  public SuspendTaskLambda(tx0 source, boolean flag, Continuation continuation) {
    super(2, continuation);
    this.kind = 1;
    this.target = source;
    this.flag = flag;
  }

  public SuspendTaskLambda(VideoController.VideoLifecycleCallbacks callback, Continuation continuation, boolean muted) {
    super(2, continuation);
    this.kind = 2;
    this.target = callback;
    this.flag = muted;
  }

  public SuspendTaskLambda(Context context, Continuation continuation) {
    super(2, continuation);
    this.kind = 0;
    this.target = context;
  }

  @Override
  public Continuation create(Object obj, Continuation completion) {
    switch (kind) {
      case 0:
        SuspendTaskLambda copy = new SuspendTaskLambda((Context) target, completion);
        // Kind 0 takes its flag from obj rather than from this instance. obj must be a non-null
        // Boolean or the unboxing throws.
        copy.flag = (Boolean) obj;
        return copy;

      case 1:
        return new SuspendTaskLambda((tx0) target, flag, completion);

      default:
        return new SuspendTaskLambda((VideoController.VideoLifecycleCallbacks) target, completion, flag);
    }
  }


  @Override
  public Object invoke(Object obj1, Object obj2) {
    switch (kind) {
      case 0:
        boolean visible = (Boolean) obj1;
        return ((SuspendTaskLambda) create(visible, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

      case 1:
        // Kinds 1 and 2 ignore obj1, reuse the stored flag, and return Unit whatever invokeSuspend
        // returns.
        new SuspendTaskLambda((tx0) target, flag, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;

      default:
        new SuspendTaskLambda((VideoController.VideoLifecycleCallbacks) target, (Continuation) obj2, flag).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
  }

  @Override
  public Object invokeSuspend(Object obj) {
    // Kind 1 leaves this labelled block with break and skips the kind-2 code. Kind 2 matches no
    // case and falls out of the switch into that code.
    values: {
      switch (kind) {
        case 0:
          n15.K(obj);
          boolean visible = flag;
          ComponentExt.setComponentEnabled((Context) target, RescheduleReceiver.class, visible);
          return Unit.INSTANCE;

        case 1:
          n15.K(obj);
          tx0 source = (tx0) target;
          et0 holder = source.o;
          // Without a holder nothing changes.
          if (holder == null) {
            break values;
          }
          boolean requested = flag;
          // The view r is shown and s cleared when the flag is false or h() is true, and f() is
          // also false. Otherwise r is hidden and s is set; for example, a true flag with h()
          // false hides it.
          if ((!requested || holder.h()) && !holder.f()) {
            View view = holder.r;
            if (view != null) {
              view.setVisibility(View.VISIBLE);
            }
            holder.s = false;
            break values;
          } else {
            View view2 = holder.r;
            if (view2 != null) {
              view2.setVisibility(View.GONE);
            }
            holder.s = true;
            break values;
          }
      }
      // Reached only for kind 2, which passes the stored flag to onVideoMute.
      n15.K(obj);
      ((VideoController.VideoLifecycleCallbacks) target).onVideoMute(flag);
    }
    return Unit.INSTANCE;
  }
}
