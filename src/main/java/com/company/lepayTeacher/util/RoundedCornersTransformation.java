/*
 * Glide transformation that paints the source bitmap through a shader into a pooled bitmap of the
 * same size, as a rounded rectangle with transparent corners. The radius is converted from dp to
 * px once at construction. It feeds equals, hashCode and the disk cache key, so instances with the
 * same radius share cached results.
 */
package com.company.lepayTeacher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by the given radius (dp).
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.company.lepayTeacher.util.RoundedCornersTransformation";
    private final float radius;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's own size, whatever outWidth and outHeight request.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The alpha channel is needed so the area outside the rounded corners stays transparent
        // rather than opaque.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle matches the source bounds exactly, so the shader maps pixel for pixel and
        // the CLAMP mode never stretches edges.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, a radius of 8.0 px adds 80 to the ID's hash, so equal radii give equal
        // hashes, as equals requires.
        return ID.hashCode() + (int) (radius * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID text followed by the radius in px, so a different radius or ID gives a
        // separate disk cache entry.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
