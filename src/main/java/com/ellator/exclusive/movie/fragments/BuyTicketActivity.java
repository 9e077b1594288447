/*
 * Shows the ticket page in a full-screen WebView. createTicketView builds that view so the
 * fragment can reuse the same setup.
 */
package com.ellator.exclusive.movie.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ellator.filmapp.ylljlm.R;

public class BuyTicketActivity extends Activity {

    static WebView createTicketView(Context context) {
        WebView webView = new WebView(context);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(context.getString(R.string.buy_ticket_url));
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createTicketView(this));
    }
}
