/*
 * Robolectric tests for the run albums on a freshly reset server. setUp gives one user two
 * finished runs through the API: 晨跑 with three pictures and 夜跑 with one. Each test opens the album
 * grid through albums(), either from the logged-in user's home or from that user's page seen by
 * another runner. The tests then drive taps and confirm dialogs and check the outcome on screen
 * and on the server, through picsOf, which reads the user's homepage picList. closeScreens
 * finishes the opened screens after each test.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.MyPagerActivity;
import com.dallavex.dopamine.activity.PlaybackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing and deleting my run albums (精彩).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /**
     * The account whose runs setUp creates; the third test logs in with another number and views
     * this user's albums.
     */
    private static final String PHONE = "13900000024";

    /**
     * uid, morning and evening are set in setUp and read by the tests and by picsOf.
     */
    private String uid;
    private String morning;
    private String evening;

    /** Two runs of a user with their photos: 晨跑 (two photos and a video), then 夜跑 (one photo). */
    @Before
    public void setUp() {
        Accounts.freshServer();
        uid = Accounts.register(PHONE, "secret1");
        morning = Photos.finishedRun(uid, "晨跑");
        // Order matters. Ticking position 0 must leave b.jpg and v.mp4, and position 2 of the
        // album must be the video.
        for (String url : new String[]{"/p/a.jpg", "/p/b.jpg", "/p/v.mp4"}) {
            Accounts.post("iSport/postPhoto", "sportId", morning, "picBUrl", url, "picSUrl", url);
        }
        evening = Photos.finishedRun(uid, "夜跑");
        Accounts.post("iSport/postPhoto", "sportId", evening, "picBUrl", "/p/c.png", "picSUrl", "/p/c.png");
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void myAlbumsShowTheRunsPhotosAndDeletePhotosAndWholeAlbums() {
        Activity albums = albums(Accounts.logIn(PHONE, "secret1"), null);
        List<String> texts = Screens.texts(albums);
        // Each album in the grid shows its run name and picture count: 3张 for 晨跑, 1张 for 夜跑.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("删除", "夜跑", "1张", "晨跑", "3张")));

        // The 晨跑 album: its three photos; one ticked and deleted.
        Photos.tap(Photos.grid(albums, R.id.sport_elegant_gridview), morningIn(albums));
        Activity album = Screens.follow(albums);
        assertTrue(Screens.texts(album).containsAll(Arrays.asList("晨跑", "3张", "删除所选照片")));
        AbsListView photos = Photos.grid(album, R.id.activity_sport_elegant_update_gridview);
        assertEquals(3, photos.getCount());
        // Ticks the first photo, a.jpg, through its selection overlay.
        photos.getChildAt(0).findViewById(R.id.item_sport_elegant_update_grid_view_image_isselected_rl).performClick();
        Screens.tap(album, R.id.activity_sport_elegant_update_finish);
        confirm("是否删除该条数据");
        // Deletion ends asynchronously, so the test waits for the grid's adapter to drop to two
        // items before reading the server.
        Screens.await(() -> photos.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("/p/b.jpg", "/p/v.mp4"), picsOf(morning));

        // Back on the albums: 删除, tick 晨跑, 确定, and the album goes.
        album.finish();
        // The first tap on 删除 switches the grid to select mode, where the title reads 确定 and each
        // album has a tick overlay.
        Screens.tap(albums, R.id.sport_elegant_title_delete_tv);
        assertTrue(Screens.texts(albums).contains("确定"));
        AbsListView grid = Photos.grid(albums, R.id.sport_elegant_gridview);
        // morningIn is recomputed because the order of the two albums comes from the server.
        grid.getChildAt(morningIn(albums)).findViewById(R.id.item_sport_elegant_grid_view_isselected_rl).performClick();
        Screens.tap(albums, R.id.sport_elegant_title_delete_tv);
        confirm("是否删除相册数据？");
        Screens.await(() -> grid.getAdapter().getCount() == 1);
        assertTrue(Screens.texts(albums).containsAll(Arrays.asList("删除", "夜跑")));
        // Deleting the album removes all its pictures on the server, while the other run's picture
        // stays.
        assertEquals(new ArrayList<String>(), picsOf(morning));
        assertEquals(Arrays.asList("/p/c.png"), picsOf(evening));
    }

    @Test
    public void nothingTickedOrACancelDeletesNothing() {
        // Albums: 删除 then 确定 with none ticked leaves the select mode; a cancelled question too.
        Activity albums = albums(Accounts.logIn(PHONE, "secret1"), null);
        // The first tap enters select mode; the next, with nothing ticked, must leave it, so the
        // title reads 删除 again.
        albums.findViewById(R.id.sport_elegant_title_delete_tv).performClick();
        Screens.tap(albums, R.id.sport_elegant_title_delete_tv);
        assertTrue(Screens.texts(albums).contains("删除"));
        Screens.tap(albums, R.id.sport_elegant_title_delete_tv);
        Photos.grid(albums, R.id.sport_elegant_gridview).getChildAt(0)
                .findViewById(R.id.item_sport_elegant_grid_view_isselected_rl).performClick();
        // With an album ticked, the tap asks for confirmation; cancelling must leave select mode
        // and delete nothing.
        Screens.tap(albums, R.id.sport_elegant_title_delete_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_cancel).performClick();
        assertTrue(Screens.texts(albums).contains("删除"));

        // An album: 删除所选照片 with none ticked is refused; a cancelled question deletes nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Photos.tap(Photos.grid(albums, R.id.sport_elegant_gridview), 0);
        Activity album = Screens.follow(albums);
        album.findViewById(R.id.activity_sport_elegant_update_finish).performClick();
        // With nothing ticked, 删除所选照片 only shows this toast and asks no question.
        assertEquals("请选择需要删除的图片~", ShadowToast.getTextOfLatestToast());
        Photos.grid(album, R.id.activity_sport_elegant_update_gridview).getChildAt(0)
                .findViewById(R.id.item_sport_elegant_update_grid_view_image_isselected_rl).performClick();
        Screens.tap(album, R.id.activity_sport_elegant_update_finish);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All four pictures from setUp, three plus one, must still be on the server.
        assertEquals(4, picsOf(morning).size() + picsOf(evening).size());
    }

    @Test
    public void anotherRunnersAlbumsAreReadOnlyAndThePagerPlaysVideosAndClosesOnATap() {
        // A second user logs in, so uid's albums are seen as another runner's: neither grid offers
        // 删除.
        Accounts.newUserLoggedIn("13900000025");
        Activity albums = albums(null, uid);
        assertTrue(Screens.texts(albums).containsAll(Arrays.asList("晨跑", "3张")));
        assertFalse(Screens.texts(albums).contains("删除"));
        Photos.tap(Photos.grid(albums, R.id.sport_elegant_gridview), morningIn(albums));
        Activity album = Screens.follow(albums);
        assertFalse(Screens.texts(album).contains("删除所选照片"));
        AbsListView photos = Photos.grid(album, R.id.activity_sport_elegant_update_gridview);
        // The tick overlay is hidden on another runner's photos.
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.item_sport_elegant_update_grid_view_image_isselected_rl).getVisibility());

        // The video, third: its page of three, with the play button.
        Photos.tap(photos, 2);
        Activity pager = Screens.follow(album);
        assertTrue(Screens.texts(pager).contains("3/3"));
        ViewPager pages = pager.findViewById(R.id.activity_image_pager_viewpager);
        View video = null;
        View photo = null;
        // The ViewPager holds pages near the current one as children. The page whose play button
        // is visible is the video; the other is kept as the photo to tap.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View play = pages.getChildAt(i).findViewById(R.id.video_image_play);
            if (play.getVisibility() == View.VISIBLE) {
                video = play;
            } else {
                photo = pages.getChildAt(i).findViewById(R.id.image);
            }
        }
        video.performClick();
        // The play button must start PlaybackActivity with the video's URL among its extras.
        Intent playback = Screens.nextStarted();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertTrue(playback.getExtras().toString().contains("/p/v.mp4"));

        // A tap on the photo (the page before) closes the pager.
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap, which must finish the pager.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(pager.isFinishing());
    }

    /**
     * The 精彩 albums: mine from the home's 我的 -> 精彩相册, or (home null) the runner's from his
     * page's 爆发 tile, his page opened as the follow lists open it.
     */
    private Activity albums(HomeActivity home, String runnerId) {
        // from starts as the home screen and is replaced by the runner's page when home is null.
        Activity from = home;
        TextView beans;
        int tile;
        if (home != null) {
            home.findViewById(R.id.activity_home_personal).performClick();
            beans = from.findViewById(R.id.activity_home_personal_content_bean_tv);
            tile = R.id.activity_home_personal_my_elegant_rl;
        } else {
            // These extras open MyPagerActivity on runnerId's page, as the doc above says the
            // follow lists open it.
            Intent page = new Intent(RuntimeEnvironment.getApplication(), MyPagerActivity.class)
                    .putExtra("userIdTypeMyPager", 2).putExtra("userIdMyPager", runnerId).putExtra("dataTypeMyPager", 2);
            from = Screens.start(page);
            beans = from.findViewById(R.id.activity_my_pager_content_bean_tv);
            tile = R.id.activity_my_pager_my_data_bo_fc;
        }
        // Waits until the bean count reads as a positive whole number, so "12" passes but "0" or
        // "" does not, before the tile is tapped.
        Screens.await(() -> beans.getText().toString().matches("[1-9][0-9]*"));
        Screens.tap(from, tile);
        return Screens.follow(from);
    }

    /** The position of the 晨跑 album in the album grid. */
    private static int morningIn(Activity albums) {
        List<String> texts = Screens.texts(albums);
        // Compares where the two names first appear in the screen's text order: 0 when 晨跑 comes
        // first, else 1. If 晨跑 is missing its index is -1, which is smaller, so the result is 0.
        return texts.indexOf("晨跑") < texts.indexOf("夜跑") ? 0 : 1;
    }

    /** Confirms the shown dialog, which asks the question. */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if no dialog is showing, and checks the question text before pressing OK.
        assertTrue(dialog.isShowing());
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_commom_content)).getText().toString());
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
    }

    /** The big URLs of the run's pictures on the server. */
    private List<String> picsOf(String sportId) {
        // Reads uid's picList and keeps pic_b_url for entries whose sport_id matches, in the
        // server's order; the list is empty when none match.
        JSONArray pics = Accounts.post("iUser/homepage", "userId", uid).getJSONObject("objectData").getJSONArray("picList");
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            if (sportId.equals(pics.getJSONObject(i).getString("sport_id"))) {
                urls.add(pics.getJSONObject(i).getString("pic_b_url"));
            }
        }
        return urls;
    }
}
