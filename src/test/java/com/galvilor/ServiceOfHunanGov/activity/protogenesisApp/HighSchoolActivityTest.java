package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HighSchoolActivityTest {

    static final String KSH = "20430101150001", ID6 = "011234";

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** Runs what the last taps left queued (butterknife re-enables clicks through the main looper). */
    @After
    public void drain() {
        shadowOf(getMainLooper()).idle();
    }

    /** Fills candidate number and id digits and asks for an image code; returns when the image shows. */
    static HighSchoolActivity imageCodeShown() {
        HighSchoolActivity screen = Robolectric.buildActivity(HighSchoolActivity.class).setup().get();
        screen.editTextList.get(0).setText(KSH);
        screen.editTextList.get(1).setText(ID6);
        screen.getAuthCode.performClick();
        assertEquals(View.GONE, screen.getAuthCode.getVisibility());
        Run.until(() -> screen.imageAuthCode.getVisibility() == View.VISIBLE);
        assertNotNull(((BitmapDrawable) screen.imageAuthCode.getDrawable()).getBitmap());
        return screen;
    }

    /** Job: with the image code the server made, the candidate's scores are found and listed. */
    @Test
    public void scoreIsFoundWithTheImageCode() {
        HighSchoolActivity screen = imageCodeShown();
        screen.editTextList.get(2).setText(StubServer.lastAuthCode(KSH + "_" + ID6));
        screen.findViewById(R.id.student2Query).performClick();
        Run.until(() -> screen.resultList.size() == 5 && screen.recyclerView.getChildCount() > 0);
        View first = screen.recyclerView.getChildAt(0);
        assertEquals("语文", ((TextView) first.findViewById(R.id.km)).getText().toString());
        assertEquals("118", ((TextView) first.findViewById(R.id.cj)).getText().toString());
        assertEquals("612", screen.resultList.get(4).get("cj"));
        assertEquals(View.GONE, screen.notInformation.getVisibility());
    }

    /** An empty code stops on the screen; a wrong code is refused by the server and nothing is listed. */
    @Test
    public void wrongImageCodeIsRefused() {
        HighSchoolActivity screen = imageCodeShown();
        screen.findViewById(R.id.student2Query).performClick();
        assertEquals("图片验证码", Run.toast());
        shadowOf(getMainLooper()).idle();

        String right = StubServer.lastAuthCode(KSH + "_" + ID6);
        screen.editTextList.get(2).setText(right.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.student2Query).performClick();
        Run.until(() -> "验证码错误".equals(Run.toast()));
        assertTrue(screen.resultList.isEmpty());
        assertEquals(View.VISIBLE, screen.notInformation.getVisibility());
    }
}
