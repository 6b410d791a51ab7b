/*
 * Checks the search tab. A user registered first on a fresh server gets id 10000001, is given a
 * finished run and an open one, and is then searched for by a second user who logs in. The first
 * test opens the found user's card, watches the live run and follows the result's run link. The
 * second test checks that empty and unknown ids are refused and that a run which is not live
 * cannot be watched. Both tests stay on the same home screen: the card opens over it, and the
 * result's run link is tapped on home.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.widget.EditText;

import com.dallavex.dopamine.activity.EndRunningDescActivity;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.PersonalHomePageActivity;
import com.dallavex.dopamine.activity.PersonalIsVoiceActivity;
import com.dallavex.dopamine.activity.PersonalSportPageActivity;
import com.dallavex.dopamine.app.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private HomeActivity home;
    /**
     * The id Accounts.register returned for the user who is searched for.
     */
    private String bob;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Bob (ID 10000001) ran 5.2 km and runs again now, live or not; I log in and open the search tab. */
    private void bobRunsAndISearch(String live) {
        // The fresh server hands out ids from 10000001, so the user registered here is the one the
        // tests type in.
        Accounts.freshServer();
        bob = Accounts.register("13800000002", "secret2");
        People.profile(bob, "nickName", "Bob", "sex", "1");
        // A finished run of 5.2 km in 30:00 an hour ago. The card shows it as 5.200, and 1800 s
        // over 5.2 km is about 346 s per km, the 5'46" pace it shows.
        People.run(bob, "1", "5.2", "00:30:00", System.currentTimeMillis() - 3600_000);
        // A run that is started and never stopped, so the card shows it as still running; isLive
        // decides whether it can be watched.
        Runs.start(bob, "sportType", "1", "isLive", live);
        home = Accounts.newUserLoggedIn("13800000001");
        Screens.tap(home, R.id.activity_home_search);
    }

    private void search(String number) {
        ((EditText) home.findViewById(R.id.fragment_search_number_et)).setText(number);
        Screens.tap(home, R.id.fragment_search_btn);
    }

    @Test
    public void aUserFoundByIdShowsHisCardAndHisLiveRunCanBeWatched() {
        bobRunsAndISearch("1");
        search("10000001");
        Activity card = Screens.awaitNext();
        assertTrue(card instanceof PersonalHomePageActivity);
        assertTrue(Screens.describe(card), Screens.texts(card).containsAll(Arrays.asList(
                "Bob", "男", "10000001", "5.200", "00:30:00", "5'46\"", "观看直播")));

        Screens.tap(card, R.id.personal_home_page_v_btn);
        Activity watch = Screens.awaitNext();
        assertTrue(watch instanceof EndRunningDescActivity);
        assertEquals(3, watch.getIntent().getIntExtra("startType", 0));
        // Watching is counted on the server, and the logged-in watcher's homepage reports a
        // watchCount of 1 after one watch.
        assertEquals("1", Accounts.post("iUser/homepage", "userId", MyApp.getInstance().getCurrentUserId())
                .getJSONObject("objectData").getString("watchCount"));

        // The search result stays on home behind the card, so its run link is tapped there and
        // followed without waiting.
        Screens.tap(home, R.id.fragment_search_result_sport_tv);
        Activity run = Screens.follow(home);
        assertTrue(run instanceof PersonalIsVoiceActivity);
        People.shows(run, "Bob");
    }

    @Test
    public void emptyOrUnknownIdsAreRefusedAndARunThatIsNotLiveCannotBeWatched() {
        bobRunsAndISearch("0");
        search("");
        // An empty id is refused before any request is sent, so the toast is already shown and no
        // wait is needed.
        assertEquals("请输入用户ID哦~", ShadowToast.getTextOfLatestToast());
        search("99999999");
        // An unknown id needs the server's answer, hence the wait; afterwards no card screen has
        // been started.
        Screens.awaitToast("未找到该用户");
        assertNull(Screens.nextStarted());

        search("10000001");
        Activity card = Screens.awaitNext();
        assertTrue(Screens.texts(card).contains("运动中"));
        Screens.tap(card, R.id.personal_home_page_btn);
        // A run that is not live is only toasted about from the card; no watch screen starts.
        Screens.awaitToast("未直播");
        assertNull(Screens.nextStarted());

        Screens.tap(home, R.id.fragment_search_result_sport_tv);
        // For a run that is not live, the same link opens the sport page instead of the live
        // screen.
        assertTrue(Screens.follow(home) instanceof PersonalSportPageActivity);
    }
}
