/*
 * Fills the whole screen with a WebView that has JavaScript enabled and loads the "url" extra into
 * it. The back button steps through the page history before the activity closes.
 */
package com.privirel.shequ;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseActivity;

/** The web screen for http(s) links: extra "url", optional title "_ty_navTitle". */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        String title = getIntent().getStringExtra("_ty_navTitle");
        // A missing or empty title keeps the default one.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
