/*
 * Shows the privacy policy page in a JavaScript-enabled WebView, with a progress dialog covering
 * the load. The dialog is shown and the client set before loadUrl, so onPageFinished can dismiss
 * it. Links not kept in the WebView go to an external app, and load errors appear as a toast.
 */
package com.minebex.photoeditor.mirror;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import unnamed.AppConstants;
import unnamed.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Always closes the screen rather than stepping back through the WebView history.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        this.progressDialog = new ProgressDialog(this);
        this.webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Plain http pages stay in the WebView; anything else goes to an external app
                if (url.startsWith("http:") || url.startsWith(AppConstants.URL_PRIVACY_POLICY)) {
                    // Returning false lets the WebView load the URL itself; URLs beginning with
                    // the policy address stay here as well.
                    return false;
                }
                // For example, a mailto: link goes to ACTION_VIEW, which throws
                // ActivityNotFoundException when no app handles it.
                PrivacyPolicyActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The error text is shown as given, and the dialog is left for onPageFinished to
                // dismiss.
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The guard matters because onPageFinished runs again for each later page loaded
                // in the WebView.
                if (PrivacyPolicyActivity.this.progressDialog.isShowing()) {
                    PrivacyPolicyActivity.this.progressDialog.dismiss();
                }
            }
        });
        this.progressDialog.setMessage("Loading...Please wait...");
        // Only outside touches are blocked; the back key can still cancel the dialog.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        this.webView.loadUrl(AppConstants.URL_PRIVACY_POLICY);

    }
}
