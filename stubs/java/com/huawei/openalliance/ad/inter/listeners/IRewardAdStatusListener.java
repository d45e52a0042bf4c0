// Stand-in for HUAWEI Ads' reward videos.
package com.huawei.openalliance.ad.inter.listeners;

public interface IRewardAdStatusListener {
    void onAdClosed();

    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onRewarded();

    void onAdError(int errorCode, int subErrorCode);
}
