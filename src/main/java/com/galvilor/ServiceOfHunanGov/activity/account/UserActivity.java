/*
 * Shows the stored user's profile and security switches. loadData fills name, phone, ID and auth
 * level from the stored "userMessage" JSON and wires the fingerprint and gesture switches to
 * shared preferences. onResume reloads the avatar from the same JSON each time the screen returns.
 * Turning gesture login on, or tapping its row while it is off, opens GestureActivity with request
 * code 200. onActivityResult then sets the switch from the result, which runs the switch listener
 * again. userClick routes the avatar, auth level, address and gesture rows to their screens.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;
import com.galvilor.ServiceOfHunanGov.entity.UserInformation;
import com.galvilor.ServiceOfHunanGov.widget.QMUICommonItemView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import e.t.CommonUtils;

import app.common.TitleBar2;
import app.ui.base.BaseActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/*用户详情*/
public class UserActivity extends BaseActivity {

    @BindView(R.id.userHead)
    public ImageView userHead;//用户头像
    @BindView(R.id.userName)
    public QMUICommonItemView userName;//姓名
    @BindView(R.id.userIDType)
    public QMUICommonItemView userIDType;//证件类型
    @BindView(R.id.userIDNumber)
    public QMUICommonItemView userIDNumber;//证件号码
    @BindView(R.id.userPhone)
    public QMUICommonItemView userPhone;//手机号码
    @BindView(R.id.userAuthLevel)
    public QMUICommonItemView userAuthLevel;//认证级别
    @BindView(R.id.userAddress)
    public QMUICommonItemView userAddress;//收货地址
    @BindView(R.id.userFingerprint)
    public QMUICommonListItemView userFingerprint;//指纹登录
    @BindView(R.id.userGesture)
    public QMUICommonListItemView userGesture;//手势密码

    /**
     * Set in loadData and read by onResume and userClick, so loadData must run before either of
     * them.
     */
    public Context context;
    /**
     * Mirrors the gesture switch, because the switch listener updates it on every change,
     * including changes made from code.
     */
    public boolean isGestureLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void loadData() {
        context = this;
        //初始化标题栏
        TitleBar2 titleBar2 = new TitleBar2(this);
        String title = getResources().getString(R.string.txt_my_profile);
        titleBar2.titleView.setText(title);//设置标题
        titleBar2.setStatusBarColor(R.color.white);//设置状态栏颜色

        //指纹
        boolean isFingerprintLogin = (boolean) CommonUtils.getPreference(context,"isFingerprintLogin",false);
        userFingerprint.getSwitch().setChecked(isFingerprintLogin);
        userFingerprint.getSwitch().setOnCheckedChangeListener((compoundButton, checked) -> {
            // isPressed is false when the state is changed from code, so the reset to off below
            // does not re-enter this logic.
            if (!compoundButton.isPressed()) {
                return;
            }
            // When CommonUtils.isFingerprintUsable(context) is false, the choice is not saved and the
            // switch flips back off.
            if (CommonUtils.isFingerprintUsable(context)) {
                CommonUtils.putPreference(context,"isFingerprintLogin",checked);
            } else {
                userFingerprint.getSwitch().setChecked(false);
            }
        });

        //收货地址
        userAddress.setDetailText(Html.fromHtml("<u><font color=\"#33a9fc\">查看</font></u>"));

        /*手势密码*/
        isGestureLogin = (boolean) CommonUtils.getPreference(context,"isGestureLogin",false);
        userGesture.getSwitch().setChecked(isGestureLogin);
        // Unlike the fingerprint listener, this one has no isPressed check, so the setChecked
        // calls in onActivityResult and userClick also save the preference here.
        userGesture.getSwitch().setOnCheckedChangeListener((compoundButton, checked) -> {
            isGestureLogin = checked;
            if (checked) {
                CommonUtils.putPreference(context,"isGestureLogin",true);
                Intent intent = new Intent(context,GestureActivity.class);
                startActivityForResult(intent,200);
            } else {
                CommonUtils.putPreference(context,"isGestureLogin",false);
                // Turning gesture login off also blanks the stored gesture password.
                CommonUtils.putPreference(context,"gesturePassword","");
            }
        });
        //获取用户信息
        try {
            // With nothing stored, the default empty string makes the JSONObject constructor
            // throw. The catch below swallows it, and the rows stay blank.
            String userMessage = (String) CommonUtils.getPreference(context,"userMessage","");
            Gson jsonHelper = CommonUtils.getGson();
            UserInformation userInformation = jsonHelper.fromJson(userMessage, UserInformation.class);
            if (userMessage != null) {
                JSONObject userInfo = new JSONObject(userMessage);
                JSONObject personal = userInfo.getJSONObject("personal");
                // Name, phone and ID come from the Gson-mapped object, while the auth level below
                // is read from the raw JSONObject.
                userName.setDetailText(userInformation.getPersonal().getName());
                userPhone.setDetailText(userInformation.getPersonal().getMobile());
                userIDNumber.setDetailText(userInformation.getPersonal().getCertNo());
                if ("111".equals(userInformation.getPersonal().getCertType())){
                    userIDType.setDetailText("居民身份证");
                } else {
                    userIDType.setDetailText("居民身份证");
                }
                //设置认证级别
                String authLevel;
                // A stored authLevel is used when present; otherwise realLvl "RC03" gives "1" (三级)
                // and any other value gives "2" (四级). A missing realLvl throws and leaves only the
                // auth row blank, since the fields above are already set.
                if (personal.has("authLevel")){
                    authLevel = personal.getString("authLevel");
                } else {
                    if ("RC03".equals(personal.getString("realLvl"))){
                        authLevel = "1";
                    } else {
                        authLevel = "2";
                    }
                }
                // Any authLevel other than "1" or "2" leaves the row text unchanged.
                if ("1".equals(authLevel)) {
                    userAuthLevel.setDetailText("三级");
                } else if ("2".equals(authLevel)){
                    userAuthLevel.setDetailText("四级");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 200, an OK result sets the switch to the returned gestureIsStart flag, and
        // any other result forces it off. setChecked only notifies the listener when the state
        // actually changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    boolean gestureIsStart = data.getBooleanExtra("gestureIsStart",false);
                    userGesture.getSwitch().setChecked(gestureIsStart);
                    break;
            }
        } else if (requestCode == 200) {
            userGesture.getSwitch().setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /*显示用户头像*/
        int headImgId = R.mipmap.head1;//默认头像
        try {
            String userMessage = (String) CommonUtils.getPreference(context,"userMessage","");
            if (userMessage != null){
                JSONObject userInfo = new JSONObject(userMessage);
                int headImgPosition = Integer.parseInt(userInfo.getString("headImgPosition"));//头像
                // Positions are zero-based from HeadActivity's grid, so headImgPosition "2"
                // becomes "head3", which is looked up by name among the mipmap resources.
                String headName = "head"+(headImgPosition + 1);
                //用户选择的头像
                headImgId = context.getResources().getIdentifier(headName,"mipmap",context.getPackageName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Glide.with(context).load(headImgId).apply(RequestOptions.circleCropTransform()).into(userHead);
    }

    @OnClick({R.id.replaceHead,R.id.userAuthLevel,R.id.userAddress,R.id.userGesture})
    public void userClick(View view){
        Intent intent;
        switch (view.getId()) {
            case R.id.replaceHead://更换头像
                intent = new Intent(context, HeadActivity.class);
                startActivity(intent);
                break;
            case R.id.userAuthLevel://认证级别
                intent = new Intent(context, OcrActivity.class);
                startActivity(intent);
                break;
            case R.id.userAddress://收货地址
                intent = new Intent(context, AddressActivity.class);
                startActivity(intent);
                break;
            case R.id.userGesture://手势密码
                // This uses the field, which the switch listener keeps in step with the switch.
                if (isGestureLogin) {
                    userGesture.getSwitch().setChecked(false);
                } else {
                    intent = new Intent(context,GestureActivity.class);
                    startActivityForResult(intent,200);
                }
                break;
        }
    }
}
