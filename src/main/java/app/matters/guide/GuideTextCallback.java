package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;

import common.util.AppUtils;
import h.l.a.c.c_2;
import h.l.a.j.d_2;

/**
 * Logs each response this callback receives under the activity's tag.
 */
public class GuideTextCallback extends c_2 {
    private final MatterGuideActivity activity;

    public GuideTextCallback(MatterGuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the response's a field only; nothing on screen changes.
     */
    @Override
    public void b(d_2<String> stringHttpResponse) {
        AppUtils.log("d", activity.tag, stringHttpResponse.a);
    }
}
