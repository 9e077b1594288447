/*
 * Shows the login state in the sliding menu's user-name view: the constructor looks the view up
 * once, and setLoginUserInfo reads the stored user id and nickname from preferences on every call.
 */
package com.ellator.exclusive.movie.activitys;

import android.app.Activity;
import android.widget.TextView;

import cn.ellator.filmapp.ylljlm.R;

import com.ellator.exclusive.movie.util.FileUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingMenuHelper {

    private final Activity mActivity;

    private final TextView mUserName;

    public SlidingMenuHelper(Activity activity, SlidingMenu slidingMenu) {
        mActivity = activity;
        mUserName = (TextView) slidingMenu.findViewById(R.id.menu_user_name);
    }

    /** The stored user's nickname, or 未登录 when no user id is stored. */
    public void setLoginUserInfo() {
        // FileUtil returns -1 when no id is stored, so any stored id of 0 or more counts as logged
        // in.
        if (FileUtil.getUserId(mActivity) > -1) {
            mUserName.setText(FileUtil.getNickName(mActivity));
        } else {
            mUserName.setText("未登录");
        }
    }
}
