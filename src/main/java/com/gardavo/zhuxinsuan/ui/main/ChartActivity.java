/*
 * Draws four demo charts on one screen. The pie and radar charts are set up through ChartUtils
 * with data built here, the line chart is configured here step by step, and the bar chart gets its
 * data here after ChartUtils prepares it. The line and bar charts are kept in fields because the
 * helper methods called from init read them, so init must look each one up before calling its
 * helpers. The radar values are random on every init; all other values are fixed.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.utils.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表
 */
public class ChartActivity extends BaseActivity {
    /**
     * Assigned in init. setLegend, setYAxis, setXAxis, setLineChartData and setDescription all
     * read it and would throw NullPointerException if called before that.
     */
    private LineChart lc;
    private BarChart bc;

    @Override
    protected void init() {
        // Kept local because no other method in this class reads it, unlike lc and bc.
        PieChart pc = findViewById(R.id.pc);
        ChartUtils.showPieChart(pc, getData());

        RadarChart radarChart = findViewById(R.id.rc);
        // peak holds five names and getRadarData builds five entries, so the two counts match.
        ChartUtils.showRadarChart(this, radarChart, getRadarData(), peak);

        lc = findViewById(R.id.lc);
        //设置内容的偏移量
        lc.setExtraOffsets(24, 24, 24, 0);
        //关闭缩放
        lc.setPinchZoom(false);
        lc.setDoubleTapToZoomEnabled(false);
        setLegend();//设置图例
        //设置Y轴
        setYAxis();
        setXAxis();//设置X轴
        //设置折线数据
        setLineChartData();

        bc = findViewById(R.id.bc);
        // ChartUtils prepares the chart first, then setBarChartData supplies its data through the
        // bc field.
        ChartUtils.showBarChart(this, bc);
        setBarChartData();
    }

    /**
     * Field initializers run before init, so peak is already filled when init passes it on above.
     */
    private String[] peak = {"记忆", "思考", "专注", "计算", "书写"};

    private RadarData getRadarData() {
        ArrayList<RadarEntry> entries1 = new ArrayList<RadarEntry>();

        // NOTE: The order of the entries when being added to the entries array determines their position around
        // the center of the chart.
        for (int i = 0; i < 5; i++) {
            float mult = 80;
            // Math.random() is in [0, 1), so each value falls in [20, 100); for example, 0.5 gives
            // 0.5 × 80 + 20 = 60.
            float val1 = (float) (Math.random() * mult) + 20;
            entries1.add(new RadarEntry(val1));
        }

        RadarDataSet set1 = new RadarDataSet(entries1, "基础能力测试结果");
        set1.setColor(Color.RED);
        set1.setFillColor(Color.BLUE);//填充颜色
        set1.setDrawFilled(true);
        // Alpha 180 of 255 draws the blue fill about 70% opaque.
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(16f);
        // While this stays false, values are not drawn, so the text size and color set beside it
        // have no visible effect.
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLUE);

        return data;
    }

    /**
     * 条形图
     */
    private void setBarChartData() {
        // x is the bar index 0 to 4 and y its height; the tallest bar, 1089, sits at x 1.
        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, 396));
        entries.add(new BarEntry(1, 1089));
        entries.add(new BarEntry(2, 963));
        entries.add(new BarEntry(3, 756));
        entries.add(new BarEntry(4, 287));

        BarDataSet dataSet = new BarDataSet(entries, "有违章");
        int c1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int c2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
        int c3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int c4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
        int c5 = ContextCompat.getColor(this, android.R.color.holo_red_light);

        int e1 = ContextCompat.getColor(this, android.R.color.holo_blue_dark);
        int e2 = ContextCompat.getColor(this, android.R.color.holo_purple);
        int e3 = ContextCompat.getColor(this, android.R.color.holo_green_dark);
        int e4 = ContextCompat.getColor(this, android.R.color.holo_red_dark);
        int e5 = ContextCompat.getColor(this, android.R.color.holo_orange_dark);

        List<GradientColor> gradientColors = new ArrayList<>();
        // Five start and end colour pairs, one per bar, in the same order as the entries.
        gradientColors.add(new GradientColor(c1, e1));
        gradientColors.add(new GradientColor(c2, e2));
        gradientColors.add(new GradientColor(c3, e3));
        gradientColors.add(new GradientColor(c4, e4));
        gradientColors.add(new GradientColor(c5, e5));

        dataSet.setGradientColors(gradientColors);
        dataSet.setValueTextColor(Color.RED);
        dataSet.setValueTextSize(14f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Shows the entry's y as a float string, so the first bar reads 396.0.
                return "" + entry.getY();
            }
        });

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);
        // Bar width is in x-axis units; with bars one unit apart, 0.4 leaves a gap of 0.6 between
        // neighbours.
        data.setBarWidth(0.4f);//显示的宽度
        bc.setData(data);
    }

    //每个PieEntry表示一块，包含值和标签
    private PieData getData() {
        ArrayList<PieEntry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();//用来表示每块的颜色
        // Two colours for the two slices, applied in the order of the entries.
        colors.add(Color.parseColor("#f17548"));
        colors.add(Color.parseColor("#FF9933"));
        PieEntry pieEntry1 = new PieEntry(70, "现金余额 1500");
        PieEntry pieEntry2 = new PieEntry(30, "消费余额 768");
        values.add(pieEntry1);
        values.add(pieEntry2);
        PieDataSet pieDataSet = new PieDataSet(values, "资产总览");
        //设置item之间的间隔
        pieDataSet.setSliceSpace(3f);
        //点击选中时，块拉长的距离，如果为0表示你点击了也不会选中块拉长
        pieDataSet.setSelectionShift(10f);
        pieDataSet.setColors(colors);//设置每一块的颜色
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);//开启Values
        //设置字体画笔颜色
        pieData.setValueTextColor(Color.BLUE);
        //设置值的字体大小
        pieData.setValueTextSize(12f);
        // 70 and 30 add up to 100, so the raw values already read as each slice's share when shown
        // with a percent sign.
        pieData.setValueFormatter(new PercentFormatter());
        return pieData;
    }

    private void setLegend() {
        Legend legend = lc.getLegend();
        //设置形式为一条线
        legend.setForm(Legend.LegendForm.LINE);
        //设置形式大小
        legend.setFormSize(14);
        //设置线的宽度
        legend.setFormLineWidth(9);
        //水平方向靠右显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //设置字体颜色
        legend.setTextColor(Color.RED);
    }

    /**
     * Places the description near the top right: x is the screen width in pixels minus 12 dp, and
     * y is the height of str at a 16 px text size plus 12 dp.
     */
    private void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        Paint paint = new Paint();
        paint.setTextSize(16);
        //设置描述的位置
        description.setPosition(outMetrics.widthPixels
                - Utils.convertDpToPixel(12), Utils.calcTextHeight(paint, str) + Utils.convertDpToPixel(12));
        lc.setDescription(description);
    }

    private void setYAxis() {
        YAxis yAxis = lc.getAxisLeft();//左边的Y轴
        yAxis.setDrawAxisLine(false);//不绘制轴线
        yAxis.setDrawLabels(false);//不绘制坐标上的值
        // The range 0 to 400 keeps the highest line value, 300, inside the chart with room above
        // it.
        yAxis.setAxisMaximum(400f);//最大值
        // Labels, the axis line and the top label are all off, so this axis only sets the vertical
        // scale.
        yAxis.setDrawTopYLabelEntry(false);
        //setLabelCount: 设置X 或者Y 轴 Label 数量
        //setGranularity:设置两个label 之间的最小间隔
        yAxis.setLabelCount(1);
        yAxis.setAxisMinimum(0f);
        yAxis.setGranularity(2f);
        //设置label字体的颜色大小
        yAxis.setTextSize(12);
        yAxis.setTextColor(Color.RED);

        //将值格式化为整数显示
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        //关闭右侧Y轴
        lc.getAxisRight().setEnabled(false);
    }

    final String[] xString = new String[]{"01-01", "02-01", "03-01", "04-1"};

    private void setXAxis() {
        XAxis xl = lc.getXAxis();
        //X轴显示在底部
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);//不绘制网格竖线
        xl.setDrawAxisLine(false);
        //强制Label数量与xString一致
        xl.setLabelCount(xString.length, true);
        xl.setTextColor(Color.BLACK);
        xl.setTextSize(14f);
        xl.setGranularity(2f);
        xl.setAxisMinimum(0);
        // The axis ends at the last index, 3, so the formatter's index never passes the end of the
        // array.
        xl.setAxisMaximum(xString.length - 1);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The cast truncates toward zero, so a value such as 2.9 would still show the
                // label at index 2.
                return xString[(int) value];
            }
        });
    }

    public void setLineChartData() {

        List<Entry> entryList = new ArrayList<Entry>();
        // Nine values for the line; their count sets the x step below.
        float[] values = {190, 195, 200, 250, 170, 160, 180, 200, 300};
        for (int i = 0; i < values.length; i++) {
            // The values are spread evenly over the labelled range 0 to 3, from the first label
            // to the last.
            Entry entry = new Entry(i * (xString.length - 1f) / (values.length - 1), values[i]);
            entryList.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(entryList, "温度");
        lineDataSet.setDrawCircleHole(false);//去掉圆点中间的空心
        //设置线的颜色
        lineDataSet.setColor(Color.RED);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//改变样式使得线看起来弯弯曲曲的
        lineDataSet.setCubicIntensity(0.15f);//曲线强度
        //设置圈的颜色
        lineDataSet.setCircleColor(Color.RED);
        //设置标签数字的颜色
        lineDataSet.setValueTextColor(Color.RED);
        lineDataSet.setCircleRadius(5);//圆点半径
        lineDataSet.setLineWidth(2);//线宽
        LineData lineData = new LineData(lineDataSet);
        lineData.setValueTextSize(13);//值的字号
        lc.setData(lineData);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chart;
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {

    }
}
