/*
 * Robolectric tests of MainMenu: each test drives it through huaweiSDK, JniTestHelper or the
 * activity's own methods, then checks what it started for a result, what the game received (log
 * lines under the tag "game") and which alert dialog shows. Static flags on IapClient,
 * PlayersClient, AccountAuthManager and AppUpdateClient steer the HMS answers. Tests set them and
 * some put them back, so a test that fails midway can leave a flag set for the next one.
 */
package cool.uuu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import talravo.smsPack.JniTestHelper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private ActivityController<MainMenu> controller;
    private MainMenu menu;

    @Before
    public void start() {
        // setup runs create, start and resume, so MainMenu's startup work is done before each
        // test.
        controller = Robolectric.buildActivity(MainMenu.class).setup();
        menu = controller.get();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each round so that
     * posted work runs; if the condition is still false it fails.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the next activity started for a result with that action, skipping others. */
    IntentForResult startedForResult(String action) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals.
        IntentForResult[] found = new IntentForResult[1];
        await(() -> {
            // Entries with other actions are taken off the queue and lost; the loop stops at the
            // first match, so later entries stay queued.
            for (IntentForResult next; found[0] == null
                    && (next = shadowOf(menu).getNextStartedActivityForResult()) != null; ) {
                if (action.equals(next.intent.getAction())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static boolean gameGot(String call) {
        // Expects each call into the game to be logged under the tag "game", e.g. "GetBuy 3".
        return ShadowLog.getLogsForTag("game").stream().anyMatch(item -> item.msg.equals(call));
    }

    static String latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog was shown or it has been dismissed, so a dismissed dialog counts as
        // none.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void startShowsEngineLoadsVideoAsksSignInAndMovesBuoy() throws Exception {
        assertTrue(shadowOf(menu).getContentView() instanceof Cocos2dxGLSurfaceView);
        assertNotNull(JniTestHelper.rewardAd);
        // Pausing must hide the floating buoy and resuming must show it again.
        assertTrue(menu.buoyClient.showing);
        controller.pause();
        assertFalse(menu.buoyClient.showing);
        controller.resume();
        assertTrue(menu.buoyClient.showing);
        IntentForResult signIn = startedForResult("com.huawei.hms.SIGN_IN");
        assertEquals(8888, signIn.requestCode);
        assertTrue(signIn.intent.getBooleanExtra("authorizationCode", false));
        // Clearing the reward ad shows that strts loads a new one rather than keeping the old one.
        JniTestHelper.rewardAd = null;
        MainMenu.strts();
        await(() -> JniTestHelper.rewardAd != null);
    }

    @Test
    public void signInResultFetchesPlayerOrAsksAgain() throws Exception {
        new huaweiSDK().initCreate(menu);
        Intent signIn = startedForResult("com.huawei.hms.SIGN_IN").intent;
        // Cleared so that the following assertion proves this sign-in set the trial process.
        PlayersClient.trialProcess = null;
        // The answer carries an "account" extra, so the sign-in result parses as success; the
        // cancel below passes no data and fails.
        shadowOf(menu).receiveResult(signIn, Activity.RESULT_OK, new Intent(signIn).putExtra("account", "p1"));
        assertNotNull(PlayersClient.trialProcess);
        new huaweiSDK().initCreate(menu);
        signIn = startedForResult("com.huawei.hms.SIGN_IN").intent;
        shadowOf(menu).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("没有登录不能进入游戏", latestDialog());
        while (shadowOf(menu).getNextStartedActivityForResult() != null) ;
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8888, shadowOf(menu).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void purchaseDeliversOnlyWhenPaid() throws Exception {
        IapClient.pays = true;
        JniTestHelper.setSMS(3);
        Intent pay = startedForResult("com.huawei.hms.iap.PAY").intent;
        // The pay intent itself goes back as the answer, since the purchase result is read from
        // its productId extra.
        shadowOf(menu).receiveResult(pay, Activity.RESULT_OK, pay);
        assertTrue(gameGot("GetBuy 3"));
        // With pays off the order reads as cancelled, so point 4 must never reach the game.
        IapClient.pays = false;
        JniTestHelper.setSMS(4);
        pay = startedForResult("com.huawei.hms.iap.PAY").intent;
        shadowOf(menu).receiveResult(pay, Activity.RESULT_OK, pay);
        assertFalse(gameGot("GetBuy 4"));
    }

    @Test
    public void restoreDeliversUnconsumedPurchaseAndShowsInterstitial() throws Exception {
        IapClient client = Iap.getIapClient(menu);
        IapClient.pays = true; // paid, but the app stopped before consuming
        // Makes an owned, unconsumed purchase of point 5. pays is then turned off so that nothing
        // else buys.
        client.parsePurchaseResultInfoFromIntent(client.createPurchaseIntent("uuu_point_5").getResult());
        IapClient.pays = false;
        // Code 1000 is expected to restore the owned purchase (GetBuy 5) and to bring up a dialog.
        JniTestHelper.setSMS(1000);
        assertTrue(gameGot("GetBuy 5"));
        await(() -> latestDialog() != null);
    }

    @Test
    public void interstitialCodesShowAnAd() throws Exception {
        for (int code : new int[] {1001, 1002, 3000}) {
            JniTestHelper.setSMS(code);
            await(() -> "插屏广告 uuu_interstitial".equals(latestDialog()));
            // Dismissed, so the next code's await only passes once a new dialog shows.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
    }

    @Test
    public void videoRewardsOnlyWhenLoaded() {
        JniTestHelper.setSMS(1003);
        // Two rewards in a row while a reward ad is loaded; the log is cleared between checks so
        // each sees only its own call. With no ad loaded, no reward.
        assertTrue(gameGot("GetBuy 1003"));
        ShadowLog.clear();
        JniTestHelper.setSMS(1003);
        assertTrue(gameGot("GetBuy 1003"));
        ShadowLog.clear();
        JniTestHelper.rewardAd = null;
        JniTestHelper.setSMS(1003);
        assertFalse(gameGot("GetBuy 1003"));
    }

    @Test
    public void quitAsksAndCancelKeepsPlaying() {
        JniTestHelper.QuitGame(0);
        assertEquals("是否确定退出游戏", latestDialog());
        // The negative button closes the dialog and leaves the activity running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(latestDialog());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void updateDialogOnlyForPublishedVersion() {
        // With no version published, no dialog shows and "check update failed" is logged under
        // "ContentValues".
        menu.GetUpdate();
        assertNull(latestDialog());
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(i -> i.msg.equals("check update failed")));
        AppUpdateClient.published = new ApkUpgradeInfo("2.0");
        menu.GetUpdate();
        assertEquals("新版本 2.0", latestDialog());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // checkUpdatePop is expected to show the same update dialog again after it was dismissed.
        menu.checkUpdatePop();
        assertEquals("新版本 2.0", latestDialog());
        // Reset so that later tests see no update, though only if the assertions above passed.
        AppUpdateClient.published = null;
    }
}
