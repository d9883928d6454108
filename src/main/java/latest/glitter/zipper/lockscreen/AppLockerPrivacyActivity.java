/*
 * Subclass of LockerPrivacyActivity in the app package, adding no behaviour.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.LockerPrivacyActivity;

public class AppLockerPrivacyActivity extends LockerPrivacyActivity {
}
