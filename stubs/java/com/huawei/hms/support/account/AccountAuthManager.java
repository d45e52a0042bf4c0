// Stand-in for HMS sign-in. The sign-in intent stands for the sign-in screen, whose answer carries
// the account's name under "account", or nothing when the user backed out.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import java.util.UUID;

public class AccountAuthManager {
    public static volatile String signedIn; // name of the account that signed in last

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra("account");
        if (name == null) {
            return new Task<>(null, new ApiException(2012));
        }
        signedIn = name;
        boolean code = data.getBooleanExtra("authorizationCode", false);
        return new Task<>(new AuthAccount(code ? UUID.randomUUID().toString() : null), null);
    }
}
