/*
 * Renders plain string tags as alternately coloured labels for a list or grid. getView reuses a
 * recycled row when one is given and keeps its TextView in a TagViewHolder stored as the row's
 * tag, so the view lookup runs only once per row. Items come from the ArrayAdapter's own list.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class EvaluationTagAdapter extends ArrayAdapter<String> {

    public EvaluationTagAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder saved by setTag on first inflation is read back with getTag when convertView
        // is reused, which avoids calling findViewById again.
        TagViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.educationevaluationtag_item, null);
            holder = new TagViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.educationevaluationtag_item_text);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        String tag = getItem(position);
        holder.textView.setText(tag);
        int num = 1;
        // Position 0 gives (0+1)%2=1, which selects blue; position 1 gives 2%2=0, which selects
        // yellow. Rows therefore alternate, starting with blue.
        if ((position + num) % 2 == 0) {
            holder.textView.setBackgroundResource(R.drawable.all_radius5_yellowbackground);
        } else {
            holder.textView.setBackgroundResource(R.drawable.all_radius5_bulebackground);
        }
        return convertView;
    }

    class TagViewHolder {
        TextView textView;
    }
}
