/*
 * Turns each RemoteDoorItem into a row inflated from remote_door_list_item that shows its device,
 * building and place names. createItemViewHolder builds a ViewHolder whose constructor binds the
 * three text views. convert then casts the holder back and fills those views for the item at the
 * given position.
 */
package com.company.lepayTeacher.ui.activity.remoteDoor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.remoteDoor.RemoteDoorItem;

public class RemoteDoorListAdapter extends BaseRecyclerAdapter<RemoteDoorItem> {

    public RemoteDoorListAdapter(Context context){
        super(context,  2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView measures and adds the
        // row itself.
        View v = inflater.inflate(R.layout.remote_door_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder0, RemoteDoorItem itemData, int position) {
        ViewHolder holder = (ViewHolder) holder0;

        // For each of the three fields, a null or empty name is shown as an empty string instead
        // of being passed through.
        holder.remote_door_name.setText(TextUtils.isEmpty(itemData.getDevName()) ? "" : itemData.getDevName());
        holder.remote_door_build_name.setText(TextUtils.isEmpty(itemData.getBuildName()) ? "" : itemData.getBuildName());
        holder.remote_door_place_name.setText(TextUtils.isEmpty(itemData.getPlaceName()) ? "" : itemData.getPlaceName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.remote_door_name)
        TextView remote_door_name;
        @BindView(R.id.remote_door_build_name)
        TextView remote_door_build_name;
        @BindView(R.id.remote_door_place_name)
        TextView remote_door_place_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets the fields before convert first runs on this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
