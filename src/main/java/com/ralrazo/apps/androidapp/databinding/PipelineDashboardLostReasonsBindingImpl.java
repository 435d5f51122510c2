/*
 * Binds one pipeline dashboard entry to a row layout by copying the model's name, target alias,
 * expected revenue and expected target into text views. Setting a model or invalidating records a
 * bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes
 * and clears those bits, and writes to the views only when the model bit or the invalidate-all bit
 * is set. The setting and listener are stored but never read here.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PipelineDashboardLostReasonsBindingImpl extends PipelineDashboardLostReasonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PipelineDashboardLostReasonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 6 bound views into an array indexed 0 to 5; no included
        // layouts or id-only views are declared, hence the two nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PipelineDashboardLostReasonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3, 5 and 4 go to the superclass; indices 0 and 2 stay in this class as the
        // root layout and the view that receives the "Expected" caption.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views during lookup are cleared now that each view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tStatus.setTag(null);
        this.tvExpecetedRevenue.setTag(null);
        this.tvTarget.setTag(null);
        this.txtTarget.setTag(null);
        // setRootTag links this binding to its root view; invalidateAll then schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x8 alone is enough: executeBindings tests the mask
                // 0x9, so 0x8 & 0x9 = 8 forces every view to be written even when no model is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable belongs to another
        // layout.
        boolean variableSet = true;
        // Variable ids: 3 = model, 5 = setting, 2 = listener
        if (3 == variableId) {
            setModel((com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry) variable);
        }
        else if (5 == variableId) {
            setSetting((com.ralrazo.apps.androidapp.CustomerSetting) variable);
        }
        else if (2 == variableId) {
            setListener((com.ralrazo.apps.androidapp.interfaces.GridViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry Model) {
        // The field is written before the lock and the dirty bit inside it;
        // notifyPropertyChanged(3) uses the same id as setVariable's model branch.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSetting(@Nullable com.ralrazo.apps.androidapp.CustomerSetting Setting) {
        // Only stores the value: no dirty bit is set and executeBindings never reads it, so the
        // views do not change.
        this.mSetting = Setting;
    }
    @Override
    public void setListener(@Nullable com.ralrazo.apps.androidapp.interfaces.GridViewListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: both doubles stay 0.0 and the strings stay
        // null, so the views show the name and alias as null and the numbers as zero.
        double modelExpectedRevenue = 0.0;
        java.lang.String modelName = null;
        double modelExpectedTarget = 0.0;
        com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry model = mModel;
        java.lang.String androidxDatabindingEmptyString = null;
        java.lang.String modelTargetAlias = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model the caption is still built below, and Java's concatenation
                // turns the null alias into the text Expected null.
                if (model != null) {
                    // read model.expectedRevenue
                    modelExpectedRevenue = model.getExpectedRevenue();
                    // read model.name
                    modelName = model.getName();
                    // read model.expectedTarget
                    modelExpectedTarget = model.getExpectedTarget();
                    // read model.targetAlias
                    modelTargetAlias = model.getTargetAlias();
                }


                // read ("Expected ") + (model.targetAlias)
                androidxDatabindingEmptyString = ("Expected ") + (modelTargetAlias);
        }
        // Same mask as above, so the views are written exactly when the values were just read; for
        // example flags 0x1 from setModel give 0x1 & 0x9 = 1.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tStatus, modelName);
            // Revenue goes through the currency adapter and the target through the double adapter,
            // so their formatting is decided in BindingAdapters.
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindCurrency(this.tvExpecetedRevenue, modelExpectedRevenue);
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindDouble(this.tvTarget, modelExpectedTarget);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTarget, modelTargetAlias);
        }
    }
    // dirty flags: 0x1L model, 0x8L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
