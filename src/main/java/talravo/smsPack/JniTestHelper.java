/*
 * Static bridge between native game code and the Java ad, sign-in and payment helpers. init stores
 * the activity, posts message 109 so that strts runs on the handler's looper, and starts loading a
 * reward video. strts then calls huaweiSDK.initCreate five seconds later on a Timer thread. setSMS
 * picks an action from its code: 3000, 1000 to 1002 for interstitials and 1003 for the reward
 * video, which is reloaded after each showing. Any code below 10 is also passed to huaweiSDK.ZhiFu
 * one second later. Native methods declared here are implemented in native code.
 */
package talravo.smsPack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.huawei.hms.jos.games.AchievementsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.openalliance.ad.inter.IRewardAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import cool.uuu.MainMenu;
import cool.uuu.huaweiSDK;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class JniTestHelper {
    public static Activity uact;
    /**
     * Codes below 10 trigger huaweiSDK.ZhiFu in setSMS; the codes 1000 to 1003 and 3000 never do.
     */
    public static int SIM_ID = 0; //小于10为计费点
    public static int IsSMSid = 0;
    public static int IsSMSid2 = 0;
    public static int ShiPingNum = 0;
    private static final int SIGN_IN_INTENT = 3000;
    public static HuaweiIdAuthService service;
    public static AuthHuaweiId playerID;
    public static AchievementsClient client;
    public static String playerId, num;
    public String sessionId = null;
    private static IRewardAdLoader adLoader;
    private TextView countTextView;
    public static IRewardAd rewardAd;
    public static native void GetBuy(int gold);
    //获取金币
    public static native void GetInstallMoney(int cash);
    //获取安装领金币
    public static native void setPackageName(String n);//设置包名
    public static native void GeFailure(int sms);//返回支付失败状态

    public static native void exitGame();//退出弹框

    public static native void exitApp();//直接退出游戏
    StringBuffer sbLog = new StringBuffer();
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, and
     * it reacts only to what == 109.
     */
    public static   Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==109)
            {
                strts();
            }
        }
    };
    public static void init(Activity act) {
        uact=act;
        mHandler.sendEmptyMessage(109);
        // The loader is built from MainMenu.mainMenu, not from act, so that static must already be
        // set when init runs.
        adLoader = new RewardAdLoader(MainMenu.mainMenu, new String[]{SDKHelper.Shiping});//视频ID
        adLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> ads) {
                // Only one ad is kept. Each non-empty slot overwrites rewardAd, so the last ad of
                // the last slot wins.
                Iterator<String> slotIdIter = ads.keySet().iterator();
                while (slotIdIter.hasNext()) {
                    String slotId = slotIdIter.next();
                    List<IRewardAd> rewardAds = ads.get(slotId);
                    if (rewardAds == null || rewardAds.isEmpty()) {
                        continue;
                    }
                    for (IRewardAd iRewardAd : rewardAds) {
                        rewardAd=iRewardAd;
                    }
                }

            }

            @Override
            public void onAdFailed(int errorCode) {

            }
        });
        // The result arrives in onAdsLoaded above, which stores it in rewardAd for setSMS(1003).
        adLoader.loadAds(DeviceType.PHONE, false);
    }
    /**
     * Each call makes a new Timer, which ends after its task. initCreate runs about 5 seconds later
     * on that timer thread, not on the UI thread.
     */
    public static void strts() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                new huaweiSDK().initCreate(MainMenu.mainMenu);
                timer.cancel();
            }
        };
        // The 5000 ms delay counts from when strts runs, which is after message 109 is handled.
        timer.schedule(task, 5000);
    }
    public void ShowBanner(int state) {//广告条
    }

    public void VisableBanner(boolean Visable) {//显示隐藏Banner广告条
    }

    /**
     * CaPingNum is ignored, so every call shows the same interstitial through HWAd.ChaPing.
     */
    public static void ShowChaPing(int CaPingNum) {
        HWAd.ChaPing();
    }

    /**
     * Only records the number; nothing is shown here.
     */
    public void ShowVideoAD(int ADNum) {
        ShiPingNum = ADNum;
    }

    public static void shiping() {
    }
    /**
     * Example: setSMS(1003) stores 1003, shows the video if one has loaded, and skips payment
     * because 1003 is not below 10. setSMS(5) matches no branch and calls ZhiFu(5) about one
     * second later.
     */
    public static void setSMS(final int sim_id) {//支付方法
        SIM_ID = sim_id;
        if (sim_id == 3000) {
            SDKHelper.oppoHuTui();
        } else if (sim_id == 1000) {
            huaweiSDK.queryPurchases();
            HWAd.ChaPing();
        } else if (sim_id == 1001) {
            ShowChaPing(sim_id);
        } else if (sim_id == 1002) {
            ShowChaPing(sim_id);
        } else if(sim_id == 1003){
            ShiPingNum = sim_id;
            // With no loaded ad the method returns here, which also skips the payment timer, and
            // no new load is started by this call.
            if (rewardAd == null) {
                //视频未加载
                return;
            }
            // 展示广告
            rewardAd.show(MainMenu.mainMenu, new IRewardAdStatusListener() {
                /**
                 * 广告关闭，但任务未完成。
                 */
                @Override
                public void onAdClosed() {
                    Log.i("ContentValues", "激励广告任务未完成，不发放奖励");
                }
                /**
                 * 广告展示时调用。
                 */
                @Override
                public void onAdShown() {
                    //此时广告还未激励完成成功，等待onAdCompleted事件调用再领取奖励
                    Log.i("ContentValues", "激励广告任务未完成，不发放奖励");
                }
                /**
                 * 广告点击时调用。
                 */
                @Override
                public void onAdClicked() {}
                /**
                 * 广告任务完成，可以发放奖励。
                 */
                @Override
                public void onAdCompleted() {
                    // Reads the static ShiPingNum when the ad completes, so it reports whatever
                    // value was stored last.
                    SDKHelper.getVideoSuccess(ShiPingNum);
                }
                /**
                 * 激励广告已经给用户发放奖励。
                 */
                @Override
                public void onRewarded() {}
                /**
                 * 广告播放错误时调用。
                 */
                @Override
                public void onAdError(int errorCode, int subErrorCode) {}
            });
            // A reward video plays once, so the next one is loaded now.
            rewardAd = null;
            // The new load starts right after show() is called, without waiting for the ad to
            // close.
            adLoader.loadAds(DeviceType.PHONE, false);
        }
        if (SIM_ID < 10) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // SIM_ID is read when the timer fires, so a setSMS call within that second
                    // changes which id is used.
                    huaweiSDK.ZhiFu(SIM_ID);
                }
            }, 1000);
        }
    }
    public static void QuitGame(int quitid) {//退出游戏框
        // The dialog is built on the UI thread, because callers such as native code may be on
        // another thread.
        MainMenu.mainMenu.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(MainMenu.mainMenu).setMessage("是否确定退出游戏")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MainMenu.mainMenu.finish();
                                // After finish(), System.exit(0) ends the whole process rather
                                // than just leaving the activity.
                                System.exit(0);


                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).create().show();
            }
        });
    }
}
