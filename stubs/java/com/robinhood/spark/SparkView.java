/*
 * Stand-in for Robinhood Spark's SparkView (com.robinhood.spark), which no registry serves, written
 * from the app's callers (RewardsActivity, animation/LineAcceleratorSparkAnimator, the layouts):
 * draws the adapter's y values as a line scaled to the view, index i at x position i. Fill type 2
 * (down) fills the area under the line; 0 draws the line only.
 */
package com.robinhood.spark;

import android.animation.Animator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.robinhood.spark.animation.SparkAnimator;

public class SparkView extends View {

    private static final int FILL_TYPE_NONE = 0;
    private static final int FILL_TYPE_DOWN = 2;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The full line for the current data and size. */
    private final Path sparkPath = new Path();
    /** What onDraw draws: the full line, or the animator's path while animating. */
    private final Path renderPath = new Path();
    private final Path fillPath = new Path();
    private final RectF bounds = new RectF();

    private SparkAdapter adapter;
    private SparkAnimator sparkAnimator;
    private Animator pathAnimator;
    private int fillType = FILL_TYPE_NONE;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populatePath();
        }
    };

    public SparkView(Context context) {
        this(context, null);
    }

    public SparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#6D6BD9"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#406D6BD9"));
    }

    public void setAdapter(SparkAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        populatePath();
    }

    public SparkAdapter getAdapter() {
        return adapter;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
        invalidate();
    }

    public void setSparkAnimator(SparkAnimator sparkAnimator) {
        this.sparkAnimator = sparkAnimator;
    }

    /**
     * A copy of the full line, so a caller may change it freely.
     */
    public Path getSparkLinePath() {
        return new Path(sparkPath);
    }

    /**
     * Draws the given path instead of the full line; the animator calls this on every frame.
     */
    public void setAnimationPath(Path animationPath) {
        renderPath.set(animationPath);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        populatePath();
    }

    private void populatePath() {
        sparkPath.reset();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0 && getWidth() > 0 && getHeight() > 0) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                min = Math.min(min, adapter.getY(i));
                max = Math.max(max, adapter.getY(i));
            }
            // The stroke is kept inside the view; a flat line sits in the middle.
            float inset = linePaint.getStrokeWidth() / 2;
            float left = getPaddingLeft() + inset;
            float top = getPaddingTop() + inset;
            float width = getWidth() - getPaddingRight() - inset - left;
            float height = getHeight() - getPaddingBottom() - inset - top;
            float xStep = count > 1 ? width / (count - 1) : 0;
            for (int i = 0; i < count; i++) {
                float x = left + i * xStep;
                float y = max > min ? top + (max - adapter.getY(i)) / (max - min) * height : top + height / 2;
                if (i == 0) {
                    sparkPath.moveTo(x, y);
                } else {
                    sparkPath.lineTo(x, y);
                }
            }
        }
        renderPath.set(sparkPath);

        if (pathAnimator != null) {
            pathAnimator.cancel();
        }
        pathAnimator = sparkAnimator == null ? null : sparkAnimator.getAnimation(this);
        if (pathAnimator != null) {
            pathAnimator.start();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fillType == FILL_TYPE_DOWN && !renderPath.isEmpty()) {
            // x grows along the line, so the bounds give its first and last x (also mid-animation).
            renderPath.computeBounds(bounds, true);
            fillPath.set(renderPath);
            float bottom = getHeight() - getPaddingBottom();
            fillPath.lineTo(bounds.right, bottom);
            fillPath.lineTo(bounds.left, bottom);
            fillPath.close();
            canvas.drawPath(fillPath, fillPaint);
        }
        canvas.drawPath(renderPath, linePaint);
    }
}
