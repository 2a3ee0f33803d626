/*
 * Runs once the requested permissions are granted: it sets up the shared log-reporting singleton
 * and then shows the face-live fragment. Setup opens the log database, clears the pending log and
 * event queues, fills in app and device identity, builds matching parameter maps for logs and
 * events, and flushes both through sendLogs and sendEvents. Any exception during setup is logged
 * and swallowed.
 */
package app.verify;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.mbank.permission_request.GrantedCallback;
import com.webank.normal.tools.WLogger;

import java.util.HashMap;

import app.face.verify.ui.FaceLiveFragment;
import app.log.report.LogDbHelper;
import app.log.report.LogReportUtil;
import wbcf.resources.ViewIds;

public class VerifyUiUpdater implements GrantedCallback {
    public FaceVerifyActivity activity;
    public VerifyUiUpdater(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    //申请权限完成的回调，到这里再展示UI
    @Override
    public void onGranted(String[] permissions) {
        WLogger.d("FaceVerifyActivity", "updateUI");
        // Creates the shared instance on first use; later calls reuse it and overwrite its
        // settings.
        if (LogReportUtil.instance == null) {
            LogReportUtil.instance = new LogReportUtil();
        }
        LogReportUtil reportUtil = LogReportUtil.instance;
        Context applicationContext = activity.getApplicationContext();
        try {
            reportUtil.dbHelper = new LogDbHelper(applicationContext);
            // Pending queues are emptied before sendLogs runs on each init.
            reportUtil.logRecords.clear();
            reportUtil.eventRecords.clear();
            reportUtil.appId = "YOUR_APP_ID";
            reportUtil.account = "YOUR_ACCOUNT";
            reportUtil.url = "https://trace.example" + "/rcrm-codcs/wb-rcrm-codcs";
            // The lookup sits in its own try so that a refused or absent telephony service only
            // leaves deviceId unset instead of aborting the whole setup.
            try {
                reportUtil.deviceId = ((TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                WLogger.e("LogReportUtil", "getDeviceId() exception:" + e.getMessage());
            }
            // 拿不到设备号时改用 android id
            if (TextUtils.isEmpty(reportUtil.deviceId)) {
                WLogger.e("LogReportUtil", "getDeviceId() is null,get android id");
                try {
                    // A null android id becomes the empty string, as does any exception here, so
                    // deviceId is never null after this block.
                    if ((reportUtil.deviceId = Settings.Secure.getString(applicationContext.getApplicationContext().getContentResolver(),
                            "android_id")) == null) {
                        reportUtil.deviceId = "";
                    }
                } catch (Exception e) {
                    WLogger.e("LogReportUtil", "get AndroidId exception:" + e.getMessage());
                    reportUtil.deviceId = "";
                }
            }
            WLogger.d("LogReportUtil", "IMEI is " + reportUtil.deviceId);
            // Builds a JSON object string by concatenation from the brand, network type, OS
            // release, model and fingerprint.
            reportUtil.deviceInfo = "{\"brand\":\"" + Build.BRAND + "\",\"SDKVersion\":\"v4.0.4\",\"network\":\""
                    + LogReportUtil.getNetworkType2(applicationContext) + "\",\"phoneVersion\":\"" + Build.VERSION.RELEASE
                    + "\",\"name\":\"" + Build.MODEL + "\",\"fingerPrint\":\"" + Build.FINGERPRINT + "\"}";
            // Both maps get the same five entries, with deviceId used for openId and field_y_8 and
            // the device JSON for field_y_9; fresh maps replace any left from an earlier run.
            HashMap<String, String> logParams = new HashMap<>();
            reportUtil.logParams = logParams;
            logParams.put("appId", reportUtil.appId);
            reportUtil.logParams.put("account", reportUtil.account);
            reportUtil.logParams.put("openId", reportUtil.deviceId);
            reportUtil.logParams.put("field_y_8", reportUtil.deviceId);
            reportUtil.logParams.put("field_y_9", reportUtil.deviceInfo);
            HashMap<String, String> eventParams = new HashMap<>();
            reportUtil.eventParams = eventParams;
            eventParams.put("appId", reportUtil.appId);
            reportUtil.eventParams.put("account", reportUtil.account);
            reportUtil.eventParams.put("openId", reportUtil.deviceId);
            reportUtil.eventParams.put("field_y_8", reportUtil.deviceId);
            reportUtil.eventParams.put("field_y_9", reportUtil.deviceInfo);
            // Flushing comes last, after the queues were cleared and the parameter maps rebuilt.
            reportUtil.sendLogs();
            reportUtil.sendEvents();
            WLogger.d("LogReportUtil", "LogReportUtil init success");
        } catch (Exception e) {
            WLogger.e("LogReportUtil", "初始化上报异常，e=" + e);
            e.printStackTrace();
        }
        // This sits outside the try, so the fragment appears whether or not the reporting setup
        // succeeded.
        FaceLiveFragment fragment = new FaceLiveFragment();
        activity.getFragmentManager().beginTransaction().add(ViewIds.wbcf_fragment_container, fragment).commit();
    }

}
