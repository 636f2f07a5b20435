/*
 * Supplies ListView rows for a list of ChargeDetail entries. Each row is inflated from
 * item_charge_detail and keeps a ViewHolder in its tag, so a recycled row skips the view lookup.
 * getCount and getItem treat a null list as empty, so getView is never asked for a row when no
 * list was given. Each getView rebinds the holder to the entry at that position.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ChargeDetail;

import java.util.List;

public class CardDetailListAdapter extends BaseAdapter {

    private List<ChargeDetail> details;
    private LayoutInflater inflater;

    public CardDetailListAdapter(Context context, List<ChargeDetail> details) {
        this.inflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        if (details == null)
            return null;
        // Out-of-range positions, including negatives, yield null instead of an
        // IndexOutOfBoundsException.
        if (position < 0 || position >= details.size())
            return null;
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            if (inflater == null)
                inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because ListView adds the row itself, while passing parent
            // still lets the layout root's layout params apply.
            convertView = inflater.inflate(R.layout.item_charge_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so no findViewById work is
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(details.get(position));
        return convertView;
    }

    protected static class ViewHolder {
        @BindView(R.id.tv_title)
        protected TextView tv_title;
        @BindView(R.id.tv_date)
        protected TextView tv_date;
        @BindView(R.id.tv_price)
        protected TextView tv_price;

        private ChargeDetail detail;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * @param message the charge detail (item)
         */
        protected void bind(ChargeDetail message) {
            this.detail = message;
            tv_date.setText("xxx");
            tv_price.setText(message.getPrice());
        }
    }
}
