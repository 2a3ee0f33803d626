// Stand-in for the WeBank cloud SDKs' logger (com.webank.normal, bundled in the WbCloudOcrSdk and WbCloudFaceLiveSdk
// AARs, not served): only the members this app calls, written for this project. Writes to android.util.Log.
package com.webank.normal.tools;

import android.util.Log;

public class WLogger {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** One-argument form: the message under the SDK's own tag. */
    public static void i(String msg) {
        Log.i("WLogger", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
