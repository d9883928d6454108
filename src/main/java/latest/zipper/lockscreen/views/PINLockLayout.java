/*
 * Builds a PIN pad in code: a message line above a three-column grid of digit keys and an X key.
 * Each digit extends the typed entry, the message shows one dot per digit, and the entry is
 * compared with the stored recovery passcode after every key. A match reports success; reaching
 * the passcode's length without one clears the entry and reports a wrong try. The listener must be
 * set and init called before initLockUi.
 */
package latest.zipper.lockscreen.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import latest.zipper.lockscreen.R;
import latest.zipper.lockscreen.utils.SettingsUtils;

public class PINLockLayout extends LinearLayout {

    public enum MODE {MODE_VERIFY, MODE_WAIT}

    public interface IPasscodeListener {
        void onPasscodeWrong(MODE mode);

        void onPasscodeSuccess(MODE mode);

        void onPasscodeDot(MODE mode);

        void onPasscodeCancel();
    }

    private IPasscodeListener mListener;
    private MODE mMode;
    private TextView mMessage;
    private GridLayout mKeys;
    /**
     * Digits typed since the last reset; cleared on a wrong try, on X and in setNewMode.
     */
    private String mTyped = "";

    public PINLockLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setListener(IPasscodeListener listener) {
        mListener = listener;
    }

    public void init(MODE mode) {
        mMode = mode;
    }

    public void initLockUi() {
        mMessage = new TextView(getContext());
        mMessage.setTextColor(Color.WHITE);
        addView(mMessage);
        mKeys = new GridLayout(getContext());
        mKeys.setColumnCount(3);
        // Eleven keys in three columns put 0 and X on the fourth row; each key's label is also its
        // tag, which onKey reads.
        for (String key : "1 2 3 4 5 6 7 8 9 0 X".split(" ")) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setTag(key);
            button.setOnClickListener(this::onKey);
            mKeys.addView(button);
        }
        addView(mKeys);
        setNewMode(mMode);
    }

    private void onKey(View key) {
        if ("X".equals(key.getTag())) {
            // X resets the entry and message before the listener hears of the cancel.
            setNewMode(mMode);
            mListener.onPasscodeCancel();
            return;
        }
        mTyped += key.getTag();
        setMessage("\u25CF".repeat(mTyped.length()));
        mListener.onPasscodeDot(mMode);
        String passcode = SettingsUtils.getRecoveryPasscode();
        // Compared on every key, so a correct code succeeds as soon as its last digit is typed.
        if (mTyped.equals(passcode)) {
            mListener.onPasscodeSuccess(mMode);
        } else if (mTyped.length() >= passcode.length()) {
            mTyped = "";
            mListener.onPasscodeWrong(mMode);
        }
    }

    public void setNewMode(MODE mode) {
        mMode = mode;
        mTyped = "";
        setMessage(getContext().getString(R.string.pin_enter));
    }

    public void setEnable(boolean enable) {
        for (int i = 0; i < mKeys.getChildCount(); i++) {
            mKeys.getChildAt(i).setEnabled(enable);
        }
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
