// Stand-in for MPAndroidChart's IBarDataSet: the type bar data is built from.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Declares no methods, unlike MPAndroidChart's interface.
 */
public interface IBarDataSet {
}
