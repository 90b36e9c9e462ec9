/*
 * Stand-in for Robinhood Spark's SparkAdapter (com.robinhood.spark), which no registry serves,
 * written from the app's callers (ChartAdapter, RewardsActivity.RewardsChartAdapter): the y values
 * a SparkView draws; notifyDataSetChanged makes the views showing it redraw.
 */
package com.robinhood.spark;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class SparkAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public SparkAdapter() {
    }

    public abstract int getCount();

    public abstract Object getItem(int index);

    public abstract float getY(int index);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
