/*
 * Builds an about screen. Its centre image is a QR code generated at start-up from
 * ApiUrls.QR_CODE_CONTENT, with the launcher icon painted over the middle, and a version line sits
 * beneath it. AboutActivity_ViewBinding fills the view fields and routes taps on the return view
 * and the QR image to aboutClick. initView stores context first, because the later calls in
 * initView and both branches of aboutClick pass it to O.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.service.common.base.BaseActivity;
import app.service.common.config.ApiUrls;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class AboutActivity extends BaseActivity {

    public Context context;
    public ImageView aboutQrCode;
    public TextView aboutVersion;
    public RelativeLayout titleBar;

    /**
     * The return view closes the screen. The QR image passes the app_name string and the context
     * set in initView to O.b, so this handler relies on initView having run.
     */
    public void aboutClick(View view) {
        switch (view.getId()) {
            case R.id.aboutReturn:
                finish();
                break;
            case R.id.aboutQrCode:
                O.b(context, getResources().getString(R.string.app_name));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        context = this;

        O.a(context, titleBar, 0);

        Bitmap logoBitmap = null;

        // Above LOLLIPOP (API 22 and later), the launcher drawable is drawn through a Canvas onto
        // a new ARGB_8888 bitmap of its intrinsic size. That works for any Drawable type. Older
        // releases decode the resource directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable myIcon = getDrawable(R.mipmap.ic_launcher);
            if (myIcon != null) {
                logoBitmap = Bitmap.createBitmap(myIcon.getIntrinsicWidth(), myIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(logoBitmap);
                myIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                myIcon.draw(canvas);
            }
        } else {
            logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }

        String content = ApiUrls.QR_CODE_CONTENT;

        Bitmap bitMap = null;
        try {

            BitMatrix bitMatrix = null;

            Hashtable hashtable = new Hashtable();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");// 字符编码
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//H=可有效恢复30%的数据丢失;容错率
            hashtable.put(EncodeHintType.MARGIN, 1);// 边框距.

            // The matrix is requested at 500 by 500. The pixel array, the loops and the output
            // bitmap below hard-code the same 500, so all of them must change together.
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500, hashtable);
            //生成二维码像素数据组
            int mWidth = bitMatrix.getWidth();//获取二维码的宽
            int mHeight = bitMatrix.getHeight();//获取二维码的高
            int centerX = mWidth / 2;
            int centerY = mHeight / 2;

            //生成新的包含logo的二维码
            //压缩logo的大小
            int mLogoWidth = 50;
            int mLogoHeight = 50;

            // 缩放logo尺寸
            Matrix matrix = new Matrix();
            float sx = (float) 2 * mLogoWidth / logoBitmap.getWidth();
            float sy = (float) 2 * mLogoHeight / logoBitmap.getHeight();
            matrix.setScale(sx, sy);

            Bitmap mLogoImage = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap
                    .getHeight(), matrix, false);

            int[] pixels = new int[500 * 500];

            // Fills every pixel row by row. With the centre at 250, the logo window covers x and y
            // from 201 to 299 (the bounds are strict), and getPixel reads logo coordinates 1 to
            // 99, inside the 100-pixel scaled logo. Outside the window, set modules become opaque
            // black and clear ones opaque white.
            for (int y = 0; y < 500; y++) {
                for (int x = 0; x < 500; x++) {
                    // 二维码中心区域填充logo像素
                    if (x > centerX - mLogoWidth && x < centerX + mLogoWidth && y > centerY - mLogoHeight && y <
                            centerY + mLogoHeight) {
                        pixels[y * mWidth + x] = mLogoImage.getPixel(x - centerX + mLogoWidth, y - centerY +
                                mLogoHeight);
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * 500 + x] = 0xff000000;
                        } else {
                            pixels[y * 500 + x] = 0xffffffff;
                        }
                    }
                }
            }
            bitMap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            bitMap.setPixels(pixels, 0, 500, 0, 0, 500, 500);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        aboutQrCode.setImageBitmap(bitMap);

        // The version text fills the txt_version format with the value returned by O.j for this
        // context.
        aboutVersion.setText(getResources().getString(R.string.txt_version, O.j
                (context)));
    }
}
