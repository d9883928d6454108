/*
 * Runs as a notification listener that ties the lock overlay to screen state. On creation it loads
 * the shared settings and listens for screen-off and screen-on broadcasts. Screen-off builds the
 * overlay when none is showing and then notifies LockUIController. Screen-on is passed on only
 * while an overlay exists, and each posted notification is handed to the shared notification text.
 */
package latest.zipper.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import latest.zipper.lockscreen.utils.NotificationUtils;
import latest.zipper.lockscreen.utils.SettingsUtils;

public class LockStateService extends NotificationListenerService {

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // ZipLockImpl sets _instance in its constructor, so a second screen-off never
                // stacks another overlay.
                if (ZipLockImpl._instance == null) {
                    new ZipLockImpl(LockStateService.this);
                }
                LockUIController.getInstance().onScreenOff();
            } else if (ZipLockImpl._instance != null) {
                LockUIController.getInstance().onScreenOn();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SettingsUtils.init(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mScreenReceiver, filter);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationUtils.getInstance().add(sbn);
    }
}
