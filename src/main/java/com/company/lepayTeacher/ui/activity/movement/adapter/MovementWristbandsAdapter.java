/*
 * Shows scanned wristbands one per row, with the device's name and address, and passes a tap on a
 * row to an optional listener together with the device bound to that row. setDevices swaps in a
 * fresh copy of the caller's list and redraws all rows, so later changes to the caller's list do
 * not reach the rows.
 */
package com.company.lepayTeacher.ui.activity.movement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.bsbandlib.utils.BSBluetoothDevice;
import com.company.lepayTeacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the scanned wristbands; a tap reports the row and its device.
 */
public class MovementWristbandsAdapter extends RecyclerView.Adapter<MovementWristbandsAdapter.ViewHolder> {

    private Context context;
    private List<BSBluetoothDevice> devices = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BSBluetoothDevice device);
    }

    public MovementWristbandsAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is copied, since the caller keeps refilling its own list from another thread.
     */
    public void setDevices(ArrayList<BSBluetoothDevice> devices) {
        // A new list on every call, so the adapter never holds the caller's list object.
        this.devices = new ArrayList<>(devices);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movement_wristband, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final so the click reports the device this row was bound to, even if the
        // adapter's list has since been replaced.
        final BSBluetoothDevice device = devices.get(position);
        holder.tvName.setText(device.getName());
        holder.tvAddress.setText(device.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time rather than at bind time, and it
                    // can be RecyclerView.NO_POSITION (-1) while a pending change has not yet been
                    // laid out.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), device);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No footer here; the count is exactly the number of devices.
        return devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
