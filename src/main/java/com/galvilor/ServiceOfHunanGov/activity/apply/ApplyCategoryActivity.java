/*
 * Shows one category of micro apps: loadData reads the category id, type and name from the
 * launching intent, puts the name in a white title bar and adds one fragment to
 * moreApplyFrameLayout. Type "1" adds a WorkMoreFragment and type "2" a HomeMoreFragment, and each
 * gets the category id in its arguments under "applyCategoryId".
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.apply.fragment.HomeMoreFragment;
import com.galvilor.ServiceOfHunanGov.activity.apply.fragment.WorkMoreFragment;
import app.ui.base.BaseActivity;
import app.common.TitleBar2;

/**
 * @title: 微应用分类
 */
public class ApplyCategoryActivity extends BaseActivity {

    /**
     * Supplies the layout that holds moreApplyFrameLayout, the container the fragment is added to
     * in loadData.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_category;
    }

    @Override
    public void loadData() {
        //绑定微应用id
        String moreApplyId = getIntent().getStringExtra("applyCategoryId");
        //绑定微应用类型
        String moreApplyType = getIntent().getStringExtra("applyCategoryType");
        //绑定微应用名称
        String moreApplyName = getIntent().getStringExtra("applyCategoryName");

        //设置title
        TitleBar2 titleBar2 = new TitleBar2(this);
        // A null extra sets no title text, so the bar title comes out empty.
        titleBar2.titleView.setText(moreApplyName);
        titleBar2.setStatusBarColor(R.color.white);

        //Fragment getSupportFragmentManager()：返回FragmentManager对象，用来管理与之关联的所有的Fragment对象。
        FragmentManager fragmentManager = getSupportFragmentManager();
        //FragmentTransaction beginTransaction()：返回FragmentTransaction对象，用来操作fragment。
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        /**
         * 判断微应用分类类型：1：工作，2：生活
         */
        if ("1".equals(moreApplyType)) {
            Fragment fragment = new WorkMoreFragment();
            Bundle bundle = new Bundle();
            //保存微应用分类id
            bundle.putString("applyCategoryId", moreApplyId);
            //Fragment通过Bundle对象传递数据，因此我们可以通过setArguments(Bundle bundle)方法传入一个Bundle对象数据。
            fragment.setArguments(bundle);
            // Added with a null tag, so the fragment can only be found later through the container
            // id. Any type other than "1" or "2", including a missing extra, adds no fragment, and
            // the commit below then applies an empty transaction.
            fragmentTransaction.add(R.id.moreApplyFrameLayout, fragment, null);
        } else if ("2".equals(moreApplyType)) {
            Fragment fragment = new HomeMoreFragment();
            Bundle bundle = new Bundle();
            bundle.putString("applyCategoryId", moreApplyId);
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.moreApplyFrameLayout, fragment, null);

        }
        //提交事务
        fragmentTransaction.commit();
    }
}
