/*
 * Lists picture cells plus one trailing add cell, all built from the same item_add_photo layout.
 * The add cell sits at position data.size(), shows the add icon and hides its delete icon. The
 * other cells load their Pic URL through Glide with a 200 ms cross-fade. The photo and delete
 * views of every cell report to the same OnItemClickListener, so the receiver tells the action
 * apart by the view, and recognises the add cell by position == data size. setData, addItem and
 * removeItem edit the list and refresh everything.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Pic;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of attached pictures followed by one "add" cell; taps on a cell and on its
 * delete icon are both forwarded to the listener with the cell position.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    private Context context;
    private List<Pic> data = new ArrayList<>();
    private OnItemClickListener listener = null;

    public PicAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Pic> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<Pic> getData() {
        // Returns the adapter's own list, so edits made by the caller take effect on the next
        // refresh.
        return data;
    }

    public void addItem(Pic pic) {
        data.add(pic);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Positions outside the list, including the add cell at data.size(), are ignored and cause
        // no refresh.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == data.size()) {
            // INVISIBLE rather than GONE keeps the space of the delete icon, so the add cell is
            // laid out like a picture cell.
            holder.deleteView.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.drawable.teacher_homework_icon_add).into(holder.photoView);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getUrl())
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(holder.photoView);
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1: with no pictures, only the add cell is shown.
        return data.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView photoView;
        ImageView deleteView;

        ViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.photo_temp);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
            photoView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while a data change is waiting for the next
            // layout, so taps made then are dropped.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
