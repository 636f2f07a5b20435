/*
 * Fills the rows of the home activity list. Items flagged as head show a title bar, and items
 * flagged as foot get a rounded-bottom background and no divider. The base adapter inflates rows
 * through createItemViewHolder and binds them in convert. The title colour cycles through a shared
 * palette by position, and taps on the more label go to the listener set with
 * setOnMoreClickListener.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumHomeListModel;
import com.company.lepayTeacher.ui.util.ColorPalette;

public class technologyMuseumHomeListAdapter extends BaseRecyclerAdapter<technologyMuseumHomeListModel.activityBeans> {

    /**
     * Context used for inflating rows.
     */
    private Activity activity;
    /**
     * Optional, so it is checked before each click is passed on.
     */
    private OnHomeMoreClickListener listener;

    public technologyMuseumHomeListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the layout parameters
        // declared on the layout's root.
        return new ViewHolder(View.inflate(activity, R.layout.technologymuseum_homeitem_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder_, final technologyMuseumHomeListModel.activityBeans activityBeans, int position) {
        final ViewHolder holder = (ViewHolder) holder_;
        // Visibility is set in both directions on every bind, because a recycled row may still
        // carry the previous item's state.
        holder.technologymuseum_homeitem_titlelayout.setVisibility(activityBeans.isIshead() ? View.VISIBLE : View.GONE);
        holder.technologymuseum_homeitem_line.setVisibility(activityBeans.isIsfoot() ? View.GONE : View.VISIBLE);
        // Foot rows use the rounded-bottom drawable, and other rows get plain white. Setting white
        // also undoes a recycled foot row's background.
        holder.technologymuseum_homeitem_detaillayout.setBackgroundResource(activityBeans.isIsfoot() ? R.drawable.all_radius10_bottomwhitebackground : R.color.white);
        // The modulo wraps the index. With 5 palette colours, position 7 uses colour 2 and
        // position 5 uses colour 0.
        holder.technologymuseum_homeitem_title.setTextColor(ColorPalette.chartColors[(position % ColorPalette.chartColors.length)]);
        holder.technologymuseum_homeitem_title.setText(activityBeans.getTypeName());
        // The creator's name is shown with the suffix " 创建" appended.
        holder.technologymuseum_homeitem_creatername.setText(activityBeans.getPersonName() + " 创建");
        holder.technologymuseum_homeitem_typename.setText(activityBeans.getName());
        holder.technologymuseum_homeitem_readnum.setText(activityBeans.getReadNum());
        holder.technologymuseum_homeitem_commentnum.setText(activityBeans.getCommentNum());
        holder.technologymuseum_homeitem_date.setText(activityBeans.getPublishTime());
        // The listener is recreated on each bind, so the click reports the item currently shown.
        holder.technologymuseum_homeitem_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(activityBeans);
                }
            }
        });
    }

    public void setOnMoreClickListener(OnHomeMoreClickListener listener) {
        this.listener = listener;
    }

    public interface OnHomeMoreClickListener {
        void onMoreClick(technologyMuseumHomeListModel.activityBeans activityBeans);
    }

    /**
     * These fields are filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_homeitem_titlelayout)
        LinearLayout technologymuseum_homeitem_titlelayout;
        @BindView(R.id.technologymuseum_homeitem_detaillayout)
        LinearLayout technologymuseum_homeitem_detaillayout;
        @BindView(R.id.technologymuseum_homeitem_title)
        TextView technologymuseum_homeitem_title;
        @BindView(R.id.technologymuseum_homeitem_more)
        TextView technologymuseum_homeitem_more;
        @BindView(R.id.technologymuseum_homeitem_line)
        View technologymuseum_homeitem_line;
        @BindView(R.id.technologymuseum_homeitem_creatername)
        TextView technologymuseum_homeitem_creatername;
        @BindView(R.id.technologymuseum_homeitem_typename)
        TextView technologymuseum_homeitem_typename;
        @BindView(R.id.technologymuseum_homeitem_readnum)
        TextView technologymuseum_homeitem_readnum;
        @BindView(R.id.technologymuseum_homeitem_commentnum)
        TextView technologymuseum_homeitem_commentnum;
        @BindView(R.id.technologymuseum_homeitem_date)
        TextView technologymuseum_homeitem_date;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
