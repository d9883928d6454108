/*
 * Subclass of ClockActivity in the app package, adding no behaviour.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.ClockActivity;

public final class AppClockActivity extends ClockActivity {
}
