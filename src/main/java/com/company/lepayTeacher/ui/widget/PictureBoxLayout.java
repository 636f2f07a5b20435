/*
 * Keeps a list of PicItem entries and rebuilds the whole row from it on every change. Each picture
 * gets a 64 dp tile loaded with Glide from its url and a remove button, and the add tile follows
 * the pictures. setUpTakePhoto must run before the add tile does anything; its listener turns the
 * picked paths into type 0 items with a base64 copy. The host activity passes its onActivityResult
 * calls through so PhotoUploader can deliver the pick. maxPics caps both opening the picker and
 * adding picked paths.
 */
package com.company.lepayTeacher.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.ui.util.PhotoUploader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of picture thumbnails with an "add" tile: a new picture is picked through PhotoUploader,
 * and each thumbnail has a button to remove it.
 */
public class PictureBoxLayout extends LinearLayout {

    /**
     * One picture: type 0 is a local file not uploaded yet (url is its path, base64 its data),
     * type 1 is already on the server (id is its hash).
     */
    public static class PicItem {
        private int type;
        private String id;
        private String url;
        private String base64;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }
    }

    private final List<PicItem> picItems = new ArrayList<>();
    /**
     * Created once and re-added at the end of each refresh, so its click listener survives every
     * rebuild.
     */
    private final TextView addTile;
    /**
     * Upper bound applied when picking and when adding picked paths; setPicItems takes a list of
     * any length, and with a longer list the add tile just ignores clicks.
     */
    private int maxPics = 9;
    /**
     * When true, the add tile is left out once the list is full; otherwise it stays visible but
     * does nothing.
     */
    private boolean beyondMaxPicsHide;
    private PhotoUploader uploader;

    public PictureBoxLayout(Context context) {
        this(context, null);
    }

    public PictureBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addTile = new TextView(context);
        addTile.setText("+");
        addTile.setGravity(Gravity.CENTER);
        addTile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        addTile.setTextColor(Color.GRAY);
        addTile.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        addTile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setUpTakePhoto, or with the list already full, do nothing.
                if (uploader != null && picItems.size() < maxPics) {
                    uploader.showPickDialog();
                }
            }
        });
        refresh();
    }

    private int tileSize() {
        // 64 dp converted to pixels for the current density, e.g. 192 px at density 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
    }

    public void setMaxPics(int maxPics) {
        this.maxPics = maxPics;
        refresh();
    }

    public void setBeyondMaxPicssHide(boolean hide) {
        this.beyondMaxPicsHide = hide;
        refresh();
    }

    /**
     * Picks pictures for this box through the activity's PhotoUploader.
     */
    public void setUpTakePhoto(Activity activity) {
        uploader = PhotoUploader.getInstance(activity);
        uploader.setPickListener(new PhotoUploader.PickResultListener() {
            @Override
            public void onSuccess(String result) {
                // The result holds comma-separated file paths. The loop stops at the first empty
                // path or when maxPics is reached, so with maxPics 9, 7 pictures and 5 picked
                // paths only the first 2 paths are added.
                for (String path : result.split(",")) {
                    if (picItems.size() >= maxPics || path.isEmpty()) {
                        break;
                    }
                    PicItem item = new PicItem();
                    item.setType(0);
                    item.setUrl(path);
                    // A file that cannot be decoded still becomes an item, with its base64 left
                    // null.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        item.setBase64(uploader.bitmapToBase64(bitmap, 80));
                    }
                    picItems.add(item);
                }
                // One rebuild after the whole batch rather than one per picture.
                refresh();
            }

            @Override
            public void onFail(String result) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Hands the activity result to the uploader; results that arrive before setUpTakePhoto has set
     * one are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploader != null) {
            uploader.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public List<PicItem> getPicItems() {
        // A new list is returned, so callers cannot change the box's own list, though the PicItem
        // objects are shared.
        return new ArrayList<>(picItems);
    }

    public void setPicItems(List<PicItem> items) {
        picItems.clear();
        if (items != null) {
            // The given items are copied into the box's list; null just clears it.
            picItems.addAll(items);
        }
        refresh();
    }

    private void refresh() {
        // Every child, including the add tile, is removed and rebuilt, so no tile goes stale, but
        // Glide loads each image again on every change.
        removeAllViews();
        int size = tileSize();
        // An eighth of the tile, e.g. 8 px for a 64 px tile, spaces the tiles apart.
        int margin = size / 8;
        for (final PicItem item : picItems) {
            FrameLayout tile = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(item.getUrl()).into(image);
            tile.addView(image, new FrameLayout.LayoutParams(size, size));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            delete.setGravity(Gravity.CENTER);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PicItem does not override equals, so this removes exactly the captured
                    // object, even if another item has the same url.
                    picItems.remove(item);
                    refresh();
                }
            });
            // The remove button is a third of the tile, e.g. 21 px of a 64 px tile, pinned to the
            // top end corner over the image.
            tile.addView(delete, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.END));
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = margin;
            addView(tile, params);
        }
        boolean full = picItems.size() >= maxPics;
        // The add tile is hidden only when the list is full and beyondMaxPicsHide is set.
        if (!(full && beyondMaxPicsHide)) {
            addView(addTile, new LayoutParams(size, size));
        }
    }
}
