// Stand-in for MPAndroidChart (2.x API), which is not served; written for this project.
// Draws each entry as a bar in its x slot; several data sets share the slot side by side.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area) {
        float slot = area.width() / xCount();
        int sets = mData.getDataSetCount();
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets; s++) {
            BarDataSet set = mData.getDataSets().get(s);
            float width = slot * (1f - set.getBarSpacePercent() / 100f) / sets;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getYVals().get(i);
                float left = xPos(area, e.getXIndex()) - width * sets / 2f + s * width;
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, yPos(area, e.getVal()), left + width, yPos(area, 0f), mPaint);
            }
        }
    }
}
