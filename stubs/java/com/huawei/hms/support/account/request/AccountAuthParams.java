// Stand-in for HMS sign-in: what a sign-in asks for.
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public boolean authorizationCode;
}
