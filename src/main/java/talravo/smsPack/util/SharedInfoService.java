/*
 * Keeps one boolean, whether the user agreed to the protocol, in the private preferences file
 * "shared_info". getInstance makes a new wrapper on each call, but every wrapper reads the same
 * file, so a value set through one is seen through the others.
 */
package talravo.smsPack.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedInfoService {
    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // False until someone agrees, so a fresh install starts on the protocol screen.
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
