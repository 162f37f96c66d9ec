// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// turns a value of a data set into the text drawn beside its point.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
