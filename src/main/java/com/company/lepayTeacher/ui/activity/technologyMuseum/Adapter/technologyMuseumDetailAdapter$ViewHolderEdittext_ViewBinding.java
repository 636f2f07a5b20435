/*
 * Wires the answer-row holder of technologyMuseumDetailAdapter to its row view. The constructor
 * looks up sixteen views by resource id and stores each one in the matching holder field. unbind
 * later sets all sixteen back to null. The holder is kept in target between the two calls, so
 * unbind must come after construction and can run only once.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class technologyMuseumDetailAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
    /**
     * Holder whose fields receive the views; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private technologyMuseumDetailAdapter.ViewHolderEdittext target;

    /**
     * Receives the holder and the row view it wraps. Each findRequiredViewAsType call throws,
     * naming the field, if the id is missing from the view tree or the view is not of the given
     * class. So every id below must exist in technologymuseum_detail_item, the layout the adapter
     * inflates for this holder.
     */
    public technologyMuseumDetailAdapter$ViewHolderEdittext_ViewBinding(technologyMuseumDetailAdapter.ViewHolderEdittext target, View source) {
        this.target = target;

        // Each id, field and class here must match the @BindView declarations in the holder; the
        // quoted field text is used only in the error message.
        target.technologymuseum_detail_title_layout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_title_layout, "field 'technologymuseum_detail_title_layout'", RelativeLayout.class);
        target.technologymuseum_detail_title = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_title, "field 'technologymuseum_detail_title'", TextView.class);
        target.technologymuseum_detail_answer = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_answer, "field 'technologymuseum_detail_answer'", ImageView.class);
        target.technologymuseum_detail_titletext = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_titletext, "field 'technologymuseum_detail_titletext'", TextView.class);
        target.technologymuseum_detail_title_imglist = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_title_imglist, "field 'technologymuseum_detail_title_imglist'", RecyclerView.class);
        target.technologymuseum_detail_answerlayout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_answerlayout, "field 'technologymuseum_detail_answerlayout'", RelativeLayout.class);
        target.technologymuseum_detail_studentheader = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_studentheader, "field 'technologymuseum_detail_studentheader'", CircleImageView.class);
        target.technologymuseum_detail_answerername = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_answerername, "field 'technologymuseum_detail_answerername'", TextView.class);
        target.technologymuseum_detail_answererclass = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_answererclass, "field 'technologymuseum_detail_answererclass'", TextView.class);
        target.technologymuseum_detail_role = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_role, "field 'technologymuseum_detail_role'", TextView.class);
        target.technologymuseum_detail_answercontent = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_answercontent, "field 'technologymuseum_detail_answercontent'", TextView.class);
        target.technologymuseum_detail_imglist = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_imglist, "field 'technologymuseum_detail_imglist'", RecyclerView.class);
        target.technologymuseum_detail_moreanswer = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_moreanswer, "field 'technologymuseum_detail_moreanswer'", TextView.class);
        target.technologymuseum_detail_upicon_layout = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_upicon_layout, "field 'technologymuseum_detail_upicon_layout'", LinearLayout.class);
        target.technologymuseum_detail_upicon = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_upicon, "field 'technologymuseum_detail_upicon'", CheckBox.class);
        target.technologymuseum_detail_upnum = Utils.findRequiredViewAsType(source, R.id.technologymuseum_detail_upnum, "field 'technologymuseum_detail_upnum'", TextView.class);
    }

    /**
     * Releases the views so the holder stops referring to them; the holder's fields read as null
     * afterwards.
     */
    @Override
    public void unbind() {
        technologyMuseumDetailAdapter.ViewHolderEdittext target = this.target;
        // target is copied to a local and the field cleared before the views are nulled, so a
        // repeated call throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound; any bind call on the holder after
        // this would hit null views.
        target.technologymuseum_detail_title_layout = null;
        target.technologymuseum_detail_title = null;
        target.technologymuseum_detail_answer = null;
        target.technologymuseum_detail_titletext = null;
        target.technologymuseum_detail_title_imglist = null;
        target.technologymuseum_detail_answerlayout = null;
        target.technologymuseum_detail_studentheader = null;
        target.technologymuseum_detail_answerername = null;
        target.technologymuseum_detail_answererclass = null;
        target.technologymuseum_detail_role = null;
        target.technologymuseum_detail_answercontent = null;
        target.technologymuseum_detail_imglist = null;
        target.technologymuseum_detail_moreanswer = null;
        target.technologymuseum_detail_upicon_layout = null;
        target.technologymuseum_detail_upicon = null;
        target.technologymuseum_detail_upnum = null;
    }
}
