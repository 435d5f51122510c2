package com.ralrazo.apps.androidapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ralrazo.apps.androidapp.activities.MainActivity;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.util.Utility;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Plots the rep's sales as a line chart with one point per day from the target start. Days without
 * a sale get a zero-value point.
 */
public class SalesTrendActivity extends BaseActivity {
    /**
     * Static inputs, set before this activity starts.
     */
    public static SalesRepTargetPojo currentTarget;
    public static List<SalesRepSaleEntity> salesRepSalesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LineChart chart = new LineChart(this);
        setContentView(chart);
        ArrayList<Entry> valsComp1 = new ArrayList<>();
        List<String> xAxisValues = new ArrayList<>();
        // When no sales list is set, the chart receives an empty data set.
        if (salesRepSalesList != null){
            SalesRep salesRep= new SalesRep(this);
            SalesTrendEntity salesTrendEntity =  salesRep.getSalesTrend(salesRepSalesList);
            // DATE FILTERING FOR THE X AXIS
            List<Date> dotDates = new ArrayList<>();
            Date tDateStart = null;
            try {
                // The end date is parsed only so that an unparsable value also closes the screen.
                tDateStart = Utility.parseDateInDayMonthYear(currentTarget.StartDate);
                Utility.parseDateInDayMonthYear(currentTarget.EndDate);
            } catch (ParseException ee) {
                Utility.showToasty(this,"Invalid target dates.");
                finish();
                return;
            }

            // The x-index of the next entry. It always equals valsComp1.size().
            int counter = 0;
            for(SalesTrendValueEntity salesTrendFigure : salesTrendEntity.trendValues){
                Date dotDate;
                try {
                    // Trend points whose key is not a day-month-year date are dropped.
                    dotDate = Utility.parseDateInDayMonthYear(salesTrendFigure.key);
                } catch (ParseException ee) {
                    continue;
                }

                int daysBetweenTrendAndStart,daysBetweenTrendAndLast;
                Date lastSavedDotDate;
                // The first point's gap is measured from the target start date, later gaps from
                // the previous plotted date. The start date is itself a filler, so a first sale 3
                // days after it gets three zero points; for later points, subtracting one leaves
                // the number of empty days in between, e.g. a day count of 3 inserts two.
                if(dotDates.isEmpty()){
                    lastSavedDotDate = tDateStart;
                    daysBetweenTrendAndStart = Utility.getDaysBetweenDates(tDateStart,dotDate);
                }else{
                    lastSavedDotDate = dotDates.get(dotDates.size() - 1);
                    daysBetweenTrendAndLast = Utility.getDaysBetweenDates(lastSavedDotDate,dotDate);
                    daysBetweenTrendAndStart = daysBetweenTrendAndLast;
                    daysBetweenTrendAndStart--;
                }

                // THERE IS A DIFFERENCE BIGGER THAN ONE DAY SO PUT 0 IN ALL THOSE DAYS
                if(daysBetweenTrendAndStart >= 1) {
                    for (int i = 1; i <= daysBetweenTrendAndStart;i++){
                        Utility.addDaysToDate(lastSavedDotDate,1);
                        // The first filler point is the target start date itself. Each later
                        // filler is one day after the last plotted date.
                        if(dotDates.isEmpty()){
                            dotDates.add(tDateStart);
                            valsComp1.add(new Entry(0, counter));
                            xAxisValues.add(Utility.formatDateToDayLongMonthYear(lastSavedDotDate));
                            counter++;
                        }else{
                            Date nextDotDate = Utility.addDaysToDate(dotDates.get(dotDates.size() - 1),1);
                            dotDates.add(nextDotDate);
                            valsComp1.add(new Entry(0, counter));
                            xAxisValues.add(Utility.formatDateToDayLongMonthYear(nextDotDate));
                            counter++;
                        }
                    }
                }


                // The real point follows its fillers. Its label is the raw key, while filler
                // labels are reformatted as day, long month, year.
                valsComp1.add(new Entry(salesTrendFigure.value, counter));
                xAxisValues.add(salesTrendFigure.key);
                dotDates.add(dotDate);
                counter++;
            }
        }


        // The built date labels, one per entry, so every Entry x-index has a matching x value.
        String[] xvalues = xAxisValues.toArray(new String[0]);

        LineDataSet setComp1 = new LineDataSet(valsComp1, "Sale Value");
        setComp1.setColors(ColorTemplate.COLORFUL_COLORS);


        LineData data = new LineData(xvalues, setComp1);
        chart.setData(data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.home) {
            goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goHome(){
        Intent i = new Intent(SalesTrendActivity.this,MainActivity.class);
        startActivity(i);
    }
}
