/*
 * Starts the listener service when a broadcast arrives, naming it by a class name built from the
 * package name rather than a class reference.
 */
package latest.zipper.lockscreen;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class RebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent().setComponent(new ComponentName(context,
                context.getPackageName() + ".AppNotifyListenerService")));
    }
}
