/*
 * Robolectric tests of a run's 风采 flow: choosing albums and photos, previewing them, and either
 * posting them to the server or queuing them while offline. Each test starts with an empty server
 * and gallery. albumsOfANewRun and chosenForANewRun log a new user in, create a finished run, open
 * its end screen, and store the run's id and screen in the sportId and run fields for the tests to
 * use. Results between screens are handed back explicitly through Photos.returnResult.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.dallavex.dopamine.activity.EndRunningDescActivity;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.ImageGridActivity;
import com.dallavex.dopamine.activity.PickPhotoActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.entity.bean.PostPhotoBean;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photos from the album (or the camera) posted to a run.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    /**
     * Every test registers or logs in with this number on a fresh server.
     */
    private static final String PHONE = "13900000023";

    @Before
    public void setUp() {
        Accounts.freshServer();
        Photos.noPictures();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void photosPickedAtARunArePostedToItAndShownWithIt() {
        String uid = Accounts.register(PHONE, "secret1");
        String sportId = Photos.finishedRun(uid, "晨跑");
        Photos.shoot("Download", "old.jpg");
        // first is the Camera album's only photo, so position 0 of that album is this file.
        String first = Photos.shoot("DCIM/Camera", "a.jpg");
        HomeActivity home = Accounts.logIn(PHONE, "secret1");

        // The run tab's camera: the camera app writes the shot where the app asked, and it is indexed.
        home.findViewById(R.id.home_main_step_content_bottom_photograph_rl).performClick();
        Intent capture = Screens.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "dopamine").isDirectory());
        // Writes the shot into the dopamine folder under the file name the app put in the capture
        // uri, as a camera app would, and indexes it.
        String shot = Photos.shoot("dopamine", output.getLastPathSegment());
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);

        // 我的 -> 户外跑 -> the run -> 风采 -> 导入
        Screens.tap(home, R.id.activity_home_personal);
        AdapterView<?> kinds = home.findViewById(R.id.activity_home_personal_my_data_number_listview);
        Screens.await(() -> kinds.getAdapter().getCount() > 0);
        // Clicks position 0 without a view; the screen it opens lists runs and must show the
        // single finished run.
        kinds.performItemClick(null, 0, 0);
        Activity runs = Screens.awaitNext();
        AdapterView<?> runList = runs.findViewById(R.id.activity_running_sport_listview);
        Screens.await(() -> runList.getAdapter().getCount() == 1);
        runList.performItemClick(null, 0, 0);
        Activity run = Screens.awaitNext();
        Screens.await(() -> Screens.texts(run).contains("晨跑"));
        run.findViewById(R.id.start_run_content_fengcai).performClick();
        Screens.tap(run, R.id.start_run_content_fengcai_btn_input);
        Activity albums = Screens.follow(run);
        assertTrue(albums instanceof PickPhotoActivity);
        // Camera first, the other albums after it, each with its count.
        assertEquals(Arrays.asList("选择相册", "Camera", "1张"), Screens.texts(albums).subList(0, 3));
        assertTrue(Screens.texts(albums).containsAll(Arrays.asList("dopamine", "Download")));

        // Ticks the Camera photo, so the chosen screen opens with one photo.
        Photos.pick(albums, "Camera", 0);
        assertTrue(albums.isFinishing());
        Activity chosen = Screens.follow(albums);
        assertTrue(chosen instanceof ImageGridActivity);
        // 导入 adds the camera shot; a photo already there is not added twice.
        chosen.findViewById(R.id.fragment_image_grid_input).performClick();
        Activity more = Screens.follow(chosen);
        // Adds the camera shot from the dopamine folder to the photos already chosen.
        Photos.pick(more, "dopamine", 0);
        Photos.returnResult(more, chosen);
        chosen.findViewById(R.id.fragment_image_grid_input).performClick();
        Activity again = Screens.follow(chosen);
        // Picking the Camera photo a second time adds nothing, so the count stays at two.
        Photos.pick(again, "Camera", 0);
        Photos.returnResult(again, chosen);
        List<String> texts = Screens.texts(chosen);
        // The pace comes from 20 min over 3.20 km: 20 / 3.2 = 6.25 min per km, shown as 6'15".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("3.20公里", "00:20:00  6'15\"", "已选2/2张")));
        chosen.findViewById(R.id.fragment_image_grid_finish).performClick();
        Screens.await(chosen::isFinishing);
        assertEquals("上传成功~", ShadowToast.getTextOfLatestToast());
        // The chosen screen sets the select-image key as its result code, not RESULT_OK.
        assertEquals(IntentConstants.INTENT_SELETE_IMAGE_KEY, shadowOf(chosen).getResultCode());
        JSONArray pics = Accounts.post("iUser/homepage", "userId", uid).getJSONObject("objectData").getJSONArray("picList");
        assertEquals(2, pics.size());
        // The server keeps the upload order: the Camera photo first and the camera shot second,
        // both under this run.
        assertEquals(Arrays.asList(first, shot), Arrays.asList(pics.getJSONObject(0).getString("pic_b_url"), pics.getJSONObject(1).getString("pic_b_url")));
        assertEquals(sportId, pics.getJSONObject(0).getString("sport_id"));

        // Back on the run: its 风采 grid shows them.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(run);
        AbsListView shown = run.findViewById(R.id.start_run_content_fengcai_gridview);
        Screens.await(() -> shown.getAdapter().getCount() == 2);
    }

    @Test
    public void nothingTickedIsRefusedAndThePreviewPagesTheTickedPhotos() {
        Photos.shoot("DCIM/Camera", "a.jpg");
        Photos.shoot("DCIM/Camera", "b.jpg");
        Activity albums = albumsOfANewRun();
        // Camera is the only album, at position 0.
        Photos.tap(Photos.grid(albums, R.id.list), 0);
        Activity grid = Screens.follow(albums);
        AbsListView cells = Photos.grid(grid, R.id.activity_photo_grid_gridview);
        Photos.tap(cells, 0);
        // Tapping a cell twice unticks it, so finish is refused because nothing is ticked.
        Photos.tap(cells, 0);
        grid.findViewById(R.id.activity_photo_grid_finish).performClick();
        assertEquals("请选择图片~", ShadowToast.getTextOfLatestToast());
        assertFalse(grid.isFinishing());
        Photos.tap(cells, 1);
        // Ticks both photos, the second one first.
        Photos.tap(cells, 0);
        // The ticks outlast a switch to another app and back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(grid);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(grid);
        Screens.tap(grid, R.id.activity_photo_grid_finish);
        Photos.returnResult(grid, albums);
        Activity chosen = Screens.follow(albums);

        // 取消全选 unticks all: preview and finish are refused.
        assertTrue(Screens.texts(chosen).contains("已选2/2张"));
        chosen.findViewById(R.id.fragment_image_grid_all_tv).performClick();
        assertTrue(Screens.texts(chosen).containsAll(Arrays.asList("全选", "已选0/2张")));
        // The toast is reset before each button, so each refusal is checked on its own toast.
        for (int button : new int[]{R.id.fragment_image_grid_preview, R.id.fragment_image_grid_finish}) {
            ShadowToast.reset();
            Screens.tap(chosen, button);
            assertEquals("请选择图片~", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(chosen.isFinishing());

        // 全选: the preview pages both, with a dot each; with one ticked, one page and no dots.
        Screens.tap(chosen, R.id.fragment_image_grid_all_tv);
        assertTrue(Screens.texts(chosen).containsAll(Arrays.asList("取消全选", "已选2/2张")));
        // Two ticked photos give two pages and one dot per page.
        assertEquals(Arrays.asList(2, 2), preview(chosen));
        Photos.tap(Photos.grid(chosen, R.id.fragment_image_grid_gridview), 0);
        assertTrue(Screens.texts(chosen).contains("已选1/2张"));
        // With one photo ticked the pager has one page and no dots are drawn.
        assertEquals(Arrays.asList(1, 0), preview(chosen));
    }

    @Test
    public void aRefusedPostKeepsThePhotosTicked() {
        Photos.shoot("DCIM/Camera", "a.jpg");
        Activity chosen = chosenForANewRun();
        // Deletes the run after its photo is chosen, so the upload names a run the server no
        // longer has.
        Accounts.post("iSport/deleteSport", "sportId", sportId);

        chosen.findViewById(R.id.fragment_image_grid_finish).performClick();
        Screens.await(() -> "运动记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(chosen.isFinishing());
        // The tick is still in place after the refusal.
        assertTrue(Screens.texts(chosen).contains("已选1/1张"));
    }

    @Test
    public void offlineThePhotosWaitAndTheRunsUploadSendsThem() {
        String path = Photos.shoot("DCIM/Camera", "a.jpg");
        Activity chosen = chosenForANewRun();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        chosen.findViewById(R.id.fragment_image_grid_finish).performClick();
        assertEquals("网络不可用，照片将在联网后上传~", ShadowToast.getTextOfLatestToast());
        assertEquals(IntentConstants.INTENT_SELETE_IMAGE_KEY, shadowOf(chosen).getResultCode());
        List<PostPhotoBean> queued = DopamineDao.getInstance(chosen).getPostPhotoList();
        assertEquals(1, queued.size());
        // The queued row keeps the run id, the local file path and isNoNet "1".
        assertEquals(Arrays.asList(sportId, path, "1"), Arrays.asList(queued.get(0).getSportId(), queued.get(0).getPicBUrl(), queued.get(0).getIsNoNet()));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network is back, the run screen's upload button sends the queued photo, after
        // which the local queue is empty.
        Screens.tap(run, R.id.start_run_content_fengcai_btn_update);
        AbsListView shown = run.findViewById(R.id.start_run_content_fengcai_gridview);
        Screens.await(() -> shown.getAdapter().getCount() == 1);
        assertEquals("上传完成", ShadowToast.getTextOfLatestToast());
        assertTrue(DopamineDao.getInstance(chosen).getPostPhotoList().isEmpty());
    }

    /**
     * Set by albumsOfANewRun; tests read them only after calling it or chosenForANewRun.
     */
    private String sportId;
    private Activity run;

    /** A new user's finished run on its screen, 风采 -> 导入: the album list. */
    private Activity albumsOfANewRun() {
        HomeActivity home = Accounts.newUserLoggedIn(PHONE);
        sportId = Photos.finishedRun(MyApp.getInstance().getCurrentUserId(), "晨跑");
        // Opens the end-of-run screen directly, with an intent that carries the run id as
        // startSportId.
        run = Screens.start(new Intent(home, EndRunningDescActivity.class).putExtra("startSportId", sportId));
        Screens.await(() -> Screens.texts(run).contains("晨跑"));
        run.findViewById(R.id.start_run_content_fengcai).performClick();
        Screens.tap(run, R.id.start_run_content_fengcai_btn_input);
        return Screens.follow(run);
    }

    /** The Camera album's first photo chosen for a new user's run. */
    private Activity chosenForANewRun() {
        Activity albums = albumsOfANewRun();
        Photos.pick(albums, "Camera", 0);
        return Screens.follow(albums);
    }

    /** Opens the preview of the ticked photos: its page and dot counts (its first page shows the picture). */
    private static List<Integer> preview(Activity chosen) {
        Screens.tap(chosen, R.id.fragment_image_grid_preview);
        Activity preview = Screens.follow(chosen);
        ViewPager pager = preview.findViewById(R.id.viewPager);
        // Fails unless the first page holds a bitmap drawable, i.e. the picture actually loaded.
        assertTrue(((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // Returns the pager's page count, then the number of dot views in viewGroup.
        return Arrays.asList(pager.getAdapter().getCount(), ((ViewGroup) preview.findViewById(R.id.viewGroup)).getChildCount());
    }
}
