// Stand-in for HMS: only a field type here.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
}
