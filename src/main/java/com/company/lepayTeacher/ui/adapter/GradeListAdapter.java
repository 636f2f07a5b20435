/*
 * A BaseAdapter for a ListView, backed by a final list that getGrades exposes directly. Callers
 * change that list and then notify. getView reuses recycled rows, fills the exam and type, and
 * sets a new click handler each time. The handler sends the grade's id, exam and type to the
 * optional listener.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.model.entity.Grade;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per exam result: the exam and its type. A tap hands the result's id, exam and type to
 * the click listener.
 */
public class GradeListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Because this list is never replaced, a reference taken from getGrades stays the adapter's
     * data for its whole life.
     */
    private final List<Grade> grades = new ArrayList<>();
    private OnGradeClickListener clickListener;

    public GradeListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setClickListener(OnGradeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The live list; callers change it and then call notifyDataSetChanged.
     */
    public List<Grade> getGrades() {
        return grades;
    }

    @Override
    public int getCount() {
        return grades.size();
    }

    @Override
    public Grade getItem(int position) {
        return grades.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the ListView has no recycled one to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final Grade grade = grades.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(grade.getExam());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(grade.getType());
        // Rows are recycled, so the handler is replaced on every call. It captures the grade now
        // at this position, so a tap reports the row that is on screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after the rows were built
                // still works; with none set, taps are ignored.
                if (clickListener != null) {
                    clickListener.onGradeClick(grade.getId(), grade.getExam(), grade.getType());
                }
            }
        });
        return convertView;
    }

    public interface OnGradeClickListener {
        void onGradeClick(String strId, String strExam, String strType);
    }
}
