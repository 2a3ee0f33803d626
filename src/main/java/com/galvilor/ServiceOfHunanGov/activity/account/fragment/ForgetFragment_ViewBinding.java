/*
 * Fills ForgetFragment's public view fields by id and attaches the confirm handler, which checks
 * the passwords and submits the reset request. Each lookup uses ButterKnife's required-view
 * helpers, which fail at bind time with a message naming the field if the layout lacks the id. On
 * click, the trimmed new password must be at least 6 characters and must equal the trimmed
 * confirmation. The request is sent only when the fragment also has arguments, and its reply goes
 * to ChangePasswordCallback.
 */
package com.galvilor.ServiceOfHunanGov.activity.account.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.account.verify.ChangePasswordCallback;
import app.common.ApiUrls;
import app.ui.common.ToastHelper;
import com.lzy.okgo.request.PostRequest;

public class ForgetFragment_ViewBinding implements Unbinder {
  public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.forget_et_newPwd, "field 'etNewPwd'",  EditText.class);
    target.etAffirmPwd = Utils.findRequiredViewAsType(source, R.id.forget_et_affirmPwd, "field 'etAffirmPwd'",  EditText.class);
    target.emptyNewPwd = Utils.findRequiredViewAsType(source, R.id.forget_empty_newPwd, "field 'emptyNewPwd'",  ImageButton.class);
    target.emptyAffirmPwd = Utils.findRequiredViewAsType(source, R.id.forget_empty_affirmPwd, "field 'emptyAffirmPwd'",  ImageButton.class);
    target.checkNewPwd = Utils.findRequiredViewAsType(source, R.id.forget_check_newPwd, "field 'checkNewPwd'",  CheckBox.class);
    target.checkAffirmPwd = Utils.findRequiredViewAsType(source, R.id.forget_check_affirmPwd, "field 'checkAffirmPwd'",  CheckBox.class);
    View view;
    // The button is fetched once as a plain View, so the same reference is cast into the field and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.forgetConfirm, "field 'forgetConfirm' and method 'forgetFragmentOnClick'");
    target.forgetConfirm = Utils.castView(view, R.id.forgetConfirm, "field 'forgetConfirm'",  QMUIRoundButton.class);
    // The debouncing listener drops clicks that arrive while an earlier one is still pending,
    // which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener()
        {
      @Override
      public void doClick(View clickSource)
      {
        if (clickSource.getId() == R.id.forgetConfirm) {
          String newPwd = target.etNewPwd.getText().toString().trim();
          String affirmPwd = target.etAffirmPwd.getText().toString().trim();
          // Length is measured after trimming: "  abc12 " becomes "abc12", which is 5 characters,
          // so it is rejected.
          if (newPwd.length() < 6) {
            ToastHelper.showToast(target.context, "密码长度不能小于6位");
          } else if (newPwd.equals(affirmPwd)) {
            Bundle arguments = target.getArguments();
            // The verification code, mobile number, id card and type come from the fragment's
            // arguments. Without arguments the click does nothing and shows no message.
            if (arguments != null) {
              // 提交重置密码请求
              PostRequest<String> request = new PostRequest<>(ApiUrls.UserApi.changePasswordUrl);
              request.headers("Accept", "application/json");
              request.headers("Content-Type", "application/json");
              // Passing true replaces any earlier value stored under the same key.
              request.params("veryCode", arguments.getString("veryCode"), true);
              request.params("mobile_no", arguments.getString("mobile_no"), true);
              request.params("idcard", arguments.getString("idcard"), true);
              request.params("type", arguments.getString("type"), true);
              // Only the new password is sent, as chkpwd; affirmPwd serves only the match check.
              request.params("chkpwd", newPwd, true);
              // ChangePasswordCallback receives the fragment and handles the response.
              request.execute(new ChangePasswordCallback(target));
            }
          } else {
            ToastHelper.showToastWithState(target.context, ToastHelper.ToastState.error, "两次密码不一致，请重新输入");
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    // 不释放任何绑定
  }
}
