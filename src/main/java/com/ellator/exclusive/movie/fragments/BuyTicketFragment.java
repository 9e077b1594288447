/*
 * Hosts the ticket WebView as a tab page and hands it to the hosting activity, which the cast
 * requires to be a MainActivity.
 */
package com.ellator.exclusive.movie.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ellator.exclusive.movie.activitys.MainActivity;

public class BuyTicketFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built on each onCreateView, so the activity is given the new view every
        // time.
        WebView webView = BuyTicketActivity.createTicketView(getActivity());
        ((MainActivity) getActivity()).setBuyTickeyWebView(webView);
        return webView;
    }
}
