/*
 * Drives the personal registration form: six text fields, a certificate-type and a country picker,
 * a start-date picker, a verification-code button with a 60-second countdown, and a register
 * button. A register click checks the fields in a fixed order and stops at the first failure with
 * a message; if every check passes, it posts the encoded form to ApiUrls.REGISTER_URL with a
 * RegisterCallback. certificateType, country, certEffDate and certExpDate hold picker choices that
 * the check reads, and static accessors let other classes read or set them. sendCertificateCheck
 * and sendPhoneCheck each post a single value to ApiUrls.CHECK_URL.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ProtocolActivity;
import com.galvilor.ServiceOfHunanGov.dialog.WheelDialog;

import app.client.core.api.ApiUrls;
import app.client.core.base.BaseActivity;
import app.client.core.dialog.LoadingDialog;
import app.client.core.listener.CertificateCheckCallback;
import app.client.core.listener.CertificateTypeSelectListener;
import app.client.core.listener.CountrySelectListener;
import app.client.core.listener.IdCardTextWatcher;
import app.client.core.listener.PhoneCheckCallback;
import app.client.core.listener.PhoneTextWatcher;
import app.client.core.listener.RegisterCallback;
import app.client.core.listener.RegisterRadioCheckedListener;
import app.client.core.listener.SendCodeCallback;
import app.client.core.listener.StartDateSetListener;
import app.client.core.util.ParamEncoder;

import f.f.b.p;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：个人注册
 */
public class Register1Activity extends BaseActivity {
    /**
     * CodeCountdown drives this card's clickability and background: it is disabled while counting
     * and enabled again in onFinish.
     */
    public CardView getCode;
    public RadioGroup radioGroup;
    public RelativeLayout titleBar;

    public Context context;
    //证件类型(默认)
    public String certificateType = "idcard";
    //国家或地区
    public String country = "";
    /**
     * certExpDate is sent with the registration, but no check requires it, so it may still be
     * empty; certEffDate is required only while certificateType equals "idcard".
     */
    public String certExpDate = "";
    public String certEffDate = "";

    //用于密码显隐
    public boolean pwdIsVisible = false;
    /**
     * passwordIsVisible tracks the password field (index 4) and pwdIsVisible tracks the confirm
     * field (index 5); each click flips one of them.
     */
    public boolean passwordIsVisible = false;

    public p helper = new p();
    //请求等待
    public LoadingDialog loadingDialog;
    //验证码计时器
    private CodeCountdown codeCountdown;

    /**
     * initView passes only indices 0, 3, 4 and 5 to O.a; in checkPassWrod, index 0 belongs to the
     * password field and index 1 to the confirm field.
     */
    public List<ImageButton> emptyEtIBList;
    public List<ImageButton> checkPassWrod;
    //输入框顺序：0姓名 1证件号 2手机号 3验证码 4密码 5确认密码
    public List<EditText> editTextList;
    /**
     * Index 4 is the code-button label that CodeCountdown rewrites.
     */
    public List<TextView> textViewList;
    public final String tag = Register1Activity.class.getSimpleName() + "TAG";

    /**
     * Each static setter stores its argument and returns it unchanged; setCountry(activity, x),
     * for example, leaves activity.country equal to x and yields x.
     */
    public static String setCountry(Register1Activity activity, String country) {
        activity.country = country;
        return country;
    }

    public static String setCertificateType(Register1Activity activity, String certificateType) {
        activity.certificateType = certificateType;
        return certificateType;
    }

    /**
     * These forward to the instance methods, so a class holding only the activity can start a
     * check request.
     */
    public static void requestCertificateCheck(Register1Activity activity, String s) {
        activity.sendCertificateCheck(s);
    }

    public static void requestPhoneCheck(Register1Activity activity, String s) {
        activity.sendPhoneCheck(s);
    }

    public static String setCertEffDate(Register1Activity activity, String certEffDate) {
        activity.certEffDate = certEffDate;
        return certEffDate;
    }

    public static String setCertExpDate(Register1Activity activity, String certExpDate) {
        activity.certExpDate = certExpDate;
        return certExpDate;
    }

    public static String getCertificateType(Register1Activity activity) {
        return activity.certificateType;
    }

    public static String getCertEffDate(Register1Activity activity) {
        return activity.certEffDate;
    }

    public static LoadingDialog getLoadingDialog(Register1Activity activity) {
        return activity.loadingDialog;
    }

    public static p getHelper(Register1Activity activity) {
        return activity.helper;
    }

    public static String getTag(Register1Activity activity) {
        return activity.tag;
    }

    public static Context getContext(Register1Activity activity) {
        return activity.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // this activity's views.
        if (codeCountdown != null) {
            codeCountdown.cancel();
            codeCountdown = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        context = this;
        O.a(context, titleBar, 0);

        // The code button starts disabled; in the shown code only CodeCountdown.onFinish makes it
        // clickable again.
        getCode.setClickable(false);
        O.a(editTextList.get(0), 10);
        O.a(editTextList.get(1), 18);
        O.a(editTextList.get(2), 11);
        O.a(editTextList.get(3), 6);
        O.a(editTextList.get(4), 18);
        O.a(editTextList.get(5), 18);

        O.a(emptyEtIBList.get(0), null, editTextList.get(0));
        O.a(emptyEtIBList.get(3), null, editTextList.get(3));
        O.a(emptyEtIBList.get(4), checkPassWrod.get(0), editTextList.get(4));
        O.a(emptyEtIBList.get(5), checkPassWrod.get(1), editTextList.get(5));

        // The watchers are built with this activity; the other fields get no watcher here.
        editTextList.get(1).addTextChangedListener(new IdCardTextWatcher(this));
        editTextList.get(2).addTextChangedListener(new PhoneTextWatcher(this));

        radioGroup.setOnCheckedChangeListener(new RegisterRadioCheckedListener(this));
    }

    public void register1Click(View v) {
        switch (v.getId()) {
            case R.id.registerReturn:
                finish();
                break;
            case R.id.register_empty_name://清空姓名
                editTextList.get(0).setText("");
                break;
            case R.id.register_empty_idCard://清空ID
                editTextList.get(1).setText("");
                break;
            case R.id.register_empty_phone://清空 phone
                editTextList.get(2).setText("");
                break;
            case R.id.register_empty_code://清空 code
                editTextList.get(3).setText("");
                break;
            case R.id.register_empty_pwd://清空 登陆密码
                editTextList.get(4).setText("");
                break;
            case R.id.register_empty_affirmPwd://清空 确认密码
                editTextList.get(5).setText("");
                break;
            case R.id.register_check_pwd://是否显示密码
                if (passwordIsVisible) {
                    // 设为隐藏密码·
                    passwordIsVisible = false;
                    editTextList.get(4).setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                    checkPassWrod.get(0).setImageResource(R.mipmap.dtuser_ic_hide_pwd);
                } else {
                    // 设为显示密码
                    passwordIsVisible = true;
                    editTextList.get(4).setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    checkPassWrod.get(0).setImageResource(R.mipmap.dtuser_ic_show_pwd);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text; the confirm field gets the same treatment below.
                editTextList.get(4).setSelection(editTextList.get(4).getText().toString().length());
                break;
            case R.id.register_check_affirmPwd://是否显示重复密码
                if (pwdIsVisible) {
                    // 设为隐藏
                    pwdIsVisible = false;
                    editTextList.get(5).setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                    checkPassWrod.get(1).setImageResource(R.mipmap.dtuser_ic_hide_pwd);
                } else {
                    // 设为显示
                    pwdIsVisible = true;
                    editTextList.get(5).setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    checkPassWrod.get(1).setImageResource(R.mipmap.dtuser_ic_show_pwd);
                }
                editTextList.get(5).setSelection(editTextList.get(5).getText().toString().length());
                break;
            case R.id.registerCardViewCode://验证码
                // The untrimmed text is sent without validation, and sendCode starts the countdown
                // before posting, whatever the request's outcome.
                String phoneStr = editTextList.get(2).getText().toString();
                //发送验证码
                sendCode(phoneStr);
                break;
            case R.id.register:
                // Checks run in this order, and the first failure shows a message and breaks out
                // of the switch, so at most one error appears per click; an empty name together
                // with a bad phone reports only the name.
                String name = editTextList.get(0).getText().toString().trim();
                if (name.equals("")) {
                    O.b(context, "请输入姓名");
                    O.a(editTextList.get(0), context);
                    break;
                }
                String idCardNum = editTextList.get(1).getText().toString().trim();
                if (idCardNum.equals("")) {
                    O.b(context, "请输入证件号");
                    O.a(editTextList.get(1), context);
                    break;
                }
                // Identity cards need a start date and other types need a country; unlike the
                // other checks, neither branch passes a field to O.a.
                if (certificateType.equals("idcard") && certEffDate.equals("")) {
                    O.b(context, "请选择证件有效期开始时间");
                    break;
                } else if (!certificateType.equals("idcard") && country.equals("")) {
                    O.b(context, "请选择国家或地区");
                    break;
                }
                String phone = editTextList.get(2).getText().toString().trim();
                if (phone.equals("")) {
                    O.b(context, "请输手机号");
                    O.a(editTextList.get(2), context);
                    break;
                } else if (phone.length() < 11) {
                    O.b(context, "手机号格式不对");
                    O.a(editTextList.get(2), context);
                    break;
                }
                String code = editTextList.get(3).getText().toString().trim();
                if (code.equals("")) {
                    O.b(context, "请输验证码");
                    O.a(editTextList.get(3), context);
                    break;
                } else if (code.length() < 6) {
                    O.b(context, "验证码格式不对");
                    O.a(editTextList.get(3), context);
                    break;
                }
                String pwd = editTextList.get(4).getText().toString().trim();
                String pwdAgain = editTextList.get(5).getText().toString().trim();
                if (pwd.equals("")) {
                    O.b(context, "请输入密码");
                    O.a(editTextList.get(4), context);
                    break;
                } else if (pwd.length() < 6) {
                    O.b(context, "密码长度必须大于6位");
                    O.a(editTextList.get(4), context);
                    break;
                } else if (pwdAgain.equals("")) {
                    O.b(context, "请输入确认密码");
                    O.a(editTextList.get(5), context);
                    break;
                } else if (!pwdAgain.equals(pwd)) {
                    O.b(context, "两次密码不一致");
                    O.a(editTextList.get(5), context);
                    break;
                } else {
                    // A new dialog is made for each submission and kept in loadingDialog, which
                    // getLoadingDialog returns.
                    loadingDialog = LoadingDialog.newInstance("正在注册");
                    loadingDialog.a(j(), "个人注册");
                    Map<String, Object> map = new HashMap<>();
                    // Every value, including the fixed registerType "1", goes through
                    // ParamEncoder.encode; certExpDate, and certEffDate for non-idcard types, may
                    // be empty strings.
                    map.put("cernoType", ParamEncoder.encode(certificateType));
                    map.put("password", ParamEncoder.encode(pwd));
                    map.put("certExpDate", ParamEncoder.encode(certExpDate));//证件失效日期
                    map.put("certEffDate", ParamEncoder.encode(certEffDate));//证件有效期
                    map.put("code", ParamEncoder.encode(code));
                    map.put("phone", ParamEncoder.encode(phone));
                    map.put("idcard", ParamEncoder.encode(idCardNum));
                    map.put("name", ParamEncoder.encode(name));
                    map.put("registerType", ParamEncoder.encode("1"));

                    JSONObject jsonObject = new JSONObject(map);
                    final b_2<String> request = new b_2<>(ApiUrls.REGISTER_URL);
                    request.b(jsonObject.toString());
                    request.a(new RegisterCallback(this));
                }
                break;
            case R.id.idCardStartTime:
                // The picker opens on today's date.
                showDatePicker(Calendar.getInstance());
                break;
            case R.id.certificateTypeRl://证件类型
                // The same list object goes to the dialog and to CertificateTypeSelectListener, so
                // both see the seven entries at the same positions.
                ArrayList<CharSequence> list1 = new ArrayList<>();
                list1.add("居民身份证");
                list1.add("港澳通行证");
                list1.add("护照");
                list1.add("港澳居民往来内地通行证");
                list1.add("台湾居民往来内地通行证");
                list1.add("外国人永久居留身份证");
                list1.add("外国人居留证或居留许可证");
                WheelDialog wheelDialog = new WheelDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putCharSequenceArrayList("list", list1);
                bundle1.putString("title", "选择证件类型");
                wheelDialog.setArguments(bundle1);
                wheelDialog.a(j(), "选择证件类型");
                wheelDialog.onWheelClickListener = new CertificateTypeSelectListener(this, list1);
                break;
            case R.id.registerUserAgreement:
                startActivity(new Intent(context, ProtocolActivity.class));
                break;
            case R.id.registerCountriesRl:
                // The same list goes into the dialog's bundle and to CountrySelectListener.
                ArrayList<CharSequence> countriesList = O.c();
                WheelDialog wheelDialog2 = new WheelDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putCharSequenceArrayList("list", countriesList);
                bundle2.putString("title", "请选择国家或地区");
                wheelDialog2.setArguments(bundle2);
                wheelDialog2.a(j(), "请选择国家或地区");
                wheelDialog2.onWheelClickListener = new CountrySelectListener(this, countriesList);
        }
    }

    //时间选择器
    public void showDatePicker(Calendar calendar) {
        // The chosen date reaches the activity only through this listener, which is built with the
        // activity.
        DatePickerDialog.OnDateSetListener listener = new StartDateSetListener(this);
        //时间选择器对话框
        DatePickerDialog dialog2 = new DatePickerDialog(this, 3, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog2.getDatePicker();
        datePicker.setCalendarViewShown(false);
        // Dates after the current moment cannot be picked, so the start date is at most today.
        datePicker.setMaxDate(System.currentTimeMillis());
        dialog2.show();
    }

    //注册发送验证码计时器
    class CodeCountdown extends CountDownTimer {
        public CodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs every tick of the countdown and keeps the card disabled; integer division truncates
         * the remaining time, so 45500 ms shows 45.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            textViewList.get(4).setText(getResources().getString(R.string.txt_retransmission, millisUntilFinished / 1000));
            getCode.setCardBackgroundColor(getResources().getColor(R.color.themeblueTouMing));
        }

        @Override
        public void onFinish() {
            // Restores the clickable button, the default label and the theme colour once the full
            // countdown ends.
            getCode.setClickable(true);
            textViewList.get(4).setText("获取验证码");
            getCode.setCardBackgroundColor(getResources().getColor(R.color.themeblue));
        }
    }

    //发送验证码
    private void sendCode(String phone) {
        // Each call makes a new 60000 ms timer ticking every 1000 ms, and the field then refers to
        // the newest one, which onDestroy cancels.
        codeCountdown = new CodeCountdown(60000, 1000);
        codeCountdown.start();
        Map<String, Object> map = new HashMap<>();
        // The number is sent as typed, without ParamEncoder, unlike the register request.
        map.put("mobile", phone);
        JSONObject jsonObject = new JSONObject(map);
        final b_2<String> request = new b_2<>(ApiUrls.SEND_CODE_URL);
        request.b(jsonObject.toString());
        request.a(new SendCodeCallback(this));
    }

    //提交证件号和证件类型
    public final void sendCertificateCheck(String s) {
        Map<String, Object> map = new HashMap<>();
        // Only the number is encoded; certificateType is sent as it currently stands.
        map.put("certificateNum", ParamEncoder.encode(s));
        map.put("certificateType", certificateType);

        JSONObject jsonObject = new JSONObject(map);
        final b_2<String> request = new b_2<>(ApiUrls.CHECK_URL);
        request.b(jsonObject.toString());
        request.a(new CertificateCheckCallback(this));
    }

    //提交手机号
    public final void sendPhoneCheck(String s) {
        // Posts to the same CHECK_URL as the certificate check, marked by the phone key and
        // handled by a PhoneCheckCallback.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", s);
        JSONObject jsonObject = new JSONObject(map);
        final b_2<String> request = new b_2<>(ApiUrls.CHECK_URL);
        request.b(jsonObject.toString());
        request.a(new PhoneCheckCallback(this));
    }
}
