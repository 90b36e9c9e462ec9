/*
 * Fetches chart JSON from a URL off the main thread and hands a parsed MarketChart to a callback.
 * The callback's start hook runs first, then doInBackground reads one line from the connection and
 * parses it with Gson. Any exception is stored instead of thrown, and onPostExecute uses it to
 * choose between the success hook and the failure hook on the main thread.
 */
package com.oblerel.andro.monitor.async;

import android.os.AsyncTask;
import android.util.Log;

import com.oblerel.andro.monitor.domain.MarketChart;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChartDataTask extends AsyncTask<String, Void, MarketChart> {
    private static final String TAG = "ChartDataTask";
    /**
     * Set only by doInBackground; a non-null value sends onPostExecute to the failure hook, and in
     * that case the result is null because the assignment is the last step in the try.
     */
    private Exception mException;
    ChartDataTaskCallback mCallback;

    public ChartDataTask(ChartDataTaskCallback callback) {
        // Rejected up front because every lifecycle hook calls the callback without a null check.
        if (callback == null) throw new IllegalArgumentException("missing callback");
        this.mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mCallback.onChartDataTaskStart();
    }

    @Override
    protected void onPostExecute(MarketChart result) {
        super.onPostExecute(result);
        if (mException == null) {
            mCallback.onChartDataTaskSuccess(result);
        } else {
            mCallback.onChartDataTaskFailure(mException);
        }
    }

    @Override
    protected MarketChart doInBackground(String... params) {
        HttpURLConnection connection = null;
        //Connect to API, Read data from .json and return the data object
        MarketChart result = null;

        BufferedReader bufferedReader = null;
        try {
            // Only the first argument is used; running the task with no arguments throws inside
            // the try and ends as a failure.
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Only the first line of the body is parsed, so the JSON must arrive on one line; an
            // empty body makes readLine return null, which Gson turns into a null result with no
            // exception.
            result = new Gson().fromJson(bufferedReader.readLine(), MarketChart.class);
        } catch (Exception e) {
            Log.e(TAG, "ChartDataTask doInBackground(): " + e.getMessage());
            mException = e;
        } finally {
            // Disconnect and close run on both paths, and a failing close is only logged, so it
            // does not turn a success into a failure.
            if (connection != null) connection.disconnect();
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e(TAG, "Could not close BufferedReader after usage, " + e.getMessage());
                }
            }
        }
        return result;
    }

    public interface ChartDataTaskCallback {
        public void onChartDataTaskSuccess(MarketChart result);
        public void onChartDataTaskFailure(Exception e);
        public void onChartDataTaskStart();
    }

    public enum ChartRange {
        DAYS_1,
        DAYS_7,
        DAYS_90
    }

}
