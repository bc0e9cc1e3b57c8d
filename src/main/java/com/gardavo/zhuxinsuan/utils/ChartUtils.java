/*
 * Puts prepared data into MPAndroidChart pie and radar charts and redraws them, and applies shared
 * axis settings to bar charts whose data the caller supplies.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 图表
 */
public class ChartUtils {

    //饼状图
    public static void showPieChart(PieChart pieChart, PieData pieData) {
        pieChart.setData(pieData);
        // invalidate() makes the chart redraw with the new data.
        pieChart.invalidate();
    }

    //雷达图，labels为各顶点的名称
    public static void showRadarChart(Context context, RadarChart radarChart, RadarData radarData, final String[] labels) {
        radarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The modulo wraps the axis value onto the labels, so with 5 labels a value of 6
                // shows labels[1]; labels must not be empty.
                return labels[(int) value % labels.length];
            }
        });
        radarChart.setData(radarData);
        radarChart.invalidate();
    }

    //条形图，数据由调用方设置
    public static void showBarChart(Context context, BarChart barChart) {
        //X轴显示在底部
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //关闭右侧Y轴
        barChart.getAxisRight().setEnabled(false);
    }
}
