/*
 * Subclass of LockStateService in the app package, adding no behaviour.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.LockStateService;

public class AppNotifyListenerService extends LockStateService {
}
