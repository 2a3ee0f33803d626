/*
 * Applies a downloaded device control list to the SDK settings. It first scans special_phones for
 * an entry matching this phone's model, where a phoneSDK of "0" matches any Android version. The
 * first match goes to PhoneChecker.reportResult, and the scan stops there. Without a match, the
 * non-empty fields of other_phones override the blur thresholds, size percent, frame count and
 * time limit, and they enable autofocus when the model appears in the autofocus text. The
 * checker's callback receives onSuccess after the settings are applied, or onFail on a network
 * failure or a null response.
 */
package app.device;

import android.text.TextUtils;

import com.webank.mbank.ocr.net.CommonPhoneControlInfo;
import com.webank.mbank.ocr.net.GetCdnInfoResponse;
import com.webank.mbank.ocr.net.SpecialPhoneControlInfo;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class CdnInfoCallback implements WeReq.WeCallback {

    public final PhoneChecker checker;

    public CdnInfoCallback(PhoneChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart(WeReq weReq) {

    }

    @Override
    public void onFailed(WeReq weReq, int i, int i1, String s, IOException e) {
        checker.callback.onFail();
    }

    @Override
    public void onSuccess(WeReq weReq, Object o) {
        GetCdnInfoResponse cdnInfoResponse = (GetCdnInfoResponse) o;
        if (cdnInfoResponse != null) {
            SpecialPhoneControlInfo[] phones = cdnInfoResponse.special_phones;
            final CommonPhoneControlInfo info = cdnInfoResponse.other_phones;
            if (phones != null) {
                for (int i = 0; i < phones.length; i++) {
                    String model = phones[i].phoneModel;
                    String androidVersion = phones[i].phoneSDK;
                    // The model must match exactly. For example, an entry with phoneSDK "0"
                    // matches on any version, while an entry with "9" needs androidVersion "9".
                    if (checker.phone.model.equals(model) && "0".equals(androidVersion)) {
                        WLogger.d("CheckPhoneList", "bingo!此手机在问题手机列表中! ");
                        PhoneChecker.reportResult(checker, phones[i]);
                        return;
                    }
                    if (checker.phone.model.equals(model) && checker.phone.androidVersion.equals(androidVersion)) {
                        WLogger.d("CheckPhoneList", "bingo!此手机在问题手机列表中! ");
                        PhoneChecker.reportResult(checker, phones[i]);
                        return;
                    }
                }
            }

            WLogger.d("CheckPhoneList", "本机检测结束，不在问题机型中!");
            if (info != null) {
                if (!TextUtils.isEmpty(info.idCardBlur)) {
                    // Values arrive as text. A non-numeric value throws NumberFormatException
                    // here, before onSuccess is reached.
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
                // This is a substring test, so a model name contained in a longer listed name also
                // enables autofocus.
                if (!TextUtils.isEmpty(info.autofocus) && info.autofocus.contains(checker.phone.model)) {
                    checker.sdk.setShoudAutoFocus(true);
                }
            }
            checker.callback.onSuccess();
        } else {
            checker.callback.onFail();
        }
    }
}
