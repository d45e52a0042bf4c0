package talravo.smsPack;

import com.huawei.openalliance.ad.inter.InterstitialAd;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

import cool.uuu.MainMenu;

public class HWAd {
    /**
     * Loads an interstitial ad and shows it on the game's activity once loaded. The game may call
     * this from its own thread, so the work moves to the UI thread.
     */
    public static void ChiPing() {
        final MainMenu activity = MainMenu.mainMenu;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
                        interstitialAd.show(activity);
                    }
                });
                interstitialAd.loadAd();
            }
        });
    }
}
