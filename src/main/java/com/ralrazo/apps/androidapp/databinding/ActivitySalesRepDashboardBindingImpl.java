/*
 * Concrete binding for the dashboard layout. A static table maps 28 view ids to slots in a
 * 31-entry array, mapBindings fills that array from the view tree, and the private constructor
 * passes those slots to the parent constructor in its parameter order. Slots 0 to 2 are not in the
 * id table: the code treats slot 0 as the SwipeRefreshLayout root, slot 1 as a LinearLayout, and
 * slot 2 as the view of a nested ViewHolderErrorMessageBinding. No variables or observable fields
 * are declared, so the dirty-flag methods only record and clear whether a rebind is pending.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.R;

public class ActivitySalesRepDashboardBindingImpl extends ActivitySalesRepDashboardBinding  {

    /**
     * No included layouts are registered with mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, and mapBindings stores each view it
     * finds at that index. For example, R.id.barChart maps to 22, and the constructor casts
     * bindings[22] to BarChart.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.salesdashboard, 3);
        sViewsWithIds.put(R.id.daily, 4);
        sViewsWithIds.put(R.id.weekly, 5);
        sViewsWithIds.put(R.id.monthly, 6);
        sViewsWithIds.put(R.id.custom, 7);
        sViewsWithIds.put(R.id.startDateLayout, 8);
        sViewsWithIds.put(R.id.dateStart, 9);
        sViewsWithIds.put(R.id.endDateLayout, 10);
        sViewsWithIds.put(R.id.dateEnd, 11);
        sViewsWithIds.put(R.id.todayPercentage, 12);
        sViewsWithIds.put(R.id.todaySalesTotal, 13);
        sViewsWithIds.put(R.id.todayOrders, 14);
        sViewsWithIds.put(R.id.todayAppointments, 15);
        sViewsWithIds.put(R.id.todayIndicator, 16);
        sViewsWithIds.put(R.id.yesterdaysPercentage, 17);
        sViewsWithIds.put(R.id.yesterdaysSalesTotal, 18);
        sViewsWithIds.put(R.id.yesterdaysOrders, 19);
        sViewsWithIds.put(R.id.yesterdaysAppointments, 20);
        sViewsWithIds.put(R.id.yesterdayIndicator, 21);
        sViewsWithIds.put(R.id.barChart, 22);
        sViewsWithIds.put(R.id.lineChart, 23);
        sViewsWithIds.put(R.id.performanceCharts, 24);
        sViewsWithIds.put(R.id.leaderBoard, 25);
        sViewsWithIds.put(R.id.leaderBoardEmpty, 26);
        sViewsWithIds.put(R.id.leaderBoardEmptyVector, 27);
        sViewsWithIds.put(R.id.loading, 28);
        sViewsWithIds.put(R.id.loadingMessage, 29);
        sViewsWithIds.put(R.id.session, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Stays null when slot 2 holds no view; see the conditional bind in the constructor.
     */
    @Nullable
    private final com.ralrazo.apps.androidapp.databinding.ViewHolderErrorMessageBinding mboundView11;

    public ActivitySalesRepDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: slots 0 to 30, where 30 is the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySalesRepDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each index here must agree with
        // sViewsWithIds and with the parent's parameter order. For example, the first argument,
        // bindings[22], is the view registered under R.id.barChart, and bindings[0] is the root
        // passed as refresh.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[22]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (com.github.mikephil.charting.charts.LineChart) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Resets the view's tag once the view has been captured in a field.
        this.mboundView1.setTag(null);
        Object containedBinding0 = (Object) bindings[2];
        // The nested binding is created only when slot 2 holds a view, which matches the @Nullable
        // annotation on the field.
        this.mboundView11 = containedBinding0 != null ? com.ralrazo.apps.androidapp.databinding.ViewHolderErrorMessageBinding.bind((android.view.View) containedBinding0) : null;
        // Resets the root's tag for the same reason as mboundView1 above.
        this.refresh.setTag(null);
        // Stores this binding on the root view, so the data-binding utilities can find it from the
        // view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, because the layout has no variables whose changes
                // need separate tracking.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as set, whatever the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass; no view properties are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
