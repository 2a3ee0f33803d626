/*
 * Opens the about screen the way a user reaches it, from the home page's my tab through the
 * settings, and checks its version text and QR code. The QR image's pixels are copied out of its
 * bitmap and decoded with ZXing, and the decoded text must equal ApiUrls.sweepCodeUrl. Wait.fresh
 * prepares each test.
 */
package com.galvilor.ServiceOfHunanGov.activity.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.Wait;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.common.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.tapMy;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native graphics mode set below makes the bitmap hold real drawn pixels for the decoder to
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {

    @Before
    public void server() {
        Wait.fresh();
    }

    /** 关于我们 in the settings shows the version name and a QR code holding the download address. */
    @Test
    public void aboutShowsVersionAndDownloadQrCode() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, tapMy(home, R.id.mySetting)).setup().get();
        Wait.tap(setting.findViewById(R.id.settingAboutUs));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("版本 1.0", about.version.getText().toString());

        Bitmap qr = ((BitmapDrawable) about.qrCode.getDrawable()).getBitmap();
        // The array holds one ARGB int per pixel, width times height, filled row by row with the
        // width as stride.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // decode throws when it finds no QR code, which fails the test through its throws clause.
        assertEquals(ApiUrls.sweepCodeUrl, new QRCodeReader().decode(image).getText());
    }
}
