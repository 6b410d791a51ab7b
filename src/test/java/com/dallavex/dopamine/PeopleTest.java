/*
 * Robolectric tests of the personal tab, the 我的主页 pager and the friends, follows and fans lists.
 * Each test starts from an empty server, seeds users, runs and follows through People and
 * Accounts, then logs in and walks the screens. Assertions compare the numbers and names shown
 * with the seeded data, and after a follow-back they read the server's friends list. Screens are
 * closed after every test so none carries over into the next.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.MyMessageDataActivity;
import com.dallavex.dopamine.activity.MyPagerActivity;
import com.dallavex.dopamine.activity.RunningSportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * One day in milliseconds; the L suffix makes the value long, so products such as 400 * DAY
     * are computed in long and do not overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Total km, time and count, then per tile "type km time". */
    private static List<String> totals(View page, int all, int time, int count, int tiles) {
        List<String> shown = new ArrayList<>();
        shown.add(Screens.text(page, all) + " " + Screens.text(page, time) + " " + Screens.text(page, count));
        AdapterView<?> list = page.findViewById(tiles);
        for (int i = 0; i < 4; i++) {
            View tile = list.getChildAt(i);
            shown.add(Screens.text(tile, R.id.item_personal_h_data_message_tv) + " "
                    + Screens.text(tile, R.id.item_personal_h_data_message_count_tv) + " "
                    + Screens.text(tile, R.id.item_personal_h_data_message_time_tv));
        }
        return shown;
    }

    /**
     * Scans only the rows currently laid out and matches the username text exactly; a missing name
     * fails the test with an AssertionError that names it.
     */
    private static View row(ListView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(Screens.text(rows.getChildAt(i), R.id.item_my_message_data_username))) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static String sexIcon(View row) {
        ImageView sex = row.findViewById(R.id.item_my_message_data_content_sex);
        // Reports the resource entry name the drawable was created from, taken from its shadow, or
        // an empty string when the icon has no drawable.
        return sex.getDrawable() == null ? "" : row.getResources().getResourceEntryName(shadowOf(sex.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myPagesShowMyCountsAndTheTotalsOfEachPeriod() {
        Accounts.freshServer();
        String me = Accounts.register("13800000001", "secret1");
        long now = System.currentTimeMillis();
        // Three runs: two within the last minute and one 400 days back. The all-time totals
        // therefore count three runs, while the year and week filters count only the first two.
        People.run(me, "1", "5.2", "00:30:00", now - 60_000);
        People.run(me, "5", "20", "01:00:00", now - 30_000);
        People.run(me, "3", "8", "01:10:00", now - 400 * DAY);
        // A second user follows me, which gives one fan and no follows.
        People.follow(Accounts.register("13800000002", "secret2"), me);
        HomeActivity home = Accounts.logIn("13800000001", "secret1");

        Screens.tap(home, R.id.activity_home_personal);
        // Waits for the all-time distance, 5.2 + 20 + 8 = 33.20, before reading the other
        // counters.
        People.shows(home, "33.20");
        View tab = home.getWindow().getDecorView();
        assertEquals("1", Screens.text(tab, R.id.activity_home_personal_title_fs_tv));
        Screens.tap(home, R.id.activity_home_personal_my_data_years_rl);
        // The year filter drops the 400-day-old run: 5.2 + 20 = 25.20.
        Screens.await(() -> "25.20".equals(Screens.text(tab, R.id.activity_home_personal_my_data_number_all)));

        Screens.tap(home, R.id.activity_home_personal_my_pager);
        Activity page = Screens.follow(home);
        assertTrue(page instanceof MyPagerActivity);
        People.shows(page, "33.20");
        View mine = page.getWindow().getDecorView();
        assertTrue(Screens.texts(page).contains("我的主页"));
        assertEquals("1", Screens.text(mine, R.id.activity_my_pager_title_fs_tv));
        assertEquals("0", Screens.text(mine, R.id.activity_my_pager_title_gz_tv));
        // Time sums to 00:30 + 01:00 + 01:10 = 02:40:00 over 3 runs. Each tile sums only its own
        // type and shows 0.00 for the type that was never run.
        assertEquals("[33.20 02:40:00 3, 户外跑 5.20 00:30:00, 越野跑 8.00 01:10:00, 健走 0.00 00:00:00, 骑行 20.00 01:00:00]",
                totals(mine, R.id.activity_my_pager_my_data_number_all, R.id.activity_my_pager_my_data_number_time,
                        R.id.activity_my_pager_my_data_number_count, R.id.activity_my_pager_my_data_number_listview).toString());
        Screens.tap(page, R.id.activity_my_pager_my_data_week_rl);
        Screens.await(() -> "25.20".equals(Screens.text(mine, R.id.activity_my_pager_my_data_number_all)));
        // Within the week only the two recent runs remain, giving 01:30:00 over 2, and the 越野跑
        // tile drops to zero.
        assertEquals("[25.20 01:30:00 2, 户外跑 5.20 00:30:00, 越野跑 0.00 00:00:00, 健走 0.00 00:00:00, 骑行 20.00 01:00:00]",
                totals(mine, R.id.activity_my_pager_my_data_number_all, R.id.activity_my_pager_my_data_number_time,
                        R.id.activity_my_pager_my_data_number_count, R.id.activity_my_pager_my_data_number_listview).toString());

        AdapterView<?> tiles = page.findViewById(R.id.activity_my_pager_my_data_number_listview);
        // The fourth tile is 骑行, and the screen it opens carries sportType "5", the type of the 20
        // km run.
        tiles.performItemClick(tiles.getChildAt(3), 3, 0);
        Activity bike = Screens.follow(page);
        assertTrue(bike instanceof RunningSportActivity);
        assertEquals("5", bike.getIntent().getStringExtra("sportType"));
    }

    @Test
    public void aFanOpensOnHisPageWhereIFollowHimBack() {
        Accounts.freshServer();
        String fan = Accounts.register("13800000002", "secret2");
        People.profile(fan, "nickName", "Fan");
        String me = Accounts.register("13800000001", "secret1");
        People.follow(fan, me);
        HomeActivity home = Accounts.logIn("13800000001", "secret1");

        Screens.tap(home, R.id.activity_home_personal);
        Screens.tap(home, R.id.activity_home_personal_title_fs_rl);
        Activity lists = Screens.follow(home);
        assertTrue(lists instanceof MyMessageDataActivity);
        People.shows(lists, "Fan");
        ListView rows = lists.findViewById(R.id.activity_my_message_data_listview);
        shadowOf(rows).performItemClick(0);
        Activity his = Screens.follow(lists);
        assertTrue(his instanceof MyPagerActivity);
        People.shows(his, "Fan");
        assertTrue(Screens.texts(his).containsAll(Arrays.asList("他的主页", "ID:10000001", "休息中", "+ 关注")));

        // Following back turns the button into 已关注. Since he already follows me, he then shows up
        // in my friends list on the server.
        Screens.tap(his, R.id.activity_my_pager_other_add);
        People.shows(his, "已关注");
        JSONArray friends = Accounts.post("iUser/getMyFriends", "userId", me).getJSONArray("objectData");
        assertEquals(fan, friends.getJSONObject(0).getString("userId"));
    }

    @Test
    public void listsShowFriendsFollowsAndFansAndAFanIsFollowedBackFromHisRow() {
        Accounts.freshServer();
        String me = Accounts.register("13800000001", "secret1");
        String ann = Accounts.register("13800000002", "secret2");
        String bob = Accounts.register("13800000003", "secret3");
        String cat = Accounts.register("13800000004", "secret4");
        // Ann has sex 0 and a constellation, Bob has sex 1 and a signature, and Cat has only a
        // name; the list rows show these as icons and texts.
        People.profile(ann, "nickName", "Ann", "sex", "0", "constellation", "狮子座", "signature", "Hi");
        People.profile(bob, "nickName", "Bob", "sex", "1", "signature", "Yo");
        People.profile(cat, "nickName", "Cat");
        // Cat is only a fan, Ann both follows and is followed, and Bob is only followed.
        People.follow(cat, me);
        People.follow(me, ann);
        People.follow(ann, me);
        People.follow(me, bob);
        HomeActivity home = Accounts.logIn("13800000001", "secret1");

        Screens.tap(home, R.id.activity_home_personal);
        Screens.tap(home, R.id.activity_home_personal_title_gz_rl);
        Activity lists = Screens.follow(home);
        People.shows(lists, "Bob");
        assertTrue(Screens.texts(lists).containsAll(Arrays.asList("Ann", "狮子座", "Hi", "Yo")));
        ListView rows = lists.findViewById(R.id.activity_my_message_data_listview);
        // Sex 0 is drawn with the woman icon and sex 1 with the man icon.
        assertEquals("sex_icon_woman", sexIcon(row(rows, "Ann")));
        assertEquals("sex_icon_man", sexIcon(row(rows, "Bob")));

        Screens.tap(lists, R.id.my_message_data_title_fs_rl);
        People.shows(lists, "Cat");
        // The fans are Cat and Ann, so there are two rows.
        assertEquals(2, rows.getAdapter().getCount());
        View catRow = row(rows, "Cat");
        // Cat set no constellation, so her constellation text stays empty.
        assertEquals("", Screens.text(catRow, R.id.item_my_message_data_title_qi_tv));
        // Following Cat back from her row is what later moves her into the friends list.
        Screens.tap(catRow.findViewById(R.id.item_my_message_data_add));
        Screens.awaitToast("关注成功");

        Screens.tap(lists, R.id.my_message_data_title_good_f_rl);
        // The fans shown before have no Bob either: the friends' answer comes first.
        Screens.awaitAnswers();
        Screens.await(() -> !Screens.texts(lists).contains("Bob"));
        // After the follow-back the friends are Ann and Cat; Bob does not follow me, so he stays
        // out.
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(Screens.texts(lists).containsAll(Arrays.asList("Ann", "Cat")));
    }
}
