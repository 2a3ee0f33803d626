/*
 * Scans QR codes from the camera or from a picked gallery image, and opens the result in
 * NewsWebActivity when it is an http or https link on the service host. loadData makes this
 * activity the ZXingView delegate, so decodeQRCode results and live scans both arrive in
 * onScanQRCodeSuccess. The camera and scan frame start in onStart and stop in onStop, which also
 * resets the flashlight toggle, and onDestroy releases the view. flashState mirrors the light and
 * keeps the switch label and icon in step with it.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import e.t.CommonUtils;

import app.ui.base.BaseActivity;
import app.mobile.core.engine.PickerImageEngine;
import app.ui.common.ToastHelper;

import java.util.EnumSet;
import java.util.List;

/**
 * Description: 扫描二维码
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.scanTitleBar)
    public LinearLayout titleBar;
    /**
     * Not bound by annotation: loadData finds it by id, so it stays null until then, and onStart,
     * onStop and onDestroy rely on loadData having run first.
     */
    public ZXingView qrCodeView;
    @BindView(R.id.scanSwitchTv)
    public TextView scanSwitchTv;
    @BindView(R.id.scanSwitchIv)
    public ImageView scanSwitchIv;

    public Context context;
    // 0：闪光灯关闭状态
    // 1：闪光灯打开状态
    public int flashState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void loadData() {
        context = this;
        /*透明状态栏*/
        CommonUtils.setTranslucentStatusBar(this, titleBar, 0);
        qrCodeView = findViewById(R.id.zxingView);
        qrCodeView.setDelegate(this);
    }

    @OnClick({R.id.scanReturn, R.id.scanPhoto, R.id.scanSwitchIv})
    public void scanOnClick(View view) {
        switch (view.getId()) {
            case R.id.scanReturn:
                /*返回上一页*/
                finish();
                break;
            case R.id.scanPhoto:
                /*相册选取*/
                selectPhoto();
                break;
            case R.id.scanSwitchIv:
                /*闪光灯*/
                if (flashState == 0) {
                    flashState = 1;
                    qrCodeView.openFlashlight();
                    scanSwitchTv.setText(R.string.txt_scan_close);
                    scanSwitchIv.setImageResource(R.mipmap.icon_scan_flashlight_open);
                } else if (flashState == 1) {
                    flashState = 0;
                    qrCodeView.closeFlashlight();
                    scanSwitchTv.setText(R.string.txt_scan_open);
                    scanSwitchIv.setImageResource(R.mipmap.icon_scan_flashlight_close);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 996 is the code selectPhoto passes to the picker, so only picker results are decoded
        // here.
        if (resultCode == RESULT_OK && requestCode == 996) {
            List<String> pathList = Matisse.obtainPathResult(data);
            // maxSelectable(1) in selectPhoto means the first path is the only pick.
            String scanPath = pathList.get(0);
            ZXingView qRCodeView = qrCodeView;
            qRCodeView.decodeQRCode(scanPath);
        }
    }

    /**
     * 从相册选取二维码图片
     */
    private void selectPhoto() {
        // Limits the picker to five image types and a single item; the chosen path comes back
        // through onActivityResult with code 996.
        Matisse.from(ScanActivity.this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP), false)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new PickerImageEngine())
                .forResult(996);
    }

    /**
     * 复写扫描结果回调方法
     *
     * @param result 扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        //震动反馈
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // getSystemService can return null for the vibrator, so the 200 ms buzz is skipped in that
        // case.
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
        // After an empty or rejected result, startSpot resumes scanning so the user can try again.
        if (TextUtils.isEmpty(result)) {
            qrCodeView.startSpot();
            showMessage(ToastHelper.ToastState.error, R.string.txt_not_find_qr_code);
        } else if (isServiceUrl(result)) {
            Intent intent = new Intent(context, NewsWebActivity.class);
            intent.putExtra("URL", result);
            intent.putExtra("webType", "1");
            startActivity(intent);
            finish();
        } else {
            qrCodeView.startSpot();
            showMessage(ToastHelper.ToastState.error, R.string.txt_not_identify_qr_code);
        }
    }

    /**
     * 判断扫描结果是否为本服务域名下的http/https地址
     *
     * @param url 扫描结果
     */
    private static boolean isServiceUrl(String url) {
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "app.service.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * 复写光亮改变回调方法
     *
     * @param isDark 是否光线较暗
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * 复写打开相机错误回调方法
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        showMessage(ToastHelper.ToastState.error, R.string.txt_camera_open_error);
    }

    @Override
    public void onStart() {
        super.onStart();
        //初始化扫描二维码，展示扫描框等
        qrCodeView.startCamera();
        qrCodeView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        //关闭扫描
        qrCodeView.stopCamera();
        // The toggle is set back to off while the camera is stopped, so the next tap tries to open
        // the light and the label reads correctly.
        flashState = 0;
        scanSwitchTv.setText(R.string.txt_scan_open);
        scanSwitchIv.setImageResource(R.mipmap.icon_scan_flashlight_close);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        //销毁二维码扫描控件并释放资源文件
        qrCodeView.onDestroy();
        super.onDestroy();
    }

}
