/*
 * Subclass of SettingsActivity whose overridden getters return this package's concrete classes for
 * the PIN, secure, wallpaper, clock and privacy screens, so the base class works with these
 * subclasses rather than its own.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.SettingsActivity;

public class AppSettingsActivity extends SettingsActivity {

    
    @Override
    protected Class<?> getPinActivity() {
        
        return AppPINActivity.class;
    }

    @Override
    protected Class<?> getSecureActivity() {
        return AppSecureActivity.class;
    }

    @Override
    protected Class<?> getWallpaperActivity() {
        return AppWallpaperActivity.class;
    }

    @Override
    protected Class<?> getClockActivity() {
        return AppClockActivity.class;
    }

    @Override
    protected Class<?> getLockPrivacyActivity() {
        return AppLockerPrivacyActivity.class;
    }
}
