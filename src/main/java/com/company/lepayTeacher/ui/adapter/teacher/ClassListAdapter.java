/*
 * ListView adapter that shows each class's name in a one-line row and reuses rows the list hands
 * back. setClasses copies the given classes into the adapter's own list and refreshes.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.model.entity.ClassName;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per class, showing its name.
 */
public class ClassListAdapter extends BaseAdapter {
    private Activity activity;
    private List<ClassName> classes = new ArrayList<>();

    public ClassListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the old classes rather than appending to them; the argument must not be null.
     */
    public void setClasses(List<ClassName> classes) {
        this.classes.clear();
        this.classes.addAll(classes);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public ClassName getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so the same id can belong to another class after setClasses.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the simple_list_item_1 views, so only new rows are inflated
        // and existing ones just get new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(classes.get(position).getClassName());
        return convertView;
    }
}
