/*
 * Shows banner images through Glide, loading each path as a string into the given ImageView.
 */
package com.company.lepayTeacher.ui.activity.functionV2.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.youth.banner.loader.ImageLoader;

public class FunctionV2BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast means any path that is not a String throws ClassCastException; the same room
        // drawable appears while loading and when loading fails.
        Glide.with(context)
                .load((String) path).apply(
                new RequestOptions()
                        .placeholder(R.drawable.function_v2_room_default)
                        .error(R.drawable.function_v2_room_default))

                .into(imageView);
    }
}
