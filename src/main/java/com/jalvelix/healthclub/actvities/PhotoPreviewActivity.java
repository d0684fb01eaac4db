/*
 * Shows one image in a zoomable PhotoView. start puts the URL in the "url" extra, and onCreate
 * reads it back and has Picasso load it into the view. Taps on the photo go to a listener given
 * this activity.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvelix.healthclub.R;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable picture (a race photo or an avatar) by its URL.
 */
public class PhotoPreviewActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        PhotoView photo = (PhotoView) findViewById(R.id.photo_view);
        photo.setOnPhotoTapListener(new PhotoTapListener(this));
        // A missing extra yields a null URL; Picasso then loads nothing and the view stays without
        // an image.
        Picasso.with(this).load(getIntent().getStringExtra("url")).into(photo);
    }
}
