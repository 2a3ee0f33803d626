/*
 * Backs the personal tab. initView builds a fixed three-entry list and routes its item clicks, and
 * myClick routes taps on the card, head, name, message, real-person and settings views. onResume
 * reads the login state from UserSession. It then fills the name and avatar from the stored
 * "userMessage" JSON, or shows an invitation and the default head. Most actions send a logged-out
 * user to LoginActivity through the shared loginIntent. The card action posts the session's userId
 * to the card endpoint, and MyCardResponseCallback handles the reply.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.fragment.host.HostActivity;
import support.util.ViewUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.MatterWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.MessageActivity;
import com.galvilor.ServiceOfHunanGov.activity.MoreActivity;
import com.galvilor.ServiceOfHunanGov.activity.OcrActivity;
import com.galvilor.ServiceOfHunanGov.activity.SettingActivity;
import com.galvilor.ServiceOfHunanGov.activity.UserActivity;
import com.galvilor.ServiceOfHunanGov.entity.AffairsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import shared.app.core.adapter.MyAffairsAdapter;
import shared.app.core.listener.MyCardResponseCallback;
import shared.app.core.util.UserSession;
import shared.common.tools.RequestClient;
import shared.app.core.base.BaseFragment;
import shared.text.helper.util.StringUtils;
import shared.app.core.api.ApiUrls;
import shared.http.core.request.HttpRequest;
import shared.app.core.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {
    public HostActivity activity;
    public ImageView myHead;
    public TextView myName;
    public RecyclerView recyclerView;
    public ImageButton setting;
    public RequestClient requestClient = new RequestClient();
    /**
     * Tag built from this class by StringUtils.tagFor and exposed through logTagOf.
     */
    public final String logTag = StringUtils.tagFor(MyFragment.class, new StringBuilder(), "TAG");
    /**
     * A single intent for LoginActivity, reused by every click that requires login.
     */
    public Intent loginIntent;
    /**
     * Written only in onResume, so the click handlers act on the state from the last resume. It is
     * false before the first resume.
     */
    public boolean loggedIn;

    public static RequestClient requestClientOf(MyFragment fragment) {
        return fragment.requestClient;
    }

    public static HostActivity activityOf(MyFragment fragment) {
        return fragment.activity;
    }

    public static String logTagOf(MyFragment fragment) {
        return fragment.logTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        this.activity = getActivity();
        ViewUtils.decorateButton(this.activity, this.setting, "cl", 5);
        this.loginIntent = new Intent(this.activity, LoginActivity.class);
        ArrayList<AffairsBean> arrayList = new ArrayList();
        // These are three parallel arrays where one index forms one entry: title, subtitle and
        // icon. The loop runs to strArr.length, so all three arrays must stay the same length.
        String[] strArr = {"我的办事", "我的收藏", "我的投诉"};
        String[] strArr2 = {"办事进度 一目了然", "您的收藏全在这里", "投诉看得见"};
        int[] iArr = {R.mipmap.my_work, R.mipmap.my_collect, R.mipmap.my_complaint};
        for (int i = 0; i < strArr.length; i++) {
            AffairsBean affairsBean = new AffairsBean();
            affairsBean.setIcon(iArr[i]);
            affairsBean.setTitle(strArr[i]);
            affairsBean.setSubTitle(strArr2[i]);
            arrayList.add(affairsBean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        // 1 is LinearLayoutManager.VERTICAL, giving a vertical list.
        linearLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this.activity));
        MyAffairsAdapter myAffairsAdapter = new MyAffairsAdapter(R.layout.item_recycle_my, arrayList);
        this.recyclerView.setAdapter(myAffairsAdapter);
        // Positions follow the array order. Position 0 opens MoreActivity and position 1 opens
        // CollectActivity, and both fall back to loginIntent when logged out. Position 2 opens the
        // complaint page with no login check, and any other position is ignored.
        myAffairsAdapter.onItemClickListener = (adapter, view, position) -> {
            if (position == 0) {
                startActivity(this.loggedIn ? new Intent(this.activity, MoreActivity.class) : this.loginIntent);
            } else if (position == 1) {
                startActivity(this.loggedIn ? new Intent(this.activity, CollectActivity.class) : this.loginIntent);
            } else if (position != 2) {
            } else {
                Intent intent = new Intent(this.activity, MatterWebActivity.class);
                // MatterWebActivity receives a fixed page address under "URL" and a "webType" of
                // "1".
                intent.putExtra("URL", "http://zwfw-new.hunan.gov.cn/hnvalidatelogon/personalcenternew/jsp/complaintadd.jsp");
                intent.putExtra("webType", "1");
                startActivity(intent);
            }
        };
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.myCard:
                // When logged out, the card tap opens the login screen. When logged in, it posts a
                // JSON body {"userId": ...} built from the session's user id.
                if (!this.loggedIn) {
                    startActivity(this.loginIntent, null);
                    return;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("userId", UserSession.getUserId(this.activity));
                JSONObject jSONObject = new JSONObject(hashMap);
                HttpRequest httpRequest = new HttpRequest(ApiUrls.userCardUrl);
                httpRequest.setJsonBody(jSONObject.toString());
                httpRequest.execute(new MyCardResponseCallback(this));
                return;
            // The head and the name share one case, and both open the user screen or the login
            // screen.
            case R.id.myHead:
            case R.id.myName:
                startActivity(this.loggedIn ? new Intent(this.activity, UserActivity.class) : this.loginIntent, null);
                return;
            case R.id.myMessage:
                startActivity(this.loggedIn ? new Intent(this.activity, MessageActivity.class) : this.loginIntent, null);
                return;
            case R.id.myRealPeople:
                startActivity(this.loggedIn ? new Intent(this.activity, OcrActivity.class) : this.loginIntent, null);
                return;
            // Settings is the only action here that opens without a login check.
            case R.id.mySetting:
                startActivity(new Intent(this.activity, SettingActivity.class), null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        // Fragment checks mCalled after onResume and throws if it is false, so this flag must be
        // set.
        this.mCalled = true;
        this.loggedIn = UserSession.isLoggedIn(this.activity);
        if (this.loggedIn) {
            try {
                // Reads the cached profile JSON from preferences, using a default when the key is
                // absent.
                String str = (String) ViewUtils.getPreference((Context) this.activity, "userMessage", (Object) "");
                if (str != null) {
                    JSONObject jSONObject = new JSONObject(str);
                    this.myName.setText(jSONObject.getJSONObject("personal").getString("name"));
                    // headImgPosition is zero-based, and one is added to build the resource name.
                    // For example, "2" becomes 3, and the image is looked up as "head3" in this
                    // package's mipmap resources.
                    int parseInt = Integer.parseInt(jSONObject.getString("headImgPosition")) + 1;
                    int identifier = getResources().getIdentifier("head" + parseInt, "mipmap", this.activity.getPackageName());
                    Glide.with(this.activity).load(Integer.valueOf(identifier)).apply(RequestOptions.circleCropTransform()).into(this.myHead);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When logged out, the invitation text and the head1 avatar are shown, circle-cropped
            // the same way as a real head.
            this.myName.setText(getString(R.string.txt_my_inviteLogin));
            Glide.with(this.activity).load(Integer.valueOf(R.mipmap.head1)).apply(RequestOptions.circleCropTransform()).into(this.myHead);
        }
    }
}
