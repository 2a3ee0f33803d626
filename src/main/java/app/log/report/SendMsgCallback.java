/*
 * Handles the reply to one _msg upload. When sync is true, an accepted reply deletes the
 * t_report_log row with this time. When sync is false, a rejected or failed upload stores the text
 * again as a type 0 row, and sendLogs sends any type other than 1 as _msg.
 */
package app.log.report;

import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class SendMsgCallback implements WeReq.WeCallback {

    public final boolean sync;
    public final long time;
    public final String msg;
    public final LogReportUtil owner;

    /**
     * The msg argument is the decoded text without the date prefix, so storing it again does not
     * stack prefixes.
     */
    public SendMsgCallback(LogReportUtil owner, boolean sync, long time, String msg) {
        this.owner = owner;
        this.sync = sync;
        this.time = time;
        this.msg = msg;
    }

    @Override
    public void onSuccess(WeReq weReq, Object o) {
        // The cast relies on the request having asked for ReportResponse; a null result counts as
        // rejection.
        LogReportUtil.ReportResponse resp = (LogReportUtil.ReportResponse) o;
        WLogger.d("LogReportUtil", "sendMsg onSuccess");
        if (resp!=null && "RESPONSE_LOG_QUEUE_SUCCESS".equalsIgnoreCase(resp.status)) {
            WLogger.d("LogReportUtil", "sendMsg net onSuccess and process success");
            if (sync) {
                // Message rows share t_report_log with log rows, so deleteLog removes this one by
                // its time.
                owner.deleteLog(time);
            }
        } else {
            WLogger.d("LogReportUtil", "sendMsg net onSuccess,but fail");
            if (!sync) {
                owner.insertLog(time, 0, msg);
            }
        }
    }

    @Override
    public void onFailed(WeReq weReq, int i, int i1, String s, IOException e) {
        WLogger.d("LogReportUtil", "sendMsg onFailed\u3000i="+i+",i1="+i1);
        if (!sync) {
            owner.insertLog(time, 0, msg);
        }
    }

    @Override
    public void onStart(WeReq weReq) {

        WLogger.d("LogReportUtil", "sendMsg onStart");
    }

    @Override
    public void onFinish() {

        WLogger.d("LogReportUtil", "sendMsg onFinish");
    }
}
