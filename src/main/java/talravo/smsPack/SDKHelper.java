/*
 * Holds the ad slot ids and two bridges: a finished video hands its number to the game through
 * JniTestHelper.GetBuy, and oppoHuTui shows an interstitial through HWAd.ChaPing.
 */
package talravo.smsPack;

public class SDKHelper {
    // 开屏广告位
    public static String kaiping = HWSplashActivity.SPLASH_ADID;
    // 激励视频广告位
    public static String Shiping = "uuu_reward_video";
    // 插屏广告位
    public static String chaping = "uuu_interstitial";

    // 视频播放完成，把奖励交给游戏
    public static void getVideoSuccess(int num) {
        JniTestHelper.GetBuy(num);
    }

    // 互推：展示插屏广告
    public static void oppoHuTui() {
        HWAd.ChaPing();
    }
}
