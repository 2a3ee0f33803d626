/*
 * Shows the signed-in user's profile from a JSON string saved in local config under "userMessage".
 * initView fills in the name, phone, ID number, ID type and authentication level once. onResume
 * reloads the round avatar each time the screen returns, so an avatar saved to that config while
 * another screen was open shows up on return. Both methods use the context field, which only
 * initView assigns, so initView must have run before onResume does its work. userClick handles the
 * back button and opens HeadActivity to change the avatar.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.utils.ViewUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.main.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 用户
 */
public class UserActivity extends BaseActivity {
    public ImageView userHead;
    public TextView userAuthLevel;
    public TextView userName;
    public TextView userIDType;
    public TextView userIDNumber;
    public TextView userPhone;
    public RelativeLayout titleBar;

    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 根据保存的头像位置匹配头像资源，解析失败时使用默认头像
        int headResource;
        try {
            String umessageStr = (String) ViewUtils.readConfig(context, "userMessage", "");
            if (umessageStr != null) {
                // The stored position starts at 0 while the mipmap names start at 1, so a
                // headImgPosition of "0" gives "head1" and "2" gives "head3"; any JSON error falls
                // back to head1.
                String headName = "head" + (Integer.parseInt(new JSONObject(umessageStr).getString("headImgPosition")) + 1);
                headResource = context.getResources().getIdentifier(headName, "mipmap", context.getPackageName());
            } else {
                headResource = R.mipmap.head1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            headResource = R.mipmap.head1;
        }
        // circleCropTransform crops the chosen image to a circle before Glide places it in
        // userHead.
        Glide.with(context).load(headResource).apply(RequestOptions.circleCropTransform()).into(userHead);
    }

    @Override
    public void initView() {
        // The context set here is reused by onResume and userClick.
        context = this;
        //标题栏适配
        ViewUtils.setTitlePaddingTop(context, titleBar, 0);
        try {
            String umessageStr = (String) ViewUtils.readConfig(context, "userMessage", "");
            if (umessageStr != null) {
                JSONObject umessageJSON = new JSONObject(umessageStr);
                JSONObject personalJSON = umessageJSON.getJSONObject("personal");
                String name = personalJSON.getString("name");
                String certNo = personalJSON.getString("certNo");
                String mobile = personalJSON.getString("mobile");
                String certType = personalJSON.getString("certType");
                userName.setText(name);
                userPhone.setText(mobile);
                userIDNumber.setText(certNo);
                if (certType.equals("111")) {
                    userIDType.setText("居民身份证");
                } else {
                    userIDType.setText("居民身份证");
                }
               // When "authLevel" is absent the level comes from "realLvl": "RC03" maps to "1" and
               // any other value to "2".
               String authLevel;
                if (personalJSON.has("authLevel")){
                    authLevel = personalJSON.getString("authLevel");
                }else {
                    if ("RC03".equals(personalJSON.getString("realLvl"))){
                        authLevel = "1";
                    }else {
                        authLevel = "2";
                    }

                }
                // "1" shows 三级 and "2" shows 四级; any other stored level leaves the label text as
                // the layout set it.
                if (authLevel.equals("1")) {
                    userAuthLevel.setText("三级");
                } else if (authLevel.equals("2")) {
                    userAuthLevel.setText("四级");
                }
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON stops the filling at that point, so labels already
            // set keep their new text and later ones keep the layout's text.
            e.printStackTrace();
        }

    }


    public void userClick(View view) {
        switch (view.getId()) {
            case R.id.userReturn:  //返回
                finish();
                break;
            case R.id.userReplaceHead:   //跳转到更换头像界面
                startActivity(new Intent(context, HeadActivity.class));
                break;
        }
    }
}
