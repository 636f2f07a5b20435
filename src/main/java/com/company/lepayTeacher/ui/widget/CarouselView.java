/*
 * A ViewFlipper that shows one item of a list at a time. The constructor reads the item layout
 * from android:layout and sets the roll interval. Call initdataLoader before setdataList, because
 * each item is bound only at the moment it is inflated. setdataList rebuilds every child and
 * starts automatic flipping only when there are at least two.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one item of a list at a time and rolls to the next every few seconds. Each item is
 * inflated from the layout given as android:layout and filled by the ViewLoader.
 */
public class CarouselView extends ViewFlipper {
    /**
     * Milliseconds between rolls, passed to setFlipInterval.
     */
    private static final int ROLL_INTERVAL = 3000;

    private int itemLayoutId;
    private ViewLoader viewLoader;

    public interface ViewLoader {
        void loadView(View mView, Object mObject);
    }

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout});
        // 0 when android:layout is absent; setdataList then adds no items.
        itemLayoutId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        setFlipInterval(ROLL_INTERVAL);
    }

    public void initdataLoader(ViewLoader viewLoader) {
        this.viewLoader = viewLoader;
    }

    /**
     * Replaces the items; rolling runs only while there is more than one.
     */
    public void setdataList(List<?> dataList) {
        // Flipping is stopped before the children are replaced and is restarted only below if
        // there is more than one item.
        stopFlipping();
        removeAllViews();
        if (dataList == null || itemLayoutId == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Object data : dataList) {
            // The item is inflated against this view for its layout params but not attached;
            // addView attaches it, so each item is added only once.
            View itemView = inflater.inflate(itemLayoutId, this, false);
            if (viewLoader != null) {
                viewLoader.loadView(itemView, data);
            }
            addView(itemView);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
