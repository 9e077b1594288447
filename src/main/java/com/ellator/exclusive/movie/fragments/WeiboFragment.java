/*
 * An empty support-library fragment; the main screen shows it as its sixth tab's page.
 */
package com.ellator.exclusive.movie.fragments;

import android.support.v4.app.Fragment;

public class WeiboFragment extends Fragment {
}
