/*
 * Buffers diagnostic logs and named events in the local database and uploads them as HTTP GET
 * requests to url. insertLog Base64-encodes text before storing it, while insertEvent stores its
 * fields as given. sendLogs and sendEvents read every stored row into the shared record lists and
 * issue one request per row. Each request gets a callback that carries the row's time, so the row
 * can be deleted once the server accepts it. dbHelper and eventParams are dereferenced without
 * null checks, so they must be assigned before those methods run.
 */
package app.log.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.webank.mbank.wehttp.BaseReq;
import com.webank.mbank.wehttp.SimpleReq;
import com.webank.mbank.wehttp.WeHttp;
import com.webank.normal.net.BaseResponse;
import com.webank.normal.tools.WLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * 日志上送类
 */
public class LogReportUtil {

    public static LogReportUtil instance = null;
    /**
     * Starts empty and is reset after each request in sendLogs, so each request carries one row's
     * text unless other code has appended to it.
     */
    public String pendingLog = "";

    /**
     * Every insert, query and delete goes through this helper, so it must be assigned first.
     */
    public LogDbHelper dbHelper;
    /**
     * Filled by queryLog, which only appends, and cleared at the start of each sendLogs.
     */
    public ArrayList<LogRecord> logRecords = new ArrayList<>();
    public ArrayList<EventRecord> eventRecords = new ArrayList<>();
    /**
     * Common query parameters added to every log request before the _log or _msg parameter.
     */
    public Map<String, String> logParams;
    /**
     * Reused for every event: sendEvents overwrites its three defined_* keys on each iteration, so
     * after a send it holds the last event's values.
     */
    public Map<String, String> eventParams;
    public String url;
    public String channel;
    public String appId;
    public String deviceId;
    public String appVersion;
    public String account;
    /** JSON of the device (brand, SDK version, network, OS version, model, fingerprint) sent with every report. */
    public String deviceInfo;

    public void insertLog(long time, int type, String logStr) {

        WLogger.d("LogReportUtil", "insertLog time="+time+",type="+type+",logStr="+logStr);
        // Uses the platform default charset and Base64.DEFAULT, which wraps lines and adds a
        // trailing newline; for example, "hi" is stored as "aGk=" followed by a newline.
        String base64 = Base64.encodeToString(logStr.getBytes(), Base64.DEFAULT);
        WLogger.d("LogReportUtil", "insertLog base64 encode  ,logStr="+base64);
        ContentValues cv = new ContentValues();
        cv.put("time", time);
        cv.put("type", type);
        cv.put("logs", base64);
        dbHelper.getWritableDatabase().insert("t_report_log", null, cv);
    }

    /**
     * One t_report_log row as read back; logs still holds the Base64 text.
     */
    public class LogRecord {
        public long time;
        public int type;
        public String logs;
    }

    /**
     * If the database cannot be opened, it logs and returns without adding anything, so sendLogs
     * then sends nothing.
     */
    private void queryLog() {

        WLogger.d("LogReportUtil", "queryLog");
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
        } catch(Exception e) {
            WLogger.e("LogReportUtil", "getWritableDatabase error:" + e.getMessage());
            e.printStackTrace();
            return;
        }
        Cursor cursor = db.rawQuery("select * from t_report_log", null);
        while (cursor.moveToNext()) {
            LogRecord record = new LogRecord();
            // Reads columns by position, relying on select * returning time, type and logs in
            // table-creation order.
            record.time = cursor.getLong(0);
            record.type = cursor.getInt(1);
            record.logs = cursor.getString(2);

            WLogger.d("LogReportUtil", "queryLog ," + cursor.getLong(0)+" ,"+cursor.getInt(1)+" ,"+cursor.getString(2));
            logRecords.add(record);
        }
        cursor.close();
        // Closing here is not final, because the next getWritableDatabase call reopens the
        // database.
        db.close();
    }


    /**
     * Each callback is built with sync true, so a row is deleted only after the server accepts it
     * and stays stored for a later send if the request fails or is rejected.
     */
    public final void sendLogs() {

        logRecords.clear();
        queryLog();
        for (int i = 0; i < logRecords.size(); i++) {
            // The decode uses the default charset, matching the encoding in insertLog.
            String log = new String(Base64.decode(logRecords.get(i).logs, Base64.DEFAULT));
            WLogger.d("LogReportUtil", "processLocalLog base64 decode  ,log="+log);
            // Type 1 rows go out as _log with SendLogCallback, and every other type goes out as
            // _msg with SendMsgCallback.
            if (logRecords.get(i).type == 1) {
                long time = logRecords.get(i).time;
                pendingLog += log;
                WLogger.d("LogReportUtil", "sendLog logStr="+log);
                WLogger.d("LogReportUtil", "sendLog >= STR_MAX_LEN");
                String logStr = pendingLog;
                // The prefix is the send time in the default time zone, not the stored row time;
                // the pattern yields 20 characters, 19 for date and time plus a trailing space.
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date(System.currentTimeMillis()));
                String timeStamp = date + logStr;
                BaseReq req = ((SimpleReq) WeHttp.get(url).param(logParams)).param("_log", timeStamp);
                // The row time passed here is the key that deleteLog later matches.
                SendLogCallback cb = new SendLogCallback(this, true, time, logStr);
                req.execute(ReportResponse.class, cb);
                pendingLog = "";
            } else {
                long time = logRecords.get(i).time;
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date(System.currentTimeMillis()));
                String timeStamp = date + log;
                BaseReq req = ((SimpleReq) WeHttp.get(url).param(logParams)).param("_msg", timeStamp);
                // Message rows live in t_report_log too, so SendMsgCallback also removes them
                // through deleteLog.
                SendMsgCallback cb = new SendMsgCallback(this, true, time, log);
                req.execute(ReportResponse.class, cb);
            }
        }
    }

    /**
     * Removes the one row whose time matches, then closes the database. The time is bound as text,
     * and the INTEGER column affinity converts it for the comparison, so "42" matches 42 and rst
     * is 0 or 1.
     */
    public void deleteLog(long cur) {

        WLogger.d("LogReportUtil", "deleteLog time="+cur);
        String where = "time=?";
        String[] whereValue = { String.valueOf(cur) };
        int rst = dbHelper.getWritableDatabase().delete("t_report_log", where, whereValue);

        WLogger.d("LogReportUtil", "deleteLog time="+cur+",rst="+rst);
        dbHelper.getWritableDatabase().close();
    }

    /**
     * Stores event fields as plain text, without the Base64 step that logs get; a repeated time is
     * rejected as with logs.
     */
    public void insertEvent(long time, String definedName, String definedValue, String definedInfo) {

        WLogger.d("LogReportUtil", "insertLog time="+time+",definedName="+definedName+",definedValue="+definedValue+",definedInfo="+definedInfo);
        ContentValues cv = new ContentValues();
        cv.put("time", time);
        cv.put("defined_name", definedName);
        cv.put("defined_value", definedValue);
        cv.put("defined_info", definedInfo);
        dbHelper.getWritableDatabase().insert("t_report_event", null, cv);
    }

    public class EventRecord {
        public long time;
        public String name;
        public String value;
        public String info;
    }

    /**
     * Same flow as queryLog, but it reads columns by name, so column order does not matter.
     */
    private void queryEvent() {
        WLogger.d("LogReportUtil", "queryEvent");
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
        } catch(Exception e) {
            WLogger.e("LogReportUtil", "getWritableDatabase error:" + e.getMessage());
            e.printStackTrace();
            return;
        }
        Cursor cursor = db.rawQuery("select * from t_report_event", null);
        while (cursor.moveToNext()) {
            EventRecord record = new EventRecord();
            record.time = cursor.getLong(cursor.getColumnIndex("time"));
            record.name = cursor.getString(cursor.getColumnIndex("defined_name"));
            record.value = cursor.getString(cursor.getColumnIndex("defined_value"));
            record.info = cursor.getString(cursor.getColumnIndex("defined_info"));

            WLogger.d("LogReportUtil", "queryEvent ," + cursor.getString(
                    cursor.getColumnIndex("defined_name"))+" ,"+cursor.getString(cursor.getColumnIndex("defined_value"))
            +" ,"+cursor.getString(cursor.getColumnIndex("defined_info")));
            eventRecords.add(record);
        }
        cursor.close();
        db.close();
    }

    /**
     * Callbacks use sync true, so an accepted event's row is deleted from t_report_event and a
     * failed one stays stored.
     */
    public final void sendEvents() {
        eventRecords.clear();
        queryEvent();
        for (int i = 0; i < eventRecords.size(); i++) {
            long time = eventRecords.get(i).time;
            //process record
            String definedName = eventRecords.get(i).name;
            String definedValue = eventRecords.get(i).value;
            String definedInfo = eventRecords.get(i).info;
            // Any extra keys a caller has put in eventParams are sent with every event, along with
            // these three.
            eventParams.put("defined_name", definedName);
            eventParams.put("defined_value", definedValue);
            eventParams.put("defined_info", definedInfo);
            BaseReq req = (SimpleReq) WeHttp.get(url).param(eventParams);
            SendEventCallback cb = new SendEventCallback(this, true, time, definedName, definedValue, definedInfo);
            req.execute(ReportResponse.class, cb);
        }
    }

    /**
     * Returns NONE when there is no connectivity service or no available active network. It
     * returns WIFI when Wi-Fi is connected or connecting. Otherwise it maps the telephony type:
     * 1xRTT, CDMA, EDGE, GPRS and IDEN give 2G; EVDO 0/A/B, HSDPA, HSPA, HSUPA, HSPAP, UMTS and
     * EHRPD give 3G; LTE gives 4G; anything else gives MOBILE.
     */
    public static String getNetworkType2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "NONE";
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return "NONE";
        }

        // Wi-Fi is checked before the cellular type, so a device whose Wi-Fi is only connecting
        // still reports WIFI.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null) {
            android.net.NetworkInfo.State state = wifi.getState();
            if (state != null && (state == android.net.NetworkInfo.State.CONNECTED || state == android.net.NetworkInfo.State.CONNECTING)) {
                return "WIFI";
            }
        }

        TelephonyManager mTM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (mTM.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return "MOBILE";
        }
    }

    /**
     * The callbacks treat a status equal to RESPONSE_LOG_QUEUE_SUCCESS, ignoring case, as
     * acceptance; anything else counts as rejection.
     */
    public static class ReportResponse extends BaseResponse<Object> {
        public String status;
    }
}
