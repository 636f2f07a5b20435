/*
 * Formats the four parts as an rgba string; (255, 0, 0, 0.5f) gives "rgba(255,0,0,0.5)".
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AATools;

/**
 * Colours in the text form the chart's options take.
 */
public class AAColor {

    public static String rgbaColor(int red, int green, int blue, float alpha) {
        return "rgba(" + red + "," + green + "," + blue + "," + alpha + ")";
    }
}
