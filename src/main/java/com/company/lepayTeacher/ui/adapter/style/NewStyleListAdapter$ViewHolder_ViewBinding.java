/*
 * Connects a NewStyleListAdapter.ViewHolder to the views of one style post through ButterKnife.
 * The constructor resolves every required view by id into the holder's fields and then attaches
 * listeners. The picture goes to onPicClick. The delete, share, comment, like and whole-item views
 * all go to onAdapterClick with the clicked view. The comment list gets a touch listener that
 * hands each event to commentRecyclerTouch. Each view that gets a listener is also kept in a
 * private field so unbind can detach it later; unbind clears the holder first and throws if called
 * again.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewStyleListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private NewStyleListAdapter.ViewHolder target;

    /**
     * Views that carry listeners are kept here, one field per listener, because the holder's
     * fields are nulled before the listeners are removed.
     */
    private View ivPicView;

    private View tvDeleteView;

    private View ivShareView;

    private View ivCommentView;

    private View ivLikeView;

    private View recyclerViewCommentView;

    private View layoutItemView;

    public NewStyleListAdapter$ViewHolder_ViewBinding(final NewStyleListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent from the layout
        // or the view has another type, so the item layout must contain every id used below.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStyleContent = Utils.findRequiredViewAsType(source, R.id.tv_style_content, "field 'tvStyleContent'", TextView.class);
        // For views with a listener, the view is looked up once and cast into the holder field,
        // and the same reference is reused for the listener and for later cleanup.
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onPicClick'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        ivPicView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the holder;
        // onPicClick adds its own 200 ms check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onAdapterClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        // Delete, share, comment, like and the item layout share onAdapterClick, which passes the
        // clicked view on, so the receiver has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdapterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onAdapterClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdapterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onAdapterClick'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdapterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onAdapterClick'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        ivLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdapterClick(v);
            }
        });
        target.tvLikePerson = Utils.findRequiredViewAsType(source, R.id.tv_like_person, "field 'tvLikePerson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recycler_view_comment, "field 'recyclerViewComment' and method 'commentRecyclerTouch'");
        target.recyclerViewComment = Utils.castView(view, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
        recyclerViewCommentView = view;
        // This is a plain touch listener, not a debounced one. commentRecyclerTouch always returns
        // false, so the touch is not consumed and the comment list still handles it itself.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.commentRecyclerTouch(v, event);
            }
        });
        target.tvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'tvMoreComment'", TextView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        // The whole-item layout is bound last; commentRecyclerTouch calls its performClick, so a
        // tap on the comment list reaches onAdapterClick as an item click.
        view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onAdapterClick'");
        target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
        layoutItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdapterClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewStyleListAdapter.ViewHolder target = this.target;
        // target is cleared before anything else, so the null check stops any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvStyleContent = null;
        target.ivPic = null;
        target.recyclerView = null;
        target.tvDelete = null;
        target.ivShare = null;
        target.ivComment = null;
        target.ivLike = null;
        target.tvLikePerson = null;
        target.recyclerViewComment = null;
        target.tvMoreComment = null;
        target.ivLine = null;
        target.layoutLike = null;
        target.layoutInfo = null;
        target.layoutItem = null;

        // Listeners are removed from the kept views so those views stop referencing the anonymous
        // listeners, which capture the holder.
        ivPicView.setOnClickListener(null);
        ivPicView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        // The comment list had a touch listener, not a click listener, so it is cleared with
        // setOnTouchListener.
        recyclerViewCommentView.setOnTouchListener(null);
        recyclerViewCommentView = null;
        layoutItemView.setOnClickListener(null);
        layoutItemView = null;
    }
}
