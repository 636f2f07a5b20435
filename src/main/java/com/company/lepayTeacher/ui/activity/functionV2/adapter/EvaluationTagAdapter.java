/*
 * Array-backed list adapter that shows each String item as a tag with a blue rounded border and
 * accent text colour. Each row view is inflated once and keeps a TagViewHolder in its tag, so
 * recycled views skip findViewById.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class EvaluationTagAdapter extends ArrayAdapter<String> {
    public EvaluationTagAdapter(Context context, int textViewResourceID) {
        super(context, textViewResourceID);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.educationevaluationtag_item, null);

            TagViewHolder tagViewHolder = new TagViewHolder();
            tagViewHolder.textView = (TextView) convertView.findViewById(R.id.educationevaluationtag_item_text);

            convertView.setTag(tagViewHolder);
        }

        // This works on both new and recycled views because every view from the branch above
        // carries a TagViewHolder in its tag.
        TagViewHolder viewHolder = (TagViewHolder) convertView.getTag();
        String tag = this.getItem(position);

        // getItem()是ArrayAdapter的一个方法，它根据positon返回对应的数据项
        viewHolder.textView.setText(tag);

        // Style is reapplied on every bind, so the look does not depend on a recycled view's
        // previous state.
        viewHolder.textView.setBackgroundResource(R.drawable.all_radius5_blue_border);
        viewHolder.textView.setTextColor(convertView.getResources().getColor(R.color.color_accent));

        return convertView;
    }

    class TagViewHolder {
        TextView textView;
    }
}
