/*
 * Hosts a two-pane screen. layout_top holds FirstTopFragment in state 0 or SecondTopFragment in
 * state 1, and layout_bottom always holds one BottomFragment that receives the state as
 * extra_state. loadData shows state 0 with the launch intent. onActivityResult moves to state 1 on
 * RESULT_OK and otherwise back to state 0, adding extra_result_code. Fragments are created lazily
 * and reused, so their arguments accumulate across switches.
 */
package com.galvilor.ServiceOfHunanGov.silentliveness;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvilor.ServiceOfHunanGov.R;
import app.ui.base.BaseActivity;
import com.galvilor.ServiceOfHunanGov.silentliveness.fragment.BottomFragment;
import com.galvilor.ServiceOfHunanGov.silentliveness.fragment.FirstTopFragment;
import com.galvilor.ServiceOfHunanGov.silentliveness.fragment.SecondTopFragment;

public class BodyActivity extends BaseActivity {
    public FirstTopFragment firstTopFragment = null;
    public BottomFragment bottomFragment = null;
    public SecondTopFragment secondTopFragment = null;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_body;
    }

    /**
     * Extras are merged only into an existing arguments bundle; a fragment without one receives
     * nothing, because no bundle is created here. putAll overwrites keys that are already present.
     */
    public final void passArguments(Fragment fragment, Intent passedIntent) {
        if (passedIntent == null) return;
        Bundle extras = passedIntent.getExtras();
        if (extras == null) return;
        if (fragment == null) return;
        Bundle args = fragment.getArguments();
        if (args == null) return;
        args.putAll(extras);
    }

    public final void switchFragment(int state, Intent intent) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // A state other than 0 or 1 leaves the top pane as it is but still replaces the bottom
        // pane.
        switch (state) {
            case 0:
                if (firstTopFragment == null) {
                    firstTopFragment = new FirstTopFragment();
                }
                passArguments(firstTopFragment, intent);
                fragmentTransaction.replace(R.id.layout_top, firstTopFragment, null);
                break;
            case 1:
                if (secondTopFragment == null) {
                    secondTopFragment = new SecondTopFragment();
                }
                passArguments(secondTopFragment, intent);
                fragmentTransaction.replace(R.id.layout_top, secondTopFragment, null);
                break;
            default:
                break;
        }

        if (bottomFragment == null) {
            bottomFragment = new BottomFragment();
        }
        if (intent == null) {
            intent = new Intent();
        }
        // This writes into the caller's intent, including the one from getIntent() in loadData.
        intent.putExtra("extra_state", state);
        passArguments(bottomFragment, intent);
        fragmentTransaction.replace(R.id.layout_bottom, bottomFragment, null);
        fragmentTransaction.commit();// 提交
    }

    @Override
    public void loadData() {
        // 初次进入的时候，默认进入初始Fragment
        switchFragment(0, getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) { //检测成功
            switchFragment(1, data);
        } else { //检测失败
            // Example: a cancelled result (resultCode 0) with no data gets a new Intent carrying
            // extra_result_code 0, and state 0 is shown again.
            if (data == null) {
                data = new Intent();
            }
            data.putExtra("extra_result_code", resultCode);
            switchFragment(0, data);
        }
    }


}
