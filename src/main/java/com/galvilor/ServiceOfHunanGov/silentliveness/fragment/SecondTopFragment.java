/*
 * Upper half of the screen shown after the check passes; it displays a fixed message.
 */
package com.galvilor.ServiceOfHunanGov.silentliveness.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;

import app.ui.base.BaseFragment;

/**
 * 检测通过后的上半部分
 */
public class SecondTopFragment extends BaseFragment {

    public SecondTopFragment() {
        // BodyActivity 把检测返回的 extras 并入已有的参数
        setArguments(new Bundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_second_top;
    }

    @Override
    public void initView() {
        TextView tip = rootView.findViewById(R.id.bodySecondTip);
        // The text is fixed, whatever the merged arguments contain.
        tip.setText("检测通过");
    }
}
