/*
 * Fills UserActivity's view fields from the views under the given root. Clicks on the auth level,
 * address and gesture rows and on the replaceHead view are routed to userClick. Each click goes
 * through a DebouncingOnClickListener, so taps that arrive before the debounce resets are dropped.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.QMUICommonItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/*用户详情*/
public class UserActivity_ViewBinding implements Unbinder {
  public UserActivity_ViewBinding(UserActivity target, View source) {
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", QMUICommonItemView.class);
    target.userIDType = Utils.findRequiredViewAsType(source, R.id.userIDType, "field 'userIDType'", QMUICommonItemView.class);
    target.userIDNumber = Utils.findRequiredViewAsType(source, R.id.userIDNumber, "field 'userIDNumber'", QMUICommonItemView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", QMUICommonItemView.class);
    // One local is reused: each row that needs both a field and a listener is found with
    // findRequiredView, cast into the field, and then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.userAuthLevel, "field 'userAuthLevel' and method 'userClick'");
    target.userAuthLevel = Utils.castView(view, R.id.userAuthLevel, "field 'userAuthLevel'", QMUICommonItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAddress, "field 'userAddress' and method 'userClick'");
    target.userAddress = Utils.castView(view, R.id.userAddress, "field 'userAddress'", QMUICommonItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userClick(clicked);
      }
    });
    // The fingerprint row only gets its field, since its switch is handled in
    // UserActivity.loadData.
    target.userFingerprint = Utils.findRequiredViewAsType(source, R.id.userFingerprint, "field 'userFingerprint'", QMUICommonListItemView.class);
    view = Utils.findRequiredView(source, R.id.userGesture, "field 'userGesture' and method 'userClick'");
    target.userGesture = Utils.castView(view, R.id.userGesture, "field 'userGesture'", QMUICommonListItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userClick(clicked);
      }
    });
    // replaceHead has no field in the activity, so it is looked up only to attach the click
    // listener; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.replaceHead, "method 'userClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
