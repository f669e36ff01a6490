/*
 * A two-argument suspend lambda used for two conversion paths, chosen by kind: kind 0 works on an
 * Mp3ConverterFragment and any other kind on a VideoConverterFragment. Each run first reads the
 * stored consent. Only when consent equals true does it call startConversion right away with the
 * URI and file name. Otherwise it passes a CallableAction that carries the same fragment, URI and
 * name to FlowCollector2.runWhenReady on the fragment's host activity, paired with an ErrorHandler
 * bound to the callback activity.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.VideoConverterFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertFragmentLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
  public final Fragment fragment;
  public final FragmentActivity callback;
  /**
   * Picks the branch in invokeSuspend. create copies it, so a fresh instance runs the same branch.
   */
  public final int kind;
  public final Uri uri;
  public final String fileName;


  public ConvertFragmentLambda(Fragment fragment, Uri uri, String fileName, FragmentActivity callback, Continuation completion, int kind) {
    super(2, completion);
    this.kind = kind;
    this.fragment = fragment;
    this.uri = uri;
    this.fileName = fileName;
    this.callback = callback;
  }

  @Override
  public Continuation create(Object obj, Continuation continuation) {
    // Ignores obj and builds a new instance around the given continuation. Any kind other than 0
    // becomes 1 in the copy.
    switch (kind) {
      case 0:
        return new ConvertFragmentLambda(this.fragment, this.uri, this.fileName, this.callback, continuation, 0);
      default:
        return new ConvertFragmentLambda(this.fragment, this.uri, this.fileName, this.callback, continuation, 1);
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // Both branches do the same thing: build a fresh instance through create, then run it with
    // Unit as the resumed result.
    switch (kind) {
      default:
        return ((ConvertFragmentLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
      case 1:
        return ((ConvertFragmentLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public Object invokeSuspend(Object result) {
    switch (kind) {
      case 0:
        // Rethrows if the resumed result holds a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        // Compares against true, so both a null consent and a false consent take the no-consent
        // path.
        boolean consent = Intrinsics.areEqual(ConsentSettings.INSTANCE.getConsent(), true);
        Mp3ConverterFragment fragment = (Mp3ConverterFragment) this.fragment;
        if (!consent) {
          FragmentActivity hostActivity = fragment.hostActivity;
          // With no host activity nothing is scheduled, and the lambda still finishes with Unit.
          if (hostActivity != null) {
            // ErrorHandler kind 0 goes with this branch, and kind 1 with the video branch below.
            FlowCollector2.runWhenReady(hostActivity, new CallableAction(7, fragment, uri, fileName), new ErrorHandler(0, callback));
          }
        } else {
          fragment.startConversion(uri, fileName);
        }
        return Unit.INSTANCE;
      default:
        // Same steps as case 0, applied to the video fragment.
        ResultKt.throwOnFailure(result);
        boolean consentV = Intrinsics.areEqual(ConsentSettings.INSTANCE.getConsent(), true);
        VideoConverterFragment videoFragment = (VideoConverterFragment) this.fragment;
        if (!consentV) {
          FragmentActivity hostActivity = videoFragment.hostActivity;
          if (hostActivity != null) {
            FlowCollector2.runWhenReady(hostActivity, new CallableAction(8, videoFragment, this.uri, this.fileName), new ErrorHandler(1, callback));
          }
        } else {
          videoFragment.startConversion(this.uri, this.fileName);
        }
        return Unit.INSTANCE;
    }
  }
}
