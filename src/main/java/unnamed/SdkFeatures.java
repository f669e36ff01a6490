/*
 * Sets DEFAULT_FLAGS once, when the class loads, from the running platform version.
 */
package unnamed;

import android.os.Build;

public abstract class SdkFeatures {
  public static final int DEFAULT_FLAGS;

  static {
    int flags;
    flags = 0;
    int version = Build.VERSION.SDK_INT;
    // SdkExtensions exists only from API 30, so each getExtensionVersion query is guarded by
    // SDK_INT >= 30 and none of them run on older versions.
    boolean versionGreaterEquals = version >= 30;
    if (versionGreaterEquals) {
      android.os.ext.SdkExtensions.getExtensionVersion(30);
    }

    versionGreaterEquals = version >= 30;
    if (versionGreaterEquals) {
      android.os.ext.SdkExtensions.getExtensionVersion(31);
    }

    versionGreaterEquals = version >= 30;
    if (versionGreaterEquals) {
      android.os.ext.SdkExtensions.getExtensionVersion(33);
    }

    versionGreaterEquals = version >= 30;
    if (versionGreaterEquals) {
      android.os.ext.SdkExtensions.getExtensionVersion(1000000);
    }

    // flags still holds its starting value of 0 at this point.
    DEFAULT_FLAGS = flags;
  }
}
