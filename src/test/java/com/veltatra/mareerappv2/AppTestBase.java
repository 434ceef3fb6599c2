package com.veltatra.mareerappv2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltatra.mareerappv2.activity.MainActivity;
import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.data.provider.CommonProvider;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.util.NativeUtil;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void clearStatics() throws Exception {
        for (String name : new String[] {"mycontext", "marShared", "marSharedEditor", "CardActivity", "mToast"}) {
            Field field = VeltatraConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static MyWebView webView(MainActivity main) {
        return (MyWebView) main.findViewById(R.id.webview);
    }

    public static NativeUtil nativeBridge(MainActivity main) {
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
        WebViewClient appClient = shadow.getWebViewClient();
        webView(main).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loads.add(url);
                appClient.onPageFinished(view, url);
            }
        });
        shadow.performSuccessfulPageLoadClientCallbacks();
        return loads;
    }

    /** Signs in as the seed user the way the app does: login, then provider.refreshCard stores the card. */
    public static void signIn(MainActivity main) {
        Listener login = new Listener();
        VeltatraHttpManger.GetLoad().HttpUserLog(PHONE, PASSWORD, login);
        await(() -> login.done);
        provider(main).refreshCard();
        await(() -> SharedPreferencesUtil.get(RuntimeEnvironment.getApplication(), "KEY_DATA_CARD") != null);
    }

    /** Records how a request ended. */
    public static class Listener implements OnHttpResponseListener {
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
