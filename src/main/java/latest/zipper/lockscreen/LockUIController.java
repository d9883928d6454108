/*
 * Builds and drives the lock screen view as a single shared instance. initView inflates the
 * ServiceLayout, picks a transparent background for live wallpaper or a loaded image, wires the
 * settings shortcut, and, when a keyboard passcode and recovery passcode are both set, adds a
 * PINLockLayout to the lock frame. Screen on and off callbacks toggle clock and battery
 * registration and re-show the dynamic content, while unregister tears the helpers down. initView
 * must run first because it stores the Context the other methods use; wrong passcodes feed a
 * counter that starts a 30 second lockout run by a Handler.
 */
package latest.zipper.lockscreen;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import latest.zipper.lockscreen.utils.ClockBatteryUtils;
import latest.zipper.lockscreen.utils.NotificationUtils;
import latest.zipper.lockscreen.utils.SettingsUtils;
import latest.zipper.lockscreen.utils.WallpaperUtils;
import latest.zipper.lockscreen.views.PINLockLayout;
import latest.zipper.lockscreen.views.ServiceLayout;

public class LockUIController {


    /**
     * Created eagerly, so its state outlives each lock view and a later initView call overwrites
     * the stored context and views.
     */
    private static final LockUIController instance = new LockUIController();
    private Context mContext;
    /**
     * Wrong passcode entries so far; it returns to 0 only when a lockout expires, not on a correct
     * entry.
     */
    private int attempt = 0;
    private ServiceLayout mMainView;
    /**
     * Start of the current lockout in milliseconds; 0 means no lockout is running.
     */
    private long startTime = 0;
    /**
     * Assigned only in initView's passcode branch, so it may be null.
     */
    private PINLockLayout mLockLayout;
    private ImageView imShortCutSettings;



    private LockUIController() {
    }

    public static LockUIController getInstance() {
        return instance;
    }

    /**
     * Returns early when initView has not yet set a context or the vibration setting, which
     * defaults to on, is off; Android O and newer use VibrationEffect, older versions the plain
     * duration overload.
     */
    public void doVibration(long duration) {
        if (mContext == null) return;
        if (SettingsUtils.getBoolean("KEY_ENABLE_VIBRATION", true) == false) {
            return;
        }

        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(duration);
            }
        }
    }

    public View initView(Context context, ZipLock zipLock) {
        this.mContext = context;
        ServiceLayout mainLockView = ServiceLayout.getView(context);
        mMainView = mainLockView;
        mainLockView.setClickable(true);
        imShortCutSettings = mainLockView.findViewById(R.id.im_shortcut_settings);
        // Live wallpaper, on by default, shows through a transparent background with the image
        // view hidden; otherwise the image view is shown and filled by WallpaperUtils.
        if (SettingsUtils.getBoolean("KEY_SHOW_LIVEWALLPAPER", true)) {
            mainLockView.setBackgroundColor(Color.TRANSPARENT);
            mainLockView.findViewById(R.id.image_wallpaper).setVisibility(View.GONE);
        } else {
            mainLockView.findViewById(R.id.image_wallpaper).setVisibility(View.VISIBLE);
            WallpaperUtils.getInstance().startLoadImage(context, mainLockView.findViewById(R.id.image_wallpaper));
        }

        mainLockView.setListener(zipLock);
        View zipperLockView = mainLockView.findViewById(R.id.relZiper);
        imShortCutSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The component is addressed as package name plus ".AppSettingsActivity", so it
                // resolves only if that class sits in the app's root package.
                Intent intent = new Intent().setComponent(new ComponentName(LockUIController.this.mContext,
                        LockUIController.this.mContext.getPackageName() + ".AppSettingsActivity"));
                // Request code 2 with FLAG_CANCEL_CURRENT replaces any earlier intent with that
                // code; FLAG_IMMUTABLE is added above API 30 because Android 12 demands an
                // explicit mutability flag.
                PendingIntent pendingIntent = PendingIntent.getActivity(LockUIController.this.mContext, 2, intent,
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT :
                                PendingIntent.FLAG_CANCEL_CURRENT);
                zipLock.setPendingIntent(pendingIntent);

                // With the PIN keyboard active the tap only hides the zipper view, leaving
                // onPasscodeSuccess to stop the lock; otherwise the lock stops at once.
                if (SettingsUtils.getBoolean("SHOW_KEYBOARD_PASSCODE", false) && SettingsUtils.getRecoveryPasscode() != null) {
                    Log.e("gg", "unlock now");
                    if (zipperLockView != null) {
                        zipperLockView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    zipLock.onStop(true);
                }

            }
        });

        // Same condition as in the shortcut handler, so the shortcut hides the zipper only when
        // this PIN layout exists; 0x77000000 is a semi-transparent black backdrop.
        if (SettingsUtils.getBoolean("SHOW_KEYBOARD_PASSCODE", false) && SettingsUtils.getRecoveryPasscode() != null) {
            mLockLayout = new PINLockLayout(context);
            mLockLayout.setClickable(true);
            mLockLayout.setBackgroundColor(0x77000000);

            mLockLayout.setListener(new PINLockLayout.IPasscodeListener() {
                @Override
                public void onPasscodeWrong(PINLockLayout.MODE mode) {
                    checkAttempt();
                }

                @Override
                public void onPasscodeSuccess(PINLockLayout.MODE mode) {
                    zipLock.onStop(true);
                }

                @Override
                public void onPasscodeDot(PINLockLayout.MODE mode) {

                    doVibration(50);
                }

                @Override
                public void onPasscodeCancel() {
                    // Restores the dynamic content and clears the pending intent the settings
                    // shortcut may have set.
                    show();
                }

            });
            mLockLayout.init(PINLockLayout.MODE.MODE_VERIFY);
            mLockLayout.initLockUi();
            ((FrameLayout) mainLockView.findViewById(R.id.frame_lock)).addView(mLockLayout);
            mainLockView.findViewById(R.id.frame_lock).setVisibility(View.VISIBLE);
        }

        ClockBatteryUtils._instance.onInit(context, mainLockView);
        NotificationUtils.getInstance().init(context, mainLockView, zipLock);
        return mainLockView;
    }

    /**
     * Skipped when initView never ran, since the helpers were never given a context.
     */
    public void unregister() {
        if (mContext != null) {
            WallpaperUtils.getInstance().destroy();
            ClockBatteryUtils._instance.unRegister(mContext);
            NotificationUtils.getInstance().unregister(mContext);
        }
    }

    /**
     * Stops clock and battery updates while the screen is off and makes the dynamic content
     * visible for the next wake.
     */
    public void onScreenOff() {
        ClockBatteryUtils._instance.unRegister(mContext);
        if (mMainView != null) {
            mMainView.onScreenOff();
        }
        show();
    }

    /**
     * Re-registers clock and battery updates using the context from initView.
     */
    public void onScreenOn() {
        ClockBatteryUtils._instance.register(mContext);
        if (mMainView != null) {
            mMainView.onScreenOn();
        }
        show();
    }

    /**
     * Besides showing the dynamic content, clears ZipLockImpl's pending intent, undoing what the
     * settings shortcut set.
     */
    private void show() {
        if (mMainView != null && mMainView.findViewById(R.id.layout_dynamic_content) != null) {
            mMainView.findViewById(R.id.layout_dynamic_content).setVisibility(View.VISIBLE);
            if (ZipLockImpl._instance != null) {
                ZipLockImpl._instance.setPendingIntent(null);
            }
        }
    }

    /**
     * The no-argument constructor binds to the Looper of the thread that creates the instance.
     */
    private final Handler mHandler = new Handler();
    // Counts down the 30 second lockout after too many wrong passcodes, then re-enables input.
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once 30 s have passed, the counter and start time reset and the layout returns to
            // verify mode with input enabled.
            if (System.currentTimeMillis() - startTime >= 30000) {
                attempt = 0;
                startTime = 0;
                mLockLayout.setEnable(true);
                mLockLayout.setNewMode(PINLockLayout.MODE.MODE_VERIFY);

            } else {
                // Seconds left, truncated: at 12.4 s elapsed, 12400 / 1000 = 12, so 30 - 12 = 18
                // is shown, and the check repeats a second later.
                int left = (int) (30 - ((System.currentTimeMillis() - startTime) / 1000));
                String message = mContext.getString(R.string.more_wait, left);
                mLockLayout.setMessage(message);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The fifth wrong entry makes attempt 5, disabling input, vibrating for 500 ms and starting
     * the lockout; later wrong entries return while startTime is set, so the countdown is never
     * posted twice.
     */
    private void checkAttempt() {
        attempt++;
        if (attempt > 4) {
            mLockLayout.setEnable(false);
            if (startTime > 0) {
                return;
            }
            doVibration(500);
            startTime = System.currentTimeMillis();
            mHandler.postDelayed(runnable, 1000);
            mLockLayout.setNewMode(PINLockLayout.MODE.MODE_WAIT);

        }
    }
}
