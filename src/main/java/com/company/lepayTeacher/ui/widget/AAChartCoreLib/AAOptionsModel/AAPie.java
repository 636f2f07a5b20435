/*
 * One pie series, built through chained setters that return the same object. type starts as "pie"
 * and is serialised with the series, which AASeriesElement has no field for. Each data row pairs a
 * name with a value, such as {"A", 30}.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

/**
 * A pie series of a chart: its name, outer and inner size, data labels and the name/value rows.
 */
public class AAPie {
    public String type = "pie";
    public String name;
    public Float size;
    public String innerSize;
    public AADataLabels dataLabels;
    public Object[][] data;

    public AAPie name(String name) {
        this.name = name;
        return this;
    }

    public AAPie size(Float size) {
        this.size = size;
        return this;
    }

    public AAPie innerSize(String innerSize) {
        this.innerSize = innerSize;
        return this;
    }

    public AAPie dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public AAPie data(Object[][] data) {
        this.data = data;
        return this;
    }
}
