/*
 * Vertical LinearLayout that stores one AbstractPanelListAdapter and starts it the moment it is
 * set.
 */
package com.company.lepayTeacher.ui.widget.panellist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the header row of a panel list; the rows below it are shown by the ListView given to the
 * adapter.
 */
public class PanelListLayout extends LinearLayout {

    private AbstractPanelListAdapter adapter;

    public PanelListLayout(Context context) {
        this(context, null);
    }

    public PanelListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(AbstractPanelListAdapter adapter) {
        this.adapter = adapter;
        // Runs initAdapter at once on every call, even when the same adapter is set again; a null
        // adapter throws a NullPointerException here.
        adapter.initAdapter();
    }

    public AbstractPanelListAdapter getAdapter() {
        return adapter;
    }
}
