// Stand-in for MPAndroidChart's Legend: where the legend goes, its form, spacing and optional own entries.
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE,
        CIRCLE,
        LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP,
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL,
        VERTICAL
    }

    public LegendForm form = LegendForm.SQUARE;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public boolean drawInside;
    public float formSize = 8f;
    public float xEntrySpace = 6f;
    public float yOffset = 3f;
    public float xOffset = 5f;
    public float formToTextSpace = 5f;
    public List<LegendEntry> custom;

    public void a(LegendForm form) {
        this.form = form;
    }

    public void a(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        a(alignment);
    }

    public void a(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        a(alignment);
    }

    public void a(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        a(orientation);
    }

    public void a(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void a(float formSize) {
        this.formSize = formSize;
    }

    public void d(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public void b(float yOffset) {
        this.yOffset = yOffset;
    }

    public void c(float xOffset) {
        this.xOffset = xOffset;
    }

    public void h(float formToTextSpace) {
        this.formToTextSpace = formToTextSpace;
    }

    public void b(List<LegendEntry> entries) {
        custom = entries;
    }
}
