/*
 * Lock view inflated from layout_lock whose zipper switch decides how the lock opens. Turning it
 * on while the PIN frame is visible only hides the dynamic content to uncover the pad; otherwise
 * it stops the lock through the listener. Screen off and on both show the zipper again and turn it
 * off.
 */
package latest.zipper.lockscreen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import latest.zipper.lockscreen.R;
import latest.zipper.lockscreen.ZipLock;

public class ServiceLayout extends FrameLayout {

    private ZipLock mListener;

    public ServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ServiceLayout getView(Context context) {
        ServiceLayout view = (ServiceLayout) LayoutInflater.from(context).inflate(R.layout.layout_lock, null);
        view.zipper().setOnCheckedChangeListener((button, open) -> {
            // In PIN mode the zipper uncovers the pad.
            if (open && view.findViewById(R.id.frame_lock).getVisibility() == View.VISIBLE) {
                view.findViewById(R.id.layout_dynamic_content).setVisibility(View.GONE);
            } else if (open) {
                // mListener must be set by now, since opening without a visible PIN frame calls it
                // directly.
                view.mListener.onStop(true);
            }
        });
        return view;
    }

    public void setListener(ZipLock listener) {
        mListener = listener;
    }

    private Switch zipper() {
        return findViewById(R.id.relZiper);
    }

    public void onScreenOff() {
        zipper().setVisibility(View.VISIBLE);
        // Turning the switch off also fires the change listener, which does nothing because open
        // is false.
        zipper().setChecked(false);
    }

    public void onScreenOn() {
        onScreenOff();
    }
}
