/*
 * Collects a legal-person registration form, checks it field by field, and posts it as JSON to the
 * enterprise-registration endpoint. initView sets up the inputs, clear buttons, text watchers and
 * the validity-period radio group. register2Click handles every bound click: its wheel pickers and
 * date picker write the user's choices into legalPersonType, cardType, country, legalStartTime and
 * legalExpirationTime, and the submit branch reads those fields. A picker that was never opened
 * leaves its default in place, and that default is what gets sent. Network replies go to callback
 * objects that are handed the fragment itself.
 */
package com.galvilor.ServiceOfHunanGov.activity.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import e.t.CommonUtils;

import app.account.verify.LegalPersonVerifyCallback;
import app.account.verify.LegalPersonSmsCallback;
import app.account.verify.LegalPersonSubmitCallback;
import app.account.verify.LegalPersonPhoneWatcher;
import app.account.verify.LegalPersonIdWatcher;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.ui.common.ToastHelper;
import app.dialog.AwaitDialog;
import app.ui.common.Base64Util;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 功能描述：法人注册
 */

public class RegisterLegalPersonFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Starts disabled in initView; a click sends the SMS request through register2Click.
     */
    @BindView(R.id.register2GetCode)
    public CountDownButton getCode;
    @BindView(R.id.radioGroup2RadioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.check_pwd)
    public CheckBox check_pwd;
    @BindView(R.id.check_affirmPwd)
    public CheckBox check_affirmPwd;
    @BindView(R.id.et_enterpriseName)
    public EditText et_enterpriseName;
    @BindView(R.id.et_certificateNum)
    public EditText et_certificateNum;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.et_affirmPwd)
    public EditText et_affirmPwd;
    @BindView(R.id.et_legalName)
    public EditText et_legalName;
    @BindView(R.id.et_ID_number)
    public EditText et_ID_number;

    @BindView(R.id.empty_enterpriseName)
    public ImageButton empty_enterpriseName;
    @BindView(R.id.empty_certificateNum)
    public ImageButton empty_certificateNum;
    @BindView(R.id.empty_phone)
    public ImageButton empty_phone;
    @BindView(R.id.empty_code)
    public ImageButton empty_code;
    @BindView(R.id.empty_pwd)
    public ImageButton empty_pwd;
    @BindView(R.id.empty_affirmPwd)
    public ImageButton empty_affirmPwd;
    @BindView(R.id.empty_legalName)
    public ImageButton empty_legalName;
    @BindView(R.id.empty_ID_number)
    public ImageButton empty_ID_number;

    /**
     * Text views that echo the picker choices; the values actually submitted are kept in the
     * string fields further down.
     */
    @BindView(R.id.tv_LegalType)
    public TextView tv_LegalType;
    @BindView(R.id.tv_documentType)
    public TextView tv_documentType;
    @BindView(R.id.tv_countries)
    public TextView tv_countries;
    @BindView(R.id.tv_idCardStartDate)
    public TextView tv_idCardStartDate;
    @BindView(R.id.tv_idCardEndDate)
    public TextView tv_idCardEndDate;

    /**
     * Log tag for the request body written on submit.
     */
    public final String TAG = RegisterLegalPersonFragment.class.getSimpleName() + "TAG";
    /**
     * Text of the chosen country list entry. It is required when cardType is not "sfz", and on
     * submit only the part before the first "-" is sent as nation.
     */
    public String country = "";
    //1-表示法人，2-表示社会组织，3-机关事业单位
    public String legalPersonType="1";
    /**
     * Created anew on each submit and shown just before the request; it is kept on the fragment,
     * which is what the submit callback receives.
     */
    public AwaitDialog loadingDialog;
    public FragmentActivity activity;
    public Context context;
    public Gson helper =new Gson();
    //证件有效期截止日期
    public String legalExpirationTime = "";
    /**
     * yyyyMMdd start date, empty until the date picker is used. While it is empty, the radio
     * handlers change nothing and a submit with cardType "sfz" is refused. legalExpirationTime
     * above holds either start plus N years or "00000000" for long-term.
     */
    public String legalStartTime = "";
    //证件类型
    public String cardType = "sfz";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_legal_person;
    }

    @Override
    public void initView() {
        // The host activity serves as the Context for toasts, focus calls and the protocol Intent.
        activity = getActivity();
        context = activity;
        //初始化Button
        getCode.setEnabled(false);
        // Each field gets its own number. The 11 for phone and 6 for code equal the minimum
        // lengths the submit branch demands.
        CommonUtils.setEditTextLen(et_enterpriseName,0);
        CommonUtils.setEditTextLen(et_certificateNum,18);
        CommonUtils.setEditTextLen(et_phone,11);
        CommonUtils.setEditTextLen(et_code,6);
        CommonUtils.setEditTextLen(et_pwd,18);
        CommonUtils.setEditTextLen(et_affirmPwd,18);
        CommonUtils.setEditTextLen(et_legalName,10);
        CommonUtils.setEditTextLen(et_ID_number,18);

        // Pairs each clear button with its field. Phone and ID number are left out here: their
        // watchers get the buttons instead, and their clicks are handled in register2Click.
        CommonUtils.setActionType(empty_enterpriseName,et_enterpriseName);
        CommonUtils.setActionType(empty_certificateNum, et_certificateNum);
        CommonUtils.setActionType(empty_code, et_code);
        CommonUtils.setActionType(empty_pwd, et_pwd);
        CommonUtils.setActionType(empty_affirmPwd, et_affirmPwd);
        CommonUtils.setActionType(empty_legalName, et_legalName);

        // Each watcher is given the fragment, the field's clear button and the field.
        et_phone.addTextChangedListener(new LegalPersonPhoneWatcher(this,empty_phone, et_phone));
        et_ID_number.addTextChangedListener(new LegalPersonIdWatcher(this,empty_ID_number, et_ID_number));
        //选择十年，二十年... 点击事件,初始化结束日期
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Shared by all four cases. The three year cases differ only in how many years they
            // add.
            StringBuffer endTimeSb;
            String endTime;
            switch (checkedId) {
                case R.id.register2_5year:
                    //start日期为空,则什么都不做
                    if (!"".equals(legalStartTime)) {
                        // Moves only the year, by 5: 20200315 → 20250315. A February 29 start
                        // ends on February 28 when the end year is not a leap year.
                        endTime = addYears(legalStartTime, 5);
                        // The dash at 6 is inserted first so that index 4 still points at the
                        // original position: 20250315 → 202503-15 → 2025-03-15.
                        endTimeSb = new StringBuffer(endTime);
                        endTimeSb.insert(6, "-");
                        endTimeSb.insert(4, "-");
                        // The stored value stays dashless, since only the display copy gets
                        // dashes.
                        legalExpirationTime = endTime;
                        tv_idCardEndDate.setText(endTimeSb);
                    }
                    break;
                //二十年
                case R.id.register2_20year:
                    //start日期为空,则什么都不做
                    if (!"".equals(legalStartTime)) {
                        // Adds 20 to the year: 20200315 → 20400315.
                        endTime = addYears(legalStartTime, 20);
                        endTimeSb = new StringBuffer(endTime);
                        endTimeSb.insert(6, "-");
                        endTimeSb.insert(4, "-");
                        legalExpirationTime = endTime;
                        tv_idCardEndDate.setText(endTimeSb);
                    }
                    break;
                //十年
                case R.id.register2_10year:
                    //start日期为空,则什么都不做
                    if (!"".equals(legalStartTime)) {
                        // Adds 10 to the year: 20200315 → 20300315. The date picker uses
                        // the same default.
                        endTime = addYears(legalStartTime, 10);
                        endTimeSb = new StringBuffer(endTime);
                        endTimeSb.insert(6, "-");
                        endTimeSb.insert(4, "-");
                        //终止日期赋值
                        legalExpirationTime = endTime;
                        tv_idCardEndDate.setText(endTimeSb);
                    }
                    break;
                //长期
                case R.id.register2_LongYear:
                    //start日期为空,则什么都不做
                    if (!"".equals(legalStartTime)) {
                        //终止日期
                        legalExpirationTime = "00000000";
                        // The sentinel "00000000" is what gets sent as certnoEndDate, while the
                        // screen shows the long-term label.
                        tv_idCardEndDate.setText("长期有效");
                    }
                    break;
            }
        });
        //设置check监听器
        check_pwd.setOnCheckedChangeListener(this);
        check_affirmPwd.setOnCheckedChangeListener(this);

    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Registered for both checkboxes at the end of initView; the view id picks which password
        // field to switch.
        switch (buttonView.getId()) {
            case R.id.check_pwd:
                //密码部分
                if (isChecked) {
                    //如果选中，显示密码
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //否则隐藏密码
                    et_pwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                // 光标状态
                Editable et_pwd_ed = et_pwd.getText();
                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                int pwdLength = et_pwd_ed.toString().length();
                et_pwd.setSelection(pwdLength);
                break;
            case R.id.check_affirmPwd:
                //密码部分
                if (isChecked) {
                    //如果选中，显示密码
                    et_affirmPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //否则隐藏密码
                    et_affirmPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                // 光标状态
                Editable et_affirmPwd_ed = et_affirmPwd.getText();
                int getText_affirmPwd = et_affirmPwd_ed.toString().length();
                et_affirmPwd.setSelection(getText_affirmPwd);
                break;
        }
    }
    /**
     * One handler serves every bound id, and each case is independent. The picker cases only store
     * choices; validation happens in the legalPersonRegister case.
     */
    @OnClick({R.id.registerLegalType, R.id.registerDocumentType,R.id.register2UserAgreement, R.id.idCardStartDate, R.id.CountriesRl, R.id.legalPersonRegister, R.id.register2GetCode, R.id.empty_ID_number, R.id.empty_phone})
    public void register2Click(View view) {
        WheelDialog wheelDialog;
        Bundle args;
        JSONObject json;
        HashMap<String, Object> maps;
        switch (view.getId()) {
            //法人类型
            case R.id.registerLegalType:
                // A new dialog is built on each click. The listener is attached right after show,
                // before the user can pick anything.
                wheelDialog = new WheelDialog();
                args = new Bundle();
                ArrayList<String> legalPersonType = new ArrayList<>();
                legalPersonType.add("企业法人");
                legalPersonType.add("社团法人");
                legalPersonType.add("机关事业单位法人");
                WheelBean bean_legalPersonType = new WheelBean("请选择法人类型", legalPersonType);
                args.putSerializable("wheel", bean_legalPersonType);
                wheelDialog.setArguments(args);
                wheelDialog.show(getChildFragmentManager(), "请选择法人类型");
                // The picked index maps to the type code: 0→"1", 1→"2", 2→"3". Index 2 hides the
                // document-type row but leaves cardType as it was.
                wheelDialog.listener = select -> {
                    tv_LegalType.setText(legalPersonType.get(select));
                    //1-表示法人，2-表示社会组织，3-机关事业单位
                    switch (select) {
                        case 0:
                            rootView.findViewById(R.id.registerDocumentType).setVisibility(View.VISIBLE);
                            this.legalPersonType = "1";
                            break;
                        case 1:
                            rootView.findViewById(R.id.registerDocumentType).setVisibility(View.VISIBLE);
                            this.legalPersonType = "2";
                            break;
                        case 2:
                            rootView.findViewById(R.id.registerDocumentType).setVisibility(View.GONE);
                            this.legalPersonType = "3";
                            break;
                    }
                };
                break;
            //证件类型
            case R.id.registerDocumentType:
                wheelDialog = new WheelDialog();
                args = new Bundle();
                ArrayList<String> idList = new ArrayList<>();
                idList.add("居民身份证");
                idList.add("港澳居民往来内地通行证");
                idList.add("台湾居民往来内地通行证");
                idList.add("外国人永久居留身份证");
                idList.add("外国人居留证或居留许可证");
                WheelBean bean = new WheelBean("请选择证件类型", idList);
                args.putSerializable("wheel", bean);
                wheelDialog.setArguments(args);
                wheelDialog.show(getChildFragmentManager(), "请选择证件类型");
                // Index 0 (resident ID) shows the date rows and hides the country row; every other
                // index does the reverse. The start and end dates are not cleared on a switch, so
                // previously picked values are still sent.
                wheelDialog.listener = select -> {
                    tv_documentType.setText(idList.get(select));
                    switch (select) {
                        case 0:
                            rootView.findViewById(R.id.idCardEndDate).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.idCardStartDate).setVisibility(View.VISIBLE);
                            radioGroup.setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.CountriesRl).setVisibility(View.GONE);
                            cardType = "sfz";
                            break;
                        default:
                            rootView.findViewById(R.id.idCardEndDate).setVisibility(View.GONE);
                            rootView.findViewById(R.id.idCardStartDate).setVisibility(View.GONE);
                            radioGroup.setVisibility(View.GONE);
                            rootView.findViewById(R.id.CountriesRl).setVisibility(View.VISIBLE);
                            switch (select) {
                                case 1:
                                    cardType = "gajm";
                                    break;
                                case 2:
                                    cardType = "twjm";
                                    break;
                                case 3:
                                    cardType = "wgyjjlxk";
                                    break;
                                case 4:
                                    cardType = "wgjlxk";
                                    break;
                            }
                            break;
                    }
                };
                break;
            //点击跳转到用户协议
            case R.id.register2UserAgreement:
                // Opens the user-agreement screen.
                Intent intent = new Intent(activity, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.legalPersonRegister:
                // The checks run top to bottom, and the first failure shows a toast, focuses its
                // field where there is one, and returns before any request. unifiedCode holds the
                // enterprise name.
                String unifiedCode = et_enterpriseName.getText().toString();
                if ("".equals(unifiedCode)){
                    ToastHelper.showToast(context,"请输入企业名称");
                    CommonUtils.focusEditText(et_enterpriseName,activity);
                    return;
                }
                String socialCreditCode = et_certificateNum.getText().toString();
                if ("".equals(socialCreditCode)){
                    ToastHelper.showToast(context,"请输入社会统一信用代码");
                    CommonUtils.focusEditText(et_certificateNum,activity);
                    return;
                }
                String legalPerson = et_legalName.getText().toString();
                if ("".equals(legalPerson)){
                    ToastHelper.showToast(context,"请输入法定代表人姓名");
                    CommonUtils.focusEditText(et_legalName,activity);
                    return;
                }
                String legalId = et_ID_number.getText().toString();
                if ("".equals(legalId)){
                    ToastHelper.showToast(context,"请输入证件号码");
                    CommonUtils.focusEditText(et_ID_number,activity);
                    return;
                }else if ("sfz".equals(cardType)&&"".equals(legalStartTime)) {
                    ToastHelper.showToast(context,"请选择证件有效期开始时间");
                    return;
                }else if (!"sfz".equals(cardType)&&"".equals(country)){
                    ToastHelper.showToast(context,"请选择国家或地区");
                    return;
                }
                String phone = et_phone.getText().toString();
                if ("".equals(phone)){
                    ToastHelper.showToast(context,"请输手机号");
                    CommonUtils.focusEditText(et_phone,activity);
                    return;
                }else if(phone.length()<11){
                    ToastHelper.showToast(context,"手机号格式不正确");
                    CommonUtils.focusEditText(et_phone,activity);
                    return;
                }

                String code = et_code.getText().toString();
                if ("".equals(code)){
                    ToastHelper.showToast(context,"请输验证码");
                    CommonUtils.focusEditText(et_code,activity);
                    return;
                }else if(code.length()<6){
                    ToastHelper.showToast(context,"验证码格式不正确");
                    CommonUtils.focusEditText(et_code,activity);
                    return;
                }
                //获取由字符串形式显示的密码原文

                String pwd = et_pwd.getText().toString();
                String pwdConf = et_affirmPwd.getText().toString();
                if ("".equals(pwd)){
                    ToastHelper.showToast(context,"请输入密码");
                    CommonUtils.focusEditText(et_pwd,activity);
                    return;
                }else if(pwd.length()<6){
                    ToastHelper.showToast(context,"密码长度必须大于6位");
                    CommonUtils.focusEditText(et_pwd,activity);
                    return;
                }
                if ("".equals(pwdConf)){
                    ToastHelper.showToast(context,"请确认密码");
                    CommonUtils.focusEditText(et_affirmPwd,activity);
                    return;
                }else if(!pwdConf.equals(pwd)) {
                    ToastHelper.showToast(context,"两次密码不一致");
                    CommonUtils.focusEditText(et_affirmPwd,activity);
                    return;
                }
                //加载进度条
                loadingDialog = AwaitDialog.newInstance("正在注册");
                // Only reached once every check above has passed.
                loadingDialog.show(getChildFragmentManager(), "法人注册");
                // Each value but nation is Base64-encoded, and registerType is fixed at "1". The
                // SMS code travels under the key industrycode.
                maps = new HashMap<>();
                String str="1";
                maps.put("type", Base64Util.encode(this.legalPersonType));
                maps.put("name", Base64Util.encode(unifiedCode));
                maps.put("certificateNum", Base64Util.encode(socialCreditCode));
                maps.put("userCardType", Base64Util.encode(cardType));
                maps.put("corporator", Base64Util.encode(legalPerson));
                maps.put("certnoEndDate", Base64Util.encode(legalExpirationTime));
                maps.put("certnoBeginDate", Base64Util.encode(legalStartTime));
                maps.put("passWord", Base64Util.encode(pwd));
                maps.put("industrycode", Base64Util.encode(code));
                maps.put("phone", Base64Util.encode(phone));
                maps.put("idCard", Base64Util.encode(legalId));
                maps.put("registerType", Base64Util.encode(str));
                // A chosen entry "A-B" yields nation "A"; split drops the rest.
                String[] countryList = country.split("-");
                String countryStr = countryList[0];
                maps.put("nation", countryStr);
                json = new JSONObject(maps);
                // The log copy omits only passWord; the other encoded values are logged.
                HashMap<String, Object> logMaps = new HashMap<>(maps);
                logMaps.remove("passWord");
                CommonUtils.log("d",TAG, new JSONObject(logMaps).toString());

                // The request is tagged with the fragment and its body is the JSON string.
                // LegalPersonSubmitCallback gets the fragment to act on the reply.
                PostRequest<String> request = new PostRequest<>(ApiUrls.UserApi.registerEnterpriseUrl);
                request.tag(this);
                request.upJson(json.toString());
                request.execute(new LegalPersonSubmitCallback(this));
                break;
            //点击获取验证码按钮
            case R.id.register2GetCode:
                // Sends the phone text exactly as typed, without Base64 and without the length
                // check used on submit.
                String phoneNumber = et_phone.getText().toString();
                maps = new HashMap<>();
                maps.put("mobile", phoneNumber);
                json = new JSONObject(maps);
                PostRequest<String> smsRequest = new PostRequest<>(ApiUrls.UserApi.sendSmsUrl);
                smsRequest.tag(this);
                smsRequest.upJson(json.toString());
                smsRequest.execute(new LegalPersonSmsCallback(this));
                break;
            case R.id.idCardStartDate:
                // Hides the keyboard so it does not cover the picker.
                CommonUtils.hideSoftInput(activity);
                CommonUtils.createTimePicker(activity, (date, v) -> {
                    //设置文本框的值
                    String time = CommonUtils.formatDate(date);
                    tv_idCardStartDate.setText(time);
                    // 从时间中获取Calendar实例
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // year+month+day forms legalStartTime, which addYears and the dash insertion
                    // both read as eight characters yyyyMMdd.
                    String year = String.valueOf(calendar.get(Calendar.YEAR));
                    String month = CommonUtils.getMonth(calendar);
                    String day = CommonUtils.getDay(calendar);
                    CommonUtils.log("d", TAG, year + "***" + month + "***" + day);
                    StringBuffer sb;
                    //start获得
                    legalStartTime = year + month + day;
                    //end截止日期
                    String endTime = addYears(legalStartTime, 10);
                    // The end date defaults to start plus 10 years. Checking the 10-year button
                    // afterwards keeps the group in sync, and if that fires the radio listener, it
                    // recomputes the same value.
                    sb = new StringBuffer(endTime);
                    sb.insert(6, "-");
                    sb.insert(4, "-");
                    legalExpirationTime = endTime;
                    //获取当前获得证件截止日期
                    tv_idCardEndDate.setText(sb);
                    //设置10年的按钮被选中
                    radioGroup.check(R.id.register2_10year);
                }).show();
                break;
            //选择国家或地区
            case R.id.CountriesRl:
                // Fresh list on each click; the picked index reads back from this same list.
                ArrayList<String> countriesList = CommonUtils.getCountries();
                wheelDialog = new WheelDialog();
                args = new Bundle();
                WheelBean bean1 = new WheelBean("请选择国家或地区", countriesList);
                args.putSerializable("wheel", bean1);
                wheelDialog.setArguments(args);
                wheelDialog.show(getChildFragmentManager(), "请选择国家或地区");
                wheelDialog.listener = select -> {
                    String s = countriesList.get(select);
                    // The text turns black once a country has been picked.
                    tv_countries.setTextColor(getResources().getColor(R.color.black));
                    tv_countries.setText(s);
                    country = s;
                };
                break;
            case R.id.empty_phone:
                // Clear buttons for phone and ID number, routed here by the click binding.
                et_phone.setText("");
                break;
            case R.id.empty_ID_number:
                et_ID_number.setText("");
                break;
        }
    }
    /**
     * Adds years to the first four characters and keeps the rest unchanged. A February 29 start
     * moves to February 28 only when the target year is not leap: 20240229 +5 → 20290228, but +20
     * → 20440229. The GregorianCalendar instance is used only for isLeapYear. Non-digit year text
     * makes parseInt throw NumberFormatException.
     */
    private static String addYears(String yyyyMMdd, int years) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4)) + years;
        String monthDay = yyyyMMdd.substring(4);
        if ("0229".equals(monthDay) && !new GregorianCalendar().isLeapYear(year)) {
            monthDay = "0228";
        }
        return year + monthDay;
    }
    /**
     * Posts the given number Base64-encoded, together with the fragment's current cardType
     * unencoded, to checkPhoneUrl; LegalPersonVerifyCallback receives the fragment.
     */
    public static void queryCertificateType(RegisterLegalPersonFragment fragment, String phoneNumber) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("certificateNum", Base64Util.encode(phoneNumber));
        maps.put("certificateType", fragment.cardType);
        JSONObject json=new JSONObject(maps);
        PostRequest<String> request = new PostRequest<>(ApiUrls.UserApi.checkPhoneUrl);
        request.tag(fragment);
        request.upJson(json.toString());
        request.execute(new LegalPersonVerifyCallback(fragment));
    }
}
