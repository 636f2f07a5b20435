/*
 * Loads each banner image for the youth banner widget with Glide, casting the path to String, so
 * any other path type throws ClassCastException. One drawable serves as the placeholder while
 * loading and as the fallback on error.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.youth.banner.loader.ImageLoader;

public class DreamDoorBannerImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load((String)path)
                .apply((new RequestOptions()).placeholder(R.drawable.dream_banner_image_banner).error(R.drawable.dream_banner_image_banner))
                .into(imageView);
    }
}
