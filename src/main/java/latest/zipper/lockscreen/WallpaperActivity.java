/*
 * Preference screen inflated from the wallpaper XML resource, with no logic beyond loading those
 * entries.
 */
package latest.zipper.lockscreen;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class WallpaperActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.wallpaper);
    }
}
