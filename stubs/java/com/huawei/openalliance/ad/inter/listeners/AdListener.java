// Stand-in for HUAWEI Ads.
package com.huawei.openalliance.ad.inter.listeners;

public interface AdListener {
    void onAdDismissed();

    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();
}
