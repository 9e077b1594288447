/*
 * A popup inflated from select_pic_popup, full width and as tall as its content. Its take-photo
 * and pick-photo buttons both report to the one click listener passed in.
 */
package com.ellator.exclusive.movie.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.ellator.filmapp.ylljlm.R;

public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        // The final true makes the popup focusable, so it receives key input while shown.
        super(context.getLayoutInflater().inflate(R.layout.select_pic_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        getContentView().findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
    }
}
