package com.veltatra.mareerappv2;

import static org.robolectric.Shadows.shadowOf;

import com.veltatra.mareerappv2.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command (README): starts the API server's replacement, then boots the app in
 * Robolectric as its manifest declares it and prints what it shows. Not part of the test run.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = startMain();
        ShadowWebView webView = shadowOf(webView(main));
        System.out.println("Application: " + main.getApplication().getClass().getName());
        System.out.println("Page loaded: " + webView.getLastLoadedUrl());
        // Both bridges must be registered by the time the first page loads; a missing one is null
        // and throws on getClass.
        for (String bridge : new String[] {"native", "provider"}) {
            System.out.println("Bridge " + bridge + ": " + webView.getJavascriptInterface(bridge).getClass().getName());
        }
        signIn(main);
        provider(main).getCard("showCard");
        // Waits until the provider calls back into the page, since loadUrl records each
        // javascript: call as the last loaded URL.
        await(() -> webView.getLastLoadedUrl().startsWith("javascript: showCard"));
        System.out.println("Signed in as " + PHONE + ", the page gets: " + webView.getLastLoadedUrl());
    }
}
