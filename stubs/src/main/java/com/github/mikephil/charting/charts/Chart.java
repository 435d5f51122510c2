// Stand-in for MPAndroidChart (2.x API), which is not served; written for this project.
// The base chart view: keeps the data it is given and draws it plainly, with a legend and
// description; without data it shows "No chart data available.".
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private String description = "Description";
    private int descriptionColor = Color.BLACK;
    /**
     * These three settings are kept but never read, because this stub handles no touch; in
     * MPAndroidChart they steer taps that highlight values and the drag deceleration.
     */
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final float[] extraOffsets = new float[4];
    private int animationMillis;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Drops the data; the chart then shows that it has none. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** The chart is drawn at once; the duration is kept. */
    public void animateX(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    /**
     * Like animateX, this draws the chart at once and only keeps the duration, whereas
     * MPAndroidChart grows the values along y over that time.
     */
    public void animateY(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    /** Highlights the given values; null (the only use) clears the highlight, which is not drawn. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** Fills the legend's labels and colours. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mData == null || mData.getYValCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        RectF area = new RectF(dp(extraOffsets[0]) + dp(8), dp(extraOffsets[1]) + dp(8),
                getWidth() - dp(extraOffsets[2]) - dp(8), getHeight() - dp(extraOffsets[3]) - dp(8));
        if (legend.isEnabled()) {
            area.bottom -= dp(legend.getTextSize()) * 2;
            drawLegend(canvas, area.bottom + dp(legend.getTextSize()) * 1.5f);
        }
        if (description != null && !description.isEmpty()) {
            mPaint.setColor(descriptionColor);
            mPaint.setTextSize(dp(9f));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - dp(4), getHeight() - dp(4), mPaint);
        }
        drawData(canvas, area);
    }

    /**
     * The legend always runs from the left edge below the data, whatever position was set on the
     * Legend, unlike MPAndroidChart, which places it by that position.
     */
    private void drawLegend(Canvas canvas, float baseline) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        float size = dp(legend.getTextSize());
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = dp(8);
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            mPaint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, baseline - size / 2, size / 2, mPaint);
            } else {
                canvas.drawRect(x, baseline - size, x + size, baseline, mPaint);
            }
            x += size * 1.5f;
            mPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x, baseline, mPaint);
            x += mPaint.measureText(label) + size;
        }
    }
}
