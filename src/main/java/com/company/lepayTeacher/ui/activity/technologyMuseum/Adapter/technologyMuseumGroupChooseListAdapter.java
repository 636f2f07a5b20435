/*
 * Shows a checkable list of either grades or classes and collects the ticked entries. The mode
 * given to the constructor decides how convert casts and labels each item. It also decides which
 * element type getCheckedItems expects, so the data set on the adapter must match it. Each row
 * toggles the item's checked flag in place, and getCheckedItems later reads those flags from the
 * adapter's data.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.classListModel;
import com.company.lepayTeacher.model.entity.gradeListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw base type, because the element type depends on mode and each item is cast in
 * convert.
 */
public class technologyMuseumGroupChooseListAdapter extends BaseRecyclerAdapter {

    private Activity activity;
    // 2 lists grades, any other value lists classes
    private int mode;

    /**
     * Mode is fixed for the adapter's lifetime, since no setter exists.
     */
    public technologyMuseumGroupChooseListAdapter(Activity activity, int mode) {
        super(activity, 0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.tehnologymuseum_groupchoose_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder_, Object object, int position) {
        ViewHolder holder = (ViewHolder) holder_;
        if (mode == 2) {
            // Throws ClassCastException if mode is 2 but the data holds objects of another type.
            final gradeListModel model = (gradeListModel) object;
            holder.tehnologymuseum_groupchoose_item_name.setText(model.getGradeName());
            // The box is reset from the model on every bind, so a recycled row never keeps the
            // previous item's tick.
            holder.tehnologymuseum_groupchoose_item_itemcheck.setChecked(model.isChecked());
            holder.tehnologymuseum_groupchoose__itemlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model flag and the check box are both set from the box's state before
                    // the flip, so they stay in step. For example, tapping an unchecked box sets
                    // the model to true and then checks the box.
                    model.setChecked(!holder.tehnologymuseum_groupchoose_item_itemcheck.isChecked());
                    holder.tehnologymuseum_groupchoose_item_itemcheck.setChecked(!holder.tehnologymuseum_groupchoose_item_itemcheck.isChecked());
                }
            });
        } else {
            final classListModel model = (classListModel) object;
            holder.tehnologymuseum_groupchoose_item_name.setText(model.getClassName());
            holder.tehnologymuseum_groupchoose_item_itemcheck.setChecked(model.isChecked());
            // Same toggle as the grade branch, applied to the class model.
            holder.tehnologymuseum_groupchoose__itemlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.setChecked(!holder.tehnologymuseum_groupchoose_item_itemcheck.isChecked());
                    holder.tehnologymuseum_groupchoose_item_itemcheck.setChecked(!holder.tehnologymuseum_groupchoose_item_itemcheck.isChecked());
                }
            });
        }
    }

    /**
     * Returns a new list of the items whose checked flag is true, in data order. The list is empty
     * when nothing is ticked.
     */
    public ArrayList getCheckedItems() {
        if (mode == 2) {
            // The raw getData result is assigned without a check. A wrong element type only fails
            // when isChecked is called on it.
            List<gradeListModel> allData = getData();
            ArrayList<gradeListModel> chooseData = new ArrayList<>();
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).isChecked()) {
                    chooseData.add(allData.get(i));
                }
            }
            return chooseData;
        } else {
            List<classListModel> allData = getData();
            ArrayList<classListModel> chooseData = new ArrayList<>();
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).isChecked()) {
                    chooseData.add(allData.get(i));
                }
            }
            return chooseData;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tehnologymuseum_groupchoose__itemlayout)
        RelativeLayout tehnologymuseum_groupchoose__itemlayout;
        @BindView(R.id.tehnologymuseum_groupchoose_item_name)
        TextView tehnologymuseum_groupchoose_item_name;
        @BindView(R.id.tehnologymuseum_groupchoose_item_itemcheck)
        CheckBox tehnologymuseum_groupchoose_item_itemcheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
