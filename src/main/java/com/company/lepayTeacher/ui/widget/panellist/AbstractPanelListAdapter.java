/*
 * Holds the table settings and data lists set by the caller and turns them into views in two
 * places. buildHeader replaces the content of the PanelListLayout with a horizontally scrollable
 * header row. The content ListView gets an adapter from the subclass, or a DefaultContentAdapter
 * if the subclass returns none. Setters only store values, so nothing shows until initAdapter is
 * called after them, and later changes show only after notifyDataSetChanged.
 */
package com.company.lepayTeacher.ui.widget.panellist;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.company.lepayTeacher.ui.widget.panellist.defaultcontent.DefaultContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Table made of a header row (title cell plus one cell per row datum) inside the
 * {@link PanelListLayout}, and one ListView row per column datum with its content cells. Sizes are
 * in dp.
 */
public abstract class AbstractPanelListAdapter {

    private final Context context;
    private final PanelListLayout panelListLayout;
    private final ListView contentListView;

    private String title = "";
    /**
     * Width of the title cell in dp, also used for header cells that have no entry in
     * itemWidthList.
     */
    private int titleWidth = 60;
    private int titleHeight = 40;
    private int itemHeight = 40;
    /**
     * 0 means no background resource, so the title keeps the header's colour.
     */
    private int titleBackgroundResource;
    /**
     * Colour strings go through Color.parseColor, so they must be in a form it accepts, such as
     * #RRGGBB.
     */
    private String rowColor = "#FFFFFF";
    private String columnColor = "#FFFFFF";
    private boolean swipeRefreshEnabled;

    private List<String> rowDataList = new ArrayList<>();
    private List<String> columnDataList = new ArrayList<>();
    private List<List<String>> contentDataList = new ArrayList<>();
    private List<Integer> itemWidthList = new ArrayList<>();

    private BaseAdapter contentAdapter;

    public AbstractPanelListAdapter(Context context, PanelListLayout panelListLayout, ListView contentListView) {
        this.context = context;
        this.panelListLayout = panelListLayout;
        this.contentListView = contentListView;
    }

    /**
     * @return the adapter of the content rows, or null to use {@link DefaultContentAdapter}
     */
    protected abstract DefaultContentAdapter getContentAdapter();

    public void initAdapter() {
        buildHeader();
        // The subclass decides first; null falls back to a default adapter built from the current
        // lists and sizes.
        contentAdapter = getContentAdapter();
        if (contentAdapter == null) {
            // The default adapter gets the list objects held at this moment; setters later replace
            // the fields, which is why notifyDataSetChanged passes them again.
            contentAdapter = new DefaultContentAdapter(context, columnDataList, contentDataList, itemWidthList, titleWidth, itemHeight, columnColor);
        }
        contentListView.setAdapter(contentAdapter);
    }

    public void notifyDataSetChanged() {
        buildHeader();
        // Only the default adapter is handed the new lists; a subclass adapter keeps its own data
        // and only receives the change notice.
        if (contentAdapter instanceof DefaultContentAdapter) {
            ((DefaultContentAdapter) contentAdapter).setData(columnDataList, contentDataList, itemWidthList);
        }
        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
    }

    private void buildHeader() {
        // The header is the only content of panelListLayout; everything in it is removed before
        // each rebuild.
        panelListLayout.removeAllViews();
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor(rowColor));
        TextView titleView = cell(title, titleWidth, titleHeight);
        if (titleBackgroundResource != 0) {
            titleView.setBackgroundResource(titleBackgroundResource);
        }
        header.addView(titleView);
        for (int i = 0; i < rowDataList.size(); i++) {
            // Header cell i uses itemWidthList[i] when present, else titleWidth: with widths [80]
            // and three row entries, the cells are 80, 60 and 60 dp by default.
            int width = i < itemWidthList.size() ? itemWidthList.get(i) : titleWidth;
            header.addView(cell(rowDataList.get(i), width, titleHeight));
        }
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(header);
        panelListLayout.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView cell(String text, int widthDp, int heightDp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(widthDp), dp(heightDp)));
        return view;
    }

    /**
     * Converts dp to pixels and truncates: 40 dp at density 2.75 gives 110 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleBackgroundResource(int titleBackgroundResource) {
        this.titleBackgroundResource = titleBackgroundResource;
    }

    public void setRowColor(String rowColor) {
        this.rowColor = rowColor;
    }

    public void setColumnColor(String columnColor) {
        this.columnColor = columnColor;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setSwipeRefreshEnabled(boolean swipeRefreshEnabled) {
        this.swipeRefreshEnabled = swipeRefreshEnabled;
    }

    /**
     * The caller's list is kept, not copied, so later changes to it show after
     * notifyDataSetChanged.
     */
    public void setRowDataList(List<String> rowDataList) {
        this.rowDataList = rowDataList;
    }

    public void setColumnDataList(List<String> columnDataList) {
        this.columnDataList = columnDataList;
    }

    public void setContentDataList(List<List<String>> contentDataList) {
        this.contentDataList = contentDataList;
    }

    public void setItemWidthList(List<Integer> itemWidthList) {
        this.itemWidthList = itemWidthList;
    }
}
