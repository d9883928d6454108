/*
 * Loads the secure preference screen and points its "pin" entry at the PIN activity that each
 * subclass returns from getPinActivity.
 */
package latest.zipper.lockscreen;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public abstract class SecureActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.secure);
        findPreference("pin").setIntent(new Intent(this, getPinActivity()));
    }

    protected abstract Class<?> getPinActivity();
}
