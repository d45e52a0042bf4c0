/*
 * Shows a full-screen splash ad at launch and then opens MainMenu. loadAd first sends launches
 * that carry an intent action to ProtocolActivity when permissions are missing or the protocol has
 * not been agreed. Otherwise it builds one slot parameter (one ad id, phone device type, current
 * orientation), checks that an ad is available, and either moves on at once or loads the ad view
 * with a 10-second timeout. Every exit path goes through jump, and the hasPaused flag lets it
 * start MainMenu only once while the activity is visible. onStop sets that flag and drops the
 * timeout, and onRestart clears it and jumps straight away.
 */
package talravo.smsPack;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import cool.uuu.MainMenu;
import cool.uuu.R;

import talravo.smsPack.protocol.ProtocolActivity;
import talravo.smsPack.util.PermissionUtil;
import talravo.smsPack.util.SharedInfoService;
import talravo.smsPack.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class HWSplashActivity extends Activity {

    public static final String SPLASH_ADID = "5b6763399bf311e6af7500163e291137";

    private static final String TAG = "SplashActivity";
    /**
     * 广告设备类型。
     */
    private int deviceType = DeviceType.PHONE;
    /**
     * 广告加载超时时间，单位毫秒。
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    /**
     * 消息标识，广告加载超时。
     */
    private static final int MSG_AD_TIMEOUT = 1001;

    /**
     * Any message reaches this callback, but only MSG_AD_TIMEOUT is ever sent. Returning false
     * lets the Handler's own handleMessage run as well, and that method does nothing here.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Without window focus the timeout does nothing and nothing reschedules it, so the
            // jump must come from the ad listener or from onRestart.
            if (hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });
    // 1 竖屏，0 横屏
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private int defaultSlogan = R.drawable.default_slogan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to its current orientation, so turning the device during the ad does
        // not rotate the splash.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        loadAd();

    }

    /**
     * 载入开屏广告。
     */
    private void loadAd() {
        SharedInfoService service = SharedInfoService.getInstance(this);//获取存储

        // Only launches with an action are checked, so an intent without an action skips the
        // permission and protocol check. finish() keeps Back from returning to this splash.
        if (getIntent().getAction() != null //检验权限
                && (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)
                || !service.getIsAgreeProtocol())) {
            Intent it = new Intent(this, ProtocolActivity.class);
            startActivity(it);
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);//加载开屏页面
        // In split-screen mode no ad is requested and the main menu opens at once.
        if (isMultiWin()) {//用于分屏模式
            jump();
            return;
        }
        HiAd.getInstance(this).enableUserInfo(true);//开启用户数据接受
        /*判断设备方向*/
        orientation = UiHelper.isLandscape(HWSplashActivity.this)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        List<String> adIds = new ArrayList<>(1);
        adIds.add(SDKHelper.kaiping);
        /*定义广告内容*/
        AdSlotParam.Builder build = new AdSlotParam.Builder();
        build.setAdIds(adIds).setDeviceType(deviceType).setOrientation(orientation);//添加广告id、广告设备类型（手机/pad）、广告方向（横向/竖向）
        HiAdSplash.getInstance(this).setSloganDefTime(2000);//设置默认slogan显示时长
        // When no ad is available, the code jumps before any timeout is scheduled, so nothing is
        // left pending.
        if (!HiAdSplash.getInstance(this).isAvailable(build.build())) { // 预判断广告是否可用
            //广告不可以用，会跳转主界面
            jump();
            return;
        }

        PPSSplashView splashView = findViewById(R.id.splash_ad_view);//加载广告页面
        splashView.setAdSlotParam(build.build());
        splashView.setLogo(findViewById(R.id.logo));
        splashView.setLogoResId(R.drawable.ic_launcher);
        splashView.setMediaNameResId(R.string.app_name);
        // onAdFailedToLoad is empty, so after a load failure the 10-second timeout is what moves
        // the user on.
        splashView.setAdListener(new AdListener() {
            @Override
            public void onAdDismissed() {//消失会跳主界面
                jump();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        splashView.loadAd();
        // Clearing earlier timeout messages first leaves at most one timeout pending.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);//加载超时
    }

    //是否已跳转或已停止
    private boolean hasPaused = false;

    /**
     * 开屏广告展示结束后跳转。
     * 无论广告开屏展示是否结束或者超时，都会跳入该方法执行跳转；因此需要保证此方法只执行一次。
     */
    private void jump() {
        // Ad dismissal and the timeout can both call this; the first call sets the flag, and later
        // calls do nothing until onRestart clears it.
        if (!hasPaused) {
            hasPaused = true;
            Intent intent = new Intent(HWSplashActivity.this, MainMenu.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {//配置改变多屏状态
        super.onConfigurationChanged(newConfig);
        if (isMultiWin()) {
            jump();
        }
    }

    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Setting the flag here stops a late onAdDismissed from opening MainMenu while the splash
        // is hidden.
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared just before jumping, so returning to a stopped splash always goes
        // straight to MainMenu.
        hasPaused = false;
        jump();
    }

    /**
     * isInMultiWindowMode exists only from API 24 (N), which is why the SDK check comes first.
     */
    private boolean isMultiWin() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && isInMultiWindowMode();
    }
}
