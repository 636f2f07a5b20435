/*
 * Shows a popup for a selected point on a step chart. The entry's x value is used as an index into
 * details to look up a date. The text is that date, a colon and the step count followed by "步".
 * The box is placed centred above the point.
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import android.content.Context;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.SpoMonAndWeekItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * 选中图表某个点后显示的数据框
 */
public class LineMarkerView extends MarkerView {

    private TextView contentView;

    private List<SpoMonAndWeekItem.DetailData> details;

    public LineMarkerView(Context context, int layoutResource, List<SpoMonAndWeekItem.DetailData> details) {
        super(context, layoutResource);
        this.contentView = findViewById(R.id.tvContent);
        this.details = details;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // When there are no details or the entry's record is null, nothing is updated, not even
        // the base class. The popup then keeps its previous text.
        if (details == null || details.isEmpty() || details.get((int) e.getX()) == null) {
            return;
        }

        try {
            String val;
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                // Candle entries take their step count from getHigh(), other entries from y. Both are
                // rounded to whole steps and suffixed with "步".
                val = Utils.formatNumber(ce.getHigh(), 0, false) + "步";
                // x is formatted without decimals and parsed back into an index. For example, x 2
                // with y 5321 gives the date of details[2] followed by ":5321步".
                String j = Utils.formatNumber(ce.getX(), 0, false);
                Integer integer = Integer.valueOf(j);
                val = String.format("%s:%s", details.get(integer).getDate(), val);
            } else {
                val = Utils.formatNumber(e.getY(), 0, false) + "步";
                String j = Utils.formatNumber(e.getX(), 0, false);
                Integer integer = Integer.valueOf(j);
                val = String.format("%s:%s", details.get(integer).getDate(), val);
            }
            contentView.setText(val);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the box left by half its width and up by its full height, so it sits centred
        // above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
