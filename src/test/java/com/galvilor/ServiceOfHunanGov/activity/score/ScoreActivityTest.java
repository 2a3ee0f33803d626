/*
 * Tests the rating screen, opened the way other pages open it: with an intent carrying a target
 * type and id, where "1" with a1 is a service, "2" with m3 a matter and "3" with n5 a news item.
 * Users log in as the person or company seed through Run.login, and each test first starts and
 * resets the stub server. The tests cover how likes and dislikes move the score and stay with the
 * user who cast them, how news differs from services, and what a logged-out open gets.
 */
package com.galvilor.ServiceOfHunanGov.activity.score;

import android.content.Intent;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.COMPANY;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The rating screen as a service, matter or news page's 评分 / 点赞 starts it. */
    static ScoreActivity open(String targetType, String targetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putExtra("targetType", targetType).putExtra("targetId", targetId);
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    /** A service's rating shows its score and votes; a like and then a dislike move the score, and the vote is kept for the user. */
    @Test
    public void likeAndDislikeAServiceMoveItsScore() {
        login(PERSON);
        ScoreActivity score = open("1", "a1");
        // The name arriving shows the first load is done, so the fixed counts and score below can
        // be checked at once.
        until(() -> "社保查询".equals(score.scoreName.getText().toString()));
        assertEquals("120人使用", score.scoreNumber.getText().toString());
        assertEquals("4.5分 非常满意", score.scoreStarLevel.getText().toString());
        assertEquals("0", score.scorePraise.getText().toString());
        assertEquals(View.VISIBLE, score.scoreIcon.getVisibility());

        score.scorePraise.performClick();
        until(() -> "1".equals(score.scorePraise.getText().toString()));
        assertTrue(score.praised);
        // Disliking after liking moves the vote: likes go from 1 back to 0, dislikes go to 1, and
        // the score falls from 4.5 to 4.2.
        score.scoreTrample.performClick();
        until(() -> "1".equals(score.scoreTrample.getText().toString()));
        assertEquals("0", score.scorePraise.getText().toString());
        assertEquals("4.2分 非常满意", score.scoreStarLevel.getText().toString());

        // A fresh screen for the same target reloads from the server, so its flags show the vote
        // was stored for this user.
        ScoreActivity again = open("1", "a1");
        until(() -> "1".equals(again.scoreTrample.getText().toString()));
        assertTrue(again.trampled);
        assertFalse(again.praised);

        login(COMPANY);
        ScoreActivity other = open("1", "a1");
        // The company user sees the same dislike count, 1, but not the person's dislike flag.
        until(() -> "1".equals(other.scoreTrample.getText().toString()));
        assertFalse(other.trampled);
    }

    /** A news item is liked, not scored, and shows no icon; a matter's score shows in its band. */
    @Test
    public void newsIsLikedAndAMattersScoreShowsInItsBand() {
        login(PERSON);
        ScoreActivity news = open("3", "n5");
        until(() -> "关于社保系统升级维护的通知".equals(news.scoreName.getText().toString()));
        assertEquals("点赞", ((android.widget.TextView) news.findViewById(R.id.appTitle)).getText().toString());
        assertEquals(View.GONE, news.scoreIcon.getVisibility());

        ScoreActivity matter = open("2", "m3");
        until(() -> "机动车驾驶证换证".equals(matter.scoreName.getText().toString()));
        assertTrue(matter.scoreStarLevel.getText().toString().endsWith("满意"));
    }

    /** Logged out, the server refuses the rating and the screen says so. */
    @Test
    public void loggedOutRatingIsRefused() {
        open("1", "a1");
        until(() -> "请先登录".equals(toast()));
    }
}
