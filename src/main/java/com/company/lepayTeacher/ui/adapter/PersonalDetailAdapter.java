/*
 * Shows a list of arbitrary objects, one text row each, with describe turning each object into its
 * row text. setData copies the list into the adapter's own list, and a null list empties it. An
 * entry that is a Map shows its non-empty values joined with two spaces, in the map's iteration
 * order. Any other entry shows its String.valueOf text.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One row per entry of a contact's detail (the classes a teacher has, the children of a parent).
 * An entry read as a JSON object shows its values side by side.
 */
public class PersonalDetailAdapter extends RecyclerView.Adapter<PersonalDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<Object> items = new ArrayList<>();

    public PersonalDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Object> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(describe(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: a map with the values "Grade 3", "" and null becomes "Grade 3"; a map holding only
     * empty or null values gives an empty row.
     */
    private static String describe(Object item) {
        if (item instanceof Map) {
            List<String> values = new ArrayList<>();
            for (Object value : ((Map<?, ?>) item).values()) {
                if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
                    values.add(String.valueOf(value));
                }
            }
            return TextUtils.join("  ", values);
        }
        return item == null ? "" : String.valueOf(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
