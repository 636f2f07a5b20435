/*
 * Backs a photo picker grid: it holds a list of photo path strings and shows each one as a
 * thumbnail with a delete badge, plus one extra cell showing an add icon. getCount and getView use
 * the same test (maxReached set and the list at maxCount or more) to decide whether the add cell
 * exists, so the two must stay in step. Callers change the list through addPath, addPaths and
 * removePath, and each of these refreshes the grid. Taps on a delete badge reach the registered
 * listener with the cell index read back from the badge's tag.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.adapter.CardListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context = null;
    /**
     * Paths in display order; the grid position of each thumbnail equals its index here.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private CardListAdapter.OnItemClickListener listener = null;

    /**
     * Together with maxCount, decides whether the trailing add cell is dropped; both must hold for
     * the grid to show only photos.
     */
    private boolean maxReached = false;
    private int maxCount = 5;

    public AddPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(CardListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position stored on the badge in getView, so the listener gets the
        // cell index without a lookup; a view with no Integer tag would fail this cast.
        int pos = ((Integer) view.getTag()).intValue();
        if (listener != null) {
            listener.onItemClick(view, pos, photoPaths);
        }
    }

    // one extra cell for the add button unless the limit is reached
    @Override
    public int getCount() {
        // Example: with 3 paths and the limit not reached this returns 4, and index 3 is the add
        // cell; with maxReached set and 5 paths it returns 5.
        return (maxReached && photoPaths.size() >= maxCount) ? photoPaths.size() : photoPaths.size()+1;
    }

    @Override
    public Object getItem(int i) {
        if (photoPaths == null) {
            return null;
        }
        // The add cell's index equals photoPaths.size(), so it falls outside this range and maps
        // to null.
        if (i >= 0 && i < photoPaths.size()) {
            return photoPaths.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PhotoViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add_photo, null);
            holder = new PhotoViewHolder();
            holder.photoView = (ImageView) view.findViewById(R.id.photo_temp);
            holder.deleteView = (ImageView) view.findViewById(R.id.iv_delete);
            view.setTag(holder);
        } else {
            holder = (PhotoViewHolder)view.getTag();
        }
        // Limit reached: every index is a real photo, so no add cell is drawn.
        if (maxReached && photoPaths.size() >= maxCount) {
            holder.deleteView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(photoPaths.get(i))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(holder.photoView);
        } else if (i == (getCount()-1)) {
            // The last cell is the add button; hiding its delete badge with INVISIBLE keeps the
            // cell the same size as the photo cells.
            holder.deleteView.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(R.drawable.teacher_homework_icon_add)
                    .into(holder.photoView);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(photoPaths.get(i))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(holder.photoView);
        }
        // Listener and tag are reset on every bind because a recycled view may carry the position
        // of a different cell.
        holder.deleteView.setOnClickListener(this);
        holder.deleteView.setTag(i);
        return view;
    }

    public void addPath(String path) {
        photoPaths.add(path);
        notifyDataSetChanged();
    }

    public void addPaths(List<String> paths) {
        photoPaths.addAll(paths);
        notifyDataSetChanged();
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException from ArrayList before the refresh
     * runs.
     */
    public void removePath(int idx) {
        photoPaths.remove(idx);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits made through it skip notifyDataSetChanged.
     */
    public List<String> getPaths() {
        return photoPaths;
    }

    private static class PhotoViewHolder {
        public ImageView photoView;
        public ImageView deleteView;
    }
}
