/*
 * Copies the row's three text views for the device, building and place name from the item layout
 * into the holder's fields, and nulls those fields on unbind.
 */
package com.company.lepayTeacher.ui.activity.remoteDoor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class RemoteDoorListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RemoteDoorListAdapter.ViewHolder holder;

    public RemoteDoorListAdapter$ViewHolder_ViewBinding(RemoteDoorListAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws when the row layout lacks its id, so a layout missing any of the
        // three views fails as soon as the holder is created.
        holder.remote_door_name = Utils.findRequiredViewAsType(source, R.id.remote_door_name, "field 'remote_door_name'", TextView.class);
        holder.remote_door_build_name = Utils.findRequiredViewAsType(source, R.id.remote_door_build_name, "field 'remote_door_build_name'", TextView.class);
        holder.remote_door_place_name = Utils.findRequiredViewAsType(source, R.id.remote_door_place_name, "field 'remote_door_place_name'", TextView.class);
    }

    @Override
    public void unbind() {
        RemoteDoorListAdapter.ViewHolder holder = this.holder;
        // Unbinding twice throws, because the holder reference is cleared on the first call.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.remote_door_name = null;
        holder.remote_door_build_name = null;
        holder.remote_door_place_name = null;
    }
}
