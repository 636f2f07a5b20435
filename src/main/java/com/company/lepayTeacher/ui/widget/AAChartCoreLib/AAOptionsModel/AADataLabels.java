/*
 * Chained settings for point labels, each setter storing one field and returning the same object.
 * Fields left null stay null when the labels are serialised as part of a series, as with
 * AAPie.dataLabels.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

/**
 * The labels drawn on a chart's points: shown or not, HTML or plain, their distance and format.
 */
public class AADataLabels {
    public Boolean enabled;
    public Boolean useHTML;
    public Float distance;
    public String format;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AADataLabels distance(Float distance) {
        this.distance = distance;
        return this;
    }

    public AADataLabels format(String format) {
        this.format = format;
        return this;
    }
}
