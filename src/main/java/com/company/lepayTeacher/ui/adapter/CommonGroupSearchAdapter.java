/*
 * Shows group members in a RecyclerView as selectable rows, each with an avatar, a name, a
 * department and a checkbox. It keeps each member's selected flag in step with its checkbox.
 * setMembers copies the given members into the adapter's own list and redraws everything;
 * onBindViewHolder passes each member to its holder's bind. Tapping a row flips its checkbox.
 * Every checkbox change writes the new state back to the member at the holder's position and posts
 * a "GroupAddCountChange" event on the default EventBus. getMembers hands back that same list,
 * with flags that match the user's choices.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.GroupMember;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommonGroupSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until the first setMembers call; getItemCount reports 0 until then.
     */
    private List<GroupMember> members;

    public CommonGroupSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_child,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(members.get(position));
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    /**
     * Later setMembers calls reuse the same list instance, clearing it before copying. The copy
     * means later edits to the caller's list do not show. A null argument throws at addAll.
     */
    public void setMembers(List<GroupMember> members) {
        if (this.members != null) {
            this.members.clear();
        } else {
            this.members = new ArrayList<>();
        }
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, or null before setMembers. A caller who edits it changes the
     * adapter's data without any notify call.
     */
    public List<GroupMember> getMembers() {
        return members != null ? members : null;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CheckBox.OnCheckedChangeListener {
        @BindView(R.id.cb_child)
        CheckBox cbChild;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.layout_child)
        RelativeLayout layoutChild;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder. Because bind calls setChecked, rebinding a
            // recycled row whose checkbox state differs also triggers onCheckedChanged and posts
            // the event.
            cbChild.setOnCheckedChangeListener(this);
        }

        @OnClick(R.id.layout_child)
        public void onItemClick() {
            // setChecked fires onCheckedChanged, so a tap on the row and a tap on the checkbox
            // itself go through the same update path.
            cbChild.setChecked(!cbChild.isChecked());
        }

        public void bind(GroupMember member) {
            // Loads the avatar with a 200 ms crossfade and shows the default portrait if the load
            // fails.
            Glide.with(context).load(member.getPic()).apply(new RequestOptions().error(R.drawable.mine_default_portrait)).transition(new DrawableTransitionOptions().crossFade(200)).into(ivHead);

            tvName.setText(member.getName());
            tvDepartment.setText(member.getDepartmentName());
            cbChild.setChecked(member.isIsSelected());
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // getAdapterPosition can be NO_POSITION (-1) while the adapter is changing, so that
            // case is skipped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Skips the write for a null member, but the event below is still posted.
            if (members.get(position) != null) {
                members.get(position).setIsSelected(isChecked);
            }

            // Posted on every change, user taps and binding alike, so subscribers recount the
            // selection each time.
            EventBus.getDefault().post(new EventBusMsg("GroupAddCountChange", true));
        }
    }
}
