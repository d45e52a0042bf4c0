/*
 * Tests the launch chain through HWSplashActivity and ProtocolActivity. Without a stored agreement
 * the splash hands over to the protocol screen. Agreeing stores the flag, asks for permissions and
 * opens the splash whatever the answer; disagreeing closes without storing. With agreement and
 * permissions in place the splash shows its ad view and opens MainMenu, but not again on a later
 * timeout or configuration change. Robolectric gives each test a fresh application, so stored
 * preferences and granted permissions do not carry over between tests.
 */
package talravo.smsPack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cool.uuu.MainMenu;
import cool.uuu.R;
import talravo.smsPack.protocol.ProtocolActivity;
import talravo.smsPack.util.PermissionUtil;
import talravo.smsPack.util.SharedInfoService;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Has no component; buildActivity fills in the activity's class.
     */
    static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when the activity has started nothing, which the tests use to assert that no screen
        // followed.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void click(Activity activity, int child) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(child).performClick();
    }

    @Test
    public void firstLaunchOpensProtocol() {
        HWSplashActivity splash = Robolectric.buildActivity(HWSplashActivity.class, LAUNCHER).setup().get();
        // With no stored agreement the splash goes to the protocol screen and closes itself.
        assertEquals(ProtocolActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeStoresAsksPermissionsThenOpensSplash() {
        ProtocolActivity protocol = Robolectric.setupActivity(ProtocolActivity.class);
        click(protocol, 1);
        assertTrue(SharedInfoService.getInstance(protocol).getIsAgreeProtocol());
        ShadowActivity.PermissionsRequest request = shadowOf(protocol).getLastRequestedPermission();
        assertArrayEquals(PermissionUtil.PERMISSIONS, request.requestedPermissions);
        // Popped so that the next read returns the splash that the permission answer starts.
        shadowOf(protocol).getNextStartedActivity(); // the permission request
        int denied = PackageManager.PERMISSION_DENIED;
        // Both permissions denied: the splash must open anyway.
        protocol.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {denied, denied});
        Intent splash = shadowOf(protocol).getNextStartedActivity();
        assertEquals(HWSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertNull(splash.getAction());
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void disagreeClosesWithoutStoring() {
        ProtocolActivity protocol = Robolectric.setupActivity(ProtocolActivity.class);
        click(protocol, 2);
        assertTrue(protocol.isFinishing());
        assertNull(next(protocol));
        assertFalse(SharedInfoService.getInstance(protocol).getIsAgreeProtocol());
    }

    @Test
    public void splashRunsAdAndOpensMainMenuOnce() {
        // Permissions and agreement are set before the build so that the splash skips the protocol
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocol(true);
        ActivityController<HWSplashActivity> controller =
                Robolectric.buildActivity(HWSplashActivity.class, LAUNCHER).setup().windowFocusChanged(true);
        HWSplashActivity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.splash_ad_view));
        assertEquals(MainMenu.class.getName(), next(splash));
        // Past the splash timeout, nothing further may be started; the check is at 579.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the timeout
        shadowOf(splash).setInMultiWindowMode(true);
        // A configuration change while in multi-window mode must not start MainMenu a second time.
        controller.configurationChange(new Configuration(splash.getResources().getConfiguration()));
        assertNull(next(splash));
        // After stop and restart the splash is expected to start MainMenu again.
        controller.stop().restart();
        assertEquals(MainMenu.class.getName(), next(splash));
    }
}
