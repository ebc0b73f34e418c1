/*
 * start puts the image URL into the intent. onCreate builds a single ImageView in code, with no
 * layout file, and loads that URL into it with Glide.
 */
package com.soldania.partner.ui.acts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.soldania.partner.constants.ArgKeys;

/**
 * Shows one image full screen; a tap closes it.
 */
public class ImageBrowseActivity extends AppCompatActivity {

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        // onCreate reads the same key back; a missing extra makes getStringExtra return null.
        intent.putExtra(ArgKeys.imageBrowseUrlKey, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the whole image visible at its own aspect ratio on the black
        // background.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        // Glide.with(this) ties the load to this activity, so Glide cancels it when the activity
        // is destroyed.
        Glide.with(this).load(getIntent().getStringExtra(ArgKeys.imageBrowseUrlKey)).into(imageView);
    }
}
