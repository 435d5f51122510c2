/*
 * Static data-binding adapters that layouts call through custom attributes to set a RecyclerView
 * adapter, show a file name, format numbers and currency, label a pipeline entry and set a
 * progress value.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry;
import com.ralrazo.apps.androidapp.util.Utility;

public class BindingAdapters {

    @BindingAdapter("adapter")
    public static void recyclerAdapter(RecyclerView view, BindingRecyclerAdapter mAdapter) {
        view.setAdapter(mAdapter);
    }

    @BindingAdapter("android:fileName")
    public static void bindFileName(TextView view, String name) {
        // Shows only the part after the last slash, so "docs/2/report.pdf" shows "report.pdf"; a
        // name with no slash is shown whole.
        String[] segments = name.split("/");
        view.setText(segments[segments.length - 1]);
    }

    @BindingAdapter("android:doubleValue")
    public static void bindDouble(TextView view, double value) {
        view.setText(Utility.formatDouble(value));
    }

    @BindingAdapter("android:ops")
    public static void bindOps(TextView view, MobilePipelineDashboardDataItemEntry item) {
        // Sums the won, lost and open counts. A total of exactly 1 uses the alias as is, and any
        // other total, zero included, adds "s". For example, counts 2, 1 and 0 give a total of 3
        // and the plural form.
        double total = item.getWon() + item.getLost() + item.getOpen();
        view.setText(item.getName() + " (" + Utility.formatDouble(total) + (total != 1 ? " " + item.getTargetAlias() + "s)" : " " + item.getTargetAlias() + ")"));
    }

    @BindingAdapter("android:currencyValue")
    public static void bindCurrency(TextView view, double sp) {
        view.setText(Utility.formatCurrency(sp));
    }

    @BindingAdapter("android:progressValue")
    public static void bindProgress(ProgressBar bar, double p) {
        // The cast truncates, so 42.9 sets 42.
        bar.setProgress((int) p);
    }
}
