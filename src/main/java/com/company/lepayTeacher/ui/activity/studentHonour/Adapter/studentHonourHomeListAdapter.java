/*
 * Lists student honour records. Each row shows the student's portrait, name and class, the award
 * title and awarding body, a date, a review status and a grid of attached pictures. convert fills
 * a row from one record and decides whether the delete text offers deletion, names the publisher
 * or is hidden. Taps on the delete text, the share icon and the status area all go through the
 * holder's onViewClicked to the base adapter's item child click listener, together with the record
 * at that position. setExamineMode controls whether the review icon may appear at all.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.studentHonourHomeListDataModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class studentHonourHomeListAdapter extends BaseRecyclerAdapter<studentHonourHomeListDataModel> {
    private Activity activity;

    public studentHonourHomeListAdapter(Activity context) {
        super(context, 2);
        activity = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.studenthonourhome_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, studentHonourHomeListDataModel model, int position) {
        ViewHolder mholder = (ViewHolder) holder;
        // The default portrait shows while the image loads and if the load fails, and the real
        // image cross-fades in over 200 ms.
        Glide.with(activity)
                .load(model.getPortrait())
                .apply(new RequestOptions().error(R.drawable.studenthonour_default_portrait).placeholder(R.drawable.studenthonour_default_portrait))
                .transition(new DrawableTransitionOptions().crossFade(200))
                .into(mholder.studenthonourhome_item_head);
        mholder.studenthonourhome_item_studentname.setText(model.getStudentName());
        mholder.studenthonourhome_item_studentclass.setText(model.getClassName());
        mholder.studenthonourhome_item_prizename.setText(model.getTitle());
        mholder.studenthonourhome_item_prizefrom.setText(model.getAwardOrg());
        // Deletion takes priority over the publisher name, so a deletable record shows the delete
        // label even if a publisher is set. Otherwise the text is the publisher's name with a
        // "published" suffix, or it is hidden when TextUtils.isEmpty finds the name null or empty.
        if (model.isCanDelete()) {
            mholder.studenthonourhome_item_delete.setVisibility(View.VISIBLE);
            mholder.studenthonourhome_item_delete.setText("删除");
        } else {
            if (TextUtils.isEmpty(model.getPublisherName())) {
                mholder.studenthonourhome_item_delete.setVisibility(View.GONE);
            } else {
                // a recycled holder may still be hidden from an earlier item
                mholder.studenthonourhome_item_delete.setVisibility(View.VISIBLE);
                mholder.studenthonourhome_item_delete.setText(model.getPublisherName() + "发布");
            }
        }
        mholder.studenthonourhome_item_date.setText(model.getCreateTime());
        // The review icon needs both the record's permission and the adapter-wide mode. INVISIBLE
        // rather than GONE keeps its space in the layout either way.
        mholder.studenthonourhome_item_statusicon.setVisibility(model.isCanExamine() && examineMode ? View.VISIBLE : View.INVISIBLE);
        // Status codes 0, 1 and 2 map to pending review, approved and not approved, each shown in
        // its own text color.
        switch (model.getStatus()) {
            case 0:
                mholder.studenthonourhome_item_statusbutton.setTextColor(Color.parseColor("#3492e9"));
                mholder.studenthonourhome_item_statusbutton.setText("待审核");
                break;
            case 1:
                mholder.studenthonourhome_item_statusbutton.setTextColor(Color.parseColor("#1bac55"));
                mholder.studenthonourhome_item_statusbutton.setText("已通过");
                break;
            case 2:
                mholder.studenthonourhome_item_statusbutton.setTextColor(Color.parseColor("#f51818"));
                mholder.studenthonourhome_item_statusbutton.setText("未通过");
                break;
            default:
                break;
        }
        // Every bind builds a new picture adapter and a three-column grid for the nested list,
        // then gives it this record's images. A reused row therefore drops the nested state of the
        // record it showed before.
        StylePicAdapter adapter = new StylePicAdapter(activity, false, 80, true);        mholder.studenthonourhome_item_piclist.setLayoutManager(new GridLayoutManager(activity, 3));
        mholder.studenthonourhome_item_piclist.setAdapter(adapter);
        adapter.setPhotos(model.getImgs());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.studenthonourhome_item_head)
        CircleImageView studenthonourhome_item_head;
        @BindView(R.id.studenthonourhome_item_studentname)
        TextView studenthonourhome_item_studentname;
        @BindView(R.id.studenthonourhome_item_studentclass)
        TextView studenthonourhome_item_studentclass;
        @BindView(R.id.studenthonourhome_item_prizename)
        TextView studenthonourhome_item_prizename;
        @BindView(R.id.studenthonourhome_item_prizefrom)
        TextView studenthonourhome_item_prizefrom;
        @BindView(R.id.studenthonourhome_item_piclist)
        RecyclerView studenthonourhome_item_piclist;
        @BindView(R.id.studenthonourhome_item_delete)
        TextView studenthonourhome_item_delete;
        @BindView(R.id.studenthonourhome_item_share)
        ImageView studenthonourhome_item_share;
        @BindView(R.id.studenthonourhome_item_date)
        TextView studenthonourhome_item_date;
        @BindView(R.id.studenthonourhome_item_statusbutton)
        TextView studenthonourhome_item_statusbutton;
        @BindView(R.id.studenthonourhome_item_statusicon)
        ImageView studenthonourhome_item_statusicon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * One method serves all three ids, which the listener can tell apart from the view passed
         * to it.
         */
        @OnClick({R.id.studenthonourhome_item_delete, R.id.studenthonourhome_item_share, R.id.studenthonourhome_item_statuslayout})
        public void onViewClicked(View view) {
            // The position is read at tap time rather than captured in convert, so it follows the
            // row after rows above it are inserted or removed.
            int position = getAdapterPosition();
            // With no listener set, taps on all three views are ignored.
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(view, position, getItem(position));
            }
        }
    }
    /**
     * Starts false, so no row shows the review icon until setExamineMode(true) is called.
     */
    private boolean examineMode=false;

    /**
     * Only convert reads this flag, so rows already on screen keep their icon state until they are
     * bound again.
     */
    public void setExamineMode(boolean examineMode) {
        this.examineMode = examineMode;
    }
}
