// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): the line data set of a line chart.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
