/*
 * Starts the device check as soon as it is constructed. It records the phone's model and Android
 * version, takes the SDK singleton, and issues a GET for the control list. CdnInfoCallback handles
 * the reply using this object's fields. reportResult is the matched-device path: it copies a
 * special entry's non-empty settings into the SDK and then signals success.
 */
package app.device;

import android.text.TextUtils;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.GetCdnInfoResponse;
import com.webank.mbank.ocr.net.SpecialPhoneControlInfo;
import com.webank.mbank.wehttp.WeOkHttp;
import com.webank.mbank.wehttp.WeReq;

public class PhoneChecker {
    public PhoneInfo phone;
    public WbCloudOcrSDK.PullCdnCallback callback;
    public WbCloudOcrSDK sdk;

    public PhoneChecker(String model, String androidVersion, WbCloudOcrSDK.PullCdnCallback callback) {
        phone = new PhoneInfo(model, androidVersion);
        this.callback = callback;
        sdk = WbCloudOcrSDK.getInstance();
        WeOkHttp httpUtil = new WeOkHttp();
        WeReq req = httpUtil.get("https://cdn.example/faceid/cloudocr_newest.json");
        // CdnInfoCallback reads phone, callback and sdk from this checker, so all three are
        // assigned before execute.
        req.execute(GetCdnInfoResponse.class, new CdnInfoCallback(this));
    }

    /**
     * A matched entry never sets the autofocus flag. A null entry applies nothing but still
     * reports success, and a non-numeric value throws before success is reported.
     */
    public static void reportResult(PhoneChecker checker, SpecialPhoneControlInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.idCardBlur)) {
                checker.sdk.setIdCardBlur(Float.parseFloat(info.idCardBlur));
            }

            if (!TextUtils.isEmpty(info.bankCardBlur)) {
                checker.sdk.setBankCardBlur(Float.parseFloat(info.bankCardBlur));
            }

            if (!TextUtils.isEmpty(info.sizePercent)) {
                checker.sdk.setSizePercent(Float.parseFloat(info.sizePercent));
            }

            if (!TextUtils.isEmpty(info.frameCount)) {
                checker.sdk.setFrameCount(Integer.parseInt(info.frameCount));
            }

            if (!TextUtils.isEmpty(info.timeLimit)) {
                checker.sdk.setTimeLimit(Integer.parseInt(info.timeLimit));
            }
        }

        checker.callback.onSuccess();
    }
}
