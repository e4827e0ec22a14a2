/*
 * Shows a MPAndroidChart pie chart filled with ten fixed entries, drawn as percentages of their
 * total. onCreate inflates the layout and stores the chart view in mChart, then initPieChart
 * configures chart appearance, builds the entries and data set, attaches a color list and a
 * PercentFormatter, sets the data and redraws. initPieChart depends on mChart already being
 * assigned.
 */
package com.welvinia.lookingback.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvinia.lookingback.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class TestPieChartActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and read only by initPieChart.
     */
    PieChart mChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pie_chart);

        // The cast requires the view with id chart1 to be a PieChart, and this assignment must
        // come before initPieChart.
        mChart = (PieChart) findViewById(R.id.chart1);
        initPieChart();
    }

    private void initPieChart() {
        // Slices are labelled by share of the total: the entries sum to 5500, so 100 shows about
        // 1.8% and 1000 about 18.2%.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(false);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setEntryLabelColor(Color.BLACK);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        List<PieEntry> entries = new ArrayList<>();

        // Values rise in steps of 100 from 100 to 1000, so each slice is a larger share than the
        // one before.
        entries.add(new PieEntry(100.0f, "sleep1"));
        entries.add(new PieEntry(200.0f, "sleep2"));
        entries.add(new PieEntry(300.0f, "sleep3"));
        entries.add(new PieEntry(400.0f, "sleep4"));
        entries.add(new PieEntry(500.0f, "sleep5"));
        entries.add(new PieEntry(600.0f, "sleep6"));
        entries.add(new PieEntry(700.0f, "sleep7"));
        entries.add(new PieEntry(800.0f, "sleep8"));
        entries.add(new PieEntry(900.0f, "sleep9"));
        entries.add(new PieEntry(1000.0f, "sleep10"));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        // This later call replaces the 5f set above, so a tapped slice is not shifted outward.
        dataSet.setSelectionShift(0f);

        PieData data = new PieData(dataSet);
        // PercentFormatter appends a percent sign to the values produced by setUsePercentValues.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Forces a redraw so the new data and settings appear.
        mChart.invalidate();
    }
}
