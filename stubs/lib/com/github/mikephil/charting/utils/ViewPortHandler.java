// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): the chart's view port, handed to value formatters (it holds nothing here).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
