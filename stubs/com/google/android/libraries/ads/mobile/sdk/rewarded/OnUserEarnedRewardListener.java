package com.google.android.libraries.ads.mobile.sdk.rewarded;

/** Stand-in for the Google Mobile Ads next-gen SDK's OnUserEarnedRewardListener. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
