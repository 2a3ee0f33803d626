package com.galvilor.ServiceOfHunanGov.silentliveness;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BodyActivityTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detection result switches the top part: a pass shows the second step, a failure asks to check again. */
    @Test
    public void detectionResultSwitchesTheSteps() {
        ActivityController<BodyActivity> controller = Robolectric.buildActivity(BodyActivity.class).setup();
        BodyActivity body = controller.get();
        assertEquals("请正对屏幕，保持光线充足", text(body, R.id.bodyFirstTip));
        assertEquals("第1步：活体检测", text(body, R.id.bodyState));

        // As on a device: the result arrives while the screen is paused under the detector, then it resumes.
        controller.pause();
        body.onActivityResult(1, Activity.RESULT_OK, new Intent());
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("检测通过", text(body, R.id.bodySecondTip));
        assertEquals("第2步：检测完成", text(body, R.id.bodyState));

        controller.pause();
        body.onActivityResult(1, Activity.RESULT_CANCELED, null);
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("检测未通过，请重新检测", text(body, R.id.bodyFirstTip));
        assertEquals("第1步：活体检测", text(body, R.id.bodyState));
    }
}
