/*
 * Builds the agreement screen in code as a text followed by an agree button and a disagree button,
 * at child indexes 0, 1 and 2, which SplashTest clicks by index. Agreeing stores the flag in
 * SharedInfoService, then opens HWSplashActivity at once if every permission in
 * PermissionUtil.PERMISSIONS is granted, or after the system permission request answers.
 * Disagreeing only finishes the activity and stores nothing.
 */
package talravo.smsPack.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import talravo.smsPack.HWSplashActivity;
import talravo.smsPack.util.PermissionUtil;
import talravo.smsPack.util.SharedInfoService;

public class ProtocolActivity extends Activity {
    /**
     * Only an answer with this code opens the splash; other request codes are passed to super and
     * otherwise ignored.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("用户协议与隐私政策：同意后进入游戏");
        layout.addView(text);
        layout.addView(button("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the permission check, so the agreement holds even when permissions
                // are later denied.
                SharedInfoService.getInstance(ProtocolActivity.this).setIsAgreeProtocol(true);
                if (PermissionUtil.verifyPermissions(ProtocolActivity.this, PermissionUtil.PERMISSIONS)) {
                    openSplash();
                } else {
                    // The answer arrives in onRequestPermissionsResult, which opens the splash.
                    requestPermissions(PermissionUtil.PERMISSIONS, REQUEST_PERMISSIONS);
                }
            }
        }));
        layout.addView(button("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        setContentView(layout);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    // Whatever the answer, back to the splash, without an action
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read: the test answers with both permissions denied and still
        // expects the splash.
        if (requestCode == REQUEST_PERMISSIONS) {
            openSplash();
        }
    }

    private void openSplash() {
        startActivity(new Intent(this, HWSplashActivity.class));
        // Finishing means Back from the splash does not come back to this screen.
        finish();
    }
}
