/*
 * Drives the settings screen. loadData fills the cache-size and version rows, starts an
 * asynchronous update check, and reads the login state. settingOnClick dispatches taps on the five
 * bound rows. State is shared through fields: context is set in loadData and used by every click
 * branch, appUpdate stays null until the update callback reports a different version, and
 * isLoggedIn gates the logout branch. The views and click wiring come from
 * SettingActivity_ViewBinding.
 */
package com.galvilor.ServiceOfHunanGov.activity.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterWebActivity;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;
import com.galvilor.ServiceOfHunanGov.entity.AppUpdate;
import com.galvilor.ServiceOfHunanGov.receiver.LoginReceiver;
import com.galvilor.ServiceOfHunanGov.widget.QMUICommonItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import e.t.CommonUtils;

import app.ui.base.BaseActivity;
import app.setting.ui.LogoutCallback;
import app.common.ApiUrls;
import app.common.TitleBar2;
import app.dialog.UpdateDialog;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity{
    @BindView(R.id.settingClearCache)
    public QMUICommonItemView clearCache;
    @BindView(R.id.settingCheckUpdate)
    public QMUICommonItemView checkUpdate;
    @BindView(R.id.settingLogOut)
    public TextView logOut;

    /**
     * Set to this in loadData. The click branches and the update callback use it, so it is null
     * until loadData has run.
     */
    public Context context;
    public boolean isLoggedIn;
    /**
     * Holds the release found by the update check. While it is null, tapping the check-update row
     * does nothing.
     */
    public AppUpdate appUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.settingClearCache, R.id.settingCheckUpdate, R.id.settingLogOut,
            R.id.settingAboutUs, R.id.settingFeedback})
    public void settingOnClick(View view) {
        switch (view.getId()) {
            case R.id.settingClearCache: {
                PromptDialog dialog = PromptDialog.newInstance(new String []{"温馨提示", "是否清除缓存？", "暂时不用", "立即清除"});
                dialog.show(getSupportFragmentManager(), "清除缓存");
                // The listener clears the internal cache folder, then clears the external one only
                // when external storage is mounted. It re-reads the cache size after both so the
                // row shows the emptied total.
                dialog.listener = () -> {
                    CommonUtils.clearFolder(context.getCacheDir());
                    //删除缓存文件
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        CommonUtils.clearFolder(context.getExternalCacheDir());
                    }
                    ToastHelper.showToastWithState(this,ToastHelper.ToastState.success,"清除成功");
                    //显示缓存空间
                    clearCache.setDetailText(CommonUtils.getCacheSize(context));
                };
            }
            break;
            case R.id.settingCheckUpdate: {
                // appUpdate is set only inside the update callback in loadData. Before that
                // callback answers, or when the version names match, this row shows no dialog.
                if (appUpdate!=null) {
                    UpdateDialog updateDialog = new UpdateDialog();
                    Bundle bundle = new Bundle();
                    // The update is passed to the dialog under the key update, which is why
                    // AppUpdate must be Serializable.
                    bundle.putSerializable("update", appUpdate);
                    updateDialog.setArguments(bundle);
                    updateDialog.show(getSupportFragmentManager(),"APP_UPDATE");
                }
            }
            break;
            case R.id.settingFeedback: {
                Intent intent = new Intent(context, MatterWebActivity.class);
                //设置要打开的网址
                intent.putExtra("URL", "http://service-portal.example/hnvalidatelogon/personalcenternew/jsp/complaintadd.jsp");
                //设置web类型
                intent.putExtra("webType", "1");
                startActivity(intent);
            }
            break;
            case R.id.settingLogOut: {
                // For a logged-out user this branch does nothing. loadData also tints the button
                // with the transparent theme colour to show this.
                if (isLoggedIn) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", PopupHelper.getUserId(context));
                    JSONObject params = new JSONObject(map);
                    // Posts the user id as a JSON body to the logout endpoint, tagged with this
                    // activity. LogoutCallback receives the response, but the local session below
                    // is cleared right away without waiting for it.
                    PostRequest<String> httpRequest = new PostRequest<>(ApiUrls.UserApi.logOutUrl);
                    httpRequest.tag(this);
                    httpRequest.upJson(params.toString());
                    httpRequest.execute(new LogoutCallback(this));
                    // Emptying these three strings and setting userIsLogin to false is what marks
                    // the user as logged out locally.
                    CommonUtils.putPreference(context,"userId","");
                    CommonUtils.putPreference(context,"userType","");
                    CommonUtils.putPreference(context,"userMessage","");
                    CommonUtils.putPreference(context,"userIsLogin",false);
                    ToastHelper.showToastWithState(this,ToastHelper.ToastState.success,"退出登录成功");
                    //通过显示我的刷新退出登陆
                    Intent intent=new Intent();
                    intent.setAction("com.galvilor.ServiceOfHunanGov.LoginBroadcastReceiver");
                    intent.setComponent(new ComponentName(context,LoginReceiver.class));
                    sendBroadcast(intent);
                    finish();
                }
            }
            break;
            case R.id.settingAboutUs: {
                startActivity(new Intent(context,AboutActivity.class));
            }
            break;
            default:break;
        }
    }

    @Override
    public void loadData() {
        this.context = this;
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.titleView.setText(R.string.txt_settings);
        titleBar.setStatusBarColor(R.color.white);
        //显示缓存空间
        clearCache.setDetailText(CommonUtils.getCacheSize(context));
        //显示当前版本
        checkUpdate.setDetailText(getResources().getString(R.string.txt_version, CommonUtils.getVersionName(context)));
        //检查版本更新
        CommonUtils.checkAppUpdate(update -> {
            if (!CommonUtils.getVersionName(context).equals(update.getVersion())) {
                this.appUpdate=update;
                //显示新版本提示
                QMUICommonListItemView itemView = this.checkUpdate;
                itemView.showNewTip(true);
                checkUpdate.setDetailText("有新版本可用");
            }
        });
        isLoggedIn = PopupHelper.isUserLoggedIn(context);
        // The logout button uses themeColor when logged in and themeColorTouMing otherwise.
        logOut.setBackgroundColor(getResources().getColor(isLoggedIn?R.color.themeColor:R.color.themeColorTouMing));
    }
}
