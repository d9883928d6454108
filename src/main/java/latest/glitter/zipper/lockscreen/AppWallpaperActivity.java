/*
 * Subclass of WallpaperActivity in the app package, adding no behaviour.
 */
package latest.glitter.zipper.lockscreen;

import latest.zipper.lockscreen.WallpaperActivity;

public class AppWallpaperActivity extends WallpaperActivity {

}
