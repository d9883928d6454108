/*
 * Shared receiver that keeps the lock's clock and battery text current. onInit binds both text
 * views and registers; register subscribes once to minute ticks and battery changes, then draws
 * the clock at once rather than waiting for the first tick. onReceive writes the battery as a
 * percentage and the clock in 24-hour or 12-hour form according to settings.
 */
package latest.zipper.lockscreen.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import latest.zipper.lockscreen.R;

public class ClockBatteryUtils extends BroadcastReceiver {

    public static final ClockBatteryUtils _instance = new ClockBatteryUtils();
    private TextView mClock;
    private TextView mBattery;
    private boolean mRegistered;

    public void onInit(Context context, View view) {
        mClock = view.findViewById(R.id.text_clock);
        mBattery = view.findViewById(R.id.text_battery);
        register(context);
    }

    public void register(Context context) {
        // mRegistered stops a second registration; a null context is skipped.
        if (mRegistered || context == null) {
            return;
        }
        mRegistered = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(this, filter);
        onReceive(context, new Intent(Intent.ACTION_TIME_TICK));
    }

    public void unRegister(Context context) {
        if (mRegistered) {
            mRegistered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // Example: level 4 on scale 5 gives 4*100/5 = 80; multiplying first keeps integer
            // division from yielding 0.
            mBattery.setText(intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100) + "%");
        } else {
            // KEY_CLOCK_24H defaults to on; with it off, 13:05 reads 1:05.
            mClock.setText(DateFormat.format(SettingsUtils.getBoolean("KEY_CLOCK_24H", true) ? "HH:mm" : "h:mm",
                    System.currentTimeMillis()));
        }
    }
}
