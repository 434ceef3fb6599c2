/*
 * Drives CradEditActivity, the profile card editor opened by the page's editCard bridge call,
 * against the seeded API server. Each field row goes through the shared field editor. Leaving by
 * the back action first checks the required fields, then posts the card only when it has changed,
 * and keeps the saved card in the KEY_DATA_CARD preference. Tags are edited in LableEditActivity,
 * whose result is handed back by hand, and the logo is picked, cropped and uploaded before
 * leaving.
 */
package com.veltatra.mareerappv2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The profile card screen and its tag editor, opened from the page. */
public class CardEditTest extends AppTestBase {

    private static CradEditActivity open(MainActivity main) {
        nativeBridge(main).editCard();
        return Robolectric.buildActivity(CradEditActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Index 0 is the seed user that signIn uses; a user registered during a test is read at index
     * 1.
     */
    private JsonObject serverCard(int user) {
        return server.data().getAsJsonArray("users").get(user).getAsJsonObject().getAsJsonObject("card");
    }

    private static void leave(CradEditActivity screen) {
        screen.findViewById(R.id.action_back).performClick();
    }

    @Test
    public void leavingNeedsNicknameAndPosition() {
        MainActivity main = startMain();
        Listener done = new Listener();
        // Registering needs an SMS code first: HttpVerify with the register purpose makes the
        // server issue one, and smsCode reads it back for HttpUserRegister.
        VeltatraHttpManger.GetLoad().HttpVerify("13912345678", "register", null, done);
        await(() -> done.done);
        Listener registered = new Listener();
        VeltatraHttpManger.GetLoad().HttpUserRegister("13912345678", "abcdef",
                server.smsCode("13912345678"), null, registered);
        await(() -> registered.done);
        signIn(main, "13912345678", "abcdef");

        // The new user's card lacks a nickname and a position, so leaving is refused in that
        // order: nickname first, then position, and the screen stays open.
        CradEditActivity screen = open(main);
        leave(screen);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        editField(screen, R.id.crad_nikename, "阿明");
        assertEquals("阿明", ((TextView) screen.findViewById(R.id.activity_crad_nikename)).getText().toString());
        leave(screen);
        assertEquals("请填写职位", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        editField(screen, R.id.crad_ption, "摄影师");
        editField(screen, R.id.crad_crty, "杭州");
        editField(screen, R.id.crad_self, "喜欢拍照");
        // The introduction view shows once it has text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_cread_self).getVisibility());
        leave(screen);
        assertTrue(screen.isFinishing());
        // A complete card lets the screen finish with result code 1007. The post is asynchronous,
        // so the server is polled until the intro field appears.
        assertEquals(1007, shadowOf(screen).getResultCode());
        await(() -> serverCard(1).has("intro"));
        assertEquals("摄影师", serverCard(1).get("position").getAsString());
        assertEquals("杭州", serverCard(1).get("city").getAsString());
    }

    @Test
    public void leavingPostsOnlyAChangedCard() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        // The seed user's city is changed directly through HttpCardUpdate, so the card the app has
        // stored no longer matches the server.
        Map<String, String> elsewhere = new HashMap<String, String>();
        elsewhere.put("_id", "u1");
        elsewhere.put("city", "北京");
        Listener updated = new Listener();
        VeltatraHttpManger.GetLoad().HttpCardUpdate(elsewhere, new ArrayList<String>(), updated);
        await(() -> updated.done);

        // Leaving an unchanged card must not post it. If it did, the server's 北京 would be
        // overwritten with the stored city 上海.
        leave(open(main));
        drainRequests();
        assertEquals("北京", serverCard(0).get("city").getAsString());

        CradEditActivity screen = open(main);
        editField(screen, R.id.crad_nikename, "林林");
        leave(screen);
        // After a real change the whole stored card is posted, so the server's city goes back to
        // the stored 上海 along with the new nickname.
        await(() -> serverCard(0).get("nickname").getAsString().equals("林林"));
        assertEquals("上海", serverCard(0).get("city").getAsString());
        assertTrue(SharedPreferencesUtil.get(main, "KEY_DATA_CARD").contains("\"nickname\":\"林林\""));

        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        screen = open(main);
        editField(screen, R.id.crad_nikename, "小林子");
        // With no active network, leaving does not update the stored card, which still holds 林林.
        // Once the network is back the same edit is made again, and this time it reaches the
        // server.
        shadowOf(manager).setActiveNetworkInfo(null);
        leave(screen);
        assertTrue(SharedPreferencesUtil.get(main, "KEY_DATA_CARD").contains("\"nickname\":\"林林\""));
        shadowOf(manager).setActiveNetworkInfo(connected);
        screen = open(main);
        editField(screen, R.id.crad_nikename, "小林子");
        leave(screen);
        await(() -> serverCard(0).get("nickname").getAsString().equals("小林子"));
    }

    @Test
    public void tagsAreEditedUpToThree() {
        MainActivity main = startMain();
        signIn(main);
        CradEditActivity screen = open(main);
        // The tag editor is started for a result. The seed card holds two tags, so the third slot
        // starts hidden.
        screen.findViewById(R.id.activity_crade_lable).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        LableEditActivity tags = Robolectric.buildActivity(LableEditActivity.class, started).setup().get();
        TextView third = (TextView) tags.findViewById(R.id.crad_tag_text3);
        assertEquals("插画", ((TextView) tags.findViewById(R.id.crad_tag_text2)).getText().toString());
        assertEquals(View.GONE, third.getVisibility());

        EditText input = (EditText) tags.findViewById(R.id.crad_tag_addedit);
        // Empty input is refused. A third tag fills the hidden slot, and a fourth is refused
        // because three is the limit.
        tags.findViewById(R.id.crad_tag_addbut).performClick();
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
        input.setText("摄影");
        tags.findViewById(R.id.crad_tag_addbut).performClick();
        assertEquals("摄影", third.getText().toString());
        input.setText("旅行");
        tags.findViewById(R.id.crad_tag_addbut).performClick();
        assertEquals("您的标签已达上限", ShadowToast.getTextOfLatestToast());
        // Tapping a tag removes it. With the first tag gone the third slot hides again, and after
        // leaving the server holds [插画, 摄影].
        tags.findViewById(R.id.crad_tag_text1).performClick();
        assertEquals(View.GONE, third.getVisibility());

        // The tag editor's result code is handed to the card screen by hand, because the two
        // activities are built separately.
        clickText(tags, "返回");
        shadowOf(screen).receiveResult(started, shadowOf(tags).getResultCode(), null);
        leave(screen);
        await(() -> serverCard(0).getAsJsonArray("tags").toString().equals("[\"插画\",\"摄影\"]"));
    }

    @Test
    public void logoIsPickedCroppedAndUploaded() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        CradEditActivity screen = open(main);
        // Tapping the logo starts the gallery pick. pickAndCropPicture answers both the pick and
        // the crop, and the upload reports success with a toast.
        screen.findViewById(R.id.crad_login_img).performClick();
        pickAndCropPicture(screen);
        await(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));

        leave(screen);
        // After leaving, the card's logo URL must differ from the seed image URL and must appear
        // in the stored card, so the upload replaced the old logo in both places.
        String logo = serverCard(0).getAsJsonObject("logo").getAsJsonObject("url").get("n").getAsString();
        assertNotEquals("http://api.appvendor.example/v1.1.0/image/img1/n", logo);
        assertTrue(SharedPreferencesUtil.get(main, "KEY_DATA_CARD").contains(logo));
    }
}
