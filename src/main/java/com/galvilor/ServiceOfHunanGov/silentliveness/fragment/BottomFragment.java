/*
 * Shows the current step of the liveness check in the lower half of the screen, choosing the text
 * from the integer "extra_state" in its arguments.
 */
package com.galvilor.ServiceOfHunanGov.silentliveness.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;

import app.ui.base.BaseFragment;

/**
 * 下半部分：按 extra_state 显示当前步骤（0 活体检测，1 检测完成）。BodyActivity 切换时复用同一实例，
 * 所以每次显示时重新读取参数。
 */
public class BottomFragment extends BaseFragment {

    /**
     * Starts with an empty, non-null Bundle so getArguments() in onResume never returns null and
     * extras can be merged in before the fragment is shown.
     */
    public BottomFragment() {
        setArguments(new Bundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_bottom;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView state = rootView.findViewById(R.id.bodyState);
        // getInt returns 0 when the key is absent, so a missing state or any value other than 1
        // shows step 1.
        state.setText(getArguments().getInt("extra_state") == 1 ? "第2步：检测完成" : "第1步：活体检测");
    }
}
