/*
 * Adapts the banner library's image loader to Glide: each slide's path or URL is loaded into its
 * ImageView, and the same default home card drawable is shown while it loads and when loading
 * fails.
 */
package com.company.lepayTeacher.model.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the home page's banner images (URLs or paths) with Glide.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.homepage_card_default)
                        .error(R.drawable.homepage_card_default))
                .into(imageView);
    }
}
