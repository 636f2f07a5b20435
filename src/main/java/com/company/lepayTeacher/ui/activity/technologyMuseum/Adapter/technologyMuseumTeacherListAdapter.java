/*
 * Lists teacherListModel items as selectable rows with an avatar, name, department and a checkbox.
 * convert copies a model into its row, loads the avatar through Glide and sets a row click that
 * toggles selection. The checked state is stored on each model, so getCheckedItems collects the
 * selection from the adapter's data without touching any views. Rows have no other listeners and
 * no shared settings.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class technologyMuseumTeacherListAdapter extends BaseRecyclerAdapter<teacherListModel> {
    private Activity activity;

    public technologyMuseumTeacherListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(activity, R.layout.tehnologymuseum_teacherchooselist_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final teacherListModel itemData, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.tehnologymuseum_teacherchooselist_item_name.setText(itemData.getName());
        holder.tehnologymuseum_teacherchooselist_item_department.setText(itemData.getDepartmentName());
        // The default portrait is shown both while loading and when the load fails. The loaded
        // image fades in over 200 ms.
        Glide.with(activity)
                .load(itemData.getPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.studenthonour_default_portrait).error(R.drawable.studenthonour_default_portrait))
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                .into(holder.tehnologymuseum_teacherchooselist_item_itemhead);
        // Set from the model on every bind, so a recycled row shows this item's state, not the
        // last item's.
        holder.tehnologymuseum_teacherchooselist_item_itemcheck.setChecked(itemData.isChecked());

        holder.tehnologymuseum_teacherchooselist_item_itemlayou.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Both lines read the box before it flips: the model gets the negated old state,
                // then the box is toggled to the same value. Example: a checked box sets the model
                // to false, then the box is unchecked.
                itemData.setChecked(!holder.tehnologymuseum_teacherchooselist_item_itemcheck.isChecked());
                holder.tehnologymuseum_teacherchooselist_item_itemcheck.setChecked(!holder.tehnologymuseum_teacherchooselist_item_itemcheck.isChecked());
            }
        });
    }

    /**
     * Scans data in list order and returns a new list of the checked models. The list is empty if
     * no model is checked or the data is empty.
     */
    public ArrayList<teacherListModel> getCheckedItems() {
        ArrayList<teacherListModel> checkedItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                checkedItems.add(data.get(i));
            }
        }
        return checkedItems;
    }

    /**
     * ButterKnife.bind fills these fields from the inflated row, so each annotated id must exist
     * in the row layout with a matching type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tehnologymuseum_teacherchooselist_item_itemlayou)
        RelativeLayout tehnologymuseum_teacherchooselist_item_itemlayou;
        @BindView(R.id.tehnologymuseum_teacherchooselist_item_itemhead)
        CircleImageView tehnologymuseum_teacherchooselist_item_itemhead;
        @BindView(R.id.tehnologymuseum_teacherchooselist_item_name)
        TextView tehnologymuseum_teacherchooselist_item_name;
        @BindView(R.id.tehnologymuseum_teacherchooselist_item_department)
        TextView tehnologymuseum_teacherchooselist_item_department;
        @BindView(R.id.tehnologymuseum_teacherchooselist_item_itemcheck)
        CheckBox tehnologymuseum_teacherchooselist_item_itemcheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
