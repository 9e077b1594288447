/*
 * An empty fragment that only declares a callback interface for fling events.
 */
package com.ellator.exclusive.movie.fragments;

import android.support.v4.app.Fragment;

public class PosterFragment extends Fragment {

    public interface onPosterFlingListener {
        void onFling();
    }
}
