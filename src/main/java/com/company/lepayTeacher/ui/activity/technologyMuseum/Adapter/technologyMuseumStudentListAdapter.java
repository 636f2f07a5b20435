/*
 * Lists studentListModel items as selectable rows with an avatar, name, class, an optional role
 * label and a checkbox. convert fills a row from its model and wires two clicks. Tapping the row
 * toggles selection in both the CheckBox and the model, and tapping the role label passes the item
 * and its position to a RoleClickListener. Selection lives on the models, so getCheckedItems reads
 * it from the adapter's data, not from the views. convert reads the role table and the listener
 * only while binding, so rows bound before setRoleNames or setRoleClickListener keep the old
 * values until they are bound again.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.company.lepayTeacher.model.entity.studentListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class technologyMuseumStudentListAdapter extends BaseRecyclerAdapter<studentListModel> {
    private Activity activity;
    /**
     * When true, the role label stays hidden even when a role table is set.
     */
    private boolean hideRole;
    /**
     * Maps role id to role name. When it is null or empty, the role label is hidden in every row.
     */
    private LinkedHashMap<Integer, String> roleNames;
    private RoleClickListener roleClickListener;

    public technologyMuseumStudentListAdapter(Activity activity, boolean hideRole) {
        super(activity, 0);
        this.activity = activity;
        this.hideRole = hideRole;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(activity, R.layout.tehnologymuseum_studentchooselist_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final studentListModel itemData, final int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.tehnologymuseum_studentchooselist_item_name.setText(itemData.getName());
        holder.tehnologymuseum_studentchooselist_item_classname.setText(itemData.getClassName());
        // 有角色表时才显示角色，并按角色id取角色名
        if (roleNames != null && roleNames.size() > 0) {
            holder.tehnologymuseum_studentchooselist_item_role.setVisibility(hideRole ? View.GONE : View.VISIBLE);
            // A name found in the table is written back into the model, so the model keeps it even
            // if the table changes later. An id missing from the table leaves the model's existing
            // role name as it was.
            if (roleNames.get(itemData.getRoleId()) != null) {
                itemData.setRolename(roleNames.get(itemData.getRoleId()));
                holder.tehnologymuseum_studentchooselist_item_role.setText(itemData.getRolename());
            }
        } else {
            holder.tehnologymuseum_studentchooselist_item_role.setVisibility(View.GONE);
        }

        // Runs in every branch, after the table lookup. A model with an empty role name shows the
        // prompt "选择角色". Example: with table {3 → R}, roleId 3 shows R, while roleId 5 with no
        // stored name shows the prompt.
        holder.tehnologymuseum_studentchooselist_item_role.setText(TextUtils.isEmpty(itemData.getRolename())
                ? "选择角色" : itemData.getRolename());
        // 加载头像
        Glide.with(activity)
                .load(itemData.getPortrait())
                .apply(new RequestOptions().error(R.drawable.studenthonour_default_portrait).placeholder(R.drawable.studenthonour_default_portrait))
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                .into(holder.tehnologymuseum_studentchooselist_item_itemhead);
        // Restored from the model on every bind, so a recycled row does not keep the previous
        // item's tick.
        holder.tehnologymuseum_studentchooselist_item_itemcheck.setChecked(itemData.isChecked());
        // 角色选择点击
        holder.tehnologymuseum_studentchooselist_item_role.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (roleClickListener != null) {
                    // Passes the position captured at this bind. If no listener is set, the tap
                    // does nothing.
                    roleClickListener.onRoleClick(itemData, i);
                }
            }
        });
        // item点击
        holder.tehnologymuseum_studentchooselist_item_itemlayou.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Both lines read the CheckBox before it changes. The model is first set to the
                // negated old state, then the box is flipped to match. Swapping the two lines
                // would leave the model equal to the old state. Example: an unchecked box sets the
                // model's checked flag to true, then the box becomes checked.
                itemData.setChecked(!holder.tehnologymuseum_studentchooselist_item_itemcheck.isChecked());
                holder.tehnologymuseum_studentchooselist_item_itemcheck.setChecked(!holder.tehnologymuseum_studentchooselist_item_itemcheck.isChecked());
            }
        });
    }

    /**
     * Walks data in list order and returns a new list of the models whose checked flag is set; the
     * list is empty when none are. It reflects row taps because those taps update the models.
     */
    public ArrayList<studentListModel> getCheckedItems() {
        ArrayList<studentListModel> checkedItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                checkedItems.add(data.get(i));
            }
        }
        return checkedItems;
    }

    public void setRoleNames(LinkedHashMap<Integer, String> roleNames) {
        this.roleNames = roleNames;
    }

    public void setRoleClickListener(RoleClickListener roleClickListener) {
        this.roleClickListener = roleClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tehnologymuseum_studentchooselist_item_itemlayou)
        RelativeLayout tehnologymuseum_studentchooselist_item_itemlayou;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_itemhead)
        CircleImageView tehnologymuseum_studentchooselist_item_itemhead;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_name)
        TextView tehnologymuseum_studentchooselist_item_name;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_classname)
        TextView tehnologymuseum_studentchooselist_item_classname;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_role)
        TextView tehnologymuseum_studentchooselist_item_role;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_itemcheck)
        CheckBox tehnologymuseum_studentchooselist_item_itemcheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface RoleClickListener{
        void onRoleClick(studentListModel itemData, int index);
    }
}
