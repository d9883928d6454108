/*
 * Owns one lock overlay window: the constructor records itself in the static _instance, gets its
 * view from LockUIController and adds it as an application overlay. onStop reverses this and then
 * sends any pending intent set earlier.
 */
package latest.zipper.lockscreen;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public class ZipLockImpl implements ZipLock {

    public static ZipLockImpl _instance;
    private final WindowManager mWindowManager;
    private final View mView;
    private PendingIntent mPendingIntent;

    public ZipLockImpl(Context context) {
        _instance = this;
        mView = LockUIController.getInstance().initView(context, this);
        mWindowManager = context.getSystemService(WindowManager.class);
        mWindowManager.addView(mView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER, PixelFormat.TRANSLUCENT));
    }

    @Override
    public void setPendingIntent(PendingIntent pendingIntent) {
        mPendingIntent = pendingIntent;
    }

    @Override
    public void onStop(boolean unlock) {
        // Cleared first so the next screen-off in LockStateService builds a fresh overlay.
        _instance = null;
        mWindowManager.removeView(mView);
        LockUIController.getInstance().unregister();
        if (mPendingIntent != null) {
            try {
                // Sent whatever the unlock flag is; a cancelled intent is ignored because the
                // window is already removed.
                mPendingIntent.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
    }
}
