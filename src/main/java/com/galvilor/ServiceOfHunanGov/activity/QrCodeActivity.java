/*
 * Runs a camera QR scanner that can also decode a QR image picked from the gallery. Results from
 * either source arrive in a(String): an empty result goes back to recognition, an http or https
 * link to host scan.portal.example opens NewsWebActivity and closes this screen, and any other
 * text only shows a message. The flash button flips flashLightControl between 0 and 1 and swaps
 * its label and icon, and onStop puts all three back to the off state.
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

import c.u.O;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galvilor.ServiceOfHunanGov.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import app.client.core.base.BaseActivity;
import app.client.core.engine.ImageLoaderEngine;

/**
 * 描述： 扫码
 */
public class QrCodeActivity extends BaseActivity implements QRCodeView.a_2/*二维码识别监听器*/{

    /**
     * QrCodeActivity_ViewBinding assigns this field, codeSwitchIv and codeSwitchTv; initView sets
     * only context and scannerView.
     */
    public LinearLayout titleBar;
    public ZXingView scannerView;  //二维码控件
    public ImageView codeSwitchIv;
    public TextView codeSwitchTv;

    //0表示关闭闪光灯
    public int flashLightControl = 0;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initView() {
        context = this;
        O.a(context, titleBar, 0);
        scannerView = (ZXingView) findViewById(R.id.zxingView);
        // This activity implements QRCodeView.a_2, so its a(String) and e() overrides are the
        // callbacks the scanner can reach.
        scannerView.setDelegate(this/*二维码识别监听器*/);
    }

    /**
     * Only the back, gallery and flash ids are handled; any other view id changes nothing.
     */
    public void qrCodeClick(View v) {
        switch (v.getId()) {
            case R.id.qrCodeBack:   //返回
                finish();
                break;
            case R.id.code_photo:   //图库
                photo();
                break;
            case R.id.codeSwitchIv: //闪光灯开关
                // Only 0 and 1 are ever stored, so each click takes the other branch; after going
                // from 0 to 1 the label shows txt_scan_close, offering the opposite action.
                if (flashLightControl == 0) {
                    flashLightControl = 1;
                    scannerView.e();
                    codeSwitchTv.setText(R.string.txt_scan_close);
                    codeSwitchIv.setImageResource(R.mipmap.flashlight_close);
                } else if (flashLightControl == 1) {
                    flashLightControl = 0;
                    scannerView.a();
                    codeSwitchTv.setText(R.string.txt_scan_open);
                    codeSwitchIv.setImageResource(R.mipmap.flashlight_open);
                }
                break;
        }
    }

    private void photo() {
        // At most one image can be chosen, and 996 is the request code that onActivityResult
        // checks for this picker.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)   //最大可选
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new ImageLoaderEngine())
                .forResult(996);
    }

    @Override
    public void onStart() {
        super.onStart();
        // These calls repeat on every onStart, for example on return from the gallery picker.
        scannerView.h();
        scannerView.j();
    }

    @Override
    public void onStop() {
        scannerView.k();
        // The flag is reset together with the label and icon so they still match when the screen
        // is shown again.
        flashLightControl = 0;
        codeSwitchTv.setText(R.string.txt_scan_open);
        codeSwitchIv.setImageResource(R.mipmap.flashlight_open);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        scannerView.d();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; with maxSelectable(1) the chosen
        // path is at index 0.
        if (resultCode == RESULT_OK && requestCode == 996) {
            String path = Matisse.obtainPathResult(data).get(0);
            scannerView.a(path);    //解析二维码图片
        }
    }

    //扫描结果
    @Override
    public void a(String result) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // getSystemService may return null, in which case the 300 ms vibration is skipped;
        // otherwise it runs for every result, including empty ones.
        if (vibrator != null) vibrator.vibrate(300);
        if (TextUtils.isEmpty(result)/*识别不到二维码*/)
            scannerView.i();    //继续识别
        else {
            if (isPortalUrl(result)) {
                Intent intent = new Intent(context, NewsWebActivity.class)
                        .putExtra("URL", result)
                        .putExtra("webType", "1");
                startActivity(intent);
                finish();
            } else {
                O.a(context, false, "暂不支持识别外部二维码");
            }
        }
    }

    private static boolean isPortalUrl(String result) {
        if (result.indexOf('\\') >= 0) return false;
        Uri uri = Uri.parse(result);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "scan.portal.example".equalsIgnoreCase(uri.getHost());
    }

    //打开摄像头失败
    @Override
    public void e() {
        O.b(context, "打开摄像头失败");
    }
}
