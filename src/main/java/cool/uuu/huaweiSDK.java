/*
 * Starts the account sign-in screen for a result and drives in-app purchases through the activity
 * held in MainMenu.mainMenu, which every static method here needs set. ZhiFu turns a point number
 * into a product id, asks for a purchase intent and opens the pay screen with request code 6666,
 * or tells the game GeFailure when no intent comes. Consumption takes one purchase's JSON,
 * consumes it by its token and only then credits the game through JniTestHelper.GetBuy.
 * queryPurchases feeds every purchase still owned back through Consumption, so an order that was
 * paid but never consumed is delivered later.
 */
package cool.uuu;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import talravo.smsPack.JniTestHelper;

import java.util.List;

/** HMS sign-in and in-app purchases: one consumable product per billing point. */
public class huaweiSDK {
    /**
     * Product ids are this prefix plus the point, e.g. point 3 becomes "uuu_point_3". Consumption
     * cuts the same prefix off again, so the two must stay in step.
     */
    private static final String PRODUCT_PREFIX = "uuu_point_";
    /**
     * Differs from the sign-in request code 8888, so the two answers reaching the activity carry
     * different codes.
     */
    private static final int PAY_INTENT = 6666;

    // MainMenu.onActivityResult reads the sign-in result (8888) and the pay screen's answer
    public void initCreate(Activity activity) {
        // Asks for an authorization code with the sign-in; the tests check that the started intent
        // carries it.
        Intent signIn = AccountAuthManager.getService(activity,
                new AccountAuthParamsHelper().setAuthorizationCode().createParams()).getSignInIntent();
        // Nothing comes back here; the answer arrives later as an activity result with code 8888.
        activity.startActivityForResult(signIn, 8888);
    }

    public static void ZhiFu(final int point) {
        // The product id is built per call; a point with no matching product is only found out by
        // the purchase service.
        Iap.getIapClient(MainMenu.mainMenu).createPurchaseIntent(PRODUCT_PREFIX + point)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent payIntent) {
                        // The pay screen is started from the main menu activity, so its answer
                        // comes back there under PAY_INTENT.
                        MainMenu.mainMenu.startActivityForResult(payIntent, PAY_INTENT);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Without a pay intent no screen opens, and the game is told of the
                        // failure with the same point it asked for.
                        JniTestHelper.GeFailure(point);
                    }
                });
    }

    // Once the purchase is consumed, the game gets its point
    public static void Consumption(String inAppPurchaseData) {
        // Final so that the success listener can still read the product id once the consume
        // finishes.
        final JSONObject purchase;
        try {
            purchase = new JSONObject(inAppPurchaseData);
        } catch (JSONException e) {
            // Malformed data is only logged: nothing is consumed and the game gets nothing.
            Log.e("huaweiSDK", "bad purchase data", e);
            return;
        }
        Iap.getIapClient(MainMenu.mainMenu).consumeOwnedPurchase(purchase.optString("purchaseToken"))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        String productId = purchase.optString("productId");
                        // Runs only after a successful consume, so an order that fails to consume
                        // stays owned and queryPurchases can try it again. Example: "uuu_point_5"
                        // minus its 10-character prefix leaves "5", so GetBuy(5).
                        JniTestHelper.GetBuy(Integer.parseInt(productId.substring(PRODUCT_PREFIX.length())));
                    }
                });
    }

    /**
     * Lets a purchase that was paid for, but whose app stopped before consuming it, still reach
     * the game.
     */
    public static void queryPurchases() {
        Iap.getIapClient(MainMenu.mainMenu).obtainOwnedPurchases()
                .addOnSuccessListener(new OnSuccessListener<List<String>>() {
                    @Override
                    public void onSuccess(List<String> purchases) {
                        // Each string is one purchase's JSON data; each one is consumed and
                        // delivered on its own.
                        for (String inAppPurchaseData : purchases) {
                            Consumption(inAppPurchaseData);
                        }
                    }
                });
    }
}
