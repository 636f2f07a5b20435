/*
 * Shows each SelectableItem as a row whose text is the item's name, drawn with a rounded
 * blue-bordered background and the accent text color. A row view is inflated only when there is
 * none to reuse. Its TextView is found once and kept in a ViewHolder stored as the view's tag, so
 * later bindings skip the lookup.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.accidents.b.SelectableItem;

import java.util.List;

public class AccidentTagAdapter2 extends ArrayAdapter<SelectableItem> {
    /**
     * Holds the same list reference passed to the constructor, which getItems hands back to
     * callers.
     */
    List<SelectableItem> items = null;
    public AccidentTagAdapter2(Context context, int resource,
                               List<SelectableItem> items) {
        super(context, resource, items);
        this.items = items;
    }

    public List<SelectableItem> getItems(){
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row, so a new one is inflated and gets its
        // holder here.
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.accident_tag_with_delete_item, null);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView)convertView.findViewById(R.id.educationevaluationtag_item_text);
            convertView.setTag(holder);
        }
        // Both new and reused rows reach this point with a holder in the tag, so the cast finds
        // one either way.
        ViewHolder holder=(ViewHolder)convertView.getTag();
        SelectableItem item = getItem(position);
        holder.textView.setText(item.getName());
        holder.textView.setBackgroundResource(R.drawable.all_radius20_blue_border);
        holder.textView.setTextColor(convertView.getResources().getColor(R.color.color_accent));
        return convertView;
    }

    class ViewHolder{
        TextView textView;
    }
}
