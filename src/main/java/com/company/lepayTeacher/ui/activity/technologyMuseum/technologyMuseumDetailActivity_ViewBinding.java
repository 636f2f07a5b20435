/*
 * Connects the detail activity's fields and click handler to its layout. The constructor finds
 * each required view, stores it in the target's fields, and routes the like, collection, file and
 * close views to target.onClick through debouncing listeners. unbind reverses this: it clears the
 * target's view fields and the stored click views. A second unbind call throws, because the
 * cleared target acts as a one-time guard.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class technologyMuseumDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind call fail.
     */
    private technologyMuseumDetailActivity target;

    /**
     * These click sources are kept so unbind can detach their listeners. The close view has no
     * field on the activity and exists only here.
     */
    private View viewLike;
    private View viewCollection;
    private View viewFile;
    private View viewClose;

    public technologyMuseumDetailActivity_ViewBinding(final technologyMuseumDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what names the field in the error raised when a view is
        // missing or has the wrong type.
        target.technologymuseum_detail_list = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_list, "field 'technologymuseum_detail_list'", RecyclerView.class);
        target.technologymuseum_detail_emptylayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_emptylayout, "field 'technologymuseum_detail_emptylayout'", EmptyLayout.class);
        // The view is looked up once and then cast, because this one view is both a bound field
        // and a click source.
        view = Utils.findRequiredView(source, R.id.technologymuseum_detail_buttom_like, "field 'technologymuseum_detail_buttom_like' and method 'onClick'");
        target.technologymuseum_detail_buttom_like = Utils.castView(view, R.id.technologymuseum_detail_buttom_like, "field 'technologymuseum_detail_buttom_like'", CheckBox.class);
        viewLike = view;
        // Every clickable view forwards to the same target.onClick, which switches on the view id.
        // The debouncing wrapper drops a second click that arrives while one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.technologymuseum_detail_buttom_comment = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_buttom_comment, "field 'technologymuseum_detail_buttom_comment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.technologymuseum_detail_buttom_collection, "field 'technologymuseum_detail_buttom_collection' and method 'onClick'");
        target.technologymuseum_detail_buttom_collection = Utils.castView(view, R.id.technologymuseum_detail_buttom_collection, "field 'technologymuseum_detail_buttom_collection'", CheckBox.class);
        viewCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.technologymuseum_detail_buttom_file, "field 'technologymuseum_detail_buttom_file' and method 'onClick'");
        target.technologymuseum_detail_buttom_file = Utils.castView(view, R.id.technologymuseum_detail_buttom_file, "field 'technologymuseum_detail_buttom_file'", TextView.class);
        viewFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.technologymuseum_detail_fragmentlayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_fragmentlayout, "field 'technologymuseum_detail_fragmentlayout'", LinearLayout.class);
        target.technologymuseum_detail_fragment = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_fragment, "field 'technologymuseum_detail_fragment'", FrameLayout.class);
        target.technologymuseum_detail_view = Utils.findRequiredView(source, R.id.technologymuseum_detail_view, "field 'technologymuseum_detail_view'");
        // Only a click binding here, so a missing view's error message names the method instead of
        // a field.
        view = Utils.findRequiredView(source, R.id.technologymuseum_detail_fragmentlayout_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        technologyMuseumDetailActivity target = this.target;
        // Fails fast on repeat calls instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.technologymuseum_detail_list = null;
        target.technologymuseum_detail_emptylayout = null;
        target.technologymuseum_detail_buttom_like = null;
        target.technologymuseum_detail_buttom_comment = null;
        target.technologymuseum_detail_buttom_collection = null;
        target.technologymuseum_detail_buttom_file = null;
        target.technologymuseum_detail_fragmentlayout = null;
        target.technologymuseum_detail_fragment = null;
        target.technologymuseum_detail_view = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity after unbinding.
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewCollection.setOnClickListener(null);
        viewCollection = null;
        viewFile.setOnClickListener(null);
        viewFile = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
