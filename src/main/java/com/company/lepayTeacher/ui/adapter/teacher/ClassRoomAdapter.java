/*
 * ListView adapter that shows each classroom's name in a one-line row. Unlike ClassListAdapter, it
 * keeps the caller's list itself instead of a copy. Edits to that list therefore appear after the
 * next notifyDataSetChanged.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.model.entity.ClassRoom;

import java.util.List;

/**
 * One row per classroom, showing its name.
 */
public class ClassRoomAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null by the time the list is drawn, since getCount reads its size directly.
     */
    private List<ClassRoom> classRooms;

    public ClassRoomAdapter(Context context, List<ClassRoom> classRooms) {
        this.context = context;
        this.classRooms = classRooms;
    }

    public void setClassRooms(List<ClassRoom> classRooms) {
        this.classRooms = classRooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classRooms.size();
    }

    @Override
    public ClassRoom getItem(int position) {
        return classRooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; only their text is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(classRooms.get(position).getName());
        return convertView;
    }
}
