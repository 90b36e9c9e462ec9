/*
 * Animates a SparkView line so it is drawn from its start to its end. getAnimation measures the
 * view's current line path and registers an update handler. On each frame the handler rebuilds
 * that path as the leading part of the measured length and passes it to setAnimationPath. One
 * ValueAnimator per instance is reused for every line, and the remaining Animator methods forward
 * to it.
 */
package com.oblerel.andro.monitor.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.robinhood.spark.SparkView;
import com.robinhood.spark.animation.SparkAnimator;

public class LineAcceleratorSparkAnimator extends Animator implements SparkAnimator {

    /**
     * Animates from 0 to 1, the fraction of the line's length to draw.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    @Override
    public Animator getAnimation(final SparkView sparkView) {
        final Path linePath = sparkView.getSparkLinePath();
        // A null return means no animation runs, both for a missing path and for a zero-length
        // line.
        if (linePath == null) {
            return null;
        }

        final PathMeasure pathMeasure = new PathMeasure(linePath, false);
        final float endLength = pathMeasure.getLength();
        if (endLength <= 0f) {
            return null;
        }

        // The animator is reused for every new line, so the listener of the previous line goes.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, with a 200-pixel line and an animated value of 0.25, the first 50
                // pixels are drawn.
                float segmentLength = ((float) animation.getAnimatedValue()) * endLength;
                // linePath is reused as the output, so the previous frame's segment is cleared
                // before getSegment adds the new one, which starts with a moveTo.
                linePath.reset();
                pathMeasure.getSegment(0, segmentLength, linePath, true);
                sparkView.setAnimationPath(linePath);
            }
        });

        return animator;
    }

    @Override
    public long getStartDelay() {
        return animator.getStartDelay();
    }

    @Override
    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    @Override
    public Animator setDuration(long duration) {
        // This returns the inner ValueAnimator rather than this object.
        return animator.setDuration(duration);
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        animator.setInterpolator(value);
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
