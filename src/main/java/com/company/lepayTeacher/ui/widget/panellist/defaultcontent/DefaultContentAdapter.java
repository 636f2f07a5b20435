/*
 * Builds each ListView row as a horizontal LinearLayout: the label cell takes the columnDataList
 * entry at the same position and is painted with columnColor, then one cell follows for each
 * string in that row of contentDataList. The row count follows contentDataList alone. Every size
 * passed in is in dp and is turned into pixels when a cell is made.
 */
package com.company.lepayTeacher.ui.widget.panellist.defaultcontent;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row per column datum: its label cell followed by the row's content cells. Sizes are in dp.
 */
public class DefaultContentAdapter extends BaseAdapter {

    private final Context context;
    private List<String> columnDataList;
    private List<List<String>> contentDataList;
    private List<Integer> itemWidthList;
    private final int columnWidth;
    private final int itemHeight;
    private final String columnColor;

    public DefaultContentAdapter(Context context, List<String> columnDataList, List<List<String>> contentDataList,
                                 List<Integer> itemWidthList, int columnWidth, int itemHeight, String columnColor) {
        this.context = context;
        this.columnDataList = columnDataList;
        this.contentDataList = contentDataList;
        this.itemWidthList = itemWidthList;
        this.columnWidth = columnWidth;
        this.itemHeight = itemHeight;
        this.columnColor = columnColor;
    }

    /**
     * Only swaps the lists; the caller still has to call notifyDataSetChanged so the ListView asks
     * for rows again.
     */
    public void setData(List<String> columnDataList, List<List<String>> contentDataList, List<Integer> itemWidthList) {
        this.columnDataList = columnDataList;
        this.contentDataList = contentDataList;
        this.itemWidthList = itemWidthList;
    }

    @Override
    public int getCount() {
        return contentDataList == null ? 0 : contentDataList.size();
    }

    @Override
    public List<String> getItem(int position) {
        return contentDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new row on every call and ignores convertView.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // When the label list is null or shorter than the content, the label cell shows an empty
        // string.
        TextView label = cell(columnDataList != null && position < columnDataList.size() ? columnDataList.get(position) : "", columnWidth);
        // Color.parseColor throws IllegalArgumentException if columnColor cannot be parsed, so
        // each row build depends on a valid colour string such as "#RRGGBB".
        label.setBackgroundColor(Color.parseColor(columnColor));
        row.addView(label);
        List<String> values = getItem(position);
        for (int i = 0; i < values.size(); i++) {
            // Widths are matched to cells by index. With itemWidthList [80, 60] and three values,
            // the widths are 80, 60 and then columnWidth.
            int width = itemWidthList != null && i < itemWidthList.size() ? itemWidthList.get(i) : columnWidth;
            row.addView(cell(values.get(i), width));
        }
        return row;
    }

    private TextView cell(String text, int widthDp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(widthDp), dp(itemHeight)));
        return view;
    }

    private int dp(int value) {
        // Scales by screen density and truncates to int, e.g. 45 dp at density 1.5 gives 67.5,
        // stored as 67 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
