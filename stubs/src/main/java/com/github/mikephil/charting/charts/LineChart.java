// Stand-in for MPAndroidChart (2.x API), which is not served; written for this project.
// Draws each data set as a line through its entries, with a circle at each entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area) {
        for (LineDataSet set : mData.getDataSets()) {
            Entry previous = null;
            for (Entry e : set.getYVals()) {
                float x = xPos(area, e.getXIndex());
                float y = yPos(area, e.getVal());
                if (previous != null) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(set.getLineWidth()));
                    mPaint.setColor(set.getColor(0));
                    canvas.drawLine(xPos(area, previous.getXIndex()), yPos(area, previous.getVal()), x, y, mPaint);
                }
                // Circles are drawn at every entry here, with no draw-circles setting checked,
                // unlike MPAndroidChart, where LineDataSet.setDrawCircles(false) turns them off.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                previous = e;
            }
        }
    }
}
