// Stand-in for HMS in-app purchases. The pay screen answers unpaid (a cancelled order) unless a
// test's own call sets `pays`; a paid order stays owned, under a new token, until consumed.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class IapClient {
    public static volatile boolean pays;
    private static final Map<String, String> OWNED = new ConcurrentHashMap<>(); // token -> product

    public Task<Intent> createPurchaseIntent(String productId) {
        return new Task<>(new Intent("com.huawei.hms.iap.PAY").putExtra("productId", productId), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        String productId = data == null ? null : data.getStringExtra("productId");
        // The outcome comes from the static pays flag here, not from a user paying on a pay screen
        // as in HMS.
        if (!pays || productId == null) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, null);
        }
        if (OWNED.containsValue(productId)) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_PRODUCT_OWNED, null);
        }
        String token = UUID.randomUUID().toString();
        OWNED.put(token, productId);
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, data(token, productId));
    }

    public Task<Void> consumeOwnedPurchase(String purchaseToken) {
        boolean owned = OWNED.remove(purchaseToken) != null;
        return new Task<>(null, owned ? null : new ApiException(OrderStatusCode.ORDER_STATE_FAILED));
    }

    /**
     * Takes no request and returns raw JSON strings here; HMS takes an OwnedPurchasesReq and
     * returns an OwnedPurchasesResult.
     */
    public Task<List<String>> obtainOwnedPurchases() {
        List<String> purchases = new ArrayList<>();
        OWNED.forEach((token, productId) -> purchases.add(data(token, productId)));
        return new Task<>(purchases, null);
    }

    private static String data(String token, String productId) {
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\"}";
    }
}
