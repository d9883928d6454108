/*
 * Subclass of PINActivity in the app package, adding no behaviour.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.PINActivity;

public class AppPINActivity extends PINActivity {
}
