/*
 * Fills LoginActivity's back icon, tab layout and view pager fields from views under the given
 * root. A lookup throws, naming the field, if its id is missing or the view has another type, so a
 * layout without one of them fails at bind time.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

/*登录*/
public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.loginReturn = Utils.findRequiredViewAsType(source, R.id.loginReturn, "field 'loginReturn'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.loginTabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.loginViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
