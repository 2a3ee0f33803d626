/*
 * Checks ApplyInfoActivity as CommonUtils.openApply routes a service to it. A MicroApply is built
 * and opened from a bare host Activity, and the intent it starts becomes the info page, which
 * loads the service from StubServer. The tests then tap the page's buttons through Run.tap, which
 * returns the intent each tap started. login(PERSON) is used to show which actions need an
 * account.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.content.Intent;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import e.t.CommonUtils;
import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tap;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyInfoActivityTest {

    @Before
    public void server() {
        // Each test starts on StubServer's seed services, with nobody logged in and nothing
        // collected.
        StubServer.start();
        StubServer.reset();
    }

    /** The information page as the rule for opening a service starts it (CommonUtils.openApply), for a native service. */
    static ApplyInfoActivity open(String id, String name) {
        MicroApply apply = new MicroApply();
        apply.setApplyId(id);
        apply.setApplyName(name);
        // The URL is the base plus the id, so for a1 it ends in apply/a1, which the share text
        // below must contain.
        apply.setApplyUrl("http://app.portal.example/apply/" + id);
        apply.setEnable("1");
        // With enable 1 and judgeLogin 0, the checks below expect openApply to have started
        // ApplyInfoActivity.
        apply.setJudgeLogin("0");
        // A bare Activity serves only as a host whose started intent shadowOf can read.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommonUtils.openApply(apply, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ApplyInfoActivity.class.getName(), intent.getComponent().getClassName());
        ApplyInfoActivity info = Robolectric.buildActivity(ApplyInfoActivity.class, intent).setup().get();
        // The info loads asynchronously; its fields are read only once applyInfo is set.
        until(() -> info.applyInfo != null);
        return info;
    }

    /** The information page shows the service, enters it, calls its number and shares it. */
    @Test
    public void informationPageShowsTheServiceEntersCallsAndShares() {
        ApplyInfoActivity info = open("a1", "社保查询");
        assertEquals("社保查询", info.applyTitle.getText().toString());
        assertEquals("省人力资源和社会保障厅", info.applyPromulgator.getText().toString());
        assertEquals("4.5分", info.applyScore.getText().toString());
        assertEquals("120人浏览", info.applyBrowseNumber.getText().toString());
        assertEquals("收藏", info.applyCollect.getText().toString());
        assertEquals("新增医保个人账户余额查询。", info.applyUpdateContent.getText().toString());

        Intent enter = tap(info, info.findViewById(R.id.entranceApply));
        assertEquals(ApplyWebActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals("a1", enter.getStringExtra("applyId"));

        Intent call = tap(info, info.findViewById(R.id.applyPhone));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0731-00000001", call.getDataString());

        // Sharing starts a chooser; the ACTION_SEND intent sits inside it under EXTRA_INTENT, with
        // the name and the URL separated by a newline.
        Intent chooser = tap(info, info.findViewById(R.id.applyShare));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("社保查询\nhttp://app.portal.example/apply/a1"));
    }

    /** Service: collecting needs a login, then marks the service collected, also when opened again; rating needs a login too. */
    @Test
    public void collectAndRateNeedALoginAndTheCollectStays() {
        ApplyInfoActivity info = open("a3", "公积金查询");
        // Without a login, both collect and rate start LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), tap(info, info.applyCollect).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(info, info.findViewById(R.id.applyEvaluate)).getComponent().getClassName());

        login(PERSON);
        // onResume is run by hand after login(PERSON); the collect and rate taps that follow no
        // longer go to LoginActivity.
        info.onResume();
        info.applyCollect.performClick();
        until(() -> "收藏成功".equals(toast()));
        assertEquals("已收藏", info.applyCollect.getText().toString());
        Intent rating = tap(info, info.findViewById(R.id.applyEvaluate));
        assertEquals(ScoreActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("a3", rating.getStringExtra("targetId"));

        // A newly built page for the same service reads 已收藏, so the collect outlives the page that
        // made it.
        ApplyInfoActivity again = open("a3", "公积金查询");
        assertEquals("已收藏", again.applyCollect.getText().toString());
    }

    /** A service the server does not know is refused with its message. */
    @Test
    public void unknownServiceIsRefused() {
        MicroApply apply = new MicroApply();
        // Only the id and enable are set, and a99 is not among the seed services.
        apply.setApplyId("a99");
        apply.setEnable("1");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommonUtils.openApply(apply, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ApplyInfoActivity info = Robolectric.buildActivity(ApplyInfoActivity.class, intent).setup().get();
        until(() -> "该应用不存在".equals(toast()));
        // After the refusal the title stays visible but empty.
        assertEquals(View.VISIBLE, info.applyTitle.getVisibility());
        assertEquals("", info.applyTitle.getText().toString());
    }
}
