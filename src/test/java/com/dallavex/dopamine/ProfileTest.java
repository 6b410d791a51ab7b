/*
 * Robolectric tests of the profile editor reached from the personal tab's title. Each row opens a
 * picker or an edit screen and saves one field to the server, and the tests compare the shown
 * texts with the user the server returns. The @Before logs in a new user, opens the profile screen
 * and waits for its load. Every test therefore starts from a settled UpdateActivity held in the
 * update field.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.PickPhotoActivity;
import com.dallavex.dopamine.activity.UpdateActivity;
import com.dallavex.dopamine.activity.UpdateAutoActivity;
import com.dallavex.dopamine.activity.UpdateUserNameActivity;
import com.dallavex.dopamine.app.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Filled in by openMyProfile before every test.
     */
    private HomeActivity home;
    private String me;
    private Activity update;

    /** Logged in, from the personal tab's title to the profile rows. */
    @Before
    public void openMyProfile() {
        Accounts.freshServer();
        home = Accounts.newUserLoggedIn("13800000001");
        me = MyApp.getInstance().getCurrentUserId();
        Screens.tap(home, R.id.activity_home_personal);
        Screens.tap(home, R.id.activity_home_personal_title_top);
        update = Screens.follow(home);
        assertTrue(update instanceof UpdateActivity);
        // The profile's own load answers before a row is edited: answering later, it would show the old values again.
        Screens.awaitAnswers();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Opens UpdateUserNameActivity from a row, types the text, saves and hands the result back. */
    private Activity edit(int row, String text) {
        Screens.tap(update, row);
        Activity edit = Screens.follow(update);
        assertTrue(edit instanceof UpdateUserNameActivity);
        ((EditText) edit.findViewById(R.id.activity_update_user_name_et)).setText(text);
        Screens.tap(edit, R.id.activity_update_user_name_btn);
        if (edit.isFinishing()) {
            People.returnResult(update, edit);
        }
        return edit;
    }

    @Test
    public void nameAndSignatureAreSavedAndShownOnTheProfileAndThePersonalTab() {
        edit(R.id.activity_update_user_name_rl, "Neo");
        People.shows(update, "Neo");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The reloads after the name answer before the signature is saved, so none of them can
        // land after the reloads that show the signature.
        Screens.awaitAnswers();

        Screens.tap(update, R.id.activity_update_user_att_rl);
        Activity signature = Screens.follow(update);
        assertTrue(signature instanceof UpdateAutoActivity);
        ((EditText) signature.findViewById(R.id.update_auto_content_et)).setText("Run far");
        Screens.tap(signature, R.id.update_auto_true_btn);
        // The signature screen finishes after a save, and only then is the profile checked for the
        // new text.
        Screens.await(signature::isFinishing);
        People.shows(update, "Run far");

        // The personal tab also picks up both changes.
        People.shows(home, "Neo");
        People.shows(home, "Run far");
        assertEquals("Neo", People.user(me).getString("userNickname"));
        assertEquals("Run far", People.user(me).getString("signature"));
    }

    @Test
    public void everyRowSavesItsFieldAndHeightAndWeightLoseTheirUnits() {
        Screens.tap(update, R.id.activity_update_user_sex_tv);
        // Item 1 is shown as 女 and stored on the server as userSex "0".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        People.shows(update, "女");

        Screens.tap(update, R.id.activity_update_user_br_rl);
        ViewGroup birthday = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // In the date dialog, the fourth child of its first view holds the buttons. Tapping the
        // one at index 1 saves the date the picker opened on, which the next lines expect to be
        // today.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) birthday.getChildAt(0)).getChildAt(3);
        Screens.tap(buttons.getChildAt(1));
        // Formats today in the same yyyy-MM-dd form that the server returns for birthday.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        People.shows(update, today);

        Screens.tap(update, R.id.activity_update_user_star_rl);
        AlertDialog stars = ShadowAlertDialog.getLatestAlertDialog();
        // Item 4 of the constellation list is 狮子座.
        shadowOf(stars).clickOnItem(4);
        People.shows(update, "狮子座");

        // Typed with units but stored without them: 175cm becomes 175 and 60kg becomes 60 on the
        // server.
        edit(R.id.activity_update_user_hi_rl, "175cm");
        People.shows(update, "175cm");
        edit(R.id.activity_update_user_we_rl, "60kg");
        People.shows(update, "60kg");

        Screens.tap(update, R.id.activity_update_user_img_update);
        Activity album = Screens.follow(update);
        assertTrue(album instanceof PickPhotoActivity);
        Intent picked = new Intent().putExtra("itemPathList", "[{\"imagePath\":\"/sdcard/DCIM/me.png\"}]");
        // Plays the album's own result, request code 3 with one image path in itemPathList, so the
        // album finishes and its result can be handed to the profile.
        shadowOf(album).callOnActivityResult(3, Activity.RESULT_OK, picked);
        People.returnResult(update, album);
        // Waits until the server's userHeadImage equals that path.
        Screens.await(() -> "/sdcard/DCIM/me.png".equals(People.user(me).getString("userHeadImage")));

        JSONObject user = People.user(me);
        assertEquals("0", user.getString("userSex"));
        assertEquals(today, user.getString("birthday"));
        assertEquals("狮子座", user.getString("constellation"));
        assertEquals("175", user.getString("height"));
        assertEquals("60", user.getString("weight"));
    }

    @Test
    public void emptyInputIsRefusedAndGoingBackSavesNothing() {
        // A single space is refused like empty input: a toast appears and the screen does not
        // finish.
        Activity name = edit(R.id.activity_update_user_name_rl, " ");
        assertEquals("昵称不能为空~", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // Leaving by the back button finishes the screen without saving.
        Screens.tap(name, R.id.update_user_name_title_back_img);
        People.returnResult(update, name);

        // An empty height is refused the same way.
        Activity height = edit(R.id.activity_update_user_hi_rl, "");
        assertEquals("身高不能为空~", ShadowToast.getTextOfLatestToast());
        assertFalse(height.isFinishing());

        Screens.tap(update, R.id.activity_update_user_att_rl);
        Activity signature = Screens.follow(update);
        // Saving an empty signature is refused and the screen stays open.
        Screens.tap(signature, R.id.update_auto_true_btn);
        assertEquals("内容不能为空哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(signature.isFinishing());

        // None of the refused inputs reached the server, so the nickname is still unset.
        assertNull(People.user(me).getString("userNickname"));
    }
}
