// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. There is no camera: no face is captured and no liveness is judged. initSdk checks the
// InputData the app hands over, then logs in at the verification service, which accepts only a faceId it issued for
// this order and user; startWbFaceVeirifySdk asks the service to compare the identity bound to that faceId with its
// records, and reports what the service answered. The service is the host below (the project's hosts file points it at
// the server stand-in): POST JSON to facelogin and facecompare, replies {"code":"0"|other,"msg":...}.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WbCloudFaceVerifySdk {
    private static final String SERVICE_URL = "https://idasc.webank.com/api/server/";
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static WbCloudFaceVerifySdk instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private String compareType;
    private boolean loggedIn;
    private WbCloudFaceVeirfyResultListener resultListener;
    private boolean finishedVerify;
    private boolean showSuccessPage;
    private boolean showFailPage;
    private boolean checkVideo;
    private boolean enableCloseEyes;
    private String colorMode = "black";
    private int retryCount;
    private int controlCount;
    private boolean everFace;
    private boolean lightSensor;
    private float lux;

    /** Settings fetched from the service's settings file (thresholds as text, device lists). */
    public boolean configReady;
    public String lightScore;
    public String faceAreaMax;
    public String faceAreaMin;
    public String faceYawMax;
    public String faceYawMin;
    public String facePitchMax;
    public String facePitchMin;
    public String faceRollMax;
    public String faceRollMin;
    public String facePointsVis;
    public String facePointsPercent;
    public String faceLux = "40";
    public String faceEmulatorScore;
    public boolean isInGreyList;
    public boolean isDeviceCanRecord = true;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    /**
     * Checks "inputData" of data (faceId, orderNo, appId, version, a 32-character nonce, userId, sign, licence, mode)
     * and logs in with it. Failures: WBFaceErrorDomainParams 11000 (input), WBFaceErrorDomainLoginNetwork 41000,
     * WBFaceErrorDomainLoginServer with the service's code and message.
     */
    public void initSdk(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner loginListener) {
        loggedIn = false;
        Serializable input = data == null ? null : data.getSerializable("inputData");
        if (!(input instanceof InputData)) {
            loginListener.onLoginFailed(error("WBFaceErrorDomainParams", "11000", "传入参数为空", "inputData is null"));
            return;
        }
        String missing = ((InputData) input).missing();
        if (missing != null) {
            loginListener.onLoginFailed(error("WBFaceErrorDomainParams", "11000", "传入参数有误", missing + " is empty"));
            return;
        }
        inputData = (InputData) input;
        compareType = data.getString("compareType", "idCard");
        showSuccessPage = data.getBoolean("showSuccessPage", false);
        showFailPage = data.getBoolean("showFailPage", false);
        checkVideo = data.getBoolean("videoCheck", false);
        enableCloseEyes = data.getBoolean("enableCloseEyes", false);
        colorMode = data.getString("colorMode", "black");
        retryCount = 0;
        controlCount = 0;
        finishedVerify = false;
        JSONObject body = new JSONObject();
        try {
            body.put("webankAppId", inputData.openApiAppId);
            body.put("orderNo", inputData.agreementNo);
            body.put("faceId", inputData.faceId);
            body.put("userId", inputData.openApiUserId);
            body.put("nonce", inputData.openApiNonce);
            body.put("sign", inputData.openApiSign);
            body.put("version", inputData.openApiAppVersion);
            body.put("licence", inputData.keyLicence);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post("facelogin", body, new Reply() {
            @Override
            public void onReply(String code, String msg) {
                if ("0".equals(code)) {
                    loggedIn = true;
                    loginListener.onLoginSuccess();
                } else {
                    loginListener.onLoginFailed(error("WBFaceErrorDomainLoginServer", code, msg, msg));
                }
            }

            @Override
            public void onNetworkFailure(String reason) {
                loginListener.onLoginFailed(error("WBFaceErrorDomainLoginNetwork", "41000", "网络异常", reason));
            }
        });
    }

    /**
     * Asks the service to compare the identity bound to the faceId. Success only when the service answers "0";
     * otherwise the result carries WBFaceErrorDomainCompareServer with the service's code and message, or
     * WBFaceErrorDomainCompareNetwork 51100. Without a successful initSdk: WBFaceErrorDomainParams 11000.
     */
    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener resultListener) {
        this.resultListener = resultListener;
        if (!loggedIn) {
            resultListener.onFinish(failure(error("WBFaceErrorDomainParams", "11000", "未登录，请先调用initSdk", "not logged in")));
            return;
        }
        loggedIn = false;
        JSONObject body = new JSONObject();
        try {
            body.put("webankAppId", inputData.openApiAppId);
            body.put("orderNo", inputData.agreementNo);
            body.put("faceId", inputData.faceId);
            body.put("userId", inputData.openApiUserId);
            body.put("sign", inputData.openApiSign);
            body.put("version", inputData.openApiAppVersion);
            body.put("compareType", compareType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post("facecompare", body, new Reply() {
            @Override
            public void onReply(String code, String msg) {
                if ("0".equals(code)) {
                    WbFaceVerifyResult result = new WbFaceVerifyResult();
                    result.setIsSuccess(true);
                    resultListener.onFinish(result);
                } else {
                    resultListener.onFinish(failure(error("WBFaceErrorDomainCompareServer", code, msg, msg)));
                }
            }

            @Override
            public void onNetworkFailure(String reason) {
                resultListener.onFinish(failure(error("WBFaceErrorDomainCompareNetwork", "51100", "网络异常", reason)));
            }
        });
    }

    /** The settings file was read (or could not be): the SDK may go on. */
    public static void onConfigReady(WbCloudFaceVerifySdk sdk, Context context) {
        sdk.configReady = true;
    }

    public WbCloudFaceVeirfyResultListener getWbFaceVerifyResultListener() {
        return resultListener;
    }

    public void setIsFinishedVerify(boolean finished) {
        finishedVerify = finished;
    }

    public boolean isFinishedVerify() {
        return finishedVerify;
    }

    public String getOrderNo() {
        return inputData == null ? null : inputData.agreementNo;
    }

    public String getCompareType() {
        return compareType;
    }

    /** "black", "white" or "custom": the screens' colours. */
    public String getColorMode() {
        return colorMode;
    }

    public boolean isShowSuccessPage() {
        return showSuccessPage;
    }

    public boolean isShowFailPage() {
        return showFailPage;
    }

    public boolean isCheckVideo() {
        return checkVideo;
    }

    public boolean isEnableCloseEyes() {
        return enableCloseEyes;
    }

    /** No source photo and no masking of the result: the compare is against the ID card bound to the faceId. */
    public boolean isDesensitizationMode() {
        return false;
    }

    public boolean isHasUserInfo() {
        return inputData != null;
    }

    public String getSrcPhotoType() {
        return null;
    }

    public String getSrcPhotoString() {
        return null;
    }

    /** No model file is configured: the engine's own is used. */
    public String getYtModelLoc() {
        return null;
    }

    /** Where the live check's picture and video are kept; nothing is recorded here. */
    public String getPicPath() {
        return null;
    }

    public String getVideoPath() {
        return null;
    }

    public String getLightDiffScore() {
        return lightScore;
    }

    /** The light level below which the screen asks for more light. */
    public String getLightLux() {
        return faceLux;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** Risk control: whether a face was seen, and how often one was lost. */
    public boolean isEverFace() {
        return everFace;
    }

    public void setIsEverFace(boolean everFace) {
        this.everFace = everFace;
    }

    public void addControlCount() {
        controlCount++;
    }

    public int getControlCount() {
        return controlCount;
    }

    public boolean isLightSensor() {
        return lightSensor;
    }

    public void setLightSensor(boolean lightSensor) {
        this.lightSensor = lightSensor;
    }

    public void setLux(float lux) {
        this.lux = lux;
    }

    private static WbFaceError error(String domain, String code, String desc, String reason) {
        WbFaceError error = new WbFaceError();
        error.setDomain(domain);
        error.setCode(code);
        error.setDesc(desc);
        error.setReason(reason);
        return error;
    }

    private static WbFaceVerifyResult failure(WbFaceError error) {
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setIsSuccess(false);
        result.setError(error);
        return result;
    }

    private interface Reply {
        void onReply(String code, String msg);

        void onNetworkFailure(String reason);
    }

    /** POSTs body to the service; the reply is handed to reply on the main thread. */
    private void post(String path, JSONObject body, final Reply reply) {
        Request request = new Request.Builder()
                .url(SERVICE_URL + path)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> reply.onNetworkFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String code;
                String msg;
                try (ResponseBody responseBody = response.body()) {
                    JSONObject json = new JSONObject(responseBody == null ? "" : responseBody.string());
                    code = json.optString("code", "-1");
                    msg = json.optString("msg", "");
                } catch (IOException | JSONException e) {
                    final String reason = "HTTP " + response.code() + ": " + e.getMessage();
                    mainHandler.post(() -> reply.onNetworkFailure(reason));
                    return;
                }
                final String replyCode = code;
                final String replyMsg = msg;
                mainHandler.post(() -> reply.onReply(replyCode, replyMsg));
            }
        });
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String clientIp;
        public final String gps;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String clientIp, String gps, String openApiAppId,
                         String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /** The first required field that is missing, or null. */
        String missing() {
            if (TextUtils.isEmpty(faceId)) return "faceId";
            if (TextUtils.isEmpty(agreementNo)) return "orderNo";
            if (TextUtils.isEmpty(openApiAppId)) return "appId";
            if (TextUtils.isEmpty(openApiAppVersion)) return "version";
            if (openApiNonce == null || openApiNonce.length() != 32) return "nonce";
            if (TextUtils.isEmpty(openApiUserId)) return "userId";
            if (TextUtils.isEmpty(openApiSign)) return "sign";
            if (TextUtils.isEmpty(keyLicence)) return "licence";
            if (verifyMode == null) return "verifyMode";
            return null;
        }
    }
}
