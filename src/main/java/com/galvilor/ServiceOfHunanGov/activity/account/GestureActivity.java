package com.galvilor.ServiceOfHunanGov.activity.account;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;

import e.t.w;

import app.ui.base.BaseActivity;
import app.common.TitleBar2;
import h.h.a.a.p;

/**
 * Gesture password screen. Leaving by the title bar's return button or by system back gives the
 * same result.
 */
public class GestureActivity extends BaseActivity {
    @BindView
    public PatternIndicatorView patternIndicatorView;
    @BindView
    public PatternLockerView patternLockerView;
    public String logTag = GestureActivity.class.getSimpleName() + "TAG";
    public Context activityContext;
    @BindView
    public TextView gesture_tip;

    public String savedPattern = null;
    public int attemptCount = 0;
    public String gesturePassword;

    @Override
    public void loadData() {
        activityContext = this;
        gesturePassword = (String) w.a((Context) this, "gesturePassword", (Object) "");

        TitleBar2 titleBar2Layout = new TitleBar2(this);
        TextView titleView = titleBar2Layout.titleView;
        String gestureText = "\u624b\u52bf\u5bc6\u7801";
        titleView.setText(gestureText);
        titleBar2Layout.setStatusBarColor(R.color.white);


        // Reports RESULT_OK with gestureIsStart set to false, so the caller must read the extra
        // rather than rely on the result code.
        titleBar2Layout.returnButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("gestureIsStart", false);
            GestureActivity.this.setResult(RESULT_OK, intent);
            finish();
        });

        patternLockerView.setOnPatternChangedListener(new p() {
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("gestureIsStart", false);
        GestureActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture;
    }
}
