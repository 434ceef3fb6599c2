/*
 * Calls a started main screen's native bridge the way the page would. It checks opened pages and
 * their data, page updates, picture picking, text input and quitting. Most tests record every URL
 * loaded into the web view and wait for one by prefix, so the order and clearing of that list
 * decide which load a check sees. Activity results are fed back by hand through Robolectric's
 * ShadowActivity. The update test serves a zip from a local JDK HttpServer.
 */
package com.veltatra.mareerappv2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.StartTest;
import com.veltatra.mareerappv2.activity.InputActivity;
import com.veltatra.mareerappv2.activity.MainActivity;
import com.veltatra.mareerappv2.activity.ResetPasswordActivity;
import com.veltatra.mareerappv2.config.PageConfig;
import com.veltatra.mareerappv2.config.VeltatraConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

/** What the page asks of the native bridge. */
public class NativeBridgeTest extends AppTestBase {

    /**
     * Matches any recorded load, not just the latest.
     */
    private static void awaitLoad(List<String> loads, String prefix) {
        await(() -> loads.stream().anyMatch(url -> url.startsWith(prefix)));
    }

    /**
     * Returns the first matching load, so a list still holding an older match returns that one.
     * Tests clear the list between pages that share a prefix.
     */
    private static String load(List<String> loads, String prefix) {
        awaitLoad(loads, prefix);
        return loads.stream().filter(url -> url.startsWith(prefix)).findFirst().get();
    }

    @Test
    public void openCardPageWithParamsThenBack() {
        MainActivity main = startMain();
        List<String> loads = recordLoads(main);
        ShadowWebView webView = shadowOf(webView(main));
        // The start page is pushed into the shadow history so back() has an entry to return to;
        // the card page is pushed the same way once loaded.
        webView.pushEntryToHistory(webView.getLastLoadedUrl());

        nativeBridge(main).forward("card", "{\"userId\":\"u1\"}");
        awaitLoad(loads, PageConfig.PATH_CARD);
        webView.pushEntryToHistory(PageConfig.PATH_CARD);
        // forward keeps its JSON params on the provider.
        assertEquals("u1", provider(main).getParams().getString("userId"));
        assertTrue(load(loads, "javascript: renderCard(").contains("\"nickname\":\"小林\""));
        assertTrue(load(loads, "javascript: renderService(").contains("\"serviceName\":\"名片设计\""));

        // back returns the web view to the start page's file URL.
        nativeBridge(main).back();
        await(() -> "file:///android_asset/page/index.html".equals(webView(main).getUrl()));
    }

    @Test
    public void eachServicePageGetsItsData() {
        MainActivity main = startMain();
        signIn(main);
        List<String> loads = recordLoads(main);
        NativeUtil bridge = nativeBridge(main);

        bridge.forward("buy_service", "{\"serviceId\":\"s1\"}");
        assertTrue(load(loads, "javascript: renderService(").contains("\"address\":\"上海市徐汇区\""));
        assertTrue(load(loads, "javascript: renderCard(").contains("\"_id\":\"u1\""));
        // Cleared so this page's renderService and renderCard loads cannot match the next page's
        // checks.
        loads.clear();
        bridge.forward("order_list_for_buyer", "{\"userId\":\"u1\",\"serviceId\":\"s1\"}");
        assertTrue(load(loads, "javascript: renderService(").contains("\"_id\":\"s1\""));
        assertTrue(load(loads, "javascript: renderCard(").contains("\"_id\":\"u1\""));
        // Not cleared here, since getParams and the longer render prefix below match nothing
        // earlier.
        bridge.forward("order_list_for_seller", "{\"status\":\"paid\"}");
        assertEquals("javascript: getParams({\"status\":\"paid\"})", load(loads, "javascript: getParams("));
        bridge.forward("order_detail_for_buyer", "{\"orderId\":\"o1\"}");
        // The prefix includes the order id so it matches only this reply, which carries the
        // service name.
        assertTrue(load(loads, "javascript: render({\"code\":0,\"item\":{\"_id\":\"o1\"").contains("\"serviceName\":\"名片设计\""));
        loads.clear();
        // The list was cleared first because this render( prefix would otherwise match the buyer
        // detail load.
        bridge.forward("order_detail_for_seller", "{\"orderId\":\"o1\"}");
        assertTrue(load(loads, "javascript: render(").contains("\"buyerId\":\"u1\""));
        loads.clear();
        // The comment and pay pages get their params back unchanged through render.
        bridge.forward("comment", "{\"orderId\":\"o1\"}");
        assertEquals("javascript: render({\"orderId\":\"o1\"})", load(loads, "javascript: render("));
        loads.clear();
        bridge.forward("pay", "{\"price\":\"200\"}");
        assertEquals("javascript: render({\"price\":\"200\"})", load(loads, "javascript: render("));
    }

    @Test
    public void updateUnpacksIntoPagesFolderOnlyAndCompletesOnlyOnSuccess() throws Exception {
        // The archive holds one entry inside page/ and one whose ../ path points above the folder
        // it is unpacked into.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("page/update.html"));
            out.write("<p>new</p>".getBytes());
            out.putNextEntry(new ZipEntry("../escaped.html"));
            out.write("<p>out</p>".getBytes());
        }
        // Port 0 lets the system pick a free port, read back through getAddress when the download
        // URL is built.
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/page.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        http.start();
        try {
            MainActivity main = startMain();
            ShadowWebView webView = shadowOf(webView(main));
            String request = "{\"downloadUrl\":\"http://localhost:" + http.getAddress().getPort() + "/page.zip\"}";
            nativeBridge(main).update(request);
            // Completion calls the page with the same request JSON.
            await(() -> webView.getLastLoadedUrl().startsWith("javascript:$.onUpdateComplete("));
            assertEquals("javascript:$.onUpdateComplete(" + request + ")", webView.getLastLoadedUrl());
            File pages = StartTest.pagesFolder();
            assertTrue(new File(pages, "page/update.html").exists());
            // The ../ entry must not appear beside the pages folder.
            assertFalse(new File(pages.getParentFile(), "escaped.html").exists());

            // No context serves /missing.zip, so the JDK server answers 404. The test waits a
            // second of real time and runs queued main-looper work. The last load must still be
            // the first completion call, so a failed download reports no completion.
            nativeBridge(main).update("{\"downloadUrl\":\"http://localhost:" + http.getAddress().getPort() + "/missing.zip\"}");
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("javascript:$.onUpdateComplete(" + request + ")", webView.getLastLoadedUrl());
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void picturesReachTheirCallback() {
        MainActivity main = startMain();
        ShadowActivity activity = shadowOf(main);
        ShadowWebView webView = shadowOf(webView(main));
        Uri picture = Uri.fromFile(new File("/sdcard/DCIM/a.jpg"));

        // With isCropper 0, the gallery pick goes straight to the callback as the file path in
        // single quotes.
        nativeBridge(main).selectPicture("{\"isCropper\":0,\"callback\":\"showPicture\"}");
        Intent gallery = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        activity.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        await(() -> "javascript:showPicture('/sdcard/DCIM/a.jpg')".equals(webView.getLastLoadedUrl()));

        nativeBridge(main).selectPicture("{\"isCropper\":1,\"callback\":\"showCropped\",\"scaleX\":1,"
                + "\"scaleY\":1,\"width\":300,\"height\":300}");
        // With isCropper 1, the pick leads to a crop request started for a result, whose outputX
        // matches the requested 300.
        activity.receiveResult(activity.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = activity.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop result carries no data; the callback gets the output URI the bridge set on the
        // crop intent.
        activity.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        await(() -> ("javascript:showCropped('" + output + "')").equals(webView.getLastLoadedUrl()));

        nativeBridge(main).takePicture("{\"isCropper\":0,\"callback\":\"showPhoto\"}");
        Intent camera = activity.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera result is null; the callback gets the EXTRA_OUTPUT URI from the capture
        // intent.
        activity.receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> ("javascript:showPhoto('" + photo + "')").equals(webView.getLastLoadedUrl()));
    }

    @Test
    public void inputReturnsItsValueToTheCallback() {
        MainActivity main = startMain();
        nativeBridge(main).input("{\"type\":\"text\",\"title\":\"昵称\",\"value\":\"小林\",\"callback\":\"showInput\"}");
        Intent started = shadowOf(main).getNextStartedActivity();
        // The intent main started builds the input screen, which the right button then finishes.
        InputActivity input = Robolectric.buildActivity(InputActivity.class, started).setup().get();
        ((EditText) input.findViewById(R.id.input)).setText("林林");
        input.findViewById(R.id.right).performClick();
        assertTrue(input.isFinishing());

        // The input screen's result code and intent go back to main by hand, and main calls the
        // callback with the new value in its JSON.
        shadowOf(main).receiveResult(started, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        await(() -> shadowOf(webView(main)).getLastLoadedUrl().startsWith("javascript:showInput("));
        assertTrue(shadowOf(webView(main)).getLastLoadedUrl().contains("\"value\":\"林林\""));
    }

    @Test
    public void quitSignsOutAndClosesTheScreens() {
        MainActivity main = startMain();
        signIn(main);
        assertNotNull(VeltatraConfig.getUserCard());
        ResetPasswordActivity screen = Robolectric.setupActivity(ResetPasswordActivity.class);

        // quit empties both stored keys, finishes the other open screen and kills the app's own
        // process, as ShadowProcess records.
        nativeBridge(main).quit();
        assertEquals("", VeltatraConfig.getStringByKey(VeltatraConfig.SHARE_PACH));
        assertEquals("", VeltatraConfig.getStringByKey(VeltatraConfig.USER_CARD_FILE));
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
