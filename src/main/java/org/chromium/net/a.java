package org.chromium.net;

import java.util.Comparator;

import unnamed.ProviderInfo;

/** Orders providers so that higher versions come first and the fallback provider comes last. */
public final class a implements Comparator {

  /**
   * Providers named "Fallback-Cronet-Provider" sort after every other provider. Otherwise, the
   * version comparison is negated so that newer versions come first.
   */
  @Override
  public final int compare(Object o1, Object o2) {
    ProviderInfo i1 = (ProviderInfo) o1;
    ProviderInfo i2 = (ProviderInfo) o2;
    // The first argument is checked first, so when both are fallback providers the result is 1
    // rather than 0.
    if ("Fallback-Cronet-Provider".equals(i1.provider.getName())) {
      return 1;
    }
    if ("Fallback-Cronet-Provider".equals(i2.provider.getName())) {
      return -1;
    }
    return -(CronetEngine.Builder.compareVersions(
        i1.provider.getVersion(), i2.provider.getVersion()));
  }
}
