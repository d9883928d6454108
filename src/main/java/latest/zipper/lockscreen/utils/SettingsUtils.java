/*
 * Static access to the app's default shared preferences; init must run before any getter, since
 * the getters read sPreferences directly.
 */
package latest.zipper.lockscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsUtils {

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static String getRecoveryPasscode() {
        String passcode = sPreferences.getString("KEY_RECOVERY_PASSCODE", "");
        // An empty stored passcode is reported as null, meaning no recovery passcode is set.
        return passcode.isEmpty() ? null : passcode;
    }
}
