/*
 * Hosts a Cocos2d-x game activity that loads the native "game" library, keeps a static handle to
 * the running instance for other code, and wires in the vendor's account, games, in-app purchase
 * and app update services. onCreate registers the instance with JniTestHelper and creates the
 * floating buoy client, which onPause and onResume then hide and show. onActivityResult treats
 * request code 8888 as a sign-in result, then reads every returned intent as a purchase result and
 * passes it to huaweiSDK for delivery or a re-query. A successful sign-in leads to getGamePlayer,
 * which installs a trial timeout that ends the process, and GetUpdate starts an update check whose
 * info checkUpdatePop can show later.
 */
package cool.uuu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import talravo.smsPack.JniTestHelper;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainMenu extends Cocos2dxActivity {

    // Log Tag
    private static final String TAG = "ContentValues";
    public static HuaweiIdAuthService service;
    private static final int SIGN_IN_INTENT = 3000;
    public AuthHuaweiId playerID;// 获取华为账号id
    /**
     * Set in onCreate, and read by static code such as strts and the sign-in retry dialog, so
     * those paths depend on onCreate having run first.
     */
    public static MainMenu mainMenu;
    public BuoyClient buoyClient;
    /**
     * Filled in by UpdateCallBack when an update check returns upgrade info; checkUpdatePop shows
     * the dialog for whatever value it holds at that moment.
     */
    public ApkUpgradeInfo apkUpgradeInfo;
    public static int IsSMSid;
    public static int IsSMSid2;
    private String playerId;

    static {
        // Loads the native library once, when the class is first initialized, before any activity
        // instance is created.
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is published before JniTestHelper.init receives it, so static callers see
        // the current activity.
        mainMenu=this;

        JniTestHelper.init(mainMenu);
        // The buoy client must exist before onResume runs, because onResume calls showFloatWindow
        // on it.
        buoyClient = Games.getBuoyClient(this);


    }

    /**
     * Runs JniTestHelper.init again on a timer thread after 3000 ms; the task cancels its own
     * timer, so that thread ends after the single run.
     */
    public static void strts()
    {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                JniTestHelper.init(mainMenu);
                timer.cancel();
            }
        };

        long delay = 3000;
        //delay为延迟多少毫秒执行，例如该处为3秒钟
        timer.schedule(task, delay);
    }



    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Request a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8888 is handled as a sign-in result; the purchase parsing below runs
        // for every request code.
        if (requestCode == 8888) {
            // 从intent获取登录的信息
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // 获取用户账号信息
                AuthAccount authAccount = authAccountTask.getResult();
                Log.i(TAG, "serverAuthCode:" + authAccount.getAuthorizationCode());

                /**
                 * 获取玩家信息
                 */
                getGamePlayer();

            } else {
                // 获取用户账号信息失败
                new AlertDialog.Builder(mainMenu).setCancelable(false).setMessage("没有登录不能进入游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // The dialog cannot be cancelled, so its only button restarts
                                // sign-in through huaweiSDK.initCreate, and the player cannot
                                // continue without signing in.
                                new huaweiSDK().initCreate(mainMenu);
                            }
                        }).create().show();

                Log.e(TAG, "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
            }
        }

        /**
         * 该回调为支付成功后的回调 若未支付成功，会进入 {@link huaweiSDK#queryPurchases} 查询是否有未发货信息 若有，则会进行发货
         *
         */
        PurchaseResultInfo purchaseResultInfo =
                Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
        // A cancelled order does nothing. A failed order or an already owned product makes
        // huaweiSDK query outstanding purchases so undelivered items get delivered. A successful
        // order hands its purchase data to huaweiSDK.Consumption.
        switch (purchaseResultInfo.getReturnCode()) {
            case OrderStatusCode.ORDER_STATE_CANCEL:
                break;
            case OrderStatusCode.ORDER_STATE_FAILED:
            case OrderStatusCode.ORDER_PRODUCT_OWNED:
                huaweiSDK.queryPurchases();
                break;
            case OrderStatusCode.ORDER_STATE_SUCCESS:
                huaweiSDK.Consumption(purchaseResultInfo.getInAppPurchaseData());
                break;
            default:
                break;
        }

    }
    /**
     * 获取player信息接口，并设置试玩超时处理
     */
    public void getGamePlayer() {
        Games.getPlayersClient(this).getGamePlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
                    @Override
                    public void onSuccess(Player ps) {
                        // The trial handler is set only after the player has been fetched. When
                        // the trial time runs out, the activity finishes and System.exit(0) ends
                        // the process. The real-name result and any fetch failure are ignored.
                        Games.getPlayersClient(mainMenu).setGameTrialProcess(new GameTrialProcess() {
                            @Override
                            public void onTrialTimeout() {
                                MainMenu.this.finish();
                                System.exit(0);
                            }
                            @Override
                            public void onCheckRealNameResult(boolean isAdult) {
                            }
                        });
                    }
                }).
                addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    public void showLog(String s) {
        Log.i(TAG, s);
    }

    public void GetUpdate() {
        // The check runs asynchronously, and its outcome arrives later in an UpdateCallBack bound
        // to this activity.
        JosApps.getAppUpdateClient(mainMenu).checkAppUpdate(this, new UpdateCallBack(this));
    }

    /**
     * Only an intent that carries an ApkUpgradeInfo under "updatesdk_update_info" stores that info
     * on the activity and shows the update dialog. A null intent returns silently, and every other
     * path only logs a failure.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {

        private MainMenu apiActivity;

        private UpdateCallBack(MainMenu apiActivity) {
            super();
            this.apiActivity = apiActivity;
        }

        public void onUpdateInfo(Intent intent) {
            if (intent == null) {
                return;
            }
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            if (info instanceof ApkUpgradeInfo) {
                apiActivity.showLog("check update success");
                apiActivity.apkUpgradeInfo = (ApkUpgradeInfo)info;
                JosApps.getAppUpdateClient(apiActivity).showUpdateDialog(apiActivity, apiActivity.apkUpgradeInfo, false);

            } else {
                apiActivity.showLog("check update failed");

            }
        }

        public void onMarketInstallInfo(Intent intent) {
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
            apiActivity.showLog("check update failed");

        }

        @Override
        public void onMarketStoreError(int i) {
            apiActivity.showLog("check update failed");

        }

        @Override
        public void onUpdateStoreError(int i) {
            apiActivity.showLog("check update failed");

        }
    }

    public void checkUpdatePop() {
        // Relies on apkUpgradeInfo having been set by an earlier GetUpdate result; the success
        // message is logged after the dialog is requested, whatever the outcome.
        JosApps.getAppUpdateClient(this).showUpdateDialog(this, apkUpgradeInfo, false);
        Log.i(TAG, "checkUpdatePop success");
    }

    // Hide the buoy while paused
    @Override
    protected void onPause() {
        super.onPause();
        buoyClient.hideFloatWindow();
    }

    // Show the buoy again on resume
    @Override
    protected void onResume() {
        super.onResume();
        buoyClient.showFloatWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
