/*
 * Lists charge records for a ListView and groups rows by the integer section that each
 * ChargeDetail carries. getView asks the SectionIndexer methods for the row's section and for the
 * first position that holds that section. It shows the record's title as a header only on that
 * first row, so records of one section must sit next to each other for each group to get a single
 * header. Callers fill the list through getData() and then call notifyDataSetChanged().
 */
package com.company.lepayTeacher.ui.activity.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ChargeDetail;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChargeDetailAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Never null after construction. getData() returns this same list, so changes made through
     * it show after notifyDataSetChanged().
     */
    private List<ChargeDetail> details = null;

    private Context context;

    public ChargeDetailAdapter(Context context) {
        this.context = context;
        this.details = new ArrayList<ChargeDetail>();
    }

    private int section;

    public void setPageType(int section) {
        this.section = section;
    }

    public List<ChargeDetail> getData() {
        return details;
    }

    public int getCount() {
        return details.size();
    }

    /**
     * Returns null instead of throwing when the position is outside 0..size-1, for example -1 or
     * size.
     */
    public Object getItem(int position) {
        if (details == null) {
            return null;
        }

        if (position < 0 || position >= details.size()) {
            return null;
        }

        return details.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView and its tagged ViewHolder when one is given, so findViewById runs only
     * for newly inflated rows.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        ChargeDetail detail = details.get(position);

        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_charge_detail, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.wayView = (TextView) convertView.findViewById(R.id.tv_way);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);

        // Header check: with sections [3,3,5], rows 0 and 2 show their titles and row 1 hides its
        // title. GONE is used rather than INVISIBLE so that a recycled header row takes no space.
        if (position == getPositionForSection(section)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(detail.getTitle());
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // This fixed placeholder stays in place if formatting throws.
        String dateStr = "未知";
        try {
            // getDate() is in seconds and is scaled to milliseconds, so 60 becomes 60000. The long
            // literal makes the product a long.
            dateStr = DateUtils2.formatDateTime(detail.getDate() * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.dateView.setText(dateStr);
        holder.priceView.setText(DateUtils2.formatCurrency(detail.getPrice()));
        // A null or empty payment way shows the same placeholder as an unformattable date.
        holder.wayView.setText(!TextUtils.isEmpty(detail.getWay()) ? detail.getWay() : "未知");
        holder.statusView.setText(detail.getStatus());

        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly from the start, so the first match wins. -1 means no record has that
        // section.
        for (int i = 0; i < getCount(); i++) {
            int sec = details.get(i).getSection();
            if (sec == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return details.get(position).getSection();
    }

    @Override
    public Object[] getSections() {
        // Returns no section objects. getView uses only the two position mappings.
        return new Object[0];
    }

    static final class ViewHolder {
        TextView titleView;
        TextView priceView;
        TextView dateView;
        TextView wayView;
        TextView statusView;
    }
}
