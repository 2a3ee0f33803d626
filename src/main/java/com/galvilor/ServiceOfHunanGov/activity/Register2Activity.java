/*
 * Runs a registration form for a legal entity: enterprise name, credit code, legal representative,
 * ID number, phone, SMS code and password. initView sets input limits, clear buttons and watchers
 * on the bound views. register2Click handles every tap by view ID: picker taps open a WheelDialog
 * or DatePickerDialog whose listener receives this activity, the code card starts a 60-second
 * CodeCountDownTimer and posts the phone number, and the register button checks the fields in a
 * fixed order before posting them to ApiUrls.REGISTER. Values chosen through dialogs and
 * listeners, such as countryCode, userCardType and the certificate dates, live in public fields
 * that the checks and the requests read. Server replies go to callback objects that are handed
 * this activity.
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

import ui.view.ViewUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ProtocolActivity;
import com.galvilor.ServiceOfHunanGov.dialog.WheelDialog;

import common.app.core.listener.DocumentTypeSelectListener;
import common.app.core.listener.LegalTypeSelectListener;
import common.app.core.listener.CountrySelectListener;
import common.app.core.listener.CertificateCheckCallback;
import common.app.core.listener.GetCodeCallback;
import common.app.core.listener.RegisterCallback;
import common.app.core.listener.PhoneTextWatcher;
import common.app.core.listener.IdCardTextWatcher;
import common.app.core.listener.RadioCheckedListener;
import common.app.core.listener.DateSetListener;
import common.app.core.listener.PhoneCheckCallback;
import common.app.core.api.ApiUrls;
import common.app.core.base.BaseActivity;
import common.app.core.dialog.LoadingDialog;
import common.app.core.util.ParamEncoder;
import common.data.client.RequestClient;
import common.net.http.request.HttpRequest;
import common.support.generated.outline.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class never assigns the view fields below. initView relies on them already being set, and
 * the index positions in each list come from that binding.
 */
public class Register2Activity extends BaseActivity {

    public final String logTag = StringUtils.buildTag(Register2Activity.class, new StringBuilder(), "TAG");
    //获取短信验证码
    public CardView getCode;

    // 判断是否可见
    public boolean pwdVisible = false;//密码是否可见
    /**
     * Each visibility flag is flipped on every tap of its eye button. Its current value decides
     * which transformation the next tap applies.
     */
    public boolean affirmPwdVisible = false;//再次确认密码是否可见
    public RelativeLayout titleBar;
    /**
     * Eight entries are used: 0 enterprise name, 1 credit code, 2 phone, 3 SMS code, 4 password, 5
     * confirm password, 6 legal representative name, 7 ID number. This mapping comes from the
     * clear cases in register2Click.
     */
    public List<EditText> editTextList;//输入框集合
    /**
     * Index 5 is the label on the SMS code card, which CodeCountDownTimer rewrites on every tick
     * and at the end.
     */
    public List<TextView> textViewList;
    public List<ImageButton> emptyEtIBList;//清空按钮
    /**
     * Index 0 pairs with the password field (editTextList index 4) and index 1 with the confirm
     * field (editTextList index 5).
     */
    public List<ImageButton> checkIBList;//眼睛按钮
    public RadioGroup radioGroup;//单选框按钮
    public Context context;
    public LoadingDialog loadingDialog;
    /**
     * Empty means no country has been chosen yet. The register check blocks on that for any card
     * type other than "sfz", and only the part before the first '-' is sent as "nation".
     */
    public String countryCode ="";//国家代码
    /**
     * Sent under "type" in the register request. This is separate from the "registerType" entry,
     * which the request always fills with "1".
     */
    public String registerType = "1";
    public RequestClient gson = new RequestClient();
    /**
     * Both dates stay empty until set outside this class. certBeginDate must be non-empty to
     * register with userCardType "sfz", and both are sent even when empty.
     */
    public String certEndDate = "";//证件到期日期
    public String certBeginDate = "";//证件开始时间
    /**
     * Starts as "sfz", so the start-date check applies and the country check does not until
     * another value is stored here. checkCertificateNum also sends this value as
     * "certificateType".
     */
    public String userCardType = "sfz";

    @Override
    public void initView() {
        // Set first because every ViewUtils call and dialog below uses it as the Context.
        context = this;

        ViewUtils.adaptTitleBar(context, titleBar, 0);

        // The code card starts untappable. Within this class, only CodeCountDownTimer.onFinish
        // makes it clickable again.
        getCode.setClickable(false);

        //初始化输入框
        ViewUtils.setInputLength(editTextList.get(0), 0);
        // The limits follow the index map: the credit code, passwords and ID number get 18, the
        // phone 11, the SMS code 6 and the legal name 10. Index 0 is passed 0 as it stands.
        ViewUtils.setInputLength(editTextList.get(1), 18);
        ViewUtils.setInputLength(editTextList.get(2), 11);
        ViewUtils.setInputLength(editTextList.get(3), 6);
        ViewUtils.setInputLength(editTextList.get(4), 18);
        ViewUtils.setInputLength(editTextList.get(5), 18);
        ViewUtils.setInputLength(editTextList.get(6), 10);
        ViewUtils.setInputLength(editTextList.get(7), 18);

        // Index 2 (phone) gets no clear-button binding here. The two password rows also pass their
        // eye buttons from checkIBList, and the other rows pass null.
        ViewUtils.bindClearButton(emptyEtIBList.get(0), null, editTextList.get(0));
        ViewUtils.bindClearButton(emptyEtIBList.get(1), null, editTextList.get(1));
        ViewUtils.bindClearButton(emptyEtIBList.get(3), null, editTextList.get(3));
        ViewUtils.bindClearButton(emptyEtIBList.get(4), checkIBList.get(0), editTextList.get(4));
        ViewUtils.bindClearButton(emptyEtIBList.get(5), checkIBList.get(1), editTextList.get(5));
        ViewUtils.bindClearButton(emptyEtIBList.get(6), null, editTextList.get(6));

        // The phone field (index 2) and the ID-number field (index 7) get watchers, and each
        // watcher is handed this activity with its public fields.
        editTextList.get(2).addTextChangedListener(new PhoneTextWatcher(this));

        editTextList.get(7).addTextChangedListener(new IdCardTextWatcher(this));

        // Radio selection changes go to RadioCheckedListener, which also receives this activity.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register2;
    }

    /**
     * Handles every tap on this screen, chosen by view ID. An ID that is not listed falls through
     * the switch and nothing happens.
     */
    public void register2Click(View v) {
        switch (v.getId()) {
            case R.id.register2UserAgreement://用户协议
                Intent userAgreement = new Intent(context, ProtocolActivity.class);
                startActivity(userAgreement);
                break;

            case R.id.idCardStartDateRL://证件开始时间
                // A fresh Calendar, so the picker opens on the current date.
                Calendar c = Calendar.getInstance();
                showDatePicker(c);
                break;

            case R.id.CountriesRl://国家或地区
                // The selection listener is attached after show() and receives the same list
                // object that was put into the bundle.
                ArrayList countryList = ViewUtils.getCountryList();
                WheelDialog countrieDialog = new WheelDialog();
                Bundle bundle = new Bundle();
                bundle.putCharSequenceArrayList("list", countryList);
                bundle.putString("title", "请选择国家或地区");
                countrieDialog.setArguments(bundle);
                countrieDialog.show(getSupportFragmentManager(), "请选择国家或地区");
                countrieDialog.selectListener = new CountrySelectListener(this, countryList);

                break;

            case R.id.registerDocumentType://证件类型
                //弹出证件类型选择框
                WheelDialog documentTypeDialog = new WheelDialog();
                Bundle bun = new Bundle();

                // DocumentTypeSelectListener receives this exact list, so the order here is the
                // order it sees alongside the dialog's picks.
                ArrayList<CharSequence> list = new ArrayList<>();
                list.add("居民身份证");
                list.add("港澳居民往来内地通行证");
                list.add("台湾居民往来内地通行证");
                list.add("外国人永久居留身份证");
                list.add("外国人居留证或居留许可证");
                bun.putCharSequenceArrayList("list", list);
                bun.putString("title", "请选择证件类型");
                documentTypeDialog.setArguments(bun);
                documentTypeDialog.show(getSupportFragmentManager(), "请选择证件类型");
                documentTypeDialog.selectListener = new DocumentTypeSelectListener(this, list);

                break;

            case R.id.registerLegalType://法人类型
                //弹出法人类型选择框
                WheelDialog wheelDialog = new WheelDialog();
                Bundle legalTypeBundle = new Bundle();

                // As with the document types, LegalTypeSelectListener receives this same list
                // object, so its order matters to that listener too.
                ArrayList<CharSequence> legalTypeArrayList = new ArrayList<>();
                legalTypeArrayList.add("企业法人");
                legalTypeArrayList.add("社团法人");
                legalTypeArrayList.add("机关事业单位法人");
                legalTypeBundle.putCharSequenceArrayList("list", legalTypeArrayList);
                legalTypeBundle.putString("title", "请选择法人类型");
                wheelDialog.setArguments(legalTypeBundle);
                wheelDialog.show(getSupportFragmentManager(), "请选择法人类型");
                wheelDialog.selectListener = new LegalTypeSelectListener(this, legalTypeArrayList);

                break;

            case R.id.empty_enterpriseName://清空企业名称
                editTextList.get(0).setText("");
                break;

            case R.id.empty_certificateNum://清空社会统一信用代码
                editTextList.get(1).setText("");
                break;

            case R.id.empty_phone://清空手机号码
                editTextList.get(2).setText("");
                break;

            case R.id.empty_code://清空验证码
                editTextList.get(3).setText("");
                break;

            case R.id.empty_pwd://清空密码
                editTextList.get(4).setText("");
                break;

            case R.id.empty_affirmPwd://清空再次确认密码
                editTextList.get(5).setText("");
                break;

            case R.id.empty_legalName://清空法定代表人姓名
                editTextList.get(6).setText("");
                break;
            case R.id.empty_ID_number://清空证件号码
                editTextList.get(7).setText("");
                break;

            case R.id.register2GetCode://获取短信验证码
                final String getCodePhone = StringUtils.getText(editTextList.get(2));
                //开启计时器
                CodeCountDownTimer timer = new CodeCountDownTimer(60000L, 1000L);
                timer.start();

                //请求
                Map<String, String> codeMap = new HashMap<>();
                // The body is built by StringUtils.putToJson from the phone text, the empty
                // codeMap and the key "mobile". The reply goes to GetCodeCallback, together with
                // this activity.
                JSONObject object = StringUtils.putToJson(getCodePhone, codeMap, "mobile", codeMap);
                String url = ApiUrls.SEND_CODE;
                HttpRequest request = new HttpRequest(url);
                request.setJsonBody(object.toString());
                request.execute(new GetCodeCallback(this));

                break;

            case R.id.check_pwd://查看密码
                // The flag records the current state. True means plain text is showing, so this
                // tap masks it again with PasswordTransformationMethod and switches to the hide
                // icon.
                if (pwdVisible) {
                    pwdVisible = false;
                    //设置密码框的编辑方式为隐藏方式
                    editTextList.get(4).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //设置密码框查看密码图片为隐藏图片
                    checkIBList.get(0).setImageResource(R.mipmap.dtuser_ic_hide_pwd);

                } else {
                    pwdVisible = true;
                    //设置密码框的编辑方式为可视方式
                    editTextList.get(4).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //设置密码框查看密码图片为可视图片
                    checkIBList.get(0).setImageResource(R.mipmap.dtuser_ic_show_pwd);
                }
                //将光标放到编辑框最后面
                editTextList.get(4).setSelection(editTextList.get(4).getText().toString().length());
                // The setSelection just before this moves the cursor to the end of the text once
                // the transformation has changed.
                break;

            case R.id.check_affirmPwd://查看确认密码
                // Same toggle as the password case, for the confirm field and its eye button at
                // checkIBList index 1.
                if (affirmPwdVisible) {
                    affirmPwdVisible = false;
                    //设置密码框的编辑方式为隐藏方式
                    editTextList.get(5).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //设置密码框查看密码图片为隐藏图片
                    checkIBList.get(1).setImageResource(R.mipmap.dtuser_ic_hide_pwd);

                } else {
                    affirmPwdVisible = true;
                    //设置密码框的编辑方式为可视方式
                    editTextList.get(5).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //设置密码框查看密码图片为可视图片
                    checkIBList.get(1).setImageResource(R.mipmap.dtuser_ic_show_pwd);
                }
                //将光标放到编辑框最后面
                editTextList.get(5).setSelection(editTextList.get(5).getText().toString().length());
                break;

            case R.id.register2:// 注册

                //输入企业名称和验证
                final String regUname = editTextList.get(0).getText().toString();
                // The checks run top to bottom. Each failure shows a toast and leaves the switch
                // through break, so only the first problem is reported and no request is sent.
                if (regUname.equals("")) {
                    ViewUtils.showToast(context, "请输入企业名称");
                    ViewUtils.focusInput(editTextList.get(0), context);
                    break;
                }
                //输入社会统一信用代码和验证
                final String certificateNum = StringUtils.getText(editTextList.get(1));
                if (certificateNum.equals("")) {
                    ViewUtils.showToast(context, "请输入社会统一信用代码");
                    ViewUtils.focusInput(editTextList.get(1), context);
                    break;
                }
                //输入法定代表人信息和空格验证
                final String corporator = StringUtils.getText(editTextList.get(6));
                if (corporator.equals("")) {
                    ViewUtils.showToast(context, "请输入法定代表人姓名");
                    ViewUtils.focusInput(editTextList.get(6), context);
                    break;
                }
                //输入证件号码和验证
                final String idCard = StringUtils.getText(editTextList.get(7));
                if (idCard.equals("")) {
                    ViewUtils.showToast(context, "请输入证件号码");
                    ViewUtils.focusInput(editTextList.get(7), context);
                    break;
                }
                //证件类型是居民身份证，则需要验证起始时间
                if (userCardType.equals("sfz") && certBeginDate.equals("")) {
                    ViewUtils.showToast(context, "请选择证件有效期开始时间");
                    break;
                }
                //证件类型不是居民身份证，则需要验证国家或地区
                if (!userCardType.equals("sfz") && countryCode.equals("")) {
                    ViewUtils.showToast(getApplicationContext(), "请选择国家或地区");
                    break;
                }
                //输入手机号码和验证
                final String regPhone = StringUtils.getText(editTextList.get(2));
                if (regPhone.equals("")) {
                    ViewUtils.showToast(context, "请输手机号");
                    ViewUtils.focusInput(editTextList.get(2), context);
                    break;
                }
                //手机号格式验证
                if (regPhone.length() < 11) {
                    ViewUtils.showToast(context, "手机号格式不正确");
                    ViewUtils.focusInput(editTextList.get(2), context);
                    break;
                }
                //输入验证码和验证
                final String regPhoneCode = StringUtils.getText(editTextList.get(3));
                if (regPhoneCode.equals("")) {
                    ViewUtils.showToast(context, "请输验证码");
                    ViewUtils.focusInput(editTextList.get(3), context);
                    break;
                }
                //验证码格式验证
                if (regPhoneCode.length() < 6) {
                    ViewUtils.showToast(context, "验证码格式不正确");
                    ViewUtils.focusInput(editTextList.get(3), context);
                    break;
                }
                //输入密码和验证
                final String regPwd = StringUtils.getText(editTextList.get(4));
                final String regPwdAffirm = StringUtils.getText(editTextList.get(5));
                if (regPwd.equals("")) {
                    ViewUtils.showToast(context, "请输入密码");
                    ViewUtils.focusInput(editTextList.get(4), context);
                    break;
                }
                // A 5-character password is stopped here, and a 6-character one passes.
                if (regPwd.length() < 6) {
                    ViewUtils.showToast(context, "密码长度必须大于6位");
                    ViewUtils.focusInput(editTextList.get(4), context);
                    break;
                }
                if (regPwdAffirm.equals("")) {
                    ViewUtils.showToast(context, "请输入确认密码");
                    ViewUtils.focusInput(editTextList.get(5), context);
                    break;
                }
                // Compared with equals, so the two entries must match character for character.
                if (!regPwdAffirm.equals(regPwd)) {
                    ViewUtils.showToast(context, "两次密码不一致");
                    ViewUtils.focusInput(editTextList.get(5), context);
                    break;
                }

                //展示等待框
                loadingDialog = LoadingDialog.newInstance("正在注册");
                // Shown before the request is built and kept in the loadingDialog field, which
                // outlives this method.
                loadingDialog.show(getSupportFragmentManager(),"法人注册");

                //请求注册接口
                Map<String, String> dataMap = new HashMap<>();
                // Every value goes through ParamEncoder.encode before it is put into the map.
                dataMap.put("type", ParamEncoder.encode(registerType));// 注册类型
                dataMap.put("name", ParamEncoder.encode(regUname));//  企业或个人名称
                dataMap.put("certificateNum", ParamEncoder.encode(certificateNum));//  企业和个人统一证件号码
                dataMap.put("userCardType",ParamEncoder.encode(userCardType));// 证件类型
                dataMap.put("corporator", ParamEncoder.encode(corporator));//法人代表
                dataMap.put("certnoEndDate", ParamEncoder.encode(certEndDate));//证件到期时间
                dataMap.put("certnoBeginDate",ParamEncoder.encode(certBeginDate));//证件有效开始时间
                dataMap.put("passWord", ParamEncoder.encode(regPwd));
                dataMap.put("industrycode",ParamEncoder.encode(regPhoneCode));
                dataMap.put("phone", ParamEncoder.encode(regPhone));
                dataMap.put("idCard",ParamEncoder.encode(idCard));
                // Always "1" here, whatever the registerType field holds.
                dataMap.put("registerType", ParamEncoder.encode("1"));// 注册类型为法人

                // Only the text before the first '-' of countryCode is sent, so "x-y" becomes "x".
                // A value with no '-', including the still-empty code of an "sfz" user, comes back
                // whole from split, so index 0 always exists.
                JSONObject json = StringUtils.putToJson(countryCode.split("-")[0], dataMap, "nation", dataMap);
                // Only the key names are logged, not the values.
                ViewUtils.log("d", logTag, dataMap.keySet().toString());
                String regUrl = ApiUrls.REGISTER;
                HttpRequest registerRequest = new HttpRequest(regUrl);
                registerRequest.setJsonBody(json.toString());
                // RegisterCallback receives this activity along with the server reply.
                registerRequest.execute(new RegisterCallback(this));

                break;

            case R.id.register2Return://关闭注册界面
                finish();
                break;
        }
    }

    public void showDatePicker(Calendar c) {
        // Calendar.MONTH is zero-based, which is the month form DatePickerDialog takes, so no
        // adjustment is needed. DateSetListener receives this activity for the chosen date.
        DatePickerDialog dialog = new DatePickerDialog(this, 3, new DateSetListener(this),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        // Hides the calendar view part of the picker.
        datePicker.setCalendarViewShown(false);
        // Dates after the current moment cannot be picked, so the chosen start date is never in
        // the future.
        datePicker.setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Posts the encoded certificate number, plus userCardType under "certificateType", to
     * ApiUrls.CHECK_REGISTERED. The reply goes to CertificateCheckCallback with this activity.
     */
    public final void checkCertificateNum(String certificateNum) {
        Map<String, String> certificateNumMap = new HashMap<>();
        certificateNumMap.put("certificateNum", ParamEncoder.encode(certificateNum));
        JSONObject json = StringUtils.putToJson(userCardType, certificateNumMap, "certificateType", certificateNumMap);
        String url = ApiUrls.CHECK_REGISTERED;
        HttpRequest requestCode = new HttpRequest(url);
        requestCode.setJsonBody(json.toString());
        requestCode.execute(new CertificateCheckCallback(this));
    }

    /**
     * Uses the same CHECK_REGISTERED URL but sends a "phone" entry built by putToJson. The two
     * checks are told apart by their callback, not by URL.
     */
    public final void checkPhoneRegistered(String phone) {
        HashMap phoneMap = new HashMap();
        JSONObject json = StringUtils.putToJson(phone, phoneMap, "phone", phoneMap);
        String url = ApiUrls.CHECK_REGISTERED;
        HttpRequest requestPhone = new HttpRequest(url);
        requestPhone.setJsonBody(json.toString());
        requestPhone.execute(new PhoneCheckCallback(this));
    }

    /**
     * An inner class, not a static one, so it reads the activity's textViewList and getCode
     * directly and writes to them.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division of the remaining time, so 42300 ms shows 42 and the label counts
            // down in whole seconds through the txt_retransmission string.
            textViewList.get(5).setText(getResources().getString(R.string.txt_retransmission,
                    millisUntilFinished / 1000));
            // Reapplied on every tick, so the card stays untappable and transparent for the whole
            // countdown.
            getCode.setClickable(false);
            StringUtils.setCardBackground(Register2Activity.this, android.R.color.transparent, getCode);
            textViewList.get(5).setTextColor(getResources().getColor(R.color.black));
        }

        @Override
        public void onFinish() {
            // Undoes each change onTick made: it restores the label text, the clickable flag, the
            // themeblue background and white text.
            textViewList.get(5).setText("获取验证码");
            getCode.setClickable(true);
            StringUtils.setCardBackground(Register2Activity.this, R.color.themeblue, getCode);
            textViewList.get(5).setTextColor(getResources().getColor(R.color.white));
        }
    }
}
