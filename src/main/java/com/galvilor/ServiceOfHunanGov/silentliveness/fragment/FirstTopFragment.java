/*
 * Shows the prompt in the upper half of the screen before detection, switching to a retry message
 * when the arguments carry a result code from a failed attempt.
 */
package com.galvilor.ServiceOfHunanGov.silentliveness.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;

import app.ui.base.BaseFragment;

/**
 * 检测前的上半部分：拍摄提示；带有 extra_result_code（上次检测未通过）时提示重新检测
 */
public class FirstTopFragment extends BaseFragment {

    public FirstTopFragment() {
        // BodyActivity 把 Intent 的 extras 并入已有的参数
        setArguments(new Bundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_first_top;
    }

    @Override
    public void initView() {
        TextView tip = rootView.findViewById(R.id.bodyFirstTip);
        // Only the presence of the key matters; its value is never read.
        if (getArguments().containsKey("extra_result_code")) {
            tip.setText("检测未通过，请重新检测");
        } else {
            tip.setText("请正对屏幕，保持光线充足");
        }
    }
}
