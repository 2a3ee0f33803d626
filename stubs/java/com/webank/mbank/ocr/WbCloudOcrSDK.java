// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. There is no camera and no recognition service behind it. init checks the InputData the app hands over
// (code 100100 when a required field is missing), then logs in at the verification service with it (the project's
// hosts file points the host at the server stand-in), whose reply the SDK's LoginCallback reads: a sign the service
// did not issue for this user is refused. startActivityForOcr then opens IDCardEditActivity (the normal mode), where
// the name and number are entered as read off the card, and the ID-card result is built from what was entered there;
// the single-side and bank-card modes open the camera screen CaptureActivity, and the protocol page comes first when
// the login reply asks for it.
package com.webank.mbank.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.mbank.ocr.net.EXBankCardResult;
import com.webank.mbank.ocr.net.EXIDCardResult;
import com.webank.mbank.ocr.net.LoginRequest;
import com.webank.mbank.ocr.net.Param;
import com.webank.mbank.ocr.ui.CaptureActivity;
import com.webank.mbank.ocr.ui.FaceProtocalActivity;
import com.webank.mbank.ocr.ui.IDCardEditActivity;
import com.webank.mbank.wehttp.WeHttp;

import java.io.Serializable;

import app.ocr.LoginCallback;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private static final String LOGIN_URL = "https://idasc.webank.com/api/ocrapp/login";

    private InputData inputData;
    private Bundle data;
    private IDCardScanResultListener idCardScanResultListener;
    private EXIDCardResult resultReturn;
    private EXBankCardResult bankCardResult = new EXBankCardResult();
    private WBOCRTYPEMODE modeType = WBOCRTYPEMODE.WBOCRSDKTypeNormal;
    private String errorCode;
    private String errorMsg;
    private float idCardBlur = 0.6f;
    private float bankCardBlur = 0.55f;
    private float sizePercent = 0.6f;
    private int frameCount = 3;
    private int timeLimit = 2000;
    private boolean shoudAutoFocus;

    /** The login listener, and what the service's login reply says about the protocol page. */
    public OcrLoginListener loginListener;
    public String needAuth;
    public String protocolName;
    public String protocolCorpName;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Checks the "inputData" of data: orderNo, appId, version, a 32-character nonce, userId and sign must be
     * there, else the listener hears onLoginFailed("100100", what is missing). Then logs in with them; LoginCallback
     * tells the listener onLoginSuccess, or onLoginFailed with the service's code (100101: no answer).
     */
    public void init(Context context, Bundle data, OcrLoginListener loginListener) {
        inputData = null;
        this.loginListener = loginListener;
        Serializable input = data == null ? null : data.getSerializable("inputData");
        if (!(input instanceof InputData)) {
            loginListener.onLoginFailed("100100", "传入参数为空");
            return;
        }
        String missing = ((InputData) input).missing();
        if (missing != null) {
            loginListener.onLoginFailed("100100", "传入参数有误：" + missing);
            return;
        }
        this.inputData = (InputData) input;
        this.data = data;
        needAuth = null;
        Param.setAppId(inputData.openApiAppId);
        Param.setOrderNo(inputData.orderNo);
        Param.setOcrId(null);
        WeHttp.get(LOGIN_URL)
                .param("appId", inputData.openApiAppId)
                .param("orderNo", inputData.orderNo)
                .param("version", inputData.openApiAppVersion)
                .param("nonce", inputData.openApiNonce)
                .param("userId", inputData.openApiUserId)
                .param("sign", inputData.openApiSign)
                .execute(LoginRequest.LoginResponse.class, new LoginCallback(this));
    }

    /**
     * Opens the card screen. Its outcome goes to the listener: "0" with getResultReturn() filled, or "200101" when
     * the user leaves it; "100100" at once when init has not succeeded.
     */
    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        idCardScanResultListener = listener;
        modeType = mode;
        resultReturn = new EXIDCardResult();
        if (inputData == null) {
            listener.onFinish("100100", "SDK未初始化");
            return;
        }
        Class<?> screen = "1".equals(needAuth) ? FaceProtocalActivity.class
                : mode == WBOCRTYPEMODE.WBOCRSDKTypeNormal ? IDCardEditActivity.class : CaptureActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("ShouldFront", mode != WBOCRTYPEMODE.WBOCRSDKTypeBackSide);
        intent.putExtra("title_bar_content", data.getString("title_bar_content"));
        intent.putExtra("water_mask_text", data.getString("water_mask_text"));
        intent.putExtra("scan_time", data.getLong("scan_time", 20000));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public IDCardScanResultListener getIDCardScanResultListener() {
        return idCardScanResultListener;
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public EXBankCardResult getBankCardResult() {
        return bankCardResult;
    }

    public WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /** Scan tuning (from the device list the SDK fetches): blur limits, card size share, frames, tip time. */
    public float getIdCardBlur() {
        return idCardBlur;
    }

    public void setIdCardBlur(float idCardBlur) {
        this.idCardBlur = idCardBlur;
    }

    public float getBankCardBlur() {
        return bankCardBlur;
    }

    public void setBankCardBlur(float bankCardBlur) {
        this.bankCardBlur = bankCardBlur;
    }

    public float getSizePercent() {
        return sizePercent;
    }

    public void setSizePercent(float sizePercent) {
        this.sizePercent = sizePercent;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public boolean isShoudAutoFocus() {
        return shoudAutoFocus;
    }

    public void setShoudAutoFocus(boolean shoudAutoFocus) {
        this.shoudAutoFocus = shoudAutoFocus;
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    /** Hears whether the device tuning list was fetched. */
    public interface PullCdnCallback {
        void onSuccess();

        void onFail();
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal,
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide,
        WBOCRSDKTypeBankSide
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final String ip;
        public final String gps;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, String ip, String gps) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.ip = ip;
            this.gps = gps;
        }

        /** The first required field that is missing, or null. */
        String missing() {
            if (TextUtils.isEmpty(orderNo)) return "orderNo";
            if (TextUtils.isEmpty(openApiAppId)) return "appId";
            if (TextUtils.isEmpty(openApiAppVersion)) return "version";
            if (openApiNonce == null || openApiNonce.length() != 32) return "nonce";
            if (TextUtils.isEmpty(openApiUserId)) return "userId";
            if (TextUtils.isEmpty(openApiSign)) return "sign";
            return null;
        }
    }
}
