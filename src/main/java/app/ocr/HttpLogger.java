/*
 * Sends each WeHttp log line to WLogger at debug level under tag "WeHttp". The constructor keeps
 * nothing.
 */
package app.ocr;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.wehttp.WeLog;
import com.webank.normal.tools.WLogger;

public class HttpLogger implements WeLog.Logger {
    public HttpLogger(WbCloudOcrSDK wbCloudOcrSDK) {
    }

    @Override
    public void log(String log) {
        WLogger.d("WeHttp", log);
    }
}
