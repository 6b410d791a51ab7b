/*
 * Checks which screen the launcher intent leads to. The first start shows the four-page guide.
 * After the guide was left, the start goes straight to login. With a user logged in, it goes to
 * home. Leaving the guide stores the app's version code under NavigateActivity.ISFIRST in
 * preferences, and a later launch in the same test sees that state.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.LoginActivity;
import com.dallavex.dopamine.activity.NavigateActivity;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensLogin() {
        Activity guide = Screens.launch();
        assertTrue(guide instanceof NavigateActivity);

        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // onKeyDown returns true for back, so the guide handles back itself.
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Index 3 is the last of the four pages, the one whose splash view is tapped next.
        pager.setCurrentItem(3);
        guide.findViewById(R.id.splash).performClick();

        assertTrue(guide.isFinishing());
        // ISFIRST holds the app's version code once the guide is left, not a true/false flag.
        assertEquals(PhoneInfo.getAppVersionCode(guide), PreferenceUtils.getPrefString(guide, NavigateActivity.ISFIRST, ""));
        Activity login = Screens.follow(guide);
        assertTrue(login instanceof LoginActivity);
        assertTrue(Screens.texts(login).contains("手机号登录"));
    }

    @Test
    public void secondStartSkipsTheGuide() {
        Activity guide = Screens.launch();
        // view_j leaves the guide from its first page.
        guide.findViewById(R.id.view_j).performClick();
        // Starts login so the guide is fully left before the second launch.
        Screens.follow(guide);

        Activity shown = Screens.launch();
        assertTrue(shown instanceof LoginActivity);
        // Login is the end of the chain: it starts nothing more.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void loggedInStartShowsHome() {
        Accounts.freshServer();
        Accounts.newUserLoggedIn("13800000009");
        // Destroys the screens from the first login but keeps the preferences, so the new launch
        // sees a user who is still logged in.
        Screens.closeAll();

        Activity shown = Screens.launch();
        assertTrue(shown instanceof HomeActivity);
        // HomeActivity.instance must point at the new screen, not at the one destroyed above.
        assertSame(shown, HomeActivity.instance);
    }
}
