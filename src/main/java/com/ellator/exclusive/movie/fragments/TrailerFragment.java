/*
 * An empty fragment that only declares a callback interface for fling events.
 */
package com.ellator.exclusive.movie.fragments;

import android.support.v4.app.Fragment;

public class TrailerFragment extends Fragment {

    public interface onTrailerFlingListener {
        void onFling();
    }
}
