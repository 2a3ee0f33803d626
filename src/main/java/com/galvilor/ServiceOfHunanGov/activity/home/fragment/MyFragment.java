/*
 * Drives the personal tab. onResume re-reads the login state and either fills the name and avatar
 * from the stored userMessage JSON or shows the login invitation with the default head image.
 * myClick sends each entry to its screen when logged in and to the shared login intent otherwise;
 * the settings and complaint entries open regardless of login, and the e-card entry instead posts
 * the user id and hands the response to MyCardCallback. initView must run first, because it sets
 * activity and loginIntent, which the other two methods use.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.UserActivity;
import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;
import com.galvilor.ServiceOfHunanGov.activity.collect.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterMyActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.message.MessageActivity;
import com.galvilor.ServiceOfHunanGov.activity.setting.SettingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.fragment.callback.MyCardCallback;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.ui.common.PopupHelper;

import e.t.CommonUtils;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 - 我的
 */
public class MyFragment extends BaseFragment {
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Built once in initView and reused by every entry that needs login.
     */
    public Intent loginIntent;
    public Gson helper = new Gson();
    // 当前用户是否登录
    public boolean loggedIn;

    @BindView(R.id.myHead)
    public ImageView myHead;
    @BindView(R.id.myName)
    public TextView myName;
    @BindView(R.id.mySetting)
    public ImageButton setting;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        activity = getActivity();
        CommonUtils.adjustStatusBar(activity, setting, "rl", 5);
        loginIntent = new Intent(activity, LoginActivity.class);
    }

    // 触发登录并跳转子项内容
    @OnClick({
            R.id.myName, R.id.myHead, R.id.mySetting,
            R.id.myCard, R.id.myRealPeople, R.id.myMessage, R.id.myWork, R.id.myCollect, R.id.myComplaint
    })
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.myName:
            case R.id.myHead:
                // Name and head lead to the same place: the user screen when logged in, login
                // otherwise.
                startActivity(loggedIn ? (new Intent(activity, UserActivity.class)) : loginIntent);
                break;
            case R.id.mySetting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.myCard:  // 电子证照
                if (loggedIn) {
                    Map<String, String> content = new HashMap<>();
                    content.put("userId", PopupHelper.getUserId(activity));
                    JSONObject json = new JSONObject(content);
                    // The user id is sent as a JSON body and MyCardCallback receives this fragment
                    // to act on the response; no screen is opened here.
                    PostRequest request = new PostRequest<>(ApiUrls.UserApi.ecardUrl);
                    // Tagged with this fragment so the request can be cancelled by tag.
                    request.tag(this);
                    request.upJson(json.toString());
                    request.execute(new MyCardCallback(this));
                } else {
                    startActivity(loginIntent);
                }
                break;
            case R.id.myRealPeople:  // 实人认证
                startActivity(loggedIn ? (new Intent(activity, OcrActivity.class)) : loginIntent);
                break;
            case R.id.myMessage:  // 我的消息
                startActivity(loggedIn ? (new Intent(activity, MessageActivity.class)) : loginIntent);
                break;
            case R.id.myWork:  // 我的工作
                startActivity(loggedIn ? (new Intent(activity, MatterMyActivity.class)) : loginIntent);
                break;
            case R.id.myCollect:  // 我的收藏
                startActivity(loggedIn ? (new Intent(activity, CollectActivity.class)) : loginIntent);
                break;
            case R.id.myComplaint:  // 咨询投诉
                // The complaint page needs no login check here; the page address and webType "1"
                // travel as extras named URL and webType.
                Intent intent = new Intent(activity, MatterWebActivity.class);
                intent.putExtra("URL", "http://service-portal.example/validatelogon/personalcenternew/jsp/complaintadd.jsp");
                intent.putExtra("webType", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loggedIn = PopupHelper.isUserLoggedIn(activity);

        if (loggedIn) {
            // 渲染用户信息
            try {
                // Reads the saved user record as a JSON string; a missing or malformed record, or
                // one without personal.name or headImgPosition, makes the parsing below throw
                // JSONException, which is caught and logged, leaving the name and avatar as they
                // were.
                String message = (String) CommonUtils.getPreference(activity, "userMessage", "");

                if (message != null) {
                    JSONObject json = new JSONObject(message);
                    String name = json.getJSONObject("personal").getString("name");
                    myName.setText(name);

                    // 展示头像
                    int headPos = Integer.parseInt(json.getString("headImgPosition")) + 1;
                    // The stored position is zero-based while the images are named from head1, so
                    // position "2" gives headPos 3 and the name head3. The resource is found by
                    // name in mipmap.
                    int resourceId = getResources().getIdentifier("head" + headPos, "mipmap", activity.getPackageName());
                    // Glide crops the image to a circle before it goes into myHead.
                    Glide.with(activity).load(resourceId).apply(RequestOptions.circleCropTransform()).into(myHead);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Logged-out users see the invitation text and head1, the same image a stored position
            // of 0 would pick.
            myName.setText(getString(R.string.txt_my_invite_login));
            Glide.with(activity).load(R.mipmap.head1).apply(RequestOptions.circleCropTransform()).into(myHead);
        }
    }
}
