// Stand-in for HMS sign-in.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final AccountAuthParams params = new AccountAuthParams();

    public AccountAuthParamsHelper setAuthorizationCode() {
        params.authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return params;
    }
}
