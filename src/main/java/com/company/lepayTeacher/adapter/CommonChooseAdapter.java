/*
 * Base ArrayAdapter for single-choice dialog lists. Each row is a commonchoosedialog_item_layout
 * whose label is marked selected when its position equals selectItem, and subclasses fill the
 * label in initview. selectItem starts at -1, which matches no position, so no row is selected.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public abstract class CommonChooseAdapter<T> extends ArrayAdapter<T> {
    public CommonChooseAdapter(Context context, int resource) {
        super(context, resource);
    }

    private int selectItem = -1;

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Rows are inflated only when there is no view to recycle, and the holder kept in the tag
        // avoids repeated findViewById.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(),
                    R.layout.commonchoosedialog_item_layout, null);
            ViewHolder holder = new ViewHolder();
            holder.label = (TextView) convertView
                    .findViewById(R.id.commonchoosedialog_item_radiobutton);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // Selection is set both ways because a recycled view may still carry the selected state of
        // the previous row.
        if (selectItem == position) {
            holder.label.setSelected(true);
        } else {
            holder.label.setSelected(false);
        }

        initview(getItem(position), holder);
        return convertView;
    }


    protected abstract void initview(T item, ViewHolder holder);

    public class ViewHolder {
        public TextView label;
    }

    /**
     * Only stores the index; unlike clearSelectItem it does not call notifyDataSetChanged, so the
     * list shows it after the next refresh.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void clearSelectItem() {
        selectItem = -1;
        notifyDataSetChanged();
    }
}
