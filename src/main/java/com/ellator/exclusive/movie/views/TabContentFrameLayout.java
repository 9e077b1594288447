/*
 * While the flag is on, a gesture detector sees every touch before the children do and turns a
 * fling into onFlingUp or onFlingDown on the listener. Its onFling returns false, so detection
 * never claims the event. setTouchListener must be called before a vertical fling can arrive,
 * because the callback uses the listener without a null check.
 */
package com.ellator.exclusive.movie.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Once enabled, reports vertical flings on the page, leaving the touches to it. */
public class TabContentFrameLayout extends FrameLayout {

    public interface TouchListener {
        void onFlingUp();

        void onFlingDown();
    }

    private TouchListener mTouchListener;

    private boolean mHideShowEnabled;

    /**
     * A field initialiser runs after the super constructor, so getContext() is already set here.
     */
    private final GestureDetector mGestureDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    float dy = e2.getY() - e1.getY();
                    // Only mostly vertical flings count: moving 300 up and 40 across is vertical,
                    // while 40 up and 300 across is ignored.
                    if (Math.abs(dy) > Math.abs(e2.getX() - e1.getX())) {
                        // Screen y grows downward, so a negative dy is an upward fling.
                        if (dy < 0) {
                            mTouchListener.onFlingUp();
                        } else {
                            mTouchListener.onFlingDown();
                        }
                    }
                    return false;
                }
            });

    public TabContentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void enableHideShowHeaderAndBottom(boolean enabled) {
        mHideShowEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHideShowEnabled) {
            // Fed before the children, so flings are seen even when a child consumes the touches.
            mGestureDetector.onTouchEvent(ev);
        }
        // While enabled a gesture is kept even where no view below takes its first touch.
        return super.dispatchTouchEvent(ev) || mHideShowEnabled;
    }
}
