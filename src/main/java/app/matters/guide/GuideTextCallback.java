/*
 * Requests guide text and, on success, only writes the response body to the debug log. Errors fall
 * to StringCallback's own handling.
 */
package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;

import e.t.CommonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class GuideTextCallback extends StringCallback {
    private final MatterGuideActivity activity;

    public GuideTextCallback(MatterGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        CommonUtils.log("d", activity.TAG, stringHttpResponse.body());
    }
}
