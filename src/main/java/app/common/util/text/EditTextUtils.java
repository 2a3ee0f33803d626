package app.common.util.text;

import com.webank.normal.tools.WLogger;

/**
 * A logging helper the OCR SDK's classes share: one debug line, the prefix followed by the value.
 */
public class EditTextUtils {

    public static void log(String prefix, Object value, String tag) {
        WLogger.d(tag, prefix + value);
    }
}
