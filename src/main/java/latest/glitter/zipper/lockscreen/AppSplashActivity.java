/*
 * Splash subclass whose init hook opens AppSettingsActivity, then finishes itself so the splash
 * screen is not left behind in the back stack.
 */
package latest.glitter.zipper.lockscreen;

import android.content.Intent;

import latest.zipper.lockscreen.SplashActivity;

public class AppSplashActivity extends SplashActivity {

  
    @Override
    protected void init() {
       
        Intent intent = new Intent(this, AppSettingsActivity.class);
        startActivity(intent);
        finish();
    }
}
