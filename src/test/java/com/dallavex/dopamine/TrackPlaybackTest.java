/*
 * Makes runs on a fresh server with Runs, opens them from the history and checks the playback
 * screen through the AMap model: polylines for the route, screen markers while play runs, and a
 * grid of avatars for a group run. Playback advances on Robolectric's clock through playFor, so
 * seconds passed there are seconds of playback and the tests never wait in real time. The three
 * cases are a single run, a group run with two members, and a photo that is a video and opens the
 * player.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.dallavex.dopamine.activity.PlaybackActivity;
import com.dallavex.dopamine.activity.TrackPlaybackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing back the track of a run, alone or with the group, and a run's video. */
@RunWith(RobolectricTestRunner.class)
public class TrackPlaybackTest {

    /**
     * Used in every test, which is possible because each test starts from freshServer.
     */
    private static final String PHONE = "13900000022";

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    private static List<List<LatLng>> lines(AMap map) {
        List<List<LatLng>> lines = new ArrayList<>();
        // The points of each polyline, in order. The comparisons below rely on LatLng's equals.
        for (Polyline line : map.getPolylines()) {
            lines.add(line.getPoints());
        }
        return lines;
    }

    private static void playFor(int seconds) {
        // Advances Robolectric's clock by that much and runs everything that falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playFromTheSummaryDrawsTheRouteAndATapMovesTheRunnerAlongIt() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        Runs.finished(me, "晨跑", "1");
        Activity summary = Runs.summary(Runs.history(Accounts.logIn(PHONE, "secret1")), 0);
        Runs.click(summary.findViewById(R.id.end_run_title_play_rl));
        Activity play = Screens.follow(summary);
        assertTrue(play instanceof TrackPlaybackActivity);
        // 2.42 km in 12:30 gives about 310 s per km, shown as 5'10". 10000001 is the runner's id
        // as the first user on a fresh server.
        assertTrue(Screens.texts(play).containsAll(Arrays.asList("晨跑", "10000001", "2.42", "00:12:30", "5'10\"", "2400")));
        AMap map = map(play);
        List<LatLng> second = Arrays.asList(new LatLng(39.90, 116.43), new LatLng(39.90, 116.44));
        // The offline point at 116.42 is in neither line, so the route is drawn as the two online
        // stretches.
        assertEquals(Arrays.asList(Arrays.asList(new LatLng(39.90, 116.40), new LatLng(39.90, 116.41)), second), lines(map));
        assertEquals(1, map.getMapScreenMarkers().size());

        Runs.click(play.findViewById(R.id.track_playback_rl));
        // Play adds a second screen marker. It is gone again once playback ends, after the 13 s of
        // playFor below.
        assertEquals(2, map.getMapScreenMarkers().size());
        playFor(3);
        assertTrue(map.getPolylines().size() > 0);
        playFor(10);
        // 13 s in all is past the end: one marker is left, and the second stretch is drawn in
        // full.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertTrue(lines(map).contains(second));

        // Tapping play again once playback has ended adds no polylines within the next 10 s.
        int drawn = map.getPolylines().size();
        Runs.click(play.findViewById(R.id.track_playback_rl));
        playFor(10);
        assertEquals(drawn, map.getPolylines().size());
    }

    @Test
    public void theGroupRunsPlayMovesEveryMemberAlongEachStretchOfTheirOwnRoute() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        String friend = Accounts.register("13900000122", "secret1");
        // The end time lies far ahead, so the group run is still open when both members start runs
        // in it.
        String active = Accounts.post("iActive/createActive", "userId", me, "activeName", "周末团跑", "lat", "39.90",
                "lon", "116.40", "startDt", "2024-01-01 07:00:00", "endDt", "2099-01-01 07:00:00", "isFreedom", "1")
                .getJSONObject("objectData").getString("activeId");
        Accounts.post("iActive/joinActive", "userId", friend, "activeId", active);
        // Both members run the same track shape, at latitude 39.90 or 39.95, so their routes can
        // be told apart.
        for (String user : new String[]{me, friend}) {
            String run = Runs.start(user, "sportTitle", "团跑", "activeId", active);
            Runs.track(run, user.equals(me) ? "39.90" : "39.95");
            Runs.stop(run, "9.00", "00:50:00");
        }
        Activity summary = Runs.summary(Runs.history(Accounts.logIn(PHONE, "secret1")), 0);
        Runs.click(summary.findViewById(R.id.end_run_title_active_rl));
        Activity group = Screens.follow(summary);
        // Waits until the friend's id, 10000002 as the second user on a fresh server, shows among
        // the participants.
        Screens.await(() -> Screens.texts(group).contains("10000002"));
        Runs.click(group.findViewById(R.id.group_participant_play_rl));
        Activity play = Screens.follow(group);
        // Four polylines: the two online stretches of each of the two members.
        Screens.await(() -> map(play).getPolylines().size() == 4);
        AMap map = map(play);
        assertEquals(View.VISIBLE, play.findViewById(R.id.activity_track_playback_all_group).getVisibility());

        Runs.click(play.findViewById(R.id.track_playback_rl));
        GridView avatars = play.findViewById(R.id.activity_track_playback_grid);
        // The avatar grid is filled only after play, with one cell per member.
        Screens.await(() -> avatars.getCount() == 2);
        assertEquals(2, map.getMapScreenMarkers().size());
        // Each stretch takes 5 s: at 7 s both members move along their second one.
        playFor(7);
        assertEquals(2, map.getMapScreenMarkers().size());
        // 12 s in all is past both 5 s stretches, so both moving markers are gone.
        playFor(5);
        assertEquals(0, map.getMapScreenMarkers().size());
        List<List<LatLng>> lines = lines(map);
        for (double lat : new double[]{39.90, 39.95}) {
            for (double[] stretch : new double[][]{{116.40, 116.41}, {116.43, 116.44}}) {
                // Each member's full stretch is drawn at that member's own latitude.
                assertTrue(lines.contains(Arrays.asList(new LatLng(lat, stretch[0]), new LatLng(lat, stretch[1]))));
                // A moving piece ends inside the stretch.
                assertTrue(lines.stream().anyMatch(line -> line.size() == 2 && line.get(1).latitude == lat
                        && line.get(1).longitude > stretch[0] && line.get(1).longitude < stretch[1]));
            }
        }
    }

    @Test
    public void aVideoOfTheRunPlaysFromItsPhotos() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        String run = Runs.finished(me, "晨跑", "1");
        String video = "http://web.example:9030/media/run.mp4";
        Accounts.post("iSport/postPhoto", "sportId", run, "picBUrl", video, "picSUrl", "http://web.example:9030/media/run.jpg",
                "mediaType", "1", "videoUrl", video);
        Activity summary = Runs.summary(Runs.history(Accounts.logIn(PHONE, "secret1")), 0);
        // Opens the photos section of the summary, whose grid holds the posted video.
        Runs.click(summary.findViewById(R.id.start_run_content_fengcai));
        GridView photos = summary.findViewById(R.id.start_run_content_fengcai_gridview);
        // The first cell shows the play sign because the posted item is a video.
        assertEquals(View.VISIBLE, photos.getChildAt(0).findViewById(R.id.item_end_grid_view_play_image).getVisibility());

        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Activity pager = Screens.follow(summary);
        Runs.click(pager.findViewById(R.id.video_image_play));
        // nextStarted rather than follow, so the player's intent is checked before it starts.
        Intent player = Screens.nextStarted();
        assertEquals(PlaybackActivity.class.getName(), player.getComponent().getClassName());
        // The video's address reaches the player in the videoUrlKey extra.
        assertEquals(video, player.getStringExtra("videoUrlKey"));
        assertTrue(Screens.start(player) instanceof PlaybackActivity);
    }
}
