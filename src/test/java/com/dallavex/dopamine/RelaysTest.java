package com.dallavex.dopamine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.RelayParticipantActivity;
import com.dallavex.dopamine.activity.StartRunningActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RelaysTest {

    @Before
    public void server() {
        Accounts.freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void createARelayOnTheRunTabAndItGoesWithTheNextRunOnly() {
        HomeActivity home = Accounts.newUserLoggedIn("13800000001");
        Screens.await(() -> relayIcon(home) == R.mipmap.home_relay_icon_def);

        Dialog dialog = tapRelay(home, "是否创建接力活动？");
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        Screens.await(() -> "接力创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.home_relay_icon_click, relayIcon(home));
        String traId = myRelays("1").getJSONObject(0).getJSONObject("relay").getString("traId");

        Intent run = startRun(home);
        assertEquals(traId, run.getStringExtra("createRelayIdKey"));
        // The run's first leg is sent with the relay: the relay is taken while it runs.
        Screens.start(run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Screens.await(() -> !detail(traId).getJSONArray("tblRelayPersonList").getJSONObject(0).getString("sportId").isEmpty());
        assertEquals("0", detail(traId).getJSONObject("tblRelay").getString("traIsFree"));

        assertFalse(startRun(home).hasExtra("createRelayIdKey"));
    }

    private static Intent startRun(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.home_start_btn).performClick();
        final Intent[] next = new Intent[1];
        Screens.await(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(StartRunningActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static Dialog tapRelay(HomeActivity home, String question) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.home_main_step_content_top_btn_relay).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_commom_content)).getText().toString());
        return dialog;
    }

    private static int relayIcon(HomeActivity home) {
        ImageView icon = home.findViewById(R.id.home_main_step_content_top_btn_relay);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static com.alibaba.fastjson.JSONArray myRelays(String userId) {
        return Accounts.post("iRelay/myRelays", "userId", userId).getJSONArray("objectData");
    }

    private static JSONObject detail(String traId) {
        return Accounts.post("iRelay/relayDetail", "traId", traId).getJSONObject("objectData");
    }
}
