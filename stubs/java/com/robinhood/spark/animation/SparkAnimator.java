/*
 * Stand-in for Robinhood Spark's SparkAnimator (com.robinhood.spark.animation), which no registry
 * serves, written from the app's caller (animation/LineAcceleratorSparkAnimator).
 */
package com.robinhood.spark.animation;

import android.animation.Animator;

import com.robinhood.spark.SparkView;

public interface SparkAnimator {

    /**
     * The animation to run when the view's line changes, or null for none.
     */
    Animator getAnimation(SparkView sparkView);
}
