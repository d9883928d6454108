/*
 * Entry activity whose only work is handing control to the subclass's init after the base creation
 * has run.
 */
package latest.zipper.lockscreen;

import android.app.Activity;
import android.os.Bundle;

public abstract class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected abstract void init();
}
