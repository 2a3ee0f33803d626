/*
 * Second step of a password reset: the user types a new password twice and confirms. The confirm
 * tap checks a minimum length of 6, then an exact match, and only then sends a reset request built
 * from ApiUrls.resetPasswordUrl, the veryCode, mobile_no, idcard and type values in the intent's
 * bundle extra, and the new password as chkpwd, with the reply going to ResetPasswordCallback.
 * Clear buttons empty each field and are shown only while it has text.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.core.api.ApiUrls;
import app.main.core.base.BaseActivity;
import app.main.core.listener.ResetPasswordCallback;
import f.i.a.k.a.g_2;
import f.i.a.k.b_2;

import java.util.List;

public class Forget2Activity extends BaseActivity {

    public RelativeLayout titleBar;

    /**
     * Index 0 is the new password field and 1 the confirmation, matching the clear button indexes
     * in imageButtonList.
     */
    public List<EditText> editTextList;

    public List<ImageButton> imageButtonList;

    public CardView confirmCardView;

    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget2;
    }

    public void forget2OnClick(View view) {

        switch (view.getId()) {
            case R.id.forget2_retun:
                finish();
                break;
            case R.id.forget_empty_newPwd:
                editTextList.get(0).setText("");
                break;
            case R.id.forget_empty_affirmPwd:
                editTextList.get(1).setText("");
                break;
            case R.id.forgetConfirmCardView:
                String firstString = editTextList.get(0).getText().toString();
                String secondString = editTextList.get(1).getText().toString();
                // Length is checked first, so abc and abcd get the length message rather than the
                // mismatch one; exactly 6 characters passes.
                if (firstString.length() < 6) {
                    O.b(context,"密码长度不能小于6位");
                }else if (firstString.equals(secondString)){
                    Bundle bd = getIntent().getBundleExtra("bundle");
                    // Without the bundle extra, a matching password does nothing and shows no
                    // message.
                    if(bd != null) {
                        String submitVerifyCode_url = ApiUrls.resetPasswordUrl;
                        g_2 params = new b_2<>(submitVerifyCode_url);
                        params.j_4.b("Accept", "application/json");
                        params.j_4.b("Content-Type", "application/json");

                        params.i.a("veryCode",bd.getString("veryCode"),new boolean[]{true});
                        params.i.a("mobile_no",bd.getString("mobile_no"),new boolean[]{true});
                        params.i.a("idcard",bd.getString("idcard"),new boolean[]{true});
                        params.i.a("type",bd.getString("type"),new boolean[]{true});
                        params.i.a("chkpwd",firstString,new boolean[]{true});

                        params.a(new ResetPasswordCallback(this));

                    }

                } else {
                    // A mismatch leaves both fields as typed for the user to correct.
                    O.a(context,false,"两次密码不一致，请重新输入");
                }
                break;

        }

    }

    @Override
    public void initView() {
        context = this;
        O.a(context,titleBar,0);

        // Both fields are passed 18, the same number the first step uses for its ID card field.
        O.a(editTextList.get(0), 18);
        O.a(editTextList.get(1), 18);
        editTextList.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button hides whenever the field becomes empty, including after its own
                // button clears it.
                if (s.toString().equals("")) {
                    imageButtonList.get(0).setVisibility(View.GONE);
                } else {
                    imageButtonList.get(0).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextList.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    imageButtonList.get(1).setVisibility(View.GONE);
                } else {
                    imageButtonList.get(1).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }
}
