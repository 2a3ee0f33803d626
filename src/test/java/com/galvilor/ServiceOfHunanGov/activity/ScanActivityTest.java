/*
 * Robolectric tests for the QR scan screen that run from the home page's popup menu to the screen
 * the scan result starts. `openScan` reaches the scanner the way a user does. `picture` writes a
 * PNG whose pixels come from a ZXing bit matrix. `pickFromAlbum` hands that file back as the album
 * picker's result. The tests then poll with `until` for the activity to finish or for a toast, and
 * inspect the Intent it started. Each test starts and resets the stub server before anything else
 * runs.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ui.common.PopupHelper;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets Bitmap.setPixel and PNG compression work on real pixels, which the
 * screen then has to decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    @Before
    public void server() {
        // start runs before reset, so each test begins from the server's reset state whatever an
        // earlier test did.
        StubServer.start();
        StubServer.reset();
    }

    /** Opens ScanActivity through the home page's popup menu (扫一扫). */
    static ScanActivity openScan() {
        // setup() drives the home activity through create, start and resume before its fragments
        // are read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment first = (HomeFragment) home.fragments.get(0);
        first.homeMore.performClick();
        // The popup is shown through posted work, so the main looper is drained before its content
        // view is read.
        shadowOf(getMainLooper()).idle();
        // The shown popup is read from the static PopupHelper.popupWindow field, not from the
        // activity.
        RecyclerView menu = PopupHelper.popupWindow.getContentView().findViewById(R.id.popupRecyclerView);
        assertEquals("扫一扫", ((TextView) menu.getChildAt(0).findViewById(R.id.popup_home_tv)).getText().toString());
        menu.getChildAt(0).performClick();
        // The shadow records the started Intent instead of launching anything; it is rebuilt below
        // as the system would.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    /** A picture file holding a QR code of this text (or no code at all when text is null). */
    static Uri picture(String text) throws Exception {
        // The picture is a white 300x300 canvas, so a null text yields a picture with no code in
        // it.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        if (text != null) {
            // The matrix has the same 300x300 size as the bitmap, so each true cell maps to
            // exactly one pixel that is painted black.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, 0xFF000000);
                    }
                }
            }
        }
        // The nanoTime suffix gives each call its own cache file, so two pictures in one test
        // never overwrite each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the module edges survive exactly; the quality argument of 100
            // has no effect on PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps 相册, answers the picker with this picture and waits for the decoding. */
    static void pickFromAlbum(ScanActivity scan, Uri picture) {
        scan.findViewById(R.id.scanPhoto).performClick();
        Intent picker = shadowOf(scan).getNextStartedActivity();
        // The album button must ask for ACTION_GET_CONTENT; a different action would fail here,
        // before any result is delivered.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // receiveResult calls the screen's onActivityResult with RESULT_OK and the file Uri as the
        // picked data.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** A code for the app's own host, picked from the album, opens that page. */
    @Test
    public void anAlbumCodeOfTheAppsHostOpensItsPage() throws Exception {
        ScanActivity scan = openScan();
        pickFromAlbum(scan, picture("http://app.service.example/h5/guide.html?id=7"));
        // Decoding runs outside the test thread, so the test polls until the screen finishes
        // rather than checking once.
        until(() -> scan.isFinishing());
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), intent.getComponent().getClassName());
        // The scanned text is passed on unchanged as the URL extra, query string included.
        assertEquals("http://app.service.example/h5/guide.html?id=7", intent.getStringExtra("URL"));
        assertEquals("1", intent.getStringExtra("webType"));
    }

    /** Another host's code is not opened; a picture with no code says none was found. */
    @Test
    public void otherCodesAndPicturesWithoutOneAreRefused() throws Exception {
        ScanActivity scan = openScan();
        pickFromAlbum(scan, picture("http://elsewhere.example/pay?id=1"));
        // A readable code for another host gives the not-identified toast.
        until(() -> scan.getString(R.string.txt_not_identify_qr_code).equals(toast()));
        pickFromAlbum(scan, picture(null));
        // A blank picture gives the different not-found toast.
        until(() -> scan.getString(R.string.txt_not_find_qr_code).equals(toast()));
        // Neither refused case starts any screen.
        assertNull(shadowOf(scan).getNextStartedActivity());
        // The scanner also stays open, so the user can try again.
        assertTrue(!scan.isFinishing());
    }

    /** The torch switch toggles its label and icon. */
    @Test
    public void torchSwitchTogglesItsLabel() {
        ScanActivity scan = openScan();
        assertEquals(scan.getString(R.string.txt_scan_open), scan.scanSwitchTv.getText().toString());
        scan.scanSwitchIv.performClick();
        // Draining the looper lets the click's posted updates reach the label before it is
        // compared.
        shadowOf(getMainLooper()).idle();
        // The flash state goes 0 → 1 → 0 across two taps, and the label follows it each time.
        assertEquals(1, scan.flashState);
        assertEquals(scan.getString(R.string.txt_scan_close), scan.scanSwitchTv.getText().toString());
        scan.scanSwitchIv.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, scan.flashState);
        assertEquals(scan.getString(R.string.txt_scan_open), scan.scanSwitchTv.getText().toString());
    }
}
