/*
 * Shows one registration form inside registerFrameLayout, choosing both the fragment and the title
 * from the "userType" extra of the starting intent.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.TitleBar2;
import app.ui.base.BaseActivity;

/*注册*/
public class RegisterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void loadData() {
        //初始化标题栏
        TitleBar2 titleBar2 = new TitleBar2(this);
        titleBar2.setStatusBarColor(R.color.white);//设置状态栏颜色

        String userType = getIntent().getStringExtra("userType");
        FragmentManager fragmentManager = (FragmentManager) getSupportFragmentManager();
        FragmentTransaction fragmentTransactionOps = fragmentManager.beginTransaction();
        // Comparing with the literal first keeps a missing extra from throwing. Only "1" picks
        // RegisterNaturalPersonFragment, while null or any other value, such as "2", falls through
        // to RegisterLegalPersonFragment.
        if ("1".equals(userType)) {
            titleBar2.titleView.setText(getText(R.string.txt_register1));//设置标题
            fragmentTransactionOps.add(R.id.registerFrameLayout, new RegisterNaturalPersonFragment(), null);
        } else {
            titleBar2.titleView.setText(getText(R.string.txt_register2));//设置标题
            fragmentTransactionOps.add(R.id.registerFrameLayout, new RegisterLegalPersonFragment(), null);
        }
        // Nothing is shown until this commit runs.
        fragmentTransactionOps.commit();
    }
}
