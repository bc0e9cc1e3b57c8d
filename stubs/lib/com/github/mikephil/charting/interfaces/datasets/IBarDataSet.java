// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): the type bar data sets are listed under (BarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
