// Stand-in for MPAndroidChart (2.x API), which is not served; written for this project.
// Draws the first data set as slices of a ring (or a full disc without the hole), each slice
// its share of the total, with the values as text and the centre text in the hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private String centerText = "";
    private int centerTextColor = Color.BLACK;
    private float rotationAngle = 270f;
    /**
     * Kept but never read, since this stub does not turn the chart by touch, unlike
     * MPAndroidChart, where a touch drag rotates the pie.
     */
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The hole's radius in percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSets().get(0);
        float total = 0f;
        for (Entry e : set.getYVals()) {
            total += Math.abs(e.getVal());
        }
        float radius = Math.min(area.width(), area.height()) / 2f;
        float cx = area.centerX();
        float cy = area.centerY();
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        // A ring is a stroke along the middle circle, as wide as the ring.
        float mid = (radius + inner) / 2f;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(radius - inner);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getYVals().get(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getVal()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2f, Math.max(sweep - set.getSliceSpace(), 0f), false, mPaint);
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f && sweep > 0f) {
                float value = usePercentValues ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                String text = mData.getValueFormatter() != null
                        ? mData.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                double middle = Math.toRadians(angle + sweep / 2f);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + (float) (mid * Math.cos(middle)), cy + (float) (mid * Math.sin(middle)), mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(radius - inner);
            }
            angle += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (drawHole) {
            mPaint.setColor(transparentCircleColor);
            mPaint.setAlpha(transparentCircleAlpha);
            float ring = radius * transparentCircleRadius / 100f;
            if (ring > inner) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(ring - inner);
                canvas.drawCircle(cx, cy, (ring + inner) / 2f, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
            mPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, mPaint);
        }
        if (drawHole && drawCenterText && centerText != null) {
            mPaint.setColor(centerTextColor);
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText, cx, cy, mPaint);
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSets().get(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(i < mData.getXVals().size() ? mData.getXVals().get(i) : "");
            colors.add(set.getColor(i));
        }
    }
}
