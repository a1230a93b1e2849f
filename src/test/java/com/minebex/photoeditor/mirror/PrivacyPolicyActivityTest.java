/*
 * Checks the privacy policy screen by calling its WebViewClient by hand, since Robolectric's
 * WebView loads nothing and fires no callbacks. One test covers the first load and the progress
 * dialog, one the routing of links, one error display and one the back button.
 */
package com.minebex.photoeditor.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    private final PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
    /**
     * This is the client the activity installed on its web view; tests call it to act out page
     * events.
     */
    private final WebViewClient client = shadowOf(this.activity.webView).getWebViewClient();

    @Test
    public void opensThePolicyAndDismissesTheDialogWhenThePageHasFinished() {
        assertTrue(this.activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals(AppConstants.URL_PRIVACY_POLICY, shadowOf(this.activity.webView).getLastLoadedUrl());
        assertEquals("Loading...Please wait...", shadowOf(this.activity.progressDialog).getMessage().toString());
        assertTrue(this.activity.progressDialog.isShowing());
        // The dialog must not close on an outside touch, so only the page-finished callback
        // dismisses it.
        assertFalse(shadowOf(this.activity.progressDialog).isCancelableOnTouchOutside());

        // Acts out the page finishing, which must dismiss the dialog.
        this.client.onPageFinished(this.activity.webView, AppConstants.URL_PRIVACY_POLICY);

        assertFalse(this.activity.progressDialog.isShowing());
    }

    @Test
    public void plainHttpLinksStayInsideAndOthersGoToAnotherApp() {
        // Returning false lets the web view load a plain http link itself, and no activity is
        // started.
        assertFalse(this.client.shouldOverrideUrlLoading(this.activity.webView, "http://example.org/terms.html"));
        assertNull(shadowOf(this.activity).getNextStartedActivity());

        for (String link : new String[] {"https://example.org/terms.html", "mailto:someone@example.org"}) {
            // An https link leaves the app just as mailto does, so only the plain http scheme
            // stays in the web view. Each link is handed off as ACTION_VIEW with the link as its
            // data.
            assertTrue(this.client.shouldOverrideUrlLoading(this.activity.webView, link));
            Intent started = shadowOf(this.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(link), started.getData());
        }
    }

    @Test
    public void loadErrorShowsItsDescriptionInAToast() {
        // Uses the four-argument error callback. The description string must reach the toast
        // unchanged.
        this.client.onReceivedError(this.activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED",
                AppConstants.URL_PRIVACY_POLICY);

        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreen() {
        this.activity.onBackPressed();

        assertTrue(this.activity.isFinishing());
    }
}
