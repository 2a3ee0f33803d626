/*
 * Logs HTTP client messages through EditTextUtils.log under tag "WbCloudOcrSDK". When a throwable
 * is given, its full stack trace is also logged at debug level. The constructor keeps nothing.
 */
package app.ocr;

import android.util.Log;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.normal.tools.WLogger;

import app.common.util.text.EditTextUtils;

import app.sdk.card.http.HttpClientLogging;

public class OkHttpErrorLogger implements HttpClientLogging.Logger {
    public OkHttpErrorLogger(WbCloudOcrSDK wbCloudOcrSDK) {

    }

    @Override
    public void log(String s, Throwable throwable) {
        EditTextUtils.log("OkHttpLogger s ：", s, "WbCloudOcrSDK");
        if (throwable != null) {
            WLogger.d("WbCloudOcrSDK", Log.getStackTraceString(throwable));
        }
    }
}
