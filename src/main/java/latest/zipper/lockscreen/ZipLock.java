/*
 * Contract the lock views use to close the overlay and queue an action for opening.
 */
package latest.zipper.lockscreen;

import android.app.PendingIntent;

public interface ZipLock {
    /** Sent once the lock opens; null clears it. */
    void setPendingIntent(PendingIntent pendingIntent);

    void onStop(boolean unlock);
}
