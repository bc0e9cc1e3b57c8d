// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): the type radar data sets are listed under (RadarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}
