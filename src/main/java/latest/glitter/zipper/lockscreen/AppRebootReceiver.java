/*
 * Subclass of RebootReceiver in the app package, adding no behaviour.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.RebootReceiver;

public class AppRebootReceiver extends RebootReceiver {
}
