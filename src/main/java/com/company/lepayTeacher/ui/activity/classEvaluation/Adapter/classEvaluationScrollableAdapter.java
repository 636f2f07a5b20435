/*
 * Feeds a two-way scrolling score table: the first row holds column headers, the first column
 * holds row labels, the top-left cell is a blank title, and every other cell shows one score.
 * getItemViewType maps each (row, column) to a cell kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder sends the cell to the bind method for that kind. setData supplies
 * the labels, headers and a score matrix whose sizes must agree, since body cells read
 * scores[row-1][column-1].
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.classEvaluationGridtableModel;
import com.company.lepayTeacher.ui.widget.schedule.PanelAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 表格数据提供者
 */
public class classEvaluationScrollableAdapter extends PanelAdapter {

    /**
     * Drops trailing zeros and keeps at most two decimals: 3.0 shows as 3 and 2.5 as 2.5.
     */
    private DecimalFormat numberFormat = new DecimalFormat("#.##");
    private ScrollableCallback callback = null ;//回调

    private String title = "" ;
    private List<classEvaluationGridtableModel.ListBean> rowItems= new ArrayList<>();
    private List<classEvaluationGridtableModel.HeaderBean> headerItems= new ArrayList<>();
    private List<List<Float>> scores= new ArrayList<>();

    private Context context ;

    public classEvaluationScrollableAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Only swaps the list references and stores the title; nothing here asks the table to redraw.
     * scores must hold one inner list per row item, each with one value per header, or body cells
     * index past the end.
     */
    public void setData(String title, List<classEvaluationGridtableModel.ListBean> rowItems, List<classEvaluationGridtableModel.HeaderBean> headerItems, List<List<Float>> scores){
        this.title = title ;
        this.rowItems = rowItems;
        this.headerItems = headerItems;
        this.scores = scores;
    }

    // 返回行数
    @Override
    public int getRowCount() {
        // One extra row for the header; with no row items the table still has the header row.
        return rowItems.size() + 1;
    }

    // 返回列数
    @Override
    public int getColumnCount() {
        // One extra column for the row labels, e.g. 5 headers give 6 columns.
        return headerItems.size() + 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // Codes: 4 is the top-left title, 1 the header row, 0 the label column, 2 the body;
        // anything else is bound as a body cell.
        int itemViewType = getItemViewType(row, column);
        switch (itemViewType) {
            case 4:
                bindTitleCell((TitleViewHolder) holder);
                break;
            case 1:
                bindDateCell(column, (DateViewHolder) holder);
                break;
            case 0:
                bindRoomCell(row , (RoomViewHolder) holder);
                break;
            case 2:
            default:
                bindOrderCell(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 4:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classevaluation_listitem_title, parent, false));
            case 1:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classevaluation_listitem_firstrow, parent, false));
            case 0:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classevaluation_listitem_firstline, parent, false));
            case 2:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classevaluation_listitem_order, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    /**
     * The title cell shows only its inflated layout; nothing is bound.
     */
    private void bindTitleCell(TitleViewHolder holder) {

    }

    /** 绑定第一列的数据 */
    private void bindRoomCell(int row, RoomViewHolder holder) {
        // row is at least 1 here because getItemViewType gives row 0 of column 0 the title code,
        // so row - 1 maps table row 1 to label 0.
        if ( rowItems.size() <=0)return;
        classEvaluationGridtableModel.ListBean roomNo = rowItems.get(row - 1);
        if (roomNo != null) {
            if (row > 0){
                holder.classevaluation_listitem_firstline_text.setText(roomNo.getTypeName());
                // Even rows get the pale tint and odd rows white, e.g. row 2 tinted and row 3
                // white; body cells use the same rule, so each row is one colour.
                if((row&1)!=1){//偶数行
                    holder.classevaluation_listitem_firstline_text.setBackgroundResource(R.color.color_eef6fe);
                } else{
                    holder.classevaluation_listitem_firstline_text.setBackgroundResource(R.color.white);
                }
            }
        }
    }

    /** 绑定第一行的表头数据 */
    private void bindDateCell(int column,  DateViewHolder holder) {
        // column is at least 1 here, since column 0 of row 0 is the title cell.
        if ( headerItems.size()<=0 )return;
        classEvaluationGridtableModel.HeaderBean weekDay = headerItems.get(column - 1);

        if (weekDay != null) {
            if (column > 0){
                holder.classevaluation_listitem_firstrow_top.setText(weekDay.getHeaderTop());
                // The second header line is hidden when its text is empty or null, so it takes no
                // space.
                holder.classevaluation_listitem_firstrow_bottom.setVisibility(TextUtils.isEmpty(weekDay.getHeaderBottom())?View.GONE:View.VISIBLE);
                holder.classevaluation_listitem_firstrow_bottom.setText(weekDay.getHeaderBottom());
            }
        }
    }


    /** 绑定普通单元格的分数数据 */
    private void bindOrderCell(final int row, int column, OrderViewHolder holder) {
        // With an empty matrix the cell is left unbound and keeps whatever text it had.
        if ( scores.size()<=0)return;
        // Table row 1, column 1 reads scores[0][0]; the Float unboxes here, so a null entry
        // throws.
        float sc  = scores.get(row-1).get(column-1);

        // -1 marks a missing score and shows as an empty cell.
        holder.classevaluation_listitem_order_text.setText(sc == -1 ? "" : numberFormat.format(sc));

        if((row&1)!=1){//偶数行
            holder.classevaluation_listitem_order_text.setBackgroundResource(R.color.color_eef6fe);
        } else{
            holder.classevaluation_listitem_order_text.setBackgroundResource(R.color.white);
        }
    }


    @Override
    public int getItemViewType(int row, int column) {
        // Checks the corner first; without that order, cell (0,0) would match the label-column
        // branch.
        if (column == 0 && row == 0) {
            return 4;
        }else if(column == 0){
            return 0;
        }else if(row == 0){
            return 1;
        }else{
            return 2;
        }
    }


    /**
     * Blank
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        TitleViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this , convertView);
        }
    }

    /** 表头cell(第一行) */
    class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classevaluation_listitem_firstrow_top)
        TextView classevaluation_listitem_firstrow_top ;

        @BindView(R.id.classevaluation_listitem_firstrow_bottom)
        TextView classevaluation_listitem_firstrow_bottom;


        DateViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this , convertView);
        }
    }

    /** 第一列cell */
    class RoomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classevaluation_listitem_firstline_text)
        TextView classevaluation_listitem_firstline_text ;

        RoomViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this , convertView);
        }
    }


    class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classevaluation_listitem_order_text)
        TextView classevaluation_listitem_order_text;


        OrderViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this , convertView);
        }
    }

    public interface ScrollableCallback {

    }
}
