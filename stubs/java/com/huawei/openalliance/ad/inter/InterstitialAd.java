// Stand-in for HUAWEI Ads' interstitial: it loads for any named ad id and shows as a plain dialog.
package com.huawei.openalliance.ad.inter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class InterstitialAd {
    private String adId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (adId == null) {
            listener.onAdFailedToLoad(-1);
        } else {
            listener.onAdLoaded();
        }
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("插屏广告 " + adId)
                .setPositiveButton("关闭", (dialog, which) -> listener.onAdDismissed()).show();
    }
}
