/*
 * Runs the HTTP manager's requests against the test server and checks each listener's outcome and
 * the toast shown on failure. Every call goes through call(), which hands a fresh Listener to the
 * request and waits until it reports done. The assertions then read a finished result: value on
 * success, disconnected on failure. The tests cover signing in and keeping the session, refused
 * replies, no network, SMS-code registration and reset, the recommend list and a raw get.
 */
package com.veltatra.mareerappv2.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.config.VeltatraUrlConfig;
import com.veltatra.mareerappv2.entity.CardEditEntity;
import com.veltatra.mareerappv2.entity.ParamsEntity;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The HTTP client's calls against the API server's replacement, and their error paths. */
public class HttpClientTest extends AppTestBase {
    /**
     * Phone number other than PHONE, used to register a new account.
     */
    private static final String NEW_PHONE = "13912345678";

    /**
     * The listener is returned so a test can read value or disconnected.
     */
    private static Listener call(java.util.function.Consumer<Listener> request) {
        Listener listener = new Listener();
        request.accept(listener);
        await(() -> listener.done);
        return listener;
    }

    private static VeltatraHttpManger http() {
        return VeltatraHttpManger.GetLoad();
    }

    @Test
    public void signInStoresCardAndKeepsSession() {
        // Before any sign-in, the session check fails and shows the expired-session toast.
        assertTrue(call(l -> http().HttpIsLogin(l)).disconnected);
        assertEquals("已失效请重新登陆", ShadowToast.getTextOfLatestToast());

        Listener login = call(l -> http().HttpUserLog(PHONE, PASSWORD, l));
        assertEquals("小林", ((CardEditEntity) login.value).getItem().getNickname());
        // Signing in also saves the card JSON under the user-card key.
        assertTrue(VeltatraConfig.getStringByKey(VeltatraConfig.USER_CARD_FILE).contains("\"nickname\":\"小林\""));

        // The same session then passes the check and lets the card query return the signed-in
        // card.
        assertFalse(call(l -> http().HttpIsLogin(l)).disconnected);
        Listener card = call(l -> http().HttpCardselcet(l));
        assertEquals("设计师", ((CardEditEntity) card.value).getItem().getPosition());
    }

    @Test
    public void refusedRepliesShowTheirMessage() {
        Listener wrongPassword = call(l -> http().HttpUserLog(PHONE, "654321", l));
        assertTrue(wrongPassword.disconnected);
        assertEquals("您的账号或密码错误", ShadowToast.getTextOfLatestToast());

        // MD5_TOP is a static salt shared by every test, so finally restores it even if an
        // assertion fails. With another salt, the server refuses the key rather than the password.
        String salt = VeltatraConfig.MD5_TOP;
        VeltatraConfig.MD5_TOP = "another salt";
        try {
            assertTrue(call(l -> http().HttpUserLog(PHONE, PASSWORD, l)).disconnected);
            assertEquals("密钥错误", ShadowToast.getTextOfLatestToast());
        } finally {
            VeltatraConfig.MD5_TOP = salt;
        }
    }

    @Test
    public void noNetworkIsReportedWithoutRequest() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes sign-in fail with the network-error toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(call(l -> http().HttpUserLog(PHONE, PASSWORD, l)).disconnected);
        assertEquals("网络连接错误，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithSmsCode() {
        call(l -> http().HttpVerify(NEW_PHONE, "register", null, l));
        // A code that cannot match the issued one fails registration. The real code is read from
        // the server only after HttpVerify asked for it.
        Listener wrongCode = call(l -> http().HttpUserRegister(NEW_PHONE, "abcdef", "000000x", null, l));
        assertTrue(wrongCode.disconnected);
        assertEquals("注册失败", ShadowToast.getTextOfLatestToast());

        String code = server.smsCode(NEW_PHONE);
        assertFalse(call(l -> http().HttpUserRegister(NEW_PHONE, "abcdef", code, null, l)).disconnected);
        assertFalse(call(l -> http().HttpUserLog(NEW_PHONE, "abcdef", l)).disconnected);
    }

    @Test
    public void resetPasswordWithSmsCode() {
        call(l -> http().HttpVerify(PHONE, "resetPassword", null, l));
        String code = server.smsCode(PHONE);
        assertFalse(call(l -> http().HttpUserRegisterPassword(PHONE, "newpass", null, code, l)).disconnected);
        // After the reset, the old password is refused and the new one accepted.
        assertTrue(call(l -> http().HttpUserLog(PHONE, PASSWORD, l)).disconnected);
        assertFalse(call(l -> http().HttpUserLog(PHONE, "newpass", l)).disconnected);
    }

    @Test
    public void recommendListsPublishedServicesWithTheirCards() {
        // With 0, the one published service comes back with its card; with 10, the list is empty.
        ParamsEntity recommend = (ParamsEntity) call(l -> http().HttpCardRecommend(0, l)).value;
        assertEquals(1, recommend.getItems().size());
        assertEquals("名片设计", recommend.getItems().get(0).getService().getServiceName());
        assertEquals("林晓", recommend.getItems().get(0).getCard().getName());
        assertEquals(0, ((ParamsEntity) call(l -> http().HttpCardRecommend(10, l)).value).getItems().size());
    }

    @Test
    public void getReturnsTheReply() {
        // get takes a full URL, base plus path, and null as its second argument.
        Listener get = call(l -> http().get(VeltatraConfig.URL + VeltatraUrlConfig.CATEGORY_QUERYTREE, null, l));
        assertTrue(get.value.toString().contains("\"name\":\"设计\""));
    }
}
