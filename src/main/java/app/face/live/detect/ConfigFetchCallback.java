/*
 * Receives the result of fetching detection settings from the CDN and applies it to a
 * WbCloudFaceVerifySdk instance. On success, the response's non-empty string thresholds overwrite
 * the matching sdk fields. A rule on the Android API level decides whether FaceVerifyConfig turns
 * on 720P, and the device model is matched against two model lists to set sdk flags. Success and
 * failure end the same way: sdk.configReady becomes true and WbCloudFaceVerifySdk.onConfigReady is
 * called. The sdk therefore moves on whether or not the fetch worked, keeping whatever values it
 * did not receive.
 */
package app.face.live.detect;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.webank.facelight.Request.GetReflcetLightScore;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;
import java.util.List;

public class ConfigFetchCallback implements WeReq.WeCallback {

    /**
     * Target of every update: onSuccess writes its threshold fields and flags, and both outcomes
     * set its configReady.
     */
    public final WbCloudFaceVerifySdk sdk;
    public final Context context;

    public ConfigFetchCallback(WbCloudFaceVerifySdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    /**
     * onStart and onFinish do nothing; all work happens in onSuccess and onFailed.
     */
    @Override
    public void onStart(WeReq weReq) {

    }

    @Override
    public void onFailed(WeReq weReq, int i, int code, String msg, IOException e) {
        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取设置信息失败，code=" + code + "; msg=" + msg);
        // Failure leaves every setting at its prior value, but configReady is still set so the
        // shared onConfigReady step runs and the flow is not left waiting.
        sdk.configReady = true;
        WbCloudFaceVerifySdk.onConfigReady(sdk, context);
        return;
    }

    @Override
    public void onSuccess(WeReq weReq, Object o) {
        // The cast assumes the request was made for a GetLightScoreResponse; a null response skips
        // every update below but still reaches the configReady step at the end.
        GetReflcetLightScore.GetLightScoreResponse response = (GetReflcetLightScore.GetLightScoreResponse)o;
        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取设置信息 onSuccess");

        //此处重置配置，使用cdn的数据进行更新
        if (response != null) {
            String lightScore = response.androidLightScore;
            String faceAreaMax = response.androidFaceAreaMaxNew;
            String faceAreaMin = response.androidFaceAreaMinNew;
            String faceYawMax = response.androidFaceYawMax;
            String faceYawMin = response.androidFaceYawMin;
            String facePitchMax = response.androidFacePitchMax;
            String facePitchMin = response.androidFacePitchMin;
            String faceRollMax = response.androidFaceRollMax;
            String faceRollMin = response.androidFaceRollMin;
            String facePointsVis = response.androidFacePointsVis;
            String facePointsPercent = response.androidFacePointsPercent;
            String faceLux = response.androidFaceLux;
            String faceEmulatorScore = response.androidEmulatorScore;

            // Each threshold is copied only when non-empty (TextUtils.isEmpty is true for both
            // null and ""), so a missing field keeps the sdk's existing value; the values stay
            // strings here and are not parsed.
            if (TextUtils.isEmpty(lightScore)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的lightScore为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的lightScore=" + lightScore);
                sdk.lightScore = lightScore;
            }
            if (TextUtils.isEmpty(faceAreaMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMax=" + faceAreaMax);
                sdk.faceAreaMax = faceAreaMax;
            }
            if (TextUtils.isEmpty(faceAreaMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMin=" + faceAreaMin);
                sdk.faceAreaMin = faceAreaMin;
            }
            if (TextUtils.isEmpty(faceYawMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceYawMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMax=" + faceYawMax);
                sdk.faceYawMax = faceYawMax;
            }
            if (TextUtils.isEmpty(faceYawMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceYawMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMin=" + faceYawMin);
                sdk.faceYawMin = faceYawMin;
            }
            if (TextUtils.isEmpty(facePitchMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePitchMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMax=" + facePitchMax);
                sdk.facePitchMax = facePitchMax;
            }
            if (TextUtils.isEmpty(facePitchMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePitchMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMin=" + facePitchMin);
                sdk.facePitchMin = facePitchMin;
            }
            if (TextUtils.isEmpty(faceRollMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceRollMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMax=" + faceRollMax);
                sdk.faceRollMax = faceRollMax;
            }
            if (TextUtils.isEmpty(faceRollMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceRollMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMin=" + faceRollMin);
                sdk.faceRollMin = faceRollMin;
            }
            if (TextUtils.isEmpty(facePointsVis)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePointsVis为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的facePointsVis=" + facePointsVis);
                sdk.facePointsVis = facePointsVis;
            }
            if (TextUtils.isEmpty(facePointsPercent)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePointsPercent为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk",
                        "cdn拉取到的facePointsPercent=" + facePointsPercent);
                sdk.facePointsPercent = facePointsPercent;
            }
            if (TextUtils.isEmpty(faceEmulatorScore)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceEmulatorScore为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceEmulatorScore=" + faceEmulatorScore);
                sdk.faceEmulatorScore = faceEmulatorScore;
            }
            if (TextUtils.isEmpty(faceLux)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceLux为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceLux=" + faceLux);
                sdk.faceLux = faceLux;
            }

            // The 720P check runs only when androidUseHighPixel reads as true; otherwise
            // FaceVerifyConfig is left untouched.
            if (Boolean.valueOf(response.androidUseHighPixel)) {
                WLogger.d("WbCloudFaceVerifySdk", "需要判断是否使用720P");
                int threshold = response.highPixelAndroidVersionThresgold;
                // A threshold below 14 is treated as invalid and replaced by 21. Example: a
                // threshold of 10 becomes 21, so a device on API 19 enables 720P while one on API
                // 23 does not.
                if (threshold < 14) {
                    WLogger.e("WbCloudFaceVerifySdk", "thresgold=" + threshold + ",阈值异常;设置为默认值21");
                    threshold = 21;
                }
                int myVer = Build.VERSION.SDK_INT;
                WLogger.d("WbCloudFaceVerifySdk", "本机androidVer =" + myVer + ";阈值thresgold =" + threshold);
                // The comparison is inclusive: 720P is enabled when the device API level is at or
                // below the threshold.
                if (myVer < threshold || myVer == threshold) {
                    WLogger.d("WbCloudFaceVerifySdk", "this devise use 720p");
                    FaceVerifyConfig.getInstance().enableUse720P();
                } else {
                    WLogger.d("WbCloudFaceVerifySdk", "this devise dont use 720p");
                }
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "不需要使用720P");
            }

            List<String> lightControlList = response.androidLightControlList;
            List<String> rolateControlList = response.androidRolateControlList;
            List<String> lightRecordList = response.androidLightRecordList;
            // All three lists must be present; if any one is null, neither flag below is touched.
            if (lightControlList != null && rolateControlList != null && lightRecordList != null) {
                String lightControlListString = lightControlList.toString().trim();
                String rolateControlListString = rolateControlList.toString().trim();
                String lightRecordListString = lightRecordList.toString().trim();
                // List.toString gives text like [A 1, B]. The replaces below strip spaces and
                // quote each entry, giving ["A1","B"], so a quoted model name can be matched with
                // contains without matching only part of another entry.
                WLogger.d("WbCloudFaceVerifySdk", "trim lightControlList =" + lightControlListString
                        + "; rolateControlList=" + rolateControlListString + "; lightRecordList="
                        + lightRecordListString);
                //以["model1","model2"]的格式组装
                lightControlListString = lightControlListString.replace(" ", "")
                        .replace("[", "[\"").replace(",", "\",\"").replace("]", "\"]");
                lightRecordListString = lightRecordListString.replace(" ", "")
                        .replace("[", "[\"").replace(",", "\",\"").replace("]", "\"]");
                WLogger.d("WbCloudFaceVerifySdk", "after lightControlList =" + lightControlListString
                        + "; rolateControlList=" + rolateControlListString + "; lightRecordList="
                        + lightRecordListString);
                // The model gets the same space removal plus surrounding quotes, so a model A 1
                // becomes "A1" and matches the entry built above.
                String currentModel = Build.MODEL.replace(" ", "");
                currentModel = "\"" + currentModel + "\"";
                WLogger.d("WbCloudFaceVerifySdk", "after model=" + currentModel);
                // These flags are only ever set here, never cleared, so a model missing from a
                // list keeps whatever value the sdk already held.
                if (lightControlListString.contains(currentModel)) {
                    sdk.isInGreyList = true;
                    WLogger.d("WbCloudFaceVerifySdk",
                            "isInGreyList =" + sdk.isInGreyList);
                }
                if (lightRecordListString.contains(currentModel)) {
                    //命中录屏名单的机型不录制
                    sdk.isDeviceCanRecord = false;
                    WLogger.d("WbCloudFaceVerifySdk", "isDeviceCanRecord = " + sdk.isDeviceCanRecord);
                }
            } else {
                WLogger.e("WbCloudFaceVerifySdk", "cdn cant get greyList");
            }
        }
        // Reached after any response, including a null one, so a successful callback always ends
        // in the config-ready step.
        sdk.configReady = true;
        WLogger.d("WbCloudFaceVerifySdk", "isGetConfig true");
        WbCloudFaceVerifySdk.onConfigReady(sdk, context);
    }

    @Override
    public void onFinish() {

    }
}
