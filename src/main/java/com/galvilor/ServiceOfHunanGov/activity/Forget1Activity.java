/*
 * First step of a password reset: the user fills an ID card field and a verification code field,
 * and the ID card text is sent for checking as soon as it reaches 18 characters. Tapping the
 * get-code card starts a 60-second ResendTimer that disables that card and sends a code request;
 * Next sends the typed code with the encoded phone and idCard. Each request is built from an
 * ApiUrls address and handed a callback that receives this activity, and views are reached by list
 * index in the order set by the binding.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.core.api.ApiUrls;
import app.main.core.base.BaseActivity;
import app.main.core.listener.CertificateCallback;
import app.main.core.listener.GetCodeCallback;
import app.main.core.listener.VerifyCodeCallback;
import app.main.core.util.ParamEncoder;
import f.i.a.k.a.g_2;
import f.i.a.k.a_2;

import java.util.List;

public class Forget1Activity extends BaseActivity {
    public RelativeLayout titleBar;

    /**
     * Index 0 is the ID card field and 1 the code field; the other lists follow the binding's
     * order: clear buttons, then phone and get-code labels, then get-code and Next cards.
     */
    public List<EditText> editTextList;
    public List<ImageButton> imageButtonList;
    public List<TextView> textViewList;
    public List<CardView> cardViewList;

    // 定时器对象
    public ResendTimer resendTimer;
    /**
     * phone starts empty, so Next does nothing until it is given a value.
     */
    public String phone = "";
    public String idCard;
    public String userType;
    public Context context;
    public final String logTag = Forget1Activity.class.getSimpleName() + "TAG";

    class ResendTimer extends CountDownTimer
    {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows whole seconds left, e.g. 59,400 ms shows 59, and the card is tinted
            // and unclickable on every tick.
            textViewList.get(1).setText(getResources().getString(R.string.txt_retransmission, millisUntilFinished / 1000));

            cardViewList.get(0).setCardBackgroundColor(getResources().getColor(R.color.themeblueTouMing));
            cardViewList.get(0).setClickable(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label and theme color return and the card can be tapped
            // again.
            textViewList.get(1).setText("获取验证码");
            cardViewList.get(0).setCardBackgroundColor(getResources().getColor(R.color.themeblue));
            cardViewList.get(0).setClickable(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget1;
    }

    public void forget1OnClick(View view) {
        switch (view.getId()) {
            case R.id.forget1_retun:
                finish();
                break;
            case R.id.forget_empty_idCard:
                editTextList.get(0).setText("");
                break;
            case R.id.forget_empty_code:
                editTextList.get(1).setText("");
                break;
            case R.id.forgetGetCodeCardView:
                // The countdown starts before the request is sent, so it runs whether or not the
                // request succeeds.
                resendTimer = new ResendTimer(60000, 1000);
                resendTimer.start();

                String getVerifyCode_url = ApiUrls.getVerifyCodeUrl;
                g_2 params = new a_2<>(getVerifyCode_url);
                params.j_4.b("Accept", "application/json");
                params.j_4.b("Content-Type", "application/json");

                // The request carries action update_password, the idCard field and userType as
                // stype, and its outcome goes to GetCodeCallback.
                params.i.a("action","update_password",new boolean[]{true});
                params.i.a("idcard",idCard,new boolean[]{true});
                params.i.a("stype",userType,new boolean[]{true});

                params.a(new GetCodeCallback(this));

                break;
            case R.id.forgetNextCardView:
                // Both inputs and phone must be non-empty; otherwise the tap is ignored without a
                // message.
                if (!editTextList.get(0).getText().toString().equals("") && !editTextList.get(1).getText().toString().equals("") && !phone.equals("")) {
                    submitVerifyCode();
                }
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1201:
                // A RESULT_OK from the screen opened with request code 1201 closes this screen as
                // well, so going back skips it.
                if (resultCode == RESULT_OK) {
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to views after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        context = this;
        O.a(context,titleBar,0);

        // userType comes from the launching intent and is null if the extra is missing; it is sent
        // as stype and as type.
        userType = getIntent().getStringExtra("userType");

        // 18 matches the length at which afterTextChanged starts the certificate check.
        O.a(editTextList.get(0), 18);
        O.a(editTextList.get(1), 6);

        editTextList.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text.
                if (s.toString().equals("")) {
                    imageButtonList.get(0).setVisibility(View.GONE);
                } else {
                    imageButtonList.get(0).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves exactly 18 characters triggers a check, so replacing one
                // character of a full entry sends another request.
                if(s.toString().length() == 18){
                    checkCertificate(s.toString());
                }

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


    //核实验证码
    public void submitVerifyCode() {
        String submitVerifyCode_url = ApiUrls.submitVerifyCodeUrl;
        g_2 params = new a_2<>(submitVerifyCode_url);
        params.j_4.b("Accept", "application/json");
        params.j_4.b("Content-Type", "application/json");

        // The idcard sent is the idCard field, not the ID card input's text, and phone goes
        // through ParamEncoder.encodeMobile.
        params.i.a("veryCode",editTextList.get(1).getText().toString(),new boolean[]{true});
        params.i.a("mobile_no",ParamEncoder.encodeMobile(phone),new boolean[]{true});
        params.i.a("idcard",idCard,new boolean[]{true});

        params.a(new VerifyCodeCallback(this));
    }

    //验证身份证信息
    public void checkCertificate(String certificate) {

        String checkCertificate_url = ApiUrls.checkCertificateUrl;
        g_2 params = new a_2<>(checkCertificate_url);
        params.j_4.b("Accept", "application/json");
        params.j_4.b("Content-Type", "application/json");

        params.i.a("type",userType,new boolean[]{true});
        // The typed text is passed through ParamEncoder.encodeCertificate, and the reply is
        // handled by CertificateCallback.
        params.i.a("certificate_no_input",ParamEncoder.encodeCertificate(certificate),new boolean[]{true});

        params.a(new CertificateCallback(this));
    }
}
