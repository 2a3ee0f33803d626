/*
 * Either sets or checks a gesture password drawn on a pattern locker. With no stored password, the
 * user draws a pattern twice, and a matching pair is saved to preferences. Otherwise each drawing
 * is compared with the stored one, and five wrong tries close the screen. Every exit returns
 * RESULT_OK with a gestureIsStart boolean: true after a set or a match, and false after too many
 * misses, the title-bar back button or the system back key.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;

import e.t.CommonUtils;

import app.ui.base.BaseActivity;
import app.common.TitleBar2;
import com.github.ihsg.patternlocker.OnPatternChangeListener;

import java.util.List;

public class GestureActivity extends BaseActivity {
    @BindView(R.id.pattern_indicator_view)
    public PatternIndicatorView patternIndicatorView;
    @BindView(R.id.pattern_lock_view)
    public PatternLockerView patternLockerView;
    public String logTag = GestureActivity.class.getSimpleName() + "TAG";
    public Context activityContext;
    @BindView(R.id.gesture_tip)
    public TextView gesture_tip;

    /**
     * Holds the first drawing while a new password is being set, and null means the next drawing
     * is the first.
     */
    public String savedPattern = null;
    /**
     * Counts wrong tries against a stored password, and nothing in this screen resets it.
     */
    public int attemptCount = 0;
    public String gesturePassword;

    @Override
    public void loadData() {
        activityContext = this;
        // Read once here, and an empty string means no gesture is stored, so drawings go into
        // set-up mode.
        gesturePassword = (String) CommonUtils.getPreference(this, "gesturePassword", "");

        TitleBar2 titleBar2Layout = new TitleBar2(this);
        TextView titleView = titleBar2Layout.titleView;
        String gestureText = "\u624b\u52bf\u5bc6\u7801";
        titleView.setText(gestureText);
        titleBar2Layout.setStatusBarColor(R.color.white);


        titleBar2Layout.returnButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("gestureIsStart", false);
            GestureActivity.this.setResult(RESULT_OK, intent);
            finish();
        });

        patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onComplete(PatternLockerView view, List<Integer> hitIndexList) {
                // The hit indices are joined without a separator, so cells 0, 4 and 8 give "048",
                // the form that is both saved and compared.
                StringBuilder pattern = new StringBuilder();
                for (Integer index : hitIndexList) {
                    pattern.append(index);
                }
                if ("".equals(gesturePassword)) {
                    // No gesture stored yet: the same pattern drawn twice becomes the gesture password.
                    if (savedPattern == null) {
                        savedPattern = pattern.toString();
                        patternIndicatorView.updateState(hitIndexList, false);
                        gesture_tip.setText("请再次绘制手势密码");
                    } else if (savedPattern.equals(pattern.toString())) {
                        CommonUtils.putPreference(activityContext, "gesturePassword", savedPattern);
                        finishWithResult(true);
                    } else {
                        // A mismatch discards the first drawing, so the user starts the pair over.
                        savedPattern = null;
                        patternIndicatorView.updateState(hitIndexList, true);
                        gesture_tip.setText("与上次绘制不一致，请重新绘制");
                    }
                } else if (gesturePassword.equals(pattern.toString())) {
                    finishWithResult(true);
                } else {
                    attemptCount++;
                    patternIndicatorView.updateState(hitIndexList, true);
                    // The fifth wrong try closes the screen with false. Before that, the tip shows
                    // 5 minus attemptCount, so 3 remain after the second miss.
                    if (attemptCount >= 5) {
                        finishWithResult(false);
                    } else {
                        gesture_tip.setText("手势密码错误，还可以再输入" + (5 - attemptCount) + "次");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Gives the same false result as the title-bar back button.
        Intent intent = new Intent();
        intent.putExtra("gestureIsStart", false);
        GestureActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture;
    }

    /**
     * Closes the screen, telling the caller through gestureIsStart whether the gesture was set or
     * matched.
     */
    public void finishWithResult(boolean gestureIsStart) {
        Intent intent = new Intent();
        intent.putExtra("gestureIsStart", gestureIsStart);
        setResult(RESULT_OK, intent);
        finish();
    }
}
