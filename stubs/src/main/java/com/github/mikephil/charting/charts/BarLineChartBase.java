// Stand-in for MPAndroidChart (2.x API), which is not served; written for this project.
// A chart with an x axis of labels and a y axis of values, shared by the bar and line charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("###,###,##0.0");

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The drag, scale and pinch-zoom flags are only stored in this stub and nothing reads them, so
     * the chart takes no touch gestures, unlike MPAndroidChart.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Number of x slots: the labels, or more when an entry's index lies beyond them. */
    protected int xCount() {
        int count = mData.getXVals().size();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return Math.max(count, 1);
    }

    /** The centre of an x slot. */
    protected float xPos(RectF area, int index) {
        return area.left + (index + 0.5f) * area.width() / xCount();
    }

    /** The height of a value, between the axis minimum (or 0) and the largest value. */
    protected float yPos(RectF area, float value) {
        // One axis scales every data set here, and no space is left above the largest value, while
        // MPAndroidChart scales each set by its own axis dependency and adds top spacing.
        YAxis axis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        float min = axis.getAxisMinValue() != null ? axis.getAxisMinValue() : Math.min(0f, mData.getYMin());
        float max = Math.max(mData.getYMax(), min + 1f);
        return area.bottom - (value - min) / (max - min) * area.height();
    }

    /** Draws the entries of the data sets. */
    protected abstract void drawSeries(Canvas canvas, RectF area);

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float labelSpace = xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 2 + dp(xAxis.getYOffset()) : 0;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (top) {
            area.top += labelSpace;
        } else {
            area.bottom -= labelSpace;
        }
        if (drawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(area, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(1));
        canvas.drawLine(area.left, area.bottom, area.right, area.bottom, mPaint);
        // This stub draws no y-axis labels or grid lines, which MPAndroidChart draws by default,
        // and it draws every x label rather than skipping some to avoid overlap.
        if (xAxis.isEnabled()) {
            List<String> labels = mData.getXVals();
            mPaint.setColor(xAxis.getTextColor());
            mPaint.setTextSize(dp(xAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float y = top ? area.top - dp(xAxis.getYOffset()) : area.bottom + dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i) != null) {
                    float x = xPos(area, i);
                    canvas.save();
                    canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                    canvas.drawText(labels.get(i), x, y, mPaint);
                    canvas.restore();
                }
            }
        }
        drawSeries(canvas, area);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                for (Entry e : set.getYVals()) {
                    canvas.drawText(VALUE_FORMAT.format(e.getVal()), xPos(area, e.getXIndex()),
                            yPos(area, e.getVal()) - dp(5), mPaint);
                }
            }
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }
}
