/*
 * Exercises ResetPasswordActivity, opened by the page's resetPassword bridge call. It covers the
 * input checks made before any request, the loading dialog after requests that fail for lack of
 * network, and a full reset with a server-issued SMS code. The KEY_MSG_RESET_PASSWORD preference
 * links the two steps: a successful code request sets it, the register button refuses to go on
 * while it is absent, and a completed reset request clears it.
 */
package com.veltatra.mareerappv2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Resetting the password with an SMS code, opened from the page. */
public class ResetPasswordTest extends AppTestBase {

    private static ResetPasswordActivity open(MainActivity main) {
        nativeBridge(main).resetPassword();
        return Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    private static void fill(ResetPasswordActivity screen, String phone, String code, String password,
            String again) {
        ((EditText) screen.findViewById(R.id.userPhone)).setText(phone);
        ((EditText) screen.findViewById(R.id.userCheckCode)).setText(code);
        ((EditText) screen.findViewById(R.id.userPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.userPassword1)).setText(again);
    }

    /**
     * The toast is read right after the click, so this only sees messages that the click handler
     * shows at once.
     */
    private static String submit(ResetPasswordActivity screen, int button) {
        screen.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        ResetPasswordActivity screen = open(startMain());
        // Checks run in a fixed order: empty phone, then phone format for either button, then
        // whether a code was requested.
        assertEquals("手机号码不能为空", submit(screen, R.id.btn_get_check_code));
        fill(screen, "12345", "", "", "");
        assertEquals("请输入正确的手机号码", submit(screen, R.id.btn_get_check_code));
        assertEquals("请输入正确的手机号码", submit(screen, R.id.btn_register));
        fill(screen, PHONE, "12345", "abc", "abc");
        assertEquals("请先获取验证码", submit(screen, R.id.btn_register));

        // Writing the preference directly gets past the code-requested check without a request.
        // The later checks can then be reached: the code must be 6 digits, the password at least 6
        // characters, and both passwords equal.
        SharedPreferencesUtil.set(screen, "KEY_MSG_RESET_PASSWORD", "sign");
        assertEquals("请输入6位有效验证码", submit(screen, R.id.btn_register));
        fill(screen, PHONE, "123456", "abc", "abc");
        assertEquals("密码长度不能小于6位", submit(screen, R.id.btn_register));
        fill(screen, PHONE, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", submit(screen, R.id.btn_register));
    }

    @Test
    public void failedRequestsCloseTheDialog() {
        MainActivity main = startMain();
        ResetPasswordActivity screen = open(main);
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        fill(screen, PHONE, "", "", "");
        // With the network cut, the code request fails at once with the network toast, and no
        // loading dialog is left showing.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("网络连接错误，请检查网络设置", submit(screen, R.id.btn_get_check_code));
        assertFalse(screen.VeltatraDialog.isShowing());

        shadowOf(manager).setActiveNetworkInfo(connected);
        submit(screen, R.id.btn_get_check_code);
        // Back online, the code request succeeds and sets the preference, which lets register pass
        // its code check.
        await(() -> SharedPreferencesUtil.get(screen, "KEY_MSG_RESET_PASSWORD") != null);
        fill(screen, PHONE, server.smsCode(PHONE), "newpass1", "newpass1");
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("网络连接错误，请检查网络设置", submit(screen, R.id.btn_register));
        assertFalse(screen.VeltatraDialog.isShowing());

        shadowOf(manager).setActiveNetworkInfo(connected);
        // This time the network is cut only after the click. The request still completes, clears
        // the preference and hides the dialog, but the screen stays open.
        screen.findViewById(R.id.btn_register).performClick();
        shadowOf(manager).setActiveNetworkInfo(null);
        await(() -> SharedPreferencesUtil.get(screen, "KEY_MSG_RESET_PASSWORD") == null);
        assertFalse(screen.VeltatraDialog.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resetWithTheSentCodeSignsIn() {
        MainActivity main = startMain();
        ResetPasswordActivity screen = open(main);
        TextView button = (TextView) screen.findViewById(R.id.btn_get_check_code);
        fill(screen, PHONE, "", "", "");
        submit(screen, R.id.btn_get_check_code);
        // After a successful send, the code button counts down, and its text ends with the resend
        // suffix while it counts.
        await(() -> button.getText().toString().endsWith("s后重新发送"));
        assertEquals("短信发送成功，请注意查收！", ShadowToast.getTextOfLatestToast());

        // A newly opened screen shows the countdown as well, so the wait between sends carries
        // over when the screen is reopened.
        ResetPasswordActivity reopened = open(main);
        TextView reopenedButton = (TextView) reopened.findViewById(R.id.btn_get_check_code);
        await(() -> reopenedButton.getText().toString().endsWith("s后重新发送"));

        fill(reopened, PHONE, server.smsCode(PHONE), "newpass1", "newpass1");
        submit(reopened, R.id.btn_register);
        // A successful reset signs the user in: the screen finishes with result 1006, and the
        // user's card and phone are stored.
        await(reopened::isFinishing);
        assertEquals(1006, shadowOf(reopened).getResultCode());
        assertTrue(SharedPreferencesUtil.get(main, "KEY_DATA_CARD").contains("\"nickname\":\"小林\""));
        assertEquals(PHONE, SharedPreferencesUtil.get(main, "KEY_DATA_CARD_PHONE"));

        // A login with the new password must complete without a network failure.
        Listener login = new Listener();
        VeltatraHttpManger.GetLoad().HttpUserLog(PHONE, "newpass1", login);
        await(() -> login.done);
        assertFalse(login.disconnected);
    }
}
