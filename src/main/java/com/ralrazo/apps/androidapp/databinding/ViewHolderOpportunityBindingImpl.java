package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.generated.callback.OnClickListener;

/**
 * Binds an OpportunityEntity to eight text views of an opportunity row and sends row clicks to a
 * GridViewListener. The alias variable is only stored. The flag mapping at the end lists what
 * each dirty bit means.
 */
public class ViewHolderOpportunityBindingImpl extends ViewHolderOpportunityBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ViewHolderOpportunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 tagged views: the row (slot 0) and eight texts (binding_1 to binding_8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHolderOpportunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Variable ids: 1 = alias, 3 = model, 2 = listener
        if (1 == variableId) {
            setAlias((com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixViewModel) variable);
        }
        else if (3 == variableId) {
            setModel((com.ralrazo.apps.androidapp.OpportunityEntity) variable);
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
    public void setAlias(@Nullable com.ralrazo.apps.androidapp.activities.opportunities.OpportunitiesMatrixViewModel Alias) {
        // No view reads the alias, so it is only stored.
        this.mAlias = Alias;
    }
    @Override
    public void setModel(@Nullable com.ralrazo.apps.androidapp.OpportunityEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.ralrazo.apps.androidapp.interfaces.GridViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Clicks read mListener when they happen, so this bit changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelClientName = null;
        java.lang.String modelSalesStage = null;
        java.lang.String modelOpportunityType = null;
        java.lang.String modelEstimatedValue = null;
        java.lang.String modelTargetAlias = null;
        java.lang.String estModelTargetAlias = null;
        java.lang.String modelTarget = null;
        java.lang.String modelClosureDate = null;
        java.lang.String modelStatus = null;
        com.ralrazo.apps.androidapp.OpportunityEntity model = mModel;

        // 0xA covers a new model or a full rebind. A listener-only change skips every read below.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null model every field stays null, so the views get null text.
                if (model != null) {
                    // read model.clientName
                    modelClientName = model.clientName;
                    // read model.salesStage
                    modelSalesStage = model.salesStage;
                    // read model.opportunityType
                    modelOpportunityType = model.opportunityType;
                    // read model.estimatedValue
                    modelEstimatedValue = model.estimatedValue;
                    // read model.targetAlias
                    modelTargetAlias = model.targetAlias;
                    // read model.target
                    modelTarget = model.target;
                    // read model.closureDate
                    modelClosureDate = model.closureDate;
                    // read model.status
                    modelStatus = model.getStatus();
                }

                // read ("Est. ") + (model.targetAlias)
                estModelTargetAlias = ("Est. ") + (modelTargetAlias);
        }
        // The click listener is attached only on a full rebind, because mCallback3 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelClientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSalesStage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelOpportunityType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelEstimatedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, estModelTargetAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelTarget);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelClosureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelStatus);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback3;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /**
         * Reads the current model and listener when the click happens. Without a listener the
         * click is dropped.
         */
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // model
            com.ralrazo.apps.androidapp.OpportunityEntity model = mModel;
            // listener
            com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;
            // listener.onGridItemClicked(model, callbackArg_0)
            boolean listenerIsNull = listener != null;
            if (listenerIsNull) {



                listener.onGridItemClicked(model, callbackArg_0);
            }
        }
    /* flag mapping
        flag 0 (0x1L): alias
        flag 1 (0x2L): model
        flag 2 (0x4L): listener
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
