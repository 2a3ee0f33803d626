package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.QMUICommonItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import f.b.b;
import f.b.d_2;

/*用户详情*/
public class UserActivity_ViewBinding implements Unbinder {
  public UserActivity_ViewBinding(UserActivity target, View source) {
    target.userHead = d_2.b(source, R.id.userHead, "field 'userHead'", ImageView.class);
    target.userName = d_2.b(source, R.id.userName, "field 'userName'", QMUICommonItemView.class);
    target.userIDType = d_2.b(source, R.id.userIDType, "field 'userIDType'", QMUICommonItemView.class);
    target.userIDNumber = d_2.b(source, R.id.userIDNumber, "field 'userIDNumber'", QMUICommonItemView.class);
    target.userPhone = d_2.b(source, R.id.userPhone, "field 'userPhone'", QMUICommonItemView.class);
    View view;
    view = d_2.a(source, R.id.userAuthLevel, "field 'userAuthLevel' and method 'userClick'");
    target.userAuthLevel = d_2.a(view, R.id.userAuthLevel, "field 'userAuthLevel'", QMUICommonItemView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.userClick(clicked);
      }
    });
    view = d_2.a(source, R.id.userAddress, "field 'userAddress' and method 'userClick'");
    target.userAddress = d_2.a(view, R.id.userAddress, "field 'userAddress'", QMUICommonItemView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.userClick(clicked);
      }
    });
    // userFingerprint gets no click listener here, so its taps are not routed to userClick.
    target.userFingerprint = d_2.b(source, R.id.userFingerprint, "field 'userFingerprint'", QMUICommonListItemView.class);
    view = d_2.a(source, R.id.userGesture, "field 'userGesture' and method 'userClick'");
    target.userGesture = d_2.a(view, R.id.userGesture, "field 'userGesture'", QMUICommonListItemView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.userClick(clicked);
      }
    });
    // replaceHead has no field and is bound only for its click.
    view = d_2.a(source, R.id.replaceHead, "method 'userClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.userClick(clicked);
      }
    });
  }
}
