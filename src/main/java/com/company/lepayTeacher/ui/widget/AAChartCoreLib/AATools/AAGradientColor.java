/*
 * Returns a map holding a linearGradient box and two stops, ready to be used as a colour value
 * such as fillColor.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AATools;

import java.util.HashMap;

/**
 * Builds the gradient fill object of the chart's options: the direction as a unit box and the two
 * colour stops at 0 and 1.
 */
public class AAGradientColor {

    public static HashMap<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        HashMap<String, Integer> box = new HashMap<>();
        box.put("x1", 0);
        box.put("y1", 0);
        box.put("x2", 0);
        // ToBottom gives a box from (0,0) to (0,1), which runs top to bottom. Any other value,
        // including null, leaves y2 at 0, so the box has zero length.
        box.put("y2", direction == AALinearGradientDirection.ToBottom ? 1 : 0);

        HashMap<String, Object> gradient = new HashMap<>();
        gradient.put("linearGradient", box);
        gradient.put("stops", new Object[][]{{0, startColor}, {1, endColor}});
        return gradient;
    }
}
