/*
 * ChaPing moves onto the UI thread of MainMenu.mainMenu, builds a new interstitial for the slot in
 * SDKHelper.chaping, loads it and shows it as soon as it has loaded. A failed load or a dismissal
 * does nothing, and no ad object is kept between calls.
 */
package talravo.smsPack;

import com.huawei.openalliance.ad.inter.InterstitialAd;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

import cool.uuu.MainMenu;

public class HWAd {
    // 插屏广告：加载完成后在游戏界面展示（游戏可能在自己的线程调用）
    public static void ChaPing() {
        final MainMenu activity = MainMenu.mainMenu;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh ad per call. The listener holds the only reference until it shows.
                final InterstitialAd interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdId(SDKHelper.chaping);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdDismissed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows only once loaded, on the same activity that built it.
                        interstitialAd.show(activity);
                    }
                });
                interstitialAd.loadAd();
            }
        });
    }
}
