/*
 * Fills the six view fields of the adapter's ViewHolderEdittext from an inflated item view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and runs its constructor. The constructor looks up each view by id under source. Four of
 * the lookups also check the view's class, while the two divider lines stay plain Views. unbind
 * may run only once per instance.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class technologyPersonalAnswerListAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
    private technologyPersonalAnswerListAdapter.ViewHolderEdittext target;

    public technologyPersonalAnswerListAdapter$ViewHolderEdittext_ViewBinding(technologyPersonalAnswerListAdapter.ViewHolderEdittext target, View source) {
        this.target = target;

        // Each lookup throws if its id is not under source, or if a typed lookup finds a view of
        // another class, so the item layout must contain all six ids.
        target.technologymuseum_personalanswer_answerlayout_title = Utils.findRequiredViewAsType(source, R.id.technologymuseum_personalanswer_answerlayout_title, "field 'technologymuseum_personalanswer_answerlayout_title'", TextView.class);
        target.technologymuseum_personalanswer_answerlayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_personalanswer_answerlayout, "field 'technologymuseum_personalanswer_answerlayout'", RelativeLayout.class);
        target.technologymuseum_personalanswer_answercontent = Utils.findRequiredViewAsType(source, R.id.technologymuseum_personalanswer_answercontent, "field 'technologymuseum_personalanswer_answercontent'", TextView.class);
        target.technologymuseum_personalanswer_imglist = Utils.findRequiredViewAsType(source, R.id.technologymuseum_personalanswer_imglist, "field 'technologymuseum_personalanswer_imglist'", RecyclerView.class);
        target.technologymuseum_personalanswer_line1 = Utils.findRequiredView(source, R.id.technologymuseum_personalanswer_line1, "field 'technologymuseum_personalanswer_line1'");
        target.technologymuseum_personalanswer_line2 = Utils.findRequiredView(source, R.id.technologymuseum_personalanswer_line2, "field 'technologymuseum_personalanswer_line2'");
    }

    @Override
    public void unbind() {
        technologyPersonalAnswerListAdapter.ViewHolderEdittext target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields is what sends any later call into the check
        // above.
        this.target = null;

        target.technologymuseum_personalanswer_answerlayout_title = null;
        target.technologymuseum_personalanswer_answerlayout = null;
        target.technologymuseum_personalanswer_answercontent = null;
        target.technologymuseum_personalanswer_imglist = null;
        target.technologymuseum_personalanswer_line1 = null;
        target.technologymuseum_personalanswer_line2 = null;
    }
}
