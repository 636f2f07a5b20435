/*
 * Lists contacts in their given order, with a letter header above the first row of each run of
 * rows that share the same upper-cased first letter. Rows are built in code by ViewHolder and
 * cached on the row as its tag. When selection mode is on, a tap on a row toggles that contact in
 * selected, redraws the list and broadcasts an Intent with the action "checkCount" and the new
 * count under "count". setExamines replaces the list and drops the selection.
 * getPositionForSection lets a letter index jump to a section.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.lepayTeacher.model.entity.Examine;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts grouped under their first letter. In selection mode each row has a check box, and the
 * number chosen is broadcast as "checkCount".
 */
public class ExamineAdapter extends BaseAdapter {
    private final Context context;
    private List<Examine> examines;
    /**
     * Membership is decided by Examine.equals, through contains and remove.
     */
    private final List<Examine> selected = new ArrayList<>();
    private boolean selectionMode;

    public ExamineAdapter(Context context, List<Examine> examines) {
        this.context = context;
        this.examines = examines;
    }

    public void setExamines(List<Examine> examines) {
        this.examines = examines;
        selected.clear();
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        // Takes effect at the next getView; no refresh is triggered here.
        this.selectionMode = selectionMode;
    }

    /**
     * The chosen contacts, or null when none is chosen.
     */
    public List<Examine> getSelectedExamines() {
        // Returns a copy, so later toggles do not change a list already handed out.
        return selected.isEmpty() ? null : new ArrayList<>(selected);
    }

    @Override
    public int getCount() {
        return examines == null ? 0 : examines.size();
    }

    @Override
    public Examine getItem(int position) {
        return examines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Contacts with null or empty letters fall under '#'.
     */
    private char sectionOf(int position) {
        String letters = examines.get(position).getLetters();
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    /**
     * The first row whose letters start with the section letter, or -1.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            // Only the row's letter is upper-cased, so the section must be passed in upper case:
            // 'b' never matches a row starting with "b", while 'B' does.
            if (Character.toUpperCase(sectionOf(i)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Examine examine = examines.get(position);
        // Example: rows with the letters "an", "Ab" and "b" show header A above the first row, no
        // header above the second, and header B above the third.
        boolean firstOfSection = position == 0 || Character.toUpperCase(sectionOf(position - 1)) != Character.toUpperCase(sectionOf(position));
        holder.tvSection.setVisibility(firstOfSection ? View.VISIBLE : View.GONE);
        holder.tvSection.setText(String.valueOf(Character.toUpperCase(sectionOf(position))));
        holder.tvName.setText(examine.getTeacherName());
        holder.tvDepartment.setText(examine.getDepartmentName());
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Clearing the listener first keeps setChecked on a recycled box from reaching a listener
        // left by another row.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selected.contains(examine));
        holder.row.setOnClickListener(selectionMode ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(examine)) {
                    selected.remove(examine);
                } else {
                    selected.add(examine);
                }
                // A full redraw is needed because the check box state is set only in getView.
                notifyDataSetChanged();
                context.sendBroadcast(new Intent("checkCount").putExtra("count", selected.size()));
            }
        } : null);
        // Outside selection mode the row neither has a listener nor takes clicks.
        holder.row.setClickable(selectionMode);
        return convertView;
    }

    static class ViewHolder {
        final LinearLayout root;
        final TextView tvSection;
        final LinearLayout row;
        final CheckBox checkBox;
        final TextView tvName;
        final TextView tvDepartment;

        ViewHolder(Context context) {
            // 12dp converted to pixels; the section header uses a third of it for its top and
            // bottom padding.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            tvSection = new TextView(context);
            tvSection.setPadding(pad, pad / 3, pad, pad / 3);
            root.addView(tvSection);
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            checkBox = new CheckBox(context);
            // The box only displays the state; taps go to the row, whose listener updates
            // selected.
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            row.addView(checkBox);
            tvName = new TextView(context);
            tvName.setPadding(pad, 0, pad, 0);
            row.addView(tvName);
            tvDepartment = new TextView(context);
            row.addView(tvDepartment);
            root.addView(row);
        }
    }
}
