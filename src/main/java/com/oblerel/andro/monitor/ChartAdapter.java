/*
 * Feeds market-chart prices to a Spark line graph. setData copies the second entry of each price
 * row into a float array, and the graph reads the array's size and values through getCount,
 * getItem and getY.
 */
package com.oblerel.andro.monitor;

import android.util.Log;

import com.oblerel.andro.monitor.domain.MarketChart;
import com.robinhood.spark.SparkAdapter;

import java.util.List;

public class ChartAdapter extends SparkAdapter {

    private static final String TAG = ChartAdapter.class.getSimpleName();
    private float[] yData;

    public ChartAdapter() {
        super();
    }

    public void setData(MarketChart marketChart) {
        // A null chart, null prices or an empty price list each produce an empty array, so the
        // graph draws nothing instead of failing.
        if (marketChart != null && marketChart.getPrices() != null && marketChart.getPrices().size() > 0) {
            this.yData = new float[marketChart.getPrices().size()];
            List<List<String>> prices = marketChart.getPrices();
            int len = prices.size();
            for (int i = 0; i < len; i++) {
                final List<String> row = prices.get(i);
                // Each row needs at least two entries, and the second must parse as a float: a
                // second entry of "0.45" stores 0.45f. Bad input throws out of setData.
                this.yData[i] = Float.parseFloat(row.get(1));
            }
        } else {
            this.yData = new float[0];
            Log.d(TAG, "Failed to generate Chart, missing data: " + marketChart);
        }
    }

    @Override
    public int getCount() {
        return yData.length;
    }

    @Override
    public Object getItem(int index) {
        return yData[index];
    }

    @Override
    public float getY(int index) {
        return yData[index];
    }
}
