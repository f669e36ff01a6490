package com.google.android.libraries.ads.mobile.sdk.rewarded;

/** Stand-in for the Google Mobile Ads next-gen SDK's RewardItem (the reward a watched ad gives). */
public interface RewardItem {
    int getAmount();

    String getType();
}
