/*
 * Shows one string per list row: a row view is inflated from the tag item layout only when none is
 * passed in for reuse, and its text view is cached in a holder kept as the view's tag, so reused
 * rows only have their text reset.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class TagArrayAdapter extends ArrayAdapter<String> {

    /**
     * The resource id goes only to the superclass; getView inflates its own layout instead.
     */
    public TagArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.classevaluationtagadapter_itemlayout, null);
            TagHolder tagHolder = new TagHolder();
            tagHolder.label = (TextView) convertView.findViewById(R.id
                    .classevaluationtagadapter_itemlayout_text);
            convertView.setTag(tagHolder);
        }
        TagHolder holder = (TagHolder) convertView.getTag();
        String item = getItem(position);
        holder.label.setText(item);
        return convertView;
    }

    class TagHolder {

        TextView label;
    }

}
