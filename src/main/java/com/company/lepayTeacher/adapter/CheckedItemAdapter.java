/*
 * Shows a list of PopupItem entries as rows, each with a title and a checkbox, inflated from
 * checked_item_layout and bound from the list passed in. A row click only reports its position to
 * the registered OnItemClickListener. The adapter never flips the checked state itself, so the
 * checkbox changes only after the caller updates the PopupItem and refreshes the adapter. The list
 * is held by reference, so getItemCount and binding follow whatever the caller does to it.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.dialog.UpdatePopupWindow.PopupItem;

import java.util.List;

/**
 * DEC : checkbox 列表的 适配器
 */
public class CheckedItemAdapter extends RecyclerView.Adapter {


    private List<PopupItem> items;
    private Context context;
    private LayoutInflater inflater;
    private CheckedItemAdapter.OnItemClickListener listener;

    public CheckedItemAdapter(Context context, List<PopupItem> items) {
        this.items = items;
        this.context = context;
        // The inflater is fetched once here and reused by every onCreateViewHolder call.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.checked_item_layout, parent, false);
        return new CheckedItemAdapter.CheckedItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopupItem popupItem = items.get(position);

        CheckedItemHolder checkedItemHolder = ((CheckedItemHolder) holder);
        checkedItemHolder.title.setText(popupItem.getText());
        checkedItemHolder.checkbox.setChecked(popupItem.isChecked());

        // The listener field is read when the click happens, not at bind time, so a listener set
        // after rows are bound still gets clicks; with none set the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(CheckedItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the title and checkbox views looked up once per inflated row, so binding does no
     * findViewById.
     */
    static class CheckedItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CheckBox checkbox;

        public CheckedItemHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.checked_title);
            checkbox = (CheckBox) itemView.findViewById(R.id.checked_checkbox);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
