/*
 * Checks the home screen's tab pager and the two profile broadcasts: one reloads my data into the
 * personal page and its saved copy, the other clears it. The closeScreens step closes what the
 * test left open.
 */
package com.dallavex.dopamine;

import android.content.Intent;

import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.view.MainViewPagerDis;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void tabsSwitchPagesAndTheBroadcastsReloadOrClearMyData() {
        Accounts.freshServer();
        HomeActivity home = Accounts.newUserLoggedIn("13800000001");
        String me = MyApp.getInstance().getCurrentUserId();
        MainViewPagerDis pager = home.findViewById(R.id.home_viewpager);
        // The home opens on page 1, the run tab; the personal tab is page 3 and only its label is
        // selected.
        assertEquals(1, pager.getCurrentItem());
        Screens.tap(home, R.id.activity_home_personal);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.activity_home_personal_tv).isSelected());
        assertFalse(home.findViewById(R.id.activity_home_run_tv).isSelected());

        People.profile(me, "nickName", "Neo", "signature", "Run far");
        home.sendBroadcast(new Intent("REFREASH_MESSAGE_RECEIVER_KEY"));
        People.shows(home, "Neo");
        assertTrue(Screens.texts(home).contains("Run far"));
        // The reload also rewrites the user JSON saved under "SAVE_USER" plus the user id.
        assertTrue(PreferenceUtils.getPrefString("SAVE_USER" + me, "").contains("\"userNickname\":\"Neo\""));

        home.sendBroadcast(new Intent("EXIT_REFREASH_MESSAGE_RECEIVER_KEY"));
        Screens.await(() -> !Screens.texts(home).contains("Neo"));
        // After the exit broadcast the personal title id is blank.
        assertEquals("", Screens.text(home.getWindow().getDecorView(), R.id.activity_home_personal_title_id));
    }
}
