/*
 * Drives a started main screen's page provider and checks the JavaScript URLs it loads into the
 * web view. A single request answers through "javascript: name(reply)" and a batched request
 * through "javascript:name(request, reply)". Both forms pass null when the request fails. getCard
 * hands the page the card text that signing in stored under a preferences key, unchanged.
 */
package com.veltatra.mareerappv2.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.activity.MainActivity;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.config.VeltatraUrlConfig;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The page's provider posts for it and hands it the signed-in user's card. */
public class ProviderTest extends AppTestBase {

    /**
     * Only the web view's latest load is polled, so a call overwritten by a later load is never
     * matched.
     */
    private static void awaitCall(ShadowWebView webView, String prefix) {
        await(() -> webView.getLastLoadedUrl().startsWith(prefix));
    }

    @Test
    public void requestAndRequestsPostForThePage() {
        MainActivity main = startMain();
        ShadowWebView webView = shadowOf(webView(main));

        // The single form puts a space after "javascript:", so the prefix awaited below must keep
        // that space.
        provider(main).request(VeltatraUrlConfig.CARD_QUERY, "{\"userId\":\"u1\"}", "showCard");
        awaitCall(webView, "javascript: showCard(");
        assertTrue(webView.getLastLoadedUrl().contains("\"items\":[{\"_id\":\"u1\",\"nickname\":\"小林\""));

        provider(main).requests("{\"url\":\"" + VeltatraUrlConfig.SERVICE_QUERY
                + "\",\"callback\":\"showServices\",\"data\":{\"userId\":\"u1\",\"isPublish\":\"1\"}}");
        awaitCall(webView, "javascript:showServices(");
        String call = webView.getLastLoadedUrl();
        // The batched form has no space and echoes the request object as the first argument, ahead
        // of the reply.
        assertTrue(call.startsWith("javascript:showServices({\"url\":"));
        assertTrue(call.contains("\"serviceName\":\"名片设计\""));
    }

    @Test
    public void failedRequestsStillCallThePage() {
        MainActivity main = startMain();
        ShadowWebView webView = shadowOf(webView(main));

        // A failing path still calls the page, with null in place of the reply.
        provider(main).request(VeltatraConfig.URL + "image/none/n", "{}", "showReply");
        awaitCall(webView, "javascript: showReply(");
        assertEquals("javascript: showReply(null)", webView.getLastLoadedUrl());

        provider(main).requests("{\"url\":\"" + VeltatraConfig.URL + "image/none/n\",\"callback\":\"showReplies\",\"data\":{}}");
        awaitCall(webView, "javascript:showReplies(");
        assertTrue(webView.getLastLoadedUrl().endsWith("\"data\":{}}, null)"));
    }

    @Test
    public void getCardAndRefreshCard() {
        MainActivity main = startMain();
        ShadowWebView webView = shadowOf(webView(main));
        // The card key is empty until signIn fills it with the user's card.
        assertNull(SharedPreferencesUtil.get(main, "KEY_DATA_CARD"));

        signIn(main);
        assertTrue(SharedPreferencesUtil.get(main, "KEY_DATA_CARD").contains("\"position\":\"设计师\""));

        provider(main).getCard("showCard");
        awaitCall(webView, "javascript: showCard(");
        assertEquals("javascript: showCard(" + SharedPreferencesUtil.get(main, "KEY_DATA_CARD") + ")",
                webView.getLastLoadedUrl());
    }
}
