package com.veltatra.mareerappv2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.veltatra.mareerappv2.activity.MainActivity;
import com.veltatra.mareerappv2.activity.MarEditTextActivity;
import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.data.provider.CommonProvider;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.util.NativeUtil;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import apiserver.ApiServer;

/**
 * Starts the API server's replacement for each test (reset to its seed) and clears the app's
 * static state after it, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The seed user's phone and password, used by signIn and by tests that log in directly.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";
    /**
     * A new server per test, so every test starts from the same seed data.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void clearStatics() throws Exception {
        // Drain before clearing, so no request from this test is still in flight when the next one
        // begins.
        drainRequests();
        // Static fields of VeltatraConfig nulled, as in a new process; a new static there needs
        // its name added here, or it carries one test's state (such as the cached card) into the
        // next.
        for (String name : new String[] {"mycontext", "marShared", "marSharedEditor", "cachedUserCard", "mToast"}) {
            // A renamed field makes getDeclaredField throw, so teardown fails loudly rather than
            // leaving state behind.
            Field field = VeltatraConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Runs the main looper until every request the app sent has been answered and delivered: a
     * request left undelivered would hold back later requests for the same URL.
     */
    public static void drainRequests() throws Exception {
        // Read by its private name, so renaming the queue field in VeltatraHttpManger breaks every
        // test.
        Field queueField = VeltatraHttpManger.class.getDeclaredField("mXiangyueRequestQueue");
        queueField.setAccessible(true);
        Object queue = queueField.get(null);
        // Null until the app has sent its first request, and then there is nothing to wait for.
        if (queue != null) {
            Field currentField = queue.getClass().getDeclaredField("mCurrentRequests");
            currentField.setAccessible(true);
            // Read under the set's own monitor, since requests are added and removed on other
            // threads.
            Set<?> current = (Set<?>) currentField.get(queue);
            await(() -> {
                synchronized (current) {
                    return current.isEmpty();
                }
            });
        }
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        // Deadline of 15 seconds; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs what has been posted to the main looper so far, such as delivered replies.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets worker threads make progress between checks; an interrupt
                // cannot be waited out, so the test fails.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity startMain() {
        // setupActivity takes the activity through create, start and resume; idle then runs what
        // those steps posted.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static MyWebView webView(MainActivity main) {
        return (MyWebView) main.findViewById(R.id.webview);
    }

    public static NativeUtil nativeBridge(MainActivity main) {
        // The name must match the one the app registers the bridge under, as StartTest checks.
        return (NativeUtil) shadowOf(webView(main)).getJavascriptInterface("native");
    }

    public static CommonProvider provider(MainActivity main) {
        return (CommonProvider) shadowOf(webView(main)).getJavascriptInterface("provider");
    }

    /**
     * Makes the WebView report each load as finished, as a real one does, and records them: the
     * app's own WebViewClient still gets every call.
     */
    public static List<String> recordLoads(MainActivity main) {
        List<String> loads = new ArrayList<String>();
        ShadowWebView shadow = shadowOf(webView(main));
        // Taken before the client is replaced, or the app's client would no longer be called.
        WebViewClient appClient = shadow.getWebViewClient();
        webView(main).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loads.add(url);
                appClient.onPageFinished(view, url);
            }
        });
        // Replays the callbacks for the page already loaded, so the list starts with the start
        // page.
        shadow.performSuccessfulPageLoadClientCallbacks();
        return loads;
    }

    /** Signs in as the seed user the way the app does: login, then provider.refreshCard stores the card. */
    public static void signIn(MainActivity main) {
        signIn(main, PHONE, PASSWORD);
    }

    public static void signIn(MainActivity main, String phone, String password) {
        Listener login = new Listener();
        VeltatraHttpManger.GetLoad().HttpUserLog(phone, password, login);
        await(() -> login.done);
        provider(main).refreshCard();
        // The card is stored under this key after refreshCard; waiting for it means the sign-in is
        // complete.
        await(() -> SharedPreferencesUtil.get(RuntimeEnvironment.getApplication(), "KEY_DATA_CARD") != null);
    }

    /** Clicks the view that shows the text (controls that the code binds through android:onClick). */
    public static void clickText(Activity activity, String text) {
        List<View> views = new ArrayList<View>();
        // Breadth-first from the decor view, so the first match nearest the top of the tree is
        // clicked.
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            // Exact match, for Spanned and plain text alike.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        fail("no view shows " + text);
    }

    /** Opens the field editor from the screen's row, types the text, confirms, and hands the result back. */
    public static void editField(Activity screen, int rowId, String text) {
        screen.findViewById(rowId).performClick();
        // The started intent is consumed here; if the row started nothing this is null and the
        // test fails.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        MarEditTextActivity editor = Robolectric.buildActivity(MarEditTextActivity.class, started).setup().get();
        ((EditText) editor.findViewById(R.id.editText_text)).setText(text);
        // The editor's confirm button is found by its text.
        clickText(editor, "完成");
        // No result data: the edited text travels through the application's EditextString, as
        // FieldEditorTest shows.
        shadowOf(screen).receiveResult(started, shadowOf(editor).getResultCode(), null);
    }

    /** Writes a small JPEG picture, as the gallery or the crop app would. */
    public static Uri writePicture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 20 by 20 bitmap at quality 90, just enough to be a valid JPEG.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks a picture from the gallery for the screen, then answers the crop it asks for. */
    public static void pickAndCropPicture(Activity screen) throws IOException {
        // Order matters: the crop request is only started in reply to the pick result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Same name each time, so a later pick overwrites the earlier file.
        Uri picture = writePicture(new File(screen.getExternalFilesDir(null), "picked.jpg"));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Written at the output path the app put in the crop request, where it reads the cropped
        // picture from.
        writePicture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // Empty data: the app takes the picture from the output path.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** Records how a request ended. */
    public static class Listener implements OnHttpResponseListener {
        /**
         * Every callback sets done, so await(() -> done) ends on any outcome; value, disconnected
         * and error tell which one.
         */
        public Object value;
        public boolean done, disconnected;
        public String error;

        @Override
        public void onSucces(Object responseValue) {
            value = responseValue;
            done = true;
        }

        @Override
        public void onNetDisconnect() {
            disconnected = true;
            done = true;
        }

        @Override
        public void onError(String errorMsg) {
            error = errorMsg;
            done = true;
        }
    }
}
