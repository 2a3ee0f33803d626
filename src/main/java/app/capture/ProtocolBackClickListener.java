/*
 * Handles the back button of the protocol page's WebView. While history remains, it steps back one
 * page. Only on the first page does it report cancellation to the ID card scan listener and finish
 * the activity.
 */
package app.capture;

import android.view.View;

import com.webank.mbank.ocr.ui.FaceProtocalActivity;
import com.webank.normal.tools.WLogger;

public class ProtocolBackClickListener implements View.OnClickListener {
    public final FaceProtocalActivity activity;

    public ProtocolBackClickListener(FaceProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            WLogger.d("FaceProtocalActivity", "手机返回键，回到上一页");
            activity.webView.goBack();
        } else {
            WLogger.d("FaceProtocalActivity", "左上角返回键，无上一页，退出授权sdk");
            // The listener is optional. When it is absent, the activity still finishes without
            // reporting.
            if (activity.sdk.getIDCardScanResultListener() != null) {
                activity.sdk.getIDCardScanResultListener().onFinish("200100", "左上角返回键：用户授权中取消");
            }
            activity.finish();
        }
    }
}
