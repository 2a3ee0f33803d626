/*
 * Runs the natural-person registration form. initView caps field lengths, wires the clear buttons,
 * password toggles and input watchers, and turns the chosen validity period into an expiry date.
 * register1Click handles every click: it opens pickers and dialogs that write the shared fields
 * certEffDate, certExpDate, certificateTypeCode and selectedCountry, sends the SMS code request,
 * and for the register button checks each input in order before posting a Base64-encoded JSON
 * body. Each network call is an OkGo PostRequest tagged with this fragment and handed to a
 * callback object that receives the fragment. initView dereferences the bound view fields, so it
 * can only run after binding.
 */
package com.galvilor.ServiceOfHunanGov.activity.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.ProtocolActivity;
import com.galvilor.ServiceOfHunanGov.dialog.WheelDialog;
import com.galvilor.ServiceOfHunanGov.entity.WheelBean;
import com.galvilor.ServiceOfHunanGov.widget.CountDownButton;

import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.dialog.AwaitDialog;
import app.account.verify.IdCardRegisteredCallback;
import app.account.verify.NaturalPersonIdWatcher;
import app.account.verify.NaturalPersonPhoneWatcher;
import app.account.verify.RegisterIdCheckCallback;
import app.account.verify.SmsSendCallback;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Listens to both password check boxes itself; the radio group and the dialogs use lambdas
 * instead.
 */
public class RegisterNaturalPersonFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.register_et_name)
    public EditText etName;
    @BindView(R.id.register_empty_name)
    public ImageButton emptyName;
    @BindView(R.id.register_et_idNumber)
    public EditText etIdNumber;
    @BindView(R.id.register_empty_idNumber)
    public ImageButton emptyIdNumber;

    @BindView(R.id.register_et_phone)
    public EditText etPhone;
    @BindView(R.id.register_empty_phone)
    public ImageButton emptyPhone;
    @BindView(R.id.register_et_code)
    public EditText etCode;
    @BindView(R.id.register_empty_code)
    public ImageButton emptyCode;

    @BindView(R.id.register_et_pwd)
    public EditText etPwd;
    @BindView(R.id.register_empty_pwd)
    public ImageButton emptyPwd;
    @BindView(R.id.register_check_pwd)
    public CheckBox checkPwd;

    @BindView(R.id.register_et_affirmPwd)
    public EditText etAffirmPwd;
    @BindView(R.id.register_empty_affirmPwd)
    public ImageButton emptyAffirmPwd;
    @BindView(R.id.register_check_affirmPwd)
    public CheckBox checkAffirmPwd;

    @BindView(R.id.registerCardViewCode)
    public CountDownButton getCode;
    @BindView(R.id.registerStartDate)
    public TextView registerStartDate;
    @BindView(R.id.registerEntDate)
    public TextView registerEntDate;
    @BindView(R.id.registerCountries)
    public TextView registerCountries;
    @BindView(R.id.registerRadioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.certificateType)
    public TextView certificateType;
    /**
     * Empty means no country chosen yet; only the country dialog sets it, and register refuses any
     * non-ID-card type while it stays empty.
     */
    public String selectedCountry = "";
    public Gson requestParams = new Gson();
    // 证件类型
    public String certificateTypeCode = "idcard";
    public FragmentActivity activity;
    public Context context;
    // 证件失效日期
    public String certExpDate = "";
    // 证件生效日期
    public String certEffDate = "";

    public final String logTag = RegisterNaturalPersonFragment.class.getSimpleName()+"TAG";

    /**
     * Kept in a field rather than a local so it stays reachable after register1Click returns; each
     * register attempt that passes validation replaces it with a new instance.
     */
    public AwaitDialog loadingDialog;

    /**
     * The layout must contain every id the binding class looks up, because each of those lookups
     * is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_natural_person;
    }

    @Override
    public void initView() {
        // Both fields refer to the hosting activity; getActivity() is read once here and reused by
        // every later handler.
        activity = getActivity();
        context = activity;
        // 控制输入的数据长度
        CommonUtils.setEditTextLen(etName, 10);
        CommonUtils.setEditTextLen(etIdNumber, 18);
        // These upper bounds pair with the minimums in the register checks: phone 11 against a
        // minimum of 11, code 6 against 6, password 18 against 6.
        CommonUtils.setEditTextLen(etPhone, 11);
        CommonUtils.setEditTextLen(etCode, 6);
        CommonUtils.setEditTextLen(etPwd, 18);
        CommonUtils.setEditTextLen(etAffirmPwd, 18);
        // 是否显示密码
        checkPwd.setOnCheckedChangeListener(this);
        checkAffirmPwd.setOnCheckedChangeListener(this);
        // 点击获取验证码
        getCode.setEnabled(false);

        // 删除输入的内容
        CommonUtils.setActionType(emptyName, etName);
        CommonUtils.setActionType(emptyCode, etCode);
        CommonUtils.setActionType(emptyPwd, etPwd);
        CommonUtils.setActionType(emptyAffirmPwd, etAffirmPwd);
        // The ID and phone fields get watchers that receive this fragment and their clear button
        // instead of the plain clear wiring used for name, code and passwords; their clear buttons
        // are also handled in register1Click.
        etIdNumber.addTextChangedListener(new NaturalPersonIdWatcher(this, emptyIdNumber, etIdNumber));
        etPhone.addTextChangedListener(new NaturalPersonPhoneWatcher(this, emptyPhone, etPhone));
        // 选择证件有效期时间
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            StringBuffer buffer;
            // certEffDate is yyyyMMdd digits, so adding 50000, 100000 or 200000 adds 5, 10 or 20
            // to the year and keeps the month and day: 20200315 + 50000 = 20250315.
            switch (checkedId){

                case R.id.register5Years:
                    // With no start date, nothing happens, so a period picked first only takes
                    // effect after the date picker has set certEffDate.
                    if (!"".equals(certEffDate)){
                        certExpDate = String.valueOf(Long.parseLong(certEffDate)+50000);
                        buffer = new StringBuffer(certExpDate);
                        // Inserting at 6 before 4 keeps index 6 between month and day: "20250315"
                        // becomes "202503-15", then "2025-03-15".
                        buffer.insert(6, "-");
                        buffer.insert(4, "-");
                        registerEntDate.setText(buffer);
                    }
                    break;
                case R.id.register10Years:
                    if (!"".equals(certEffDate)){
                        certExpDate = String.valueOf(Long.parseLong(certEffDate)+100000);
                        buffer = new StringBuffer(certExpDate);
                        buffer.insert(6, "-");
                        buffer.insert(4, "-");
                        registerEntDate.setText(buffer);
                    }
                    break;
                case R.id.register20Years:
                    if (!"".equals(certEffDate)){
                        certExpDate = String.valueOf(Long.parseLong(certEffDate)+200000);
                        buffer = new StringBuffer(certExpDate);
                        buffer.insert(6, "-");
                        buffer.insert(4, "-");
                        registerEntDate.setText(buffer);
                    }
                    break;
                case R.id.registerLongYears:
                    if (!"".equals(certEffDate)){
                        // Long-term validity is sent as eight zeros and shown as text rather than
                        // as a formatted date.
                        certExpDate = "00000000";
                        registerEntDate.setText("长期有效");
                    }
                    break;
            }
        });
    }


    /**
     * A checked box shows the password as plain text and an unchecked box masks it; ids other than
     * the two password boxes are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){

        switch (buttonView.getId()){
            case R.id.register_check_pwd:
                etPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.register_check_affirmPwd:
                etAffirmPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                etAffirmPwd.setSelection(etAffirmPwd.getText().toString().length());
                break;
        }
        // 切换后将EditText光标置于末尾
    }

    /**
     * One entry point for the eight clickable views that the binding class routes here. A failed
     * check ends its case with break, so each click shows at most one toast and sends nothing.
     */
    @OnClick({R.id.register_empty_idNumber, R.id.register_empty_phone, R.id.naturalPersonRegister,R.id.registerUserAgreement,
            R.id.registerCardViewCode, R.id.idCardStartTime, R.id.registerCountriesRl, R.id.certificateTypeRl})
    public void register1Click(View view){

        switch (view.getId()){
            // 清除身份证号
            case R.id.register_empty_idNumber:
                // setText also fires the watcher attached in initView, as any text change does.
                etIdNumber.setText("");
                break;
                // 清除手机号码
            case R.id.register_empty_phone:
                etPhone.setText("");
                break;
                // 用户协议
            case R.id.registerUserAgreement:
                startActivity(new Intent(activity, ProtocolActivity.class));
                break;
                // 发送验证码
            case R.id.registerCardViewCode:
                // The phone goes out as typed, untrimmed and not Base64-encoded, unlike the
                // register body; SmsSendCallback gets the fragment to handle the reply.
                String phone = etPhone.getText().toString();
                Map<String, String> sendSmsMap = new HashMap<>();
                sendSmsMap.put("mobile", phone);
                JSONObject sendSmsJson = new JSONObject(sendSmsMap);
                PostRequest<String> sendSms = new PostRequest<>(ApiUrls.UserApi.sendSmsUrl);
                // Tagging with the fragment lets OkGo cancel all of this screen's requests by a
                // single tag.
                sendSms.tag(this);
                sendSms.upJson(sendSmsJson.toString());
                sendSms.execute(new SmsSendCallback(RegisterNaturalPersonFragment.this));
                break;
                // 点击身份证起始日期
            case R.id.idCardStartTime:
                CommonUtils.hideSoftInput(activity);
                // Builds certEffDate from the picked day and defaults the period to ten years:
                // 2021-07-04 gives "20210704", expiry "20310704", shown as "2031-07-04".
                CommonUtils.createTimePicker(activity, (date, dateView) -> {
                    String showDate = CommonUtils.formatDate(date);
                    registerStartDate.setText(showDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    String year = String.valueOf(calendar.get(Calendar.YEAR));
                    String month = CommonUtils.getMonth(calendar);
                    String day = CommonUtils.getDay(calendar);
                    CommonUtils.log("d", logTag, year+"***"+month+"***"+day);
                    // Month and day must be two digits each, or the year arithmetic and the dash
                    // insertion at 4 and 6 go wrong.
                    certEffDate = year+month+day;
                    certExpDate = String.valueOf(Long.parseLong(certEffDate)+100000);
                    StringBuffer buffer = new StringBuffer(certExpDate);
                    buffer.insert(6, "-");
                    buffer.insert(4, "-");
                    registerEntDate.setText(buffer);
                    // Checking the 10-year option keeps the radio group in line with the expiry
                    // just computed; if this fires the listener, it recomputes the same value.
                    radioGroup.check(R.id.register10Years);
                }).show();
                break;
                // 国家或地区
            case R.id.registerCountriesRl:
                ArrayList<String> countries = CommonUtils.getCountries();
                WheelDialog countryDialog = new WheelDialog();
                Bundle countryBundle = new Bundle();
                countryBundle.putSerializable("wheel", new WheelBean("请选择国家或地区", countries));
                countryDialog.setArguments(countryBundle);
                countryDialog.show(getChildFragmentManager(), "请选择国家或地区");
                // The listener is attached after show() and runs only when the user picks a row;
                // position indexes the same countries list the dialog was built from.
                countryDialog.listener = position -> {
                    // Switches to black once a real choice replaces the placeholder.
                    registerCountries.setTextColor(getResources().getColor(R.color.black));
                    selectedCountry = countries.get(position);
                    registerCountries.setText(countries.get(position));

                };
                break;
                // 选择注册证件类型
            case R.id.certificateTypeRl:
                WheelDialog wheelDialog = new WheelDialog();
                Bundle bundle = new Bundle();
                // List order matters, because the position the dialog returns is matched against 0
                // to 6 below.
                ArrayList<String> list = new ArrayList<>();
                list.add("居民身份证");
                list.add("港澳通行证");
                list.add("护照");
                list.add("港澳居民往来内地通行证");
                list.add("台湾居民往来内地通行证");
                list.add("外国人永久居留身份证");
                list.add("外国人居留证或居留许可证");
                WheelBean wheelBean = new WheelBean("选择证件类型",
                        list);
                bundle.putSerializable("wheel", wheelBean);
                wheelDialog.setArguments(bundle);
                wheelDialog.show(getChildFragmentManager(), "选择证件类型");
                wheelDialog.listener = position -> {
                    certificateType.setText(list.get(position));
                    etIdNumber.setHint("请输入" + list.get(position)
                            + "号码");
                    // Only the resident ID card at position 0 uses the validity dates; every other
                    // type hides them and asks for a country. Changing the type leaves
                    // certEffDate, certExpDate and selectedCountry as they were.
                    if (position == 0) {
                        rootView.findViewById(R.id.idCardStartTime).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.idCardEndTime).setVisibility(View.VISIBLE);

                        radioGroup.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.registerCountriesRl).setVisibility(View.GONE);
                        certificateTypeCode = "idcard";

                    } else {

                        rootView.findViewById(R.id.idCardStartTime).setVisibility(View.GONE);
                        rootView.findViewById(R.id.idCardEndTime).setVisibility(View.GONE);

                        radioGroup.setVisibility(View.GONE);
                        rootView.findViewById(R.id.registerCountriesRl).setVisibility(View.VISIBLE);

                        // Positions 1 to 6 map to server codes in list order; any other position
                        // keeps the previous code.
                        switch (position) {
                            case 1:
                                certificateTypeCode = "kongAocard";
                                break;
                            case 2:
                                certificateTypeCode = "passport";
                                break;
                            case 3:
                                certificateTypeCode = "gajmcard";
                                break;
                            case 4:
                                certificateTypeCode = "twjmcard";
                                break;
                            case 5:
                                certificateTypeCode = "yjjlxkcard";
                                break;
                            case 6:
                                certificateTypeCode = "jlxkcard";
                                break;
                        }
                    }
                };
                break;
                // 个人注册
            case R.id.naturalPersonRegister:
                // The checks run in a fixed order: name, number, start date or country, phone,
                // code, password, then confirmation. They use trimmed values, so input of only
                // spaces counts as empty.
                String name = etName.getText().toString().trim();
                if ("".equals(name)){
                    ToastHelper.showToast(context, "请输入姓名");
                    CommonUtils.focusEditText(etName, activity);
                    break;
                }
                String idNumber = etIdNumber.getText().toString().trim();
                if ("".equals(idNumber)){
                    ToastHelper.showToast(context, "请输入证件号");
                    CommonUtils.focusEditText(etIdNumber, activity);
                    break;
                }
                // The start date is required only for the ID card and the country only for other
                // types, matching the rows the type dialog shows.
                if ("idcard".equals(certificateTypeCode)&&"".equals(certEffDate)){
                    ToastHelper.showToast(context, "请选择证件有效期开始时间");
                    break;
                }

                if (!"idcard".equals(certificateTypeCode)&&"".equals(selectedCountry)){
                    ToastHelper.showToast(context, "请选择国家或地区");
                    break;
                }
                String phoneNumber = etPhone.getText().toString().trim();
                if ("".equals(phoneNumber)){
                    ToastHelper.showToast(context, "请输手机号");
                    CommonUtils.focusEditText(etPhone, activity);
                    break;
                }
                if (phoneNumber.length()<11){
                    ToastHelper.showToast(context, "手机号格式不对");
                    CommonUtils.focusEditText(etPhone, activity);
                    break;
                }
                String verCode = etCode.getText().toString().trim();
                if ("".equals(verCode)){
                    ToastHelper.showToast(context, "请输验证码");
                    CommonUtils.focusEditText(etCode, activity);
                    break;
                }
                if (verCode.length()<6){
                    ToastHelper.showToast(context, "验证码格式不对");
                    CommonUtils.focusEditText(etCode, activity);
                    break;
                }
                String pwd = etPwd.getText().toString().trim();
                String affirmPwd = etAffirmPwd.getText().toString().trim();
                if ("".equals(pwd)){
                    ToastHelper.showToast(context, "请输入密码");
                    CommonUtils.focusEditText(etPwd, activity);
                    break;
                }
                // A 6-character password passes and a 5-character one is rejected.
                if (pwd.length() < 6) {
                    ToastHelper.showToast(context, "密码长度必须大于6位");
                    CommonUtils.focusEditText(etPwd, activity);
                    break;
                }
                if (affirmPwd.equals("")){
                    ToastHelper.showToast(context, "请输入确认密码");
                    CommonUtils.focusEditText(etAffirmPwd, activity);
                    break;
                }
                if (!affirmPwd.equals(pwd)) {
                    ToastHelper.showToast(context, "两次密码不一致");
                    CommonUtils.focusEditText(etAffirmPwd, activity);
                    break;
                }
                // The waiting dialog opens only after every check has passed.
                loadingDialog = AwaitDialog.newInstance("正在注册");
                loadingDialog.show(getChildFragmentManager(), "个人注册");


                // Every value is Base64-encoded, including the type code and registerType. For
                // non-ID-card types, certEffDate and certExpDate are sent as they stand, possibly
                // empty.
                Map<String, String> map = new HashMap<>();
                map.put("cernoType", Base64Util.encode(certificateTypeCode));
                map.put("password", Base64Util.encode(pwd));
                map.put("certExpDate", Base64Util.encode(certExpDate));
                map.put("certEffDate", Base64Util.encode(certEffDate));
                map.put("code", Base64Util.encode(verCode));
                map.put("phone", Base64Util.encode(phoneNumber));
                map.put("idcard", Base64Util.encode(idNumber));
                map.put("name", Base64Util.encode(name));
                map.put("registerType", Base64Util.encode("1"));

                JSONObject jsonObject = new JSONObject(map);

                PostRequest<String> httpRequest =
                        new PostRequest<>(ApiUrls.UserApi.registerPersonUrl);
                httpRequest.tag(this);
                httpRequest.upJson(jsonObject.toString());
                // RegisterIdCheckCallback receives the fragment and handles the server's answer.
                httpRequest.execute(new RegisterIdCheckCallback(this));

                break;
        }
    }

    /**
     * 按证件类型提交证件号
     * @param fragment
     * @param certificateNum
     */
    public static void checkCertificateNum(RegisterNaturalPersonFragment fragment, String certificateNum) {
        // Static, so it works on whichever instance it is given. It reads that instance's
        // certificateTypeCode at call time, so the type chosen in the dialog decides how the
        // number is checked. Only the number is Base64-encoded; the type code is sent raw.
        Map<String, String> idCardRegisteredMap = new HashMap<>();
        idCardRegisteredMap.put("certificateNum", Base64Util.encode(certificateNum));
        idCardRegisteredMap.put("certificateType", fragment.certificateTypeCode);
        JSONObject idCardRegisteredJson = new JSONObject(idCardRegisteredMap);
        // IdCardRegisteredCallback receives the fragment to act on the reply from checkPhoneUrl.
        PostRequest<String> idCardRegistered = new PostRequest<>(ApiUrls.UserApi.checkPhoneUrl);
        idCardRegistered.tag(fragment);
        idCardRegistered.upJson(idCardRegisteredJson.toString());
        idCardRegistered.execute(new IdCardRegisteredCallback(fragment));
    }
}
