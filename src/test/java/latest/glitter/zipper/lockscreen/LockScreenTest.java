/*
 * Robolectric tests that drive the app end to end through its concrete activities, receivers and
 * listener service. Helpers store the recovery PIN through the PIN screen, click preference
 * entries by position, send screen broadcasts and read overlay views from the shadow window
 * manager. The tests cover settings navigation, the PIN lock and its wrong-try limit, clock,
 * battery and notification text, unzipping, and the boot receiver.
 */
package latest.glitter.zipper.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.WindowManager;
import java.util.List;
import latest.zipper.lockscreen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created for each test so the service is running before any screen broadcast is sent.
     */
    private final AppNotifyListenerService service =
            Robolectric.buildService(AppNotifyListenerService.class).create().get();

    private List<View> overlay() {
        return ((ShadowWindowManagerImpl) shadowOf(app.getSystemService(WindowManager.class))).getViews();
    }

    private View send(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling the main looper delivers the broadcast before the overlay is read; the first
        // added view is taken as the lock.
        shadowOf(Looper.getMainLooper()).idle();
        return overlay().get(0);
    }

    /**
     * Clicks the entry at the given position on a freshly created instance of each screen, in the
     * order given.
     */
    private void click(int item, Class<? extends PreferenceActivity>... screens) {
        for (var screen : screens) {
            Robolectric.buildActivity(screen).create().get().getPreferenceScreen().onItemClick(null, null, item, 0);
        }
    }

    /**
     * Stores the PIN through the passcode preference, clicks the first secure entry, then turns
     * the screen off so the lock appears.
     */
    private View lock(String pin) {
        ((EditTextPreference) Robolectric.buildActivity(AppPINActivity.class).create().get()
                .findPreference("KEY_RECOVERY_PASSCODE")).setText(pin);
        click(0, AppSecureActivity.class);
        return send(Intent.ACTION_SCREEN_OFF);
    }

    private String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }

    private void type(View lock, String keys) {
        for (char key : keys.toCharArray()) {
            lock.findViewWithTag("" + key).performClick();
        }
    }

    @Test
    public void launcherOpensSettingsWhoseEntriesOpenTheirScreens() {
        // The splash screen is expected to finish at once after starting the settings screen,
        // which becomes the first name in opened.
        assertTrue(Robolectric.buildActivity(AppSplashActivity.class).setup().get().isFinishing());
        String opened = started();
        // Positions 1 to 5 are expected to open secure, PIN, wallpaper, clock and privacy, in the
        // order asserted below.
        for (int item = 1; item < 6; item++) {
            click(item, AppSettingsActivity.class);
            opened += started();
        }
        assertEquals(".AppSettings.AppSecure.AppPIN.AppWallpaper.AppClock.AppLockerPrivacy",
                opened.replace("Activity", ""));
        var privacy = Robolectric.buildActivity(AppLockerPrivacyActivity.class).setup().get();
        // The privacy screen's whole visible text must equal the policy string.
        assertEquals(app.getString(R.string.privacy_policy), shadowOf(shadowOf(privacy).getContentView()).innerText());
    }

    @Test
    public void settingsScreensShapeThePinLock() {
        // Clicking the first entry of these screens is expected to show the wallpaper and give a
        // 12-hour clock, so the pattern accepts hours 1 to 12, such as 1:05 but not 13:05.
        click(0, AppWallpaperActivity.class, AppClockActivity.class, AppSettingsActivity.class);
        View lock = lock("1234");
        assertTrue(shadowOf(lock).innerText().matches(".* ([1-9]|1[0-2]):\\d\\d"));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.image_wallpaper).getVisibility());
        lock.findViewById(R.id.im_shortcut_settings).performClick();
        // With the PIN frame visible, unzipping only hides the dynamic content, uncovering the
        // pad.
        lock.findViewById(R.id.relZiper).performClick();
        assertEquals(View.GONE, lock.findViewById(R.id.layout_dynamic_content).getVisibility());
        // The correct PIN should open the settings screen picked by the shortcut, without
        // vibrating.
        type(lock, "1234");
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertEquals(".AppSettingsActivity", started());
    }

    @Test
    public void fifthWrongPinDisablesTheKeys() {
        View lock = lock("1234");
        // Twenty zeros make five wrong tries of four digits each.
        type(lock, "0000".repeat(5));
        assertFalse(lock.findViewWithTag("0").isEnabled());
        // Running queued tasks is expected to show the wait message formatted with 30.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(shadowOf(lock).innerText().startsWith(app.getString(R.string.more_wait, 30)));
        type(lock, "1234");
    }

    @Test
    public void lockShowsClockBatteryAndNotificationsUntilUnzipped() {
        // A sticky battery broadcast of level 4 on scale 5 is delivered when the lock registers,
        // giving 4*100/5 = 80%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 4).putExtra("scale", 5));
        // An empty PIN is stored, which SettingsUtils reports as no passcode.
        View lock = lock("");
        shadowOf(service).addActiveNotification("", 1, new Notification.Builder(app, "").setContentTitle("Hi").build());
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        // Expected order is clock, battery, then the title, as in 14:05 80% Hi.
        assertTrue(shadowOf(lock).innerText().matches("\\d\\d:\\d\\d 80% Hi\\s*"));
        // Screen-on reuses the same overlay view instead of adding another.
        assertSame(lock, send(Intent.ACTION_SCREEN_ON));
        // Unzipping here is expected to remove the overlay entirely.
        lock.findViewById(R.id.relZiper).performClick();
        assertTrue(overlay().isEmpty());
    }

    @Test
    public void bootStartsTheListenerService() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Exactly one receiver must answer the boot broadcast.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(boot, 0).size());
        new AppRebootReceiver().onReceive(app, boot);
        assertEquals(".AppNotifyListenerService", shadowOf(app).getNextStartedService().getComponent().getShortClassName());
    }
}
