// Stand-in for MPAndroidChart's Description: the chart's description text (off when disabled).
package com.github.mikephil.charting.components;

/**
 * Holds no text or position, unlike MPAndroidChart's Description, which has setText and
 * setPosition.
 */
public class Description extends ComponentBase {
}
