/*
 * Starts MainActivity under Robolectric and checks where its WebView points. On a first run it
 * registers the native and provider JavaScript interfaces, loads the packaged asset page and
 * unpacks the page archive into UpdateUtil's folder. Once the isFirst preference reads no, it
 * loads the unpacked copy from app storage instead. The back key is passed to the page through a
 * javascript: URL. pagesFolder reads UpdateUtil's folder path so the test can wait for the
 * unpacked file.
 */
package com.veltatra.mareerappv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.veltatra.mareerappv2.activity.MainActivity;
import com.veltatra.mareerappv2.application.VeltatraAppllication;
import com.veltatra.mareerappv2.data.provider.CommonProvider;
import com.veltatra.mareerappv2.util.NativeUtil;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;
import com.veltatra.mareerappv2.util.UpdateUtil;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The app starts, registers the bridges and loads its start page. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunLoadsPackagedPageAndUnpacksPageZip() throws Exception {
        MainActivity main = startMain();
        assertTrue(main.getApplication() instanceof VeltatraAppllication);
        ShadowWebView webView = shadowOf(webView(main));
        assertTrue(webView.getJavascriptInterface("native") instanceof NativeUtil);
        assertTrue(webView.getJavascriptInterface("provider") instanceof CommonProvider);
        assertEquals("file:///android_asset/page/index.html", webView.getLastLoadedUrl());

        File page = new File(pagesFolder(), "page/index.html");
        // await polls the main looper for up to 15 seconds, so the file may appear some time after
        // startMain returns without failing the test.
        await(page::exists);

        // Back must reach the page: the WebView's last loaded URL has to become a javascript: call
        // of $.onBack().
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(() -> "javascript:$.onBack()".equals(webView.getLastLoadedUrl()));
    }

    @Test
    public void laterRunLoadsUnpackedPage() {
        // Setting isFirst to no before startup marks this as a later run, so the app loads
        // index.html from its files folder instead of the asset.
        SharedPreferencesUtil.set(RuntimeEnvironment.getApplication(), "isFirst", "no");
        MainActivity main = startMain();
        assertEquals("file:///data/data/com.veltatra.mareerappv2/files/page/index.html",
                shadowOf(webView(main)).getLastLoadedUrl());
    }

    /** UpdateUtil's pages folder (in the app's own storage, fixed when the class loads). */
    public static File pagesFolder() throws Exception {
        // dirName is read by reflection because it is not public.
        Field dirName = UpdateUtil.class.getDeclaredField("dirName");
        dirName.setAccessible(true);
        return new File((String) dirName.get(null));
    }
}
