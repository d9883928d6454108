/*
 * Shared holder that shows the bundled wallpaper drawable in the lock's image view and keeps that
 * view so destroy can clear the drawable later.
 */
package latest.zipper.lockscreen.utils;

import android.content.Context;
import android.widget.ImageView;

import latest.zipper.lockscreen.R;

public class WallpaperUtils {

    private static final WallpaperUtils instance = new WallpaperUtils();
    private ImageView mImage;

    public static WallpaperUtils getInstance() {
        return instance;
    }

    public void startLoadImage(Context context, ImageView image) {
        mImage = image;
        image.setImageResource(R.drawable.wallpaper);
    }

    public void destroy() {
        if (mImage != null) {
            mImage.setImageDrawable(null);
        }
    }
}
