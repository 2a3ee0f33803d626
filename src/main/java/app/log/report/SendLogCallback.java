/*
 * Handles the reply to one _log upload. When sync is true, an accepted reply deletes the
 * t_report_log row with this time. When sync is false, a rejected or failed upload stores the text
 * again as a type 1 row, so a later sendLogs sends it as _log.
 */
package app.log.report;

import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class SendLogCallback implements WeReq.WeCallback {

    public final boolean sync;
    public final long time;
    public final String log;
    public final LogReportUtil owner;

    /**
     * The log argument must be decoded text, as sendLogs passes it, because insertLog encodes it
     * again.
     */
    public SendLogCallback(LogReportUtil owner, boolean sync, long time, String log) {
        this.owner = owner;
        this.sync = sync;
        this.time = time;
        this.log = log;
    }

    @Override
    public void onSuccess(WeReq weReq, Object o) {
        // The cast relies on the request having asked for ReportResponse; a null result is treated
        // as a rejection.
        LogReportUtil.ReportResponse resp = (LogReportUtil.ReportResponse) o;
        WLogger.d("LogReportUtil", "sendLog net onSuccess");
        if (resp!=null && "RESPONSE_LOG_QUEUE_SUCCESS".equalsIgnoreCase(resp.status)) {
            WLogger.d("LogReportUtil", "sendLog net onSuccess and process success");
            if (sync) {
                owner.deleteLog(time);
            }
        } else {
            WLogger.d("LogReportUtil", "sendLog net onSuccess,but fail");
            if (!sync) {
                // Type 1 keeps the entry on the _log path when it is sent again.
                owner.insertLog(time, 1, log);
            }
        }
    }

    @Override
    public void onFailed(WeReq weReq, int i, int i1, String s, IOException e) {

        WLogger.d("LogReportUtil", "sendLog onFailed\u3000i="+i+",i1="+i1);
        if (!sync) {
            owner.insertLog(time, 1, log);
        }
    }

    @Override
    public void onStart(WeReq weReq) {

        WLogger.d("LogReportUtil", "sendLog onStart");
    }

    @Override
    public void onFinish() {

        WLogger.d("LogReportUtil", "sendLog onFinish");
    }
}
