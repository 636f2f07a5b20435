/*
 * Shows one ListView that mixes two row kinds drawn from a single ChargeDetail list. Positions in
 * separatorPositions become title rows from item_charge_detail_separator, and every other position
 * becomes a date-and-price row from item_charge_detail. getItemViewType picks the kind, and
 * ListView uses it with getViewTypeCount to hand back only a recycled row of the same kind.
 * getView tells the kinds apart by the holder class stored in the row's tag.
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
import com.company.lepayTeacher.util.DateUtils2;

import java.text.ParseException;
import java.util.List;
import java.util.TreeSet;

public class ChargeDetailListAdapter extends BaseAdapter {

    private List<ChargeDetail> details;
    private LayoutInflater inflater;

    /**
     * These are indexes into details, and each entry at one of them is drawn as a title. Example:
     * {0, 3} over five entries gives title, detail, detail, title, detail.
     */
    private TreeSet<Integer> separatorPositions;

    public ChargeDetailListAdapter(Context context, List<ChargeDetail> details, TreeSet<Integer> separatorPositions) {
        this.inflater = LayoutInflater.from(context);
        this.details = details;
        this.separatorPositions = separatorPositions;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        if (details == null)
            return null;
        if (position < 0 || position >= details.size())
            return null;
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns (0 and 1), since
        // ListView sizes its recycled-view pools by this count.
        return 2;
    }

    // 1 = separator (title) row, 0 = detail row
    @Override
    public int getItemViewType(int position) {
        return separatorPositions.contains(position) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargeDetailListAdapter.ViewHolder holder;
        ChargeDetailListAdapter.ViewHolderTitle holderTitle;
        int entryType = getItemViewType(position);
        if (convertView == null) {
            switch (entryType) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_charge_detail, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    // A newly inflated row is bound inside its case, because the else branch below
                    // only binds recycled rows.
                    holder.bind(details.get(position));
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_charge_detail_separator, parent, false);
                    holderTitle = new ViewHolderTitle(convertView);
                    convertView.setTag(holderTitle);
                    holderTitle.bind(details.get(position));
                    break;
            }
        } else {
            // ListView recycles only rows of the requested type, so the holder class found in the
            // tag matches the kind of the current position.
            if (convertView.getTag() instanceof ViewHolder) {
                ((ViewHolder) convertView.getTag()).bind(details.get(position));
            }else {
                ((ViewHolderTitle) convertView.getTag()).bind(details.get(position));
            }

        }

        return convertView;
    }

    protected static class ViewHolder {
        @BindView(R.id.tv_date)
        protected TextView tv_date;
        @BindView(R.id.tv_price)
        protected TextView tv_price;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * 对date做格式化，失败时显示空字符串
         *
         * @param message the charge detail (item)
         */
        protected void bind(ChargeDetail message) {
            String dealDate;
            try {
                dealDate = DateUtils2.isSixCharsValue(message.getDate());
            } catch (ParseException e) {
                dealDate = "";
                e.printStackTrace();
            }
            // The price is set whether or not the date parsed.
            tv_date.setText(dealDate);
            tv_price.setText(message.getPrice());
        }
    }

    protected static class ViewHolderTitle {

        @BindView(R.id.tv_title)
        protected TextView tv_title;

        protected ViewHolderTitle(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bind(ChargeDetail message) {
            // A separator entry contributes only its title; its date and price are not shown.
            tv_title.setText(message.getTitle());
        }
    }
}
