// Stand-in for MPAndroidChart's ILineDataSet: the type line data is built from.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Declares no methods, unlike MPAndroidChart's interface.
 */
public interface ILineDataSet {
}
