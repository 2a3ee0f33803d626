package app.util;

import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.normal.tools.WLogger;

/**
 * Helpers the face SDK's classes share: a verify result with its outcome set, and one debug line made of a prefix and
 * a value.
 */
public class EditTextUtils {

    public static WbFaceVerifyResult createVerifyResult(boolean success) {
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setIsSuccess(success);
        return result;
    }

    public static WbFaceVerifyResult newVerifyResult(boolean success) {
        return createVerifyResult(success);
    }

    public static void logValue(String prefix, Object value, String tag) {
        WLogger.d(tag, prefix + value);
    }
}
