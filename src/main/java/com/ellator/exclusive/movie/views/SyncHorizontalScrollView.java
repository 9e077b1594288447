/*
 * Keeps two arrow images in step with the scroll position of the tab strip. setSomeParam must be
 * called with the strip content and both arrows before any scroll happens, since onScrollChanged
 * uses them without a null check.
 */
package com.ellator.exclusive.movie.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

/** The tab strip; its arrows show while it can scroll that way. */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private View mView;

    private ImageView leftImage;

    private ImageView rightImage;

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSomeParam(RadioGroup view, ImageView leftImage, ImageView rightImage, Activity context) {
        this.mView = view;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The left arrow shows as soon as the strip is scrolled right of its start.
        leftImage.setVisibility(l > 0 ? View.VISIBLE : View.GONE);
        // The right arrow shows while the visible right edge, l + width, is short of the content
        // width. For example, with width 320 and content 800 it shows until l reaches 480.
        rightImage.setVisibility(l + getWidth() < mView.getWidth() ? View.VISIBLE : View.GONE);
    }
}
