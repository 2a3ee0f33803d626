// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. There is no camera and no recognition service behind it: init checks the InputData the app hands over
// and fails with code 100100 when a required field is missing; startActivityForOcr opens IDCardEditActivity, where the
// name and number are entered as read off the card, and the ID-card result is built from what was entered there.
package com.webank.mbank.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.mbank.ocr.net.EXIDCardResult;
import com.webank.mbank.ocr.ui.IDCardEditActivity;

import java.io.Serializable;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private InputData inputData;
    private Bundle data;
    private IDCardScanResultListener idCardScanResultListener;
    private EXIDCardResult resultReturn;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Checks the "inputData" of data: orderNo, appId, version, a 32-character nonce, userId and sign must be
     * there. The listener hears onLoginSuccess, or onLoginFailed("100100", what is missing).
     */
    public void init(Context context, Bundle data, OcrLoginListener loginListener) {
        inputData = null;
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
        loginListener.onLoginSuccess();
    }

    /**
     * Opens the card screen. Its outcome goes to the listener: "0" with getResultReturn() filled, or "200101" when
     * the user leaves it; "100100" at once when init has not succeeded.
     */
    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        idCardScanResultListener = listener;
        resultReturn = new EXIDCardResult();
        if (inputData == null) {
            listener.onFinish("100100", "SDK未初始化");
            return;
        }
        Intent intent = new Intent(context, IDCardEditActivity.class);
        intent.putExtra("title_bar_content", data.getString("title_bar_content"));
        intent.putExtra("water_mask_text", data.getString("water_mask_text"));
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

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal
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
