/*
 * Shows the picture whose path arrives in the "picpath" extra, decoded at full size into an
 * ImageView used as the whole content view.
 */
package com.ellator.exclusive.movie.activitys.image;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class UploadPicActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView picture = new ImageView(this);
        // decodeFile returns null for a missing or unreadable path, leaving the view empty.
        picture.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("picpath")));
        setContentView(picture);
    }
}
