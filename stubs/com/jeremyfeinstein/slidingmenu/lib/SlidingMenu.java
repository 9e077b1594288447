/*
 * Stand-in for the SlidingMenu library, which no registry here serves: own code holding only the
 * members MainActivity calls, a left menu behind the content, without animation.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the activity's decor content into this frame above an inflated menu layout, and on finger
 * release a mostly horizontal swipe longer than the threshold shifts that content right to reveal
 * the menu or back to hide it.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0, TOUCHMODE_FULLSCREEN = 1, TOUCHMODE_NONE = 2, SLIDING_WINDOW = 0;

    private final List<View> mIgnoredViews = new ArrayList<View>();
    private View mContent;
    private Drawable mShadow;
    private int mTouchMode, mBehindOffset, mShadowWidth, mAboveOffset;
    private float mFadeDegree, mDownX, mDownY;
    private boolean mFadeEnabled, mMenuShowing, mSwipeIgnored;

    public SlidingMenu(Context context) {
        super(context);
    }

    /**
     * The mode is ignored and the menu always sits on the left, whereas the public SlidingMenu
     * also places it on the right or both sides.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchMode = touchMode;
    }

    public void setBehindOffset(int behindOffset) {
        mBehindOffset = behindOffset;
    }

    /** How far a swipe must move, in pixels, to open or close the menu. */
    public void setAboveOffset(int aboveOffset) {
        mAboveOffset = aboveOffset;
    }

    public void setShadowWidth(int shadowWidth) {
        mShadowWidth = shadowWidth;
    }

    public void setShadowDrawable(int resId) {
        mShadow = getResources().getDrawable(resId);
    }

    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        mFadeEnabled = fadeEnabled;
    }

    public void setMenu(int layoutId) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = mBehindOffset;
        addView(inflate(getContext(), layoutId, null), 0, params);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        mContent.setBackground(decor.getBackground().getConstantState().newDrawable());
        decor.removeView(mContent);
        addView(mContent);
        decor.addView(this, 0);
    }

    public void addIgnoredView(View view) {
        mIgnoredViews.add(view);
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void showMenu() {
        mMenuShowing = true;
        // The content jumps straight to its place, whereas the public library's showMenu slides it
        // with an animation.
        mContent.setTranslationX(getWidth() - mBehindOffset);
        invalidate();
    }

    public void showContent() {
        mMenuShowing = false;
        mContent.setTranslationX(0);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mSwipeIgnored = mTouchMode == TOUCHMODE_NONE;
            Rect rect = new Rect();
            for (View view : mIgnoredViews) {
                mSwipeIgnored |= view.getGlobalVisibleRect(rect) && rect.contains((int) mDownX, (int) mDownY);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mSwipeIgnored) {
            float dx = ev.getRawX() - mDownX;
            if (Math.abs(dx) > mAboveOffset && Math.abs(dx) > Math.abs(ev.getRawY() - mDownY)) {
                if (dx > 0) {
                    showMenu();
                } else {
                    showContent();
                }
            }
        }
        // A watched swipe is kept even where no view below takes its first touch.
        return super.dispatchTouchEvent(ev) || !mSwipeIgnored;
    }

    /** Shadow and fade while the menu shows. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mMenuShowing) {
            int edge = (int) mContent.getTranslationX();
            mShadow.setBounds(edge - mShadowWidth, 0, edge, getHeight());
            mShadow.draw(canvas);
            if (mFadeEnabled) {
                canvas.clipRect(edge, 0, getWidth(), getHeight());
                canvas.drawARGB((int) (mFadeDegree * 255), 0, 0, 0);
            }
        }
    }
}
