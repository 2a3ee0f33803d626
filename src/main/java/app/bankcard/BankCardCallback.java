/*
 * Handles the network reply to one bank card recognition request and passes the outcome back into
 * the shared CardScanProcessor. Every reply first stamps responseTime. Failures and non-zero codes
 * store an error code and message on the processor's sdk and then call handleRetry with a retry
 * flag. A success whose number has 16 or 19 digits goes to handleBankCardResponse. Any other
 * number is cached on the processor, and canProcess is set so that recognition continues until the
 * same number comes back twice in a row.
 */
package app.bankcard;

import android.text.TextUtils;

import com.webank.mbank.ocr.net.EXBankCardResult;
import com.webank.mbank.ocr.net.GetBankCardResult;
import com.webank.mbank.ocr.net.ResultOfBank;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class BankCardCallback implements WeReq.WeCallback {

    public final CardScanProcessor presenter;

    public BankCardCallback(CardScanProcessor presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onFinish() {
    }

    @Override
    public void onStart(WeReq weReq) {

    }

    @Override
    public void onFailed(WeReq weReq, int i, int i1, String s, IOException e) {
        presenter.responseTime = System.currentTimeMillis();
        presenter.sdk.setErrorCode("100101");
        presenter.sdk.setErrorMsg("网络出小差啦");
        WLogger.i(CardScanProcessor.TAG, "user no net！" + s);
        // Transport failures always pass retry flag "0", while server-side errors default to "1".
        presenter.handleRetry("0");
    }

    @Override
    public void onSuccess(WeReq weReq, Object o) {
        BaseResponse<ResultOfBank> bankCardResultResponse = (GetBankCardResult.GetBankCardResultResponse) o;
        presenter.responseTime = System.currentTimeMillis();
        // This is the default retry flag. Only a non-empty retry field from a failing result
        // replaces it.
        String retry = "1";
        if (bankCardResultResponse != null) {
            final ResultOfBank result = bankCardResultResponse.result;
            if (!TextUtils.isEmpty(bankCardResultResponse.code)) {
                if ("0".equals(bankCardResultResponse.code) && result != null) {
                    WLogger.i(CardScanProcessor.TAG, "卡号 is " + result.bankcardNo);
                    String bankcardNo = result.bankcardNo;
                    // 卡号不是16或19位时先记下，继续识别
                    if (TextUtils.isEmpty(bankcardNo) || bankcardNo.length() != 16 && bankcardNo.length() != 19) {
                        // On the first odd-length or empty read, the number is cached and the next
                        // frame is allowed through instead of reporting.
                        if (presenter.cachedBankResult == null) {
                            presenter.cachedBankResult = new EXBankCardResult();
                            presenter.cachedBankResult.bankcardNo = result.bankcardNo;
                            presenter.canProcess = true;
                            return;
                        }
                        // A different number replaces the cache and scanning continues. The same
                        // number read twice falls through and is reported. For example, a 17-digit
                        // number seen on two consecutive replies is handed to
                        // handleBankCardResponse.
                        if (!TextUtils.equals(presenter.cachedBankResult.bankcardNo, result.bankcardNo)) {
                            presenter.cachedBankResult.bankcardNo = result.bankcardNo;
                            presenter.canProcess = true;
                            return;
                        }
                    }
                    presenter.handleBankCardResponse(bankCardResultResponse, result);
                    return;
                }
                presenter.sdk.setErrorCode(bankCardResultResponse.code);
                presenter.sdk.setErrorMsg(bankCardResultResponse.msg);
                if (result != null && !TextUtils.isEmpty(result.retry)) {
                    retry = result.retry;
                }
            } else {
                presenter.sdk.setErrorCode("-30000");
                presenter.sdk.setErrorMsg("baseResponse code is null");
            }
            presenter.handleRetry(retry);
        } else {
            presenter.sdk.setErrorCode("-30000");
            presenter.sdk.setErrorMsg("内部服务异常");
            WLogger.i(CardScanProcessor.TAG, "内部服务异常");
            presenter.handleRetry("1");
        }
    }
}
