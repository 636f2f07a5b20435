/*
 * Plain subclass of the platform ListView that only forwards its three constructors, so it can be
 * named in layouts under this package; it adds no behaviour of its own.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's list view for paged lists (a LoadMoreFooter is put under it).
 */
public class ListView extends android.widget.ListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
