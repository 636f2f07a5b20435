/*
 * Lists teachers as selectable rows showing name, avatar and a check box. The selection is kept in
 * each item's checked flag, not in the views. A tap flips the item's flag and the box together,
 * and getCheckedItems scans every item to collect the flagged ones. When the mode string equals
 * the reviewer-choosing label, a tap that would add a second selection is refused with a toast.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.hjq.toast.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class generalOAAddChooseListAdapter extends BaseRecyclerAdapter<teacherListModel> {

    private Activity activity;
    /**
     * Compared with equals only after the first two click checks pass. A null mode therefore
     * throws only when an unchecked row is tapped while another row is already checked.
     */
    private String mode;

    public generalOAAddChooseListAdapter(Activity activity,String mode) {
        super(activity, 0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.generaloaadd_chooselist_item_layout, null));

    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, teacherListModel item, int index) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.generaloaadd_chooselist_studentname.setText(item.getName());
        // Loads the portrait as a bitmap into the round view and shows the default portrait both
        // while loading and if the load fails. Loading into the holder's view lets a reused row
        // replace its earlier Glide request.
        Glide.with(activity).asBitmap().load(item.getPortrait()).apply(new RequestOptions().placeholder(R.drawable.studenthonour_default_portrait).error(R.drawable.studenthonour_default_portrait)).into(viewHolder.generaloaadd_chooselist_itemhead);
        // Restores the box from the model on every bind, since a reused holder would otherwise
        // show another teacher's state.
        viewHolder.generaloaadd_chooselist_itemcheck.setChecked(item.isChecked());
        // Example: in reviewer mode with one teacher checked, tapping another unchecked row shows
        // the toast and changes nothing. Tapping the checked row still unchecks it, because
        // item.isChecked() is true and the guard is skipped.
        viewHolder.generaloaadd_chooselist_itemlayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择审核人时只允许选中一人
                if (!item.isChecked() && getCheckedItems().size() >= 1 && mode.equals("选择审核人")){
                    ToastUtils.show("只能选择1名人员");
                    return;
                }
                // The flag is set from the box's state before the box is toggled, so both end
                // equal. Swapping these two lines would store the old state instead.
                item.setChecked(!viewHolder.generaloaadd_chooselist_itemcheck.isChecked());
                viewHolder.generaloaadd_chooselist_itemcheck.setChecked(!viewHolder.generaloaadd_chooselist_itemcheck.isChecked());
            }
        });
    }


    /**
     * Walks the whole data list on every call and keeps list order. It returns an empty list when
     * nothing is checked.
     */
    public List<teacherListModel> getCheckedItems() {
        ArrayList<teacherListModel> checkedList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                checkedList.add(data.get(i));
            }
        }
        return checkedList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.generaloaadd_chooselist_itemlayou)
        RelativeLayout generaloaadd_chooselist_itemlayou;
        @BindView(R.id.generaloaadd_chooselist_itemhead)
        CircleImageView generaloaadd_chooselist_itemhead;
        @BindView(R.id.generaloaadd_chooselist_studentname)
        TextView generaloaadd_chooselist_studentname;
        @BindView(R.id.generaloaadd_chooselist_itemcheck)
        CheckBox generaloaadd_chooselist_itemcheck;



        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
