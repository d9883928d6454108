/*
 * Shared holder for the lock's notification text: init binds the TextView from the lock view, add
 * appends each notification's title on its own line while a view is bound, and unregister drops
 * the view so later notifications are ignored.
 */
package latest.zipper.lockscreen.utils;

import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import latest.zipper.lockscreen.R;
import latest.zipper.lockscreen.ZipLock;

public class NotificationUtils {

    private static final NotificationUtils instance = new NotificationUtils();
    private TextView mText;

    public static NotificationUtils getInstance() {
        return instance;
    }

    public void init(Context context, View view, ZipLock lock) {
        mText = view.findViewById(R.id.text_notification);
    }

    public void add(StatusBarNotification sbn) {
        if (mText != null) {
            mText.append(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + "\n");
        }
    }

    public void unregister(Context context) {
        mText = null;
    }
}
