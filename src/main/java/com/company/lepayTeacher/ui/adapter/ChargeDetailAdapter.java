/*
 * Backs a grouped list of charge records, giving each record one row and reusing row views through
 * a holder kept in the row's tag. Records are grouped by their section number, and a group's title
 * is shown only on the first row of that section, which a linear scan finds. The constructor
 * starts with an empty list and no method here adds records, so callers fill the list returned by
 * getItems. Record dates are in seconds and are turned into milliseconds before formatting; a
 * failed format shows a fallback text instead.
 */
package com.company.lepayTeacher.ui.adapter;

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

/**
 * 收费详情适配器
 */
public class ChargeDetailAdapter extends BaseAdapter implements SectionIndexer {
    
    private Context context;
    private List<ChargeDetail> items = null;
    private int selectedPosition;
    
    public ChargeDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }
    
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    /**
     * Returns the adapter's own backing list, not a copy. Records a caller adds through it appear
     * only after the adapter is told its data changed.
     */
    public List<ChargeDetail> getItems() {
        return items;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public Object getItem(int i) {
        // An index outside 0..size-1 gives null instead of throwing, unlike getView, which indexes
        // the list directly.
        return items == null ? null : (i < 0 || i >= items.size() ? null
                : items.get(i));
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        
        final ChargeDetail contact = items.get(position);
        
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_charge_detail, null);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.price = (TextView)view.findViewById(R.id.tv_price);
            holder.date = (TextView) view.findViewById(R.id.tv_date);
            holder.way = (TextView)view.findViewById(R.id.tv_way);
            holder.status = (TextView)view.findViewById(R.id.tv_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        
        // 只在每个分组的第一项显示标题
        int section = getSectionForPosition(position);
        // For sections [3, 3, 5], position 0 matches the first index of section 3 and position 2
        // the first of section 5, so only those two rows show a title. Because each row's section
        // comes from its own record, the scan always finds a match.
        if (position == getPositionForSection(section)) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(contact.getTitle());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        String date;
        try {
            // The long literal makes the seconds-to-milliseconds product use long arithmetic, so
            // large timestamps don't wrap around.
            date = DateUtils2.formatDateTime(contact.getDate()*1000L);
        } catch (Exception e) {
            e.printStackTrace();
            date = "未知";
        }
        holder.date.setText(date);
        holder.price.setText(DateUtils2.formatCurrency(contact.getPrice()));
        holder.way.setText(TextUtils.isEmpty(contact.getWay())?"未知":contact.getWay());
        holder.status.setText(contact.getStatus());
        return view;
        
    }
    
    static final class ViewHolder {
        TextView title;
        TextView price;
        TextView date;
        TextView way;
        TextView status;
    }
    
    @Override
    public int getPositionForSection(int sectionIndex) {
        // This scans from the top on every call, so binding each row costs time that grows with
        // the list length. It returns -1 when no record carries the section.
        for (int i = 0; i < getCount(); i++) {
            ChargeDetail detail = items.get(i);
            int section = detail.getSection();
            if (section == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return items.get(position).getSection();
    }

    @Override
    public Object[] getSections() {
        // There are no section labels, so a fast-scroll overlay has nothing to display.
        return new Object[0];
    }
}
