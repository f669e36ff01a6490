/*
 * Identity ResourceTransform shared through INSTANCE: transform returns the resource as given for
 * any size, and updateDigest adds nothing to the digest.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class NoOpTransformation implements ResourceTransform {
  public static final NoOpTransformation INSTANCE = new NoOpTransformation();

  @Override
  public final ValueHolder transform(
      Context context, ValueHolder resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    // Do nothing.
  }
}
