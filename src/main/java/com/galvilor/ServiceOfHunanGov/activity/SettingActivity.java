/*
 * Runs the settings screen. initView reads the login state once and fills in the cache size, the
 * version text and the logout button colour. settingClick dispatches the five bound clicks by view
 * id: close the screen, clear the cache after a prompt dialog, call O.a for the update row, open
 * AboutActivity, or log out.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;

import common.app.core.api.ApiUrls;
import common.app.core.base.BaseActivity;
import common.app.core.callback.LogoutCallback;
import common.app.core.util.UserSession;
import f.i.a.k.b_2;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    public Context context;
    /**
     * Read once in initView and not refreshed while the screen stays open, so the logout branch
     * and the button colour both use that snapshot.
     */
    public boolean isLoggedIn;

    public RelativeLayout titleBar;
    public TextView cacheSize;
    public TextView versionTv;
    public Button exitLogin;

    public void settingClick(View view) {
        switch (view.getId()) {
            case R.id.settingReturn:
                finish();
                break;
            case R.id.settingClearCache:
                PromptDialog dialog = PromptDialog.a(new String[]{"温馨提示", "是否清除缓存？", "暂时不用", "立即清除"});
                dialog.a(j(), "清除缓存");
                // The lambda stored in dialog.m clears the internal cache directory, clears the
                // external one only when storage reports MEDIA_MOUNTED, then recomputes the
                // cacheSize text.
                dialog.m = () -> {
                    O.b(context.getCacheDir());
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        O.b(context.getExternalCacheDir());
                    }
                    O.a(context,true,"清除成功");
                    cacheSize.setText(O.i(context));
                };
                break;
            case R.id.settingCheckUpdate:
                O.a(context, j());
                break;
            case R.id.settingAboutUs:
                Intent intent1 = new Intent(context, AboutActivity.class);
                startActivity(intent1);
                break;
            case R.id.settingExitLogin:
                // When the user is not logged in, the button stays clickable but this branch does
                // nothing.
                if (isLoggedIn) {
                    String userId = UserSession.getUserId(context);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", userId);
                    // Body example: user id "7" is sent as {"userId":"7"}.
                    JSONObject object = new JSONObject(params);
                    b_2 request = new b_2<>(ApiUrls.logoutUrl);
                    request.b(object.toString());
                    request.a(new LogoutCallback(this));
                    // Local user data is reset and the screen finishes right after the request is
                    // handed off, without waiting for any response.
                    O.b(context, "userMessage", "");
                    O.b(context, "userIsLogin", false);
                    O.a(context,true,"退出登录成功");
                    finish();
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        context = this;
        isLoggedIn = UserSession.isLoggedIn(context);
        O.a(context,titleBar,0);
        cacheSize.setText(O.i(context));
        versionTv.setText(getResources().getString(R.string.txt_version, O.j(context)));
        // themeblue marks the logged-in state and themeblueTouMing the logged-out one.
        exitLogin.setBackgroundColor(isLoggedIn ? getResources().getColor(R.color.themeblue) : getResources().getColor(R.color.themeblueTouMing));
    }

}
