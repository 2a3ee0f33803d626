/*
 * Robolectric test of the electronic certificate entry on the 我的 tab in HomeActivity. It first
 * checks the logged-out path through the Intent a tap starts. Then it logs in, reruns onResume so
 * the fragment sees the login, clicks the entry, and waits for an activity to start, because the
 * wallet address comes from the stub server asynchronously.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.home;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tab;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tap;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab's e-certificate wallet (MyFragment's 电子证照 entry, handled by MyCardCallback). */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentCardTest {

    /**
     * Starts and then resets the stub server before every test, so the wallet address is built
     * from the same initial data each time.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** Logged in, 电子证照 asks the server for the user's wallet address and opens it; logged out it leads to the login. */
    @Test
    public void walletOpensTheUsersAddressOnceLoggedIn() {
        HomeActivity home = home();
        MyFragment my = tab(home, "我的");
        assertEquals(LoginActivity.class.getName(), tap(home, my.rootView.findViewById(R.id.myCard)).getComponent().getClassName());

        login(PERSON);
        my.onResume();
        // Clicked directly, and the started-activity queue is then polled, because NewsWebActivity
        // is started only after the address request answers, not at the moment of the click.
        my.rootView.findViewById(R.id.myCard).performClick();
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent wallet = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), wallet.getComponent().getClassName());
        // The address ends with the logged-in user's id, 10001 for PERSON in the stub data, and
        // webType "1" travels with it to NewsWebActivity.
        assertEquals("http://app.service.example:5002/api/ecardn/page?userId=10001", wallet.getStringExtra("URL"));
        assertEquals("1", wallet.getStringExtra("webType"));
    }
}
