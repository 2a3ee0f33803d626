/*
 * Shows the about screen. loadData sets up the title bar, writes the app version into the version
 * text, and renders ApiUrls.sweepCodeUrl as a QR code bitmap in the image view. The click handler
 * counts taps on that QR image. Both views are filled in by AboutActivity_ViewBinding, so they
 * must be bound before loadData uses them.
 */
package com.galvilor.ServiceOfHunanGov.activity.setting;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;

import e.t.CommonUtils;

import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.TitleBar2;
import app.ui.common.ToastHelper;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.aboutVersion)
    public TextView version;
    @BindView(R.id.aboutQrCode)
    public ImageView qrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Counts taps on the QR image. It resets to 0 when it reaches 15, so the toast appears on taps
     * 15, 30, 45 and so on.
     */
    public int clickCount = 0;

    @OnClick({R.id.aboutQrCode})
    public void aboutOnClick(View view) {
        switch (view.getId()) {
            case R.id.aboutQrCode: {
                //连续点击二维码15次暗示技术支持商
                if (++clickCount == 15) {
                    clickCount = 0;
                    ToastHelper.showToast(this, "技术服务支撑商：示例单位");
                }
            }
            break;
            default:break;
        }
    }

    @Override
    public void loadData() {
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.titleView.setText(R.string.txt_about_us);
        titleBar.setStatusBarColor(R.color.white);
        version.setText(getResources().getString(R.string.txt_version, CommonUtils.getVersionName(this)));
        // The QR side length is 175 dp converted to pixels for the device's screen density.
        Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(ApiUrls.sweepCodeUrl, CommonUtils.dp2px(this, 175.0F));
        qrCode.setImageBitmap(qrCodeBitmap);
    }
}
