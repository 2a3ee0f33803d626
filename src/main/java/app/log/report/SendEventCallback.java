/*
 * Handles the server reply for one uploaded event and decides whether the event stays stored. When
 * sync is true, an accepted reply deletes the t_report_event row keyed by time. When sync is
 * false, a rejected reply or a failed request stores the event through insertEvent. So with sync
 * true a failure leaves the row for a later sendEvents, and with sync false a success stores
 * nothing.
 */
package app.log.report;

import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class SendEventCallback implements WeReq.WeCallback {

    public final boolean sync;
    public final long time;
    public final String name;
    public final String value;
    public final String info;
    public final LogReportUtil owner;

    /**
     * Passing sync true means the event is already a stored row; false means it exists only in
     * memory.
     */
    public SendEventCallback(LogReportUtil owner, boolean sync, long time, String name, String value, String info) {
        this.owner = owner;
        this.sync = sync;
        this.time = time;
        this.name = name;
        this.value = value;
        this.info = info;
    }

    @Override
    public void onSuccess(WeReq weReq, Object o) {

        // The cast relies on the request having asked for ReportResponse; a null result is handled
        // as a rejection.
        LogReportUtil.ReportResponse resp = (LogReportUtil.ReportResponse) o;
        WLogger.d("LogReportUtil", "sendEventInfo net onSuccess" );
        if (resp!=null && "RESPONSE_LOG_QUEUE_SUCCESS".equalsIgnoreCase(resp.status)) {
            WLogger.d("LogReportUtil", "sendEventInfo net onSuccess and process success");
            if (sync) {
                // remove the sent event from the local event table
                WLogger.d("LogReportUtil", "deleteLog time="+time);
                String[] whereValue = { String.valueOf(time) };
                // The time is bound as text and matched through the integer column affinity,
                // deleting at most one row.
                int rst = owner.dbHelper.getWritableDatabase().delete("t_report_event", "time=?", whereValue);
                WLogger.d("LogReportUtil", "deleteLog time="+time+",rst="+rst);
                owner.dbHelper.getWritableDatabase().close();
            }
        } else {
            WLogger.d("LogReportUtil", "sendEventInfo net onSuccess,but fail");
            if (!sync) {
                // Re-storing uses the original time, so a row with that time already present keeps
                // this insert from being stored.
                owner.insertEvent(time, name, value, info);
            }
        }
    }

    @Override
    public void onFailed(WeReq weReq, int i, int i1, String s, IOException e) {

        WLogger.d("LogReportUtil", "sendEventInfo onFailed\u3000i="+i+",i1="+i1);
        if (!sync) {
            owner.insertEvent(time, name, value, info);
        }
    }

    @Override
    public void onStart(WeReq weReq) {

        WLogger.d("LogReportUtil", "sendEventInfo onStart");
    }

    @Override
    public void onFinish() {

        WLogger.d("LogReportUtil", "sendEventInfo onFinish");
    }
}
