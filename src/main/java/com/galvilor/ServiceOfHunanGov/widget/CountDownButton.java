package com.galvilor.ServiceOfHunanGov.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The "get code" button: a tap on the enabled button runs its click listener, then the button
 * stays disabled for 60 seconds showing the seconds left, and comes back with its first text.
 */
public class CountDownButton extends AppCompatButton {

    public CharSequence normalText;
    public CountDownTimer timer;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText();
    }

    @Override
    public boolean performClick() {
        boolean enabled = isEnabled();
        boolean handled = super.performClick();
        if (enabled && timer == null) {
            setEnabled(false);
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
                }

                @Override
                public void onFinish() {
                    timer = null;
                    setText(normalText);
                    setEnabled(true);
                }
            };
            timer.start();
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
            setEnabled(true);
        }
    }
}
