/*
 * Logs a debug message under the SampleLifecycle tag each time the observed lifecycle owner starts
 * or stops.
 */
package com.oblerel.andro.monitor;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class MyLifeCycleListener implements DefaultLifecycleObserver {
    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("SampleLifecycle","Returning to foreground…");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d("SampleLifecycle","Moving to background…");
    }
}
