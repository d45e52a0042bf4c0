// Stand-in for HUAWEI Ads' reward videos: one video per requested slot, which plays through at once, and only once.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardAdLoader implements IRewardAdLoader {
    private final String[] adIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    @Override
    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub builds its ads locally and calls the listener before loadAds returns, whereas the
     * HUAWEI Ads SDK requests ads from its server and reports the result later.
     */
    @Override
    public void loadAds(int deviceType, boolean useMobileData) {
        if (adIds == null || adIds.length == 0) {
            listener.onAdFailed(-1);
            return;
        }
        Map<String, List<IRewardAd>> ads = new HashMap<>();
        for (String adId : adIds) {
            boolean[] shown = {false};
            IRewardAd ad = (context, status) -> {
                if (shown[0]) {
                    status.onAdError(-1, 0);
                    return;
                }
                shown[0] = true;
                status.onAdShown();
                status.onAdCompleted();
                status.onRewarded();
                status.onAdClosed();
            };
            ads.put(adId, Collections.singletonList(ad));
        }
        listener.onAdsLoaded(ads);
    }
}
