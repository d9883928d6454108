/*
 * Builds the main settings screen from XML and wires five entries, by key, to activities a
 * concrete subclass names. Each link is an explicit intent on the preference, so tapping an entry
 * opens its screen without click code here.
 */
package latest.zipper.lockscreen;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public abstract class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        link("pin", getPinActivity());
        link("secure", getSecureActivity());
        link("wallpaper", getWallpaperActivity());
        link("clock", getClockActivity());
        link("privacy", getLockPrivacyActivity());
    }

    /**
     * Every key given must exist in the settings XML, because findPreference returns null for an
     * unknown key.
     */
    private void link(String key, Class<?> activity) {
        findPreference(key).setIntent(new Intent(this, activity));
    }

    protected abstract Class<?> getPinActivity();

    protected abstract Class<?> getSecureActivity();

    protected abstract Class<?> getWallpaperActivity();

    protected abstract Class<?> getClockActivity();

    protected abstract Class<?> getLockPrivacyActivity();
}
