/*
 * Subclass of SecureActivity that names AppPINActivity as its PIN screen.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.SecureActivity;

public class AppSecureActivity extends SecureActivity {
    @Override
    protected Class<?> getPinActivity() {
        return AppPINActivity.class;
    }
}
