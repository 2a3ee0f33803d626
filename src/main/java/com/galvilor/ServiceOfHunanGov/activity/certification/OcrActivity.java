/*
 * Prepares and launches ID-card OCR and face verification for the user. loadData fills the shared
 * request values: a 32-letter random nonce, the user id from PopupHelper and a time-based order
 * number. Pressing the level-4 button shows a loading dialog and posts the base64 user id and the
 * nonce to the face-sign endpoint, with OcrSignCallback handling the reply. startOcrSdk,
 * requestFaceId and startFaceVerify are public entry points that reuse orderNo, nonceStr and
 * deviceId. The last two also send sign, so loadData must run first, and sign must be set, for
 * example through setSign.
 */
package com.galvilor.ServiceOfHunanGov.activity.certification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.certification.FaceOcrCallback;
import app.common.core.activity.FaceVerifyCallback;
import app.common.core.activity.OcrSdkCallback;
import app.common.core.activity.OcrSignCallback;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.core.config.WebankConfig;
import app.dialog.AwaitDialog;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import com.lzy.okgo.request.PostRequest;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OcrActivity extends BaseActivity {

    public String logTag = OcrActivity.class+"TAG";
    public Context context;

    public RelativeLayout titleBar;

    /**
     * Created anew on each press of the level-4 button and null before the first press, so
     * getLoadingDialog can return null.
     */
    public AwaitDialog loadingDialog;    // 加载动画

    public String orderNo;         // 订单号
    public String nonceStr;        // 随机字符串
    /**
     * Written only through setSign; it stays null until then, and requestFaceId and
     * startFaceVerify send whatever it holds.
     */
    public String sign;            // 签名
    public String deviceId;        // 设备ID

    public void ocrOnClick(View view) {
        switch (view.getId()) {
            case R.id.ocrReturn:        // 返回
                finish();
                break;
            case R.id.ocrGrade4:        // 四级认证
                loadingDialog = AwaitDialog.newInstance("载入中");
                loadingDialog.show(getSupportFragmentManager(), "腾讯实人认证");
                Map<String,Object> paramOcr = new HashMap<>();
                // The user id is base64-encoded only for this sign request; the SDK inputs and
                // requestFaceId use the raw deviceId.
                paramOcr.put("userId", Base64Util.encode(deviceId));
                paramOcr.put("nonceStr", nonceStr);
                JSONObject jsonObjectOcr = new JSONObject(paramOcr);
                String apiNameOcr = ApiUrls.UserApi.faceSignUrl;
                PostRequest requestOcr = new PostRequest<>(apiNameOcr);
                // upJson sends the map as a JSON body, and the reply goes to an OcrSignCallback
                // that receives this activity.
                requestOcr.upJson(jsonObjectOcr.toString());
                requestOcr.execute(new OcrSignCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // Until this runs, nonceStr, deviceId and orderNo are null, and the click handler and SDK
        // methods would send those nulls.
        context = this;
        CommonUtils.setTranslucentStatusBar(context,titleBar,0);

        // 生成随机字符串
        String nonceStrT = "";
        try {
            // SHA1PRNG is requested by name. If it is unavailable, the exception is caught, its
            // stack trace printed, and nonceStr ends up as the empty string.
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            StringBuilder sb = new StringBuilder();
            for (int i=0; i<32; i++) {
                // nextInt() % 52 lies in -51..51, and Math.abs folds it into 0..51. Values 0..25
                // map to 'A'..'Z' and 26..51 to 'a'..'z'; for example, -30 becomes 30, then 4,
                // then 'e'.
                int number = Math.abs(secureRandom.nextInt() % 52);
                if (number >= 26) {
                    number -= 26;
                    sb.append((char) (number + 'a'));
                } else {
                    sb.append((char) (number + 'A'));
                }
            }
            nonceStrT = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        nonceStr = nonceStrT;

        // 设备标识
        deviceId = PopupHelper.getUserId(context);

        // 订单号
        orderNo = new StringBuilder("hn")
            .append(System.currentTimeMillis())
            .append("zwfw")
            .toString();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr;
    }

    /**
     * 获取tag
     * @param v 外部类
     * @return String tag
     */
    public static String getTag(OcrActivity v){
        return v.logTag;
    }

    public static String getSign(OcrActivity v) {
        return v.sign;
    }
    public static AwaitDialog getLoadingDialog(OcrActivity v) {
        return v.loadingDialog;
    }
    public static Context getContext(OcrActivity v){
        return v.context;
    }
    /**
     * Returns the value it stores, so a caller can set and use the sign in one expression.
     */
    public static String setSign(OcrActivity v, String sign) {
        v.sign = sign;
        return sign;
    }

    /**
     * Combines the caller's ticket with orderNo, nonceStr and deviceId from loadData into the
     * InputData the SDK reads under "inputData", and results go to an OcrSdkCallback.
     */
    public void startOcrSdk(String ticket) {
        final Bundle bundle = new Bundle();
        // 入口参数对象 InputData
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(
            orderNo,                 // 订单号
            WebankConfig.appId,      // appId
            "1.0.0",                 // 版本号
            nonceStr,                // 随机串
            deviceId,                // 由用户生成的唯一用户id, 保证唯一性
            ticket,                  // 本次OCR的ticket
            "ip=" + CommonUtils.getIpAddress(),           // 环境信息
            "lgt="+"f5f4"+";lat="+"f544f");            // 终端地理位置

        bundle.putSerializable("inputData", inputData);
        // 界面标题色
        bundle.putString("title_bar_color", "#ffffff");
        // 界面标题内容
        bundle.putString("title_bar_content", "身份证识别");
        // 水印内容
        bundle.putString("water_mask_text","仅供本次业务使用");
        // 倒计时时间（毫秒）
        bundle.putLong("scan_time", 20000);

        WbCloudOcrSDK.getInstance().init(this, bundle, new OcrSdkCallback(this));
    }

    /**
     * 调用微众实人接口
     * @param faceId faceId
     */
    public void startFaceVerify(String faceId) {
        Bundle bundle = new Bundle();

        String orderNo = this.orderNo;

        String ip = "ip=" + CommonUtils.getIpAddress();
        String location = "lgt="+"f5f4"+";lat="+"f544f";
        String webankAppId = WebankConfig.appId;
        String version = "1.0.0";
        String nonceStr = this.nonceStr;
        String userId = this.deviceId;
        String sign = getSign(this);

        FaceVerifyStatus.Mode modeType = FaceVerifyStatus.Mode.REFLECTION;

        String licence = WebankConfig.licence;
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId, orderNo, ip, location, webankAppId, version, nonceStr, userId, sign, modeType, licence);

            bundle.putSerializable("inputData", inputData);
            bundle.putBoolean("showSuccessPage", true);             // 显示成功页面
            bundle.putBoolean("showFailPage", true);                // 显示失败页面
            bundle.putString("colorMode", "white"); // 整体界面支持黑白模式
            // Together with the showSuccessPage and showFailPage flags above, this tells the SDK
            // to show its own result pages and upload the recorded video, and FaceVerifyCallback
            // receives the outcome.
            bundle.putBoolean("videoUpload", true);                 // 是否上传录制的视频流 true:上传   false: 不上传
            bundle.putBoolean("videoCheck", false);
            bundle.putBoolean("enableCloseEyes", false);
            bundle.putString("compareType", "idCard");

            WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, new FaceVerifyCallback(this));
    }

    /**
     * 获取faceId
     * @param name 姓名
     * @param idNo 身份证号
     */
    public void requestFaceId(String name, String idNo) {
        // Sends the name and ID number with orderNo, deviceId and sign as a JSON body, with
        // sourcePhotoStr empty and sourcePhotoType "1". The reply goes to a FaceOcrCallback given
        // this activity, so loadData and setSign must already have run for these values to be set.
        Map<String, String> params = new HashMap<>();
        params.put("webankAppId", WebankConfig.appId);     // AppID
        params.put("orderNo", orderNo);             // 订单号
        params.put("name", name);                   // 姓名
        params.put("idNo", idNo);                   // 身份证号
        params.put("userId", deviceId);             // 用户ID
        params.put("sourcePhotoStr", "");           // 照片的base64字节流
        params.put("sourcePhotoType", "1");         // 照片来源
        params.put("version", "1.0.0");             // 版本号
        params.put("sign", sign);                   // 签名

        JSONObject jsonObject = new JSONObject(params);

        PostRequest request = new PostRequest<>("https://idasc.webank.com/api/server/getfaceid");
        request.upJson(jsonObject.toString());
        request.execute(new FaceOcrCallback(this));
    }

}
