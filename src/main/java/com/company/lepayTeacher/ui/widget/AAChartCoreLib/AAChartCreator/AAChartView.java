/*
 * Turns chart options into JSON with Gson and keeps that string for getOptionsJson. It then loads
 * a small HTML page that lists the title and each series' name and data. Options either come
 * ready-made or are built from an AAChartModel through AAOptionsConstructor first. A flag decides
 * whether an enclosing scrolling parent may take over touch gestures.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Web view that shows a chart: it keeps the chart's options as JSON and shows the title and each
 * series with its values.
 */
public class AAChartView extends WebView {
    /**
     * False by default, so the parent is blocked from intercepting gestures that start on the
     * chart.
     */
    private boolean canTouchOutSide;
    private String optionsJson;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanTouchOutSide(boolean canTouchOutSide) {
        this.canTouchOutSide = canTouchOutSide;
    }

    /**
     * Lets the parent scroll on a touch outside the chart's own gestures when enabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouchOutSide) {
            // Asks the parent chain not to intercept the rest of this gesture, so a surrounding
            // scroll view cannot take the drag away from the chart.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public String getOptionsJson() {
        return optionsJson;
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(model));
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        Gson gson = new Gson();
        // Stored before the page is built, so getOptionsJson always matches the options drawn
        // last.
        optionsJson = gson.toJson(options);
        StringBuilder html = new StringBuilder("<html><body>");
        Object title = options.title == null ? null : options.title.get("text");
        if (title != null && !TextUtils.isEmpty(title.toString())) {
            html.append("<h3>").append(escape(title.toString())).append("</h3>");
        }
        if (options.series != null) {
            for (Object series : options.series) {
                // Round-trips each series through JSON, so AASeriesElement, AAPie and maps are all
                // read the same way by key. Gson parses numbers as doubles, so data [1, 2] prints
                // as "[1.0, 2.0]".
                Map<?, ?> map = gson.fromJson(gson.toJson(series), Map.class);
                Object name = map.get("name");
                html.append("<p>").append(name == null ? "" : escape(name.toString())).append(": ")
                        .append(escape(String.valueOf(map.get("data")))).append("</p>");
            }
        }
        html.append("</body></html>");
        loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }

    private static String escape(String text) {
        // The & is replaced first, so the entities added by the later replacements are not escaped
        // again: "a<b" becomes "a&lt;b", not "a&amp;lt;b".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
