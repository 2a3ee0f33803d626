/*
 * Runs the launch screen, which shows guide pages, fires startup requests, asks for permissions
 * and then moves on to HomeActivity, either through a countdown or through the skip button.
 * loadData builds the pages from guide records stored in the local database, falling back to three
 * bundled images when there are none. These pages go to a ViewPager linked to a TabLayout of dots.
 * It then posts Base64-encoded JSON to the same ad endpoint twice with different type values,
 * sends device details, checks the saved login when a user id is stored, checks for an update and
 * requests PERMISSIONS. Both exit paths cancel requests tagged "APP_UPDATE" and remove pending
 * countdown ticks before finishing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdGuide;
import com.galvilor.ServiceOfHunanGov.entity.db.DaoSession;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import e.t.CommonUtils;

import app.list.adapter.BannerPagerAdapter;
import app.ui.base.BaseActivity;
import app.callback.BannerLoadCallback;
import app.callback.BannerTypeToken;
import app.callback.GuideLoadCallback;
import app.callback.GuidePageChangeListener;
import app.callback.GuideTypeToken;
import app.callback.IgnoreResultCallback;
import app.callback.UserLoginCallback;
import app.dialog.UpdateDialog;
import app.common.ApiUrls;
import app.common.DbManager;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * Description: APP启动页
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Request code given to the permission request and compared in onRationaleDenied to recognise
     * this screen's request.
     */
    private static final int PERMISSION_REQUEST_CODE = 999;

    @BindView(R.id.mainSkip)
    public QMUIRoundButton mBtnSkip;
    @BindView(R.id.mainTabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.mainViewPager)
    public ViewPager viewPager;

    /**
     * Set at the start of loadData and used by the handler and click listener, so loadData must
     * run before either fires.
     */
    public Context context;
    /**
     * Obtained from DbManager in loadData and used to read the stored guide records.
     */
    public DaoSession daoSession;
    //倒计时（秒）
    public int countdown = 9;
    public Gson jsonParser = new Gson();
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    countdown--;
                    if (countdown == 0) {
                        Intent intent = new Intent(context, HomeActivity.class);
                        OkGo.getInstance().cancelTag("APP_UPDATE");
                        // Drops any tick still queued so HomeActivity is not started twice.
                        handler.removeMessages(0);
                        startActivity(intent);
                        finish();
                    } else {
                        mBtnSkip.setText(
                                getResources().getString(R.string.txt_skip, String.valueOf(countdown)));
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public boolean firstLaunch = true;
    /**
     * 引导页
     */
    public List<ImageView> imageViews = new ArrayList<>();
    /**
     * Bundled fallback pages, used only when the database returns no guide records.
     */
    public int[] defaultPages = new int[]{R.mipmap.default_page_1, R.mipmap.default_page_2, R.mipmap.default_page_3};
    /**
     * Requested together in one EasyPermissions call; the user may grant or deny each one
     * separately.
     */
    public static final String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,//相机
            android.Manifest.permission.ACCESS_FINE_LOCATION,//精准的位置信息
            android.Manifest.permission.ACCESS_COARSE_LOCATION,//粗糙的位置信息
            android.Manifest.permission.READ_PHONE_STATE,//读取电话状态权限
            android.Manifest.permission.CALL_PHONE,//拨打电话权限
            android.Manifest.permission.READ_EXTERNAL_STORAGE,//读取外部存储卡存储权限
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE//存储写入权限
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void loadData() {
        context = this;

        //加载初始化启动页
        daoSession = DbManager.instance.getDaoSession();
        // Each stored record becomes one stretched page whose picture Glide loads asynchronously
        // from the record's URL, so a page can stay blank until its image arrives.
        List<SysAvdGuide> avdGuideList = daoSession.loadAll(SysAvdGuide.class);
        if (avdGuideList.size() > 0) {
            for (SysAvdGuide avdGuide : avdGuideList) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context)
                        .asBitmap()
                        .load(avdGuide.getAvdPicurl())
                        .into(imageView);
                imageViews.add(imageView);
            }
        } else {
            for (int image : defaultPages) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context)
                        .asBitmap()
                        .load(image)
                        .into(imageView);
                imageViews.add(imageView);
            }
        }
        viewPager.setCurrentItem(0);
        // The offscreen limit equals the page count (3 for the fallback pages), so no page is
        // destroyed and reloaded while swiping.
        viewPager.setOffscreenPageLimit(imageViews.size());
        viewPager.setAdapter(new BannerPagerAdapter(imageViews));
        // Passing true keeps the dots in step if the adapter's pages change.
        tabLayout.setupWithViewPager(viewPager, true);

        //调用启动页接口
        Map<String, String> params = new HashMap<>();
        // Values are Base64-encoded before going into the JSON body, as are the device fields
        // below; the userId in the login check is sent unencoded.
        params.put("type", Base64Util.encode("2"));
        params.put("terminalType", Base64Util.encode("1"));

        JSONObject jsonObject = new JSONObject(params);
        String avdsUrl = ApiUrls.AvdApi.avdsUrl;
        PostRequest httpRequest = new PostRequest<String>(avdsUrl);
        httpRequest.tag(this);
        httpRequest.tag(this);
        httpRequest.upJson(jsonObject.toString());
        httpRequest.execute(new GuideLoadCallback(this, new GuideTypeToken(this).getType()));
        mBtnSkip.setChangeAlphaWhenPress(true);
        //只有一张图片时直接显示跳过按钮并开始倒计时
        if (imageViews.size() <= 1) {
            mBtnSkip.setVisibility(View.VISIBLE);
            // A zero delay runs the first tick on the next message-loop pass, so the button shows
            // 8 almost at once.
            handler.sendEmptyMessageDelayed(0, 0);
        }
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        //手动跳过
        mBtnSkip.setOnClickListener((View v) -> {
            // Follows the same exit as the countdown; finish removes this screen from the back
            // stack, so Back from HomeActivity does not return to it.
            Intent intent = new Intent(context, HomeActivity.class);
            startActivity(intent);
            OkGo.getInstance().cancelTag("APP_UPDATE");
            handler.removeMessages(0);
            finish();
        });

        //调用移动终端信息接口
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Map<String, String> termParam = new HashMap<>();
        termParam.put("phoneType", Base64Util.encode("1"));
        termParam.put("phoneModel", Base64Util.encode(android.os.Build.MODEL));
        termParam.put("phoneManufacturer", Base64Util.encode(android.os.Build.BRAND));
        termParam.put("phoneVersion", Base64Util.encode(Build.VERSION.RELEASE));
        // Sent as height then width, for example "2340*1080" for a 1080 by 2340 portrait display,
        // before encoding.
        termParam.put("phoneResolvingPower", Base64Util.encode(displayMetrics.heightPixels + "*" + displayMetrics.widthPixels));
        JSONObject json = new JSONObject(termParam);
        String phoneTermUrl = ApiUrls.phoneTermUrl;
        PostRequest termRequest = new PostRequest<String>(phoneTermUrl);
        termRequest.tag(this);
        termRequest.tag(this);
        termRequest.upJson(json.toString());
        // The reply to the device report goes to IgnoreResultCallback.
        termRequest.execute(new IgnoreResultCallback(this));

        //检测APP用户是否保持登录状态
        String userId = PopupHelper.getUserId(context);
        // An empty string means no saved login, so the token check is sent only when an id exists.
        if (!"".equals(userId)) {
            Map<String, String> user = new HashMap<>();
            user.put("userId", userId);
            JSONObject Object = new JSONObject(user);
            String checkTokenUrl = ApiUrls.UserApi.checkTokenUrl;
            PostRequest httpRequest1 = new PostRequest<String>(checkTokenUrl);
            httpRequest1.tag(this);
            httpRequest1.tag(this);
            httpRequest1.upJson(Object.toString());
            httpRequest1.execute(new UserLoginCallback(this));
        }

        //检测APP版本更新
        CommonUtils.checkAppUpdate(appUpdate -> {
            String currentVersion = CommonUtils.getVersionName(context);
            // Any difference from the server's version string, not only a newer version, opens the
            // dialog; its fragment tag "APP_UPDATE" is the same string whose requests are
            // cancelled when this screen is left.
            if (!currentVersion.equals(appUpdate.getVersion())) {
                //弹框提示用户更新APP
                UpdateDialog updateDialog = new UpdateDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("update", appUpdate);
                updateDialog.setArguments(bundle);
                updateDialog.show(getSupportFragmentManager(), "APP_UPDATE");
            }
        });

        //APP权限申请
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, PERMISSION_REQUEST_CODE, PERMISSIONS)
                        .setRationale(R.string.txt_rationale)
                        .setPositiveButtonText(R.string.txt_affirm)
                        .setNegativeButtonText(R.string.txt_cancel)
                        .build());

        //调用广告接口（type为1）
        Map<String, String> addressParams = new HashMap<>();
        addressParams.put("type", Base64Util.encode("1"));
        addressParams.put("terminalType", Base64Util.encode("1"));
        JSONObject addressObject = new JSONObject(addressParams);
        String addressUrl = ApiUrls.AvdApi.avdsUrl;
        PostRequest addressHttps = new PostRequest<String>(addressUrl);
        addressHttps.tag(this);
        addressHttps.upJson(addressObject.toString());
        addressHttps.tag(this);
        // Banner results go to their own callback and type token, separate from the guide request
        // above, although both requests use the same URL.
        addressHttps.execute(new BannerLoadCallback(this, new BannerTypeToken(this).getType()));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions处理申请权限的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    /**
     * 权限获取失败
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        /**
         * 如果拒绝权限，则弹出一个框说明为什么需要这个权限，需要这个权限做什么事,然后引导去设置里面打开权限
         */
        PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(this);
        // One permanently denied permission is enough to show the settings dialog, so the loop
        // stops at the first one it finds.
        boolean somePermissionPermanentlyDenied = false;
        for (String deniedPermission : perms) {
            if (permissionHelper.permissionPermanentlyDenied(deniedPermission)) {
                somePermissionPermanentlyDenied = true;
                break;
            }
        }

        // If every denied permission can still be asked for again, nothing is shown here.
        if (somePermissionPermanentlyDenied) {
            String content = getString(R.string.txt_permissions_statement);
            String affirm = getString(R.string.txt_affirm);
            String cancel = getString(R.string.txt_cancel);
            String rationale = getString(R.string.txt_rationale);

            // Code under which the result of the settings screen is delivered back to this
            // activity.
            int settingsRequestCode = 16061;
            //打开应用权限配置页面
            new AppSettingsDialog.Builder(this)
                    .setRequestCode(settingsRequestCode)
                    .setRationale(TextUtils.isEmpty(rationale) ? getString(pub.devrel.easypermissions.R.string.rationale_ask_again) : rationale)
                    .setTitle(TextUtils.isEmpty(content) ? getString(pub.devrel.easypermissions.R.string.title_settings_dialog) : content)
                    .setPositiveButton(TextUtils.isEmpty(affirm) ? getString(android.R.string.ok) : affirm)
                    .setNegativeButton(TextUtils.isEmpty(cancel) ? getString(android.R.string.cancel) : cancel)
                    .build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Only a refused rationale for this screen's own request code is logged.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            CommonUtils.log("d", "PERMISSION_REQUEST_CODE", "权限申请失败");
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending tick, so the handler cannot start HomeActivity after
        // this screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag("APP_UPDATE");
        super.onDestroy();
    }
}
