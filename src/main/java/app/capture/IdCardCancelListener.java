/*
 * Closes the ID card edit screen when clicked, first sending code 200101 to the SDK's ID card scan
 * result listener if one is registered, so the listener hears of the exit.
 */
package app.capture;

import android.view.View;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.ui.IDCardEditActivity;

public class IdCardCancelListener implements View.OnClickListener {
    public final IDCardEditActivity activity;

    public IdCardCancelListener(IDCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WbCloudOcrSDK.getInstance().getIDCardScanResultListener() != null){
            WbCloudOcrSDK.getInstance().getIDCardScanResultListener().onFinish("200101", "\u7528\u6237\u53d6\u6d88\u64cd\u4f5c");
        }
        activity.finish();
    }
}
