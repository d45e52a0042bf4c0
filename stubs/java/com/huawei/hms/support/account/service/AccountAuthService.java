// Stand-in for HMS sign-in.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AccountAuthService {
    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        // Unlike HMS, this intent opens no sign-in screen and just carries the authorization code.
        return new Intent("com.huawei.hms.SIGN_IN").putExtra("authorizationCode", params.authorizationCode);
    }
}
