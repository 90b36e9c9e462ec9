/*
 * Checks LineAcceleratorSparkAnimator when a chart asks it for an animation three times in a row.
 * A SparkView subclass counts setAnimationPath calls. After only the third animator is moved to
 * its halfway frame, exactly one path must have been set, so the two earlier requests draw
 * nothing.
 */
package com.oblerel.andro.monitor.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.graphics.Path;

import com.robinhood.spark.SparkAdapter;
import com.robinhood.spark.SparkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price chart's line animation, as the chart asks for one each time its data changes. */
@RunWith(RobolectricTestRunner.class)
public class LineAcceleratorSparkAnimatorTest {

    @Test
    public void eachFrameDrawsOnlyTheNewestLine() {
        // A one-element array lets the anonymous subclass change the count, since captured locals
        // must be effectively final.
        int[] frames = {0};
        SparkView chart = new SparkView(RuntimeEnvironment.getApplication()) {
            @Override
            public void setAnimationPath(Path animationPath) {
                frames[0]++;
                super.setAnimationPath(animationPath);
            }
        };
        chart.setAdapter(new SparkAdapter() {
            public int getCount() { return 3; }
            public Object getItem(int index) { return index; }
            public float getY(int index) { return index * index; }
        });
        // Laid out at 300 by 100, so the chart has a size to scale its three points to.
        chart.layout(0, 0, 300, 100);
        LineAcceleratorSparkAnimator animator = new LineAcceleratorSparkAnimator();

        animator.getAnimation(chart);
        animator.getAnimation(chart);
        ((ValueAnimator) animator.getAnimation(chart)).setCurrentFraction(0.5f);

        assertEquals(1, frames[0]);
    }
}
