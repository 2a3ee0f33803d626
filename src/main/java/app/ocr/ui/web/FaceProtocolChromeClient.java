/*
 * Handles JavaScript traffic from the protocol page's WebView. Console messages are forwarded to
 * the SDK log, and prompt calls carry a small action message. When the page prompts with the agree
 * action, the client starts an auth upload and picks the next screen and result type from the
 * SDK's recognition mode. It then launches that screen and finishes the protocol activity. Every
 * prompt, handled or not, is confirmed with an empty string so the page's prompt call returns.
 */
package app.ocr.ui.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.AuthUploadRequest;
import com.webank.mbank.ocr.net.EXIDCardResult;
import com.webank.mbank.ocr.ui.CaptureActivity;
import com.webank.mbank.ocr.ui.FaceProtocalActivity;
import com.webank.mbank.ocr.ui.IDCardEditActivity;
import com.webank.normal.tools.WLogger;

import app.capture.AuthUploadCallback;

public class FaceProtocolChromeClient extends WebChromeClient {

    public FaceProtocalActivity activity;

    public FaceProtocolChromeClient(FaceProtocalActivity faceProtocalActivity) {
        this.activity = faceProtocalActivity;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage.message() != null)
            WLogger.d("FaceWebChromeClient",
                    String.format("%s: Line %d : %s", consoleMessage.sourceId(),
                            consoleMessage.lineNumber(), consoleMessage.message()));
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Log.d("FaceWebChromeClient", "plugin onJsPrompt called:" + message);
        if (message != null) {
            // Braces and double quotes are stripped, so {"action":"agree"} becomes action:agree.
            // Keys or values that contain those characters are altered too.
            String jsonStr = message.replaceAll("\\{", "")
                    .replaceAll("\\}", "")
                    .replaceAll("\"","");
            WLogger.d("FaceWebChromeClient", "jsonStr=" + jsonStr);
            if (jsonStr.startsWith("action:")) {
                WLogger.d("FaceWebChromeClient", "jsonStr action right");
                // Dropping the seven characters of action: leaves agree in that example. Any extra
                // field, as in action:agree,x:1, makes the equality check fail.
                String action = jsonStr.substring(7);
                if (action.equals("agree")) {
                    WLogger.d("FaceWebChromeClient", "user agreed protocal!");
                    WLogger.d("FaceProtocalActivity", "uploadAuthInfo");
                    // The upload is requested before navigation, and its outcome is handed to
                    // AuthUploadCallback for this activity.
                    AuthUploadRequest.requestExec("api/auth/upload?version=1.0.0", new AuthUploadCallback(activity));
                    WLogger.d("FaceProtocalActivity", "start go to FaceVerify from AuthPage!");
                    WbCloudOcrSDK.WBOCRTYPEMODE modeType = WbCloudOcrSDK.getInstance().getModeType();
                    EXIDCardResult resultReturn = WbCloudOcrSDK.getInstance().getResultReturn();
                    Intent intent;
                    // 根据识别模式跳转到编辑页或正/反面扫描页
                    if (modeType == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal) {
                        intent = new Intent(activity, IDCardEditActivity.class);
                        resultReturn.type = 0;
                    } else if (modeType == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) {
                        intent = new Intent(activity, CaptureActivity.class);
                        intent.putExtra("ShouldFront", true);
                        resultReturn.type = 1;
                    } else if (modeType != WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide) {
                        intent = new Intent(activity, CaptureActivity.class);
                    } else {
                        intent = new Intent(activity, CaptureActivity.class);
                        intent.putExtra("ShouldFront", false);
                        resultReturn.type = 2;
                    }
                    // Clear-top removes any activities above an existing instance of the target,
                    // and finishing this activity keeps the protocol page off the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }
        result.confirm("");
        return true;
    }
}
