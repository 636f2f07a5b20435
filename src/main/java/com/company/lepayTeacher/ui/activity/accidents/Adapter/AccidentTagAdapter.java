/*
 * Backs an AdapterView of SelectableItem tags, each drawn as a rounded chip that is filled blue
 * when selected and outlined otherwise. getView reuses rows and the TagHolder cached on each row.
 * selectOnly gives single-choice selection and toggle gives multi-choice selection. Both change
 * the selected flags on the items of the tags list, then ask the view to redraw.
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

public  class AccidentTagAdapter extends ArrayAdapter<SelectableItem> {
    /**
     * The list object passed to the constructor. Selection changes are made on its items, so
     * callers holding the list from getTags see them.
     */
    List<SelectableItem> tags = null;
    public AccidentTagAdapter(Context context, int resource, List<SelectableItem> objects) {
        super(context, resource, objects);
        tags = objects;
    }
    public List<SelectableItem> getTags(){
        return tags;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is given. Its TextView is cached in a
        // TagHolder on the row's tag, so later binds skip findViewById.
        if(convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.accident_tag_item, null);
            TagHolder tagHolder = new TagHolder();
            tagHolder.text = (TextView) convertView.findViewById(R.id.educationevaluationtag_item_text);
            convertView.setTag(tagHolder);
        }
        // Every row this adapter creates gets a TagHolder in its tag, so this cast holds for
        // reused rows as well.
        AccidentTagAdapter.TagHolder holder = (AccidentTagAdapter.TagHolder) convertView.getTag();
        SelectableItem item = getItem(position);
        holder.text.setText(item.getName());
        // Background and text colour are set in both branches because a reused row may still show
        // the other state.
        if(item.isSelected()){
            holder.text.setBackgroundResource(R.drawable.all_radius20_blue_background);
            holder.text.setTextColor(convertView.getResources().getColor(R.color.white));
        }else{
            holder.text.setBackgroundResource(R.drawable.all_radius20_blue_border);
            holder.text.setTextColor(convertView.getResources().getColor(R.color.color_accent));
        }
        return convertView;
    }
    // Toggles the tag at position and deselects all others
    public void selectOnly(int position){
        // A position at or past the end changes no flags, but the redraw still happens. Example
        // with three tags where index 0 is selected: selectOnly(0) clears all three, and
        // selectOnly(2) leaves only index 2 selected.
        if(tags != null && tags.size() > 0 && tags.size() > position){
            for(int i=0;i<tags.size();i++){
                if(i == position){
                    tags.get(i).setSelected(!tags.get(i).isSelected());
                }else{
                    // In this branch i == position is false, so every tag other than the chosen
                    // one is deselected.
                    tags.get(i).setSelected(i == position);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Flips only the tag at position and leaves the others as they are, so several tags can be
     * selected at once. A position at or past the end changes nothing.
     */
    public void toggle(int position){
        if(tags != null && tags.size() > 0 && tags.size() > position){
            tags.get(position).setSelected(!tags.get(position).isSelected());
        }
        notifyDataSetChanged();
    }

    class TagHolder{
        TextView text;
    }
}
