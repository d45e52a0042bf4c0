// Stand-in for HUAWEI Ads: a splash ad is available for any request that names an ad id.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class HiAdSplash {
    public static HiAdSplash getInstance(Context context) {
        return new HiAdSplash();
    }

    public void setSloganDefTime(int millis) {
    }

    public boolean isAvailable(AdSlotParam param) {
        return param.adIds != null && !param.adIds.isEmpty();
    }
}
