/*
 * Draws a 1 dp line along the top edge of each subheader in a RecyclerView that uses a sectioned
 * adapter, skipping the first child on screen. The line color comes from the theme attribute
 * teaserCardColor, with darker gray as the fallback.
 */
package com.oblerel.andro.monitor.token;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblerel.andro.monitor.R;
import com.google.android.material.color.MaterialColors;
import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
	private final Paint dividerPaint;
	private final float dividerHeight;

	public GridDividerDecoration(Context context) {
		dividerPaint = new Paint();
		dividerPaint.setColor(MaterialColors.getColor(context, R.attr.teaserCardColor, ContextCompat.getColor(context, android.R.color.darker_gray)));
		// 1 dp converted to pixels, e.g. 3 px on a screen with density 3.0.
		dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics()); // Adjust as needed
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

		// The cast requires the RecyclerView's adapter to be a SectionedRecyclerViewAdapter.
		SectionedRecyclerViewAdapter adapter = (SectionedRecyclerViewAdapter) parent.getAdapter();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			// Views with no adapter position are skipped, and so is the first child on screen, so
			// no line is drawn at the list's top edge.
			if (position == RecyclerView.NO_POSITION || i == 0) {
				continue;
			}

			if (adapter.isSubheaderAtPosition(position)) {
				// The line spans the child's full width, from its top edge down by dividerHeight.
				c.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getTop() + dividerHeight, dividerPaint);
			}
		}
	}
}
