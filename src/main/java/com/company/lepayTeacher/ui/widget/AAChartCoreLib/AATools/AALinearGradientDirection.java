/*
 * Its only value is read by AAGradientColor to place the gradient's end below its start.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AATools;

/**
 * The direction a linear gradient fill runs in.
 */
public enum AALinearGradientDirection {
    ToBottom
}
