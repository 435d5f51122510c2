/*
 * Keeps one summary row's six text views and its click in step with a model and a listener. The
 * setters record what changed as bits in mDirtyFlags under the object's lock and ask for a rebind.
 * Later, executeBindings takes and clears those bits in one locked step and writes only the views
 * the bits call for. The constructor takes the seven tagged views from the inflated layout and
 * marks a full rebind, so the first pass also attaches the row's click listener. A click passes
 * through the OnClickListener wrapper to _internalCallbackOnClick, which reads the model and
 * listener fields as they stand at that moment.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.generated.callback.OnClickListener;

/**
 * Binds an OpportunitySummary (one stage or type) to six text views and sends row clicks to a
 * GridViewListener. The flag mapping at the end lists what each dirty bit means.
 */
public class ViewHolderOpportunitySummaryBindingImpl extends ViewHolderOpportunitySummaryBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds the seven views from their binding tags alone,
     * with no included layouts and no id lookups.
     */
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

    public ViewHolderOpportunitySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 tagged views: the row (slot 0) and six texts (binding_1 to binding_6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHolderOpportunitySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never has anything to handle.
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
        // Called after the child tags are cleared, it ties this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Must run after mCallback4 is created, because the full-rebind bit it sets is what makes
        // executeBindings attach that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone stands for everything: the 0x5
                // masks in executeBindings include it, so the model views are rewritten too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. For example, after setListener the 0x2 bit alone makes this
            // true, although no view will change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 3 = model, 2 = listener
        if (3 == variableId) {
            setModel((com.ralrazo.apps.androidapp.data.models.OpportunitySummary) variable);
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
    public void setModel(@Nullable com.ralrazo.apps.androidapp.data.models.OpportunitySummary Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.ralrazo.apps.androidapp.interfaces.GridViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Clicks read mListener when they happen, so this bit changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs while the views are
            // being written sets its bit again and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelClient = null;
        java.lang.Integer modelCount = null;
        java.lang.String stringValueOfModelCount = null;
        java.lang.Double modelEstValue = null;
        double safeUnboxModelEstValue = 0.0;
        java.lang.String modelTargetName = null;
        java.lang.String estModelTargetName = null;
        java.lang.Double modelEstTargetValue = null;
        double safeUnboxModelEstTargetValue = 0.0;
        com.ralrazo.apps.androidapp.data.models.OpportunitySummary model = mModel;

        // 0x5 means the model bit (0x1) or the full rebind (0x4). A listener-only change (0x2)
        // skips every model read.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the texts stay null and the numbers 0.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.client
                    modelClient = model.getClient();
                    // read model.count
                    modelCount = model.getCount();
                    // read model.estValue
                    modelEstValue = model.getEstValue();
                    // read model.targetName
                    modelTargetName = model.getTargetName();
                    // read model.estTargetValue
                    modelEstTargetValue = model.getEstTargetValue();
                }

                // read String.valueOf(model.count)
                stringValueOfModelCount = java.lang.String.valueOf(modelCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.estValue)
                safeUnboxModelEstValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEstValue);
                // read ("Est. ") + (model.targetName)
                estModelTargetName = ("Est. ") + (modelTargetName);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.estTargetValue)
                safeUnboxModelEstTargetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEstTargetValue);
        }
        // The click listener is attached only on a full rebind, because mCallback4 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        // Uses the same mask as the read block, so the locals are written only when they were just
        // computed from the model, never as their null or zero defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelClient);
            // String.valueOf on a null count gives the text "null". Likewise, a null target name
            // makes view 5 read "Est. null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfModelCount);
            // safeUnbox turns a missing estimate into 0.0, so bindCurrency and bindDouble always
            // receive a number. A model whose estValue is null shows whatever bindCurrency renders
            // for 0.0.
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindCurrency(this.mboundView4, safeUnboxModelEstValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, estModelTargetName);
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindDouble(this.mboundView6, safeUnboxModelEstTargetValue);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback4;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /**
         * Reads the current model and listener when the click happens. Without a listener the
         * click is dropped.
         */
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // model
            com.ralrazo.apps.androidapp.data.models.OpportunitySummary model = mModel;
            // listener
            com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;
            // listener.onGridItemClicked(model, callbackArg_0)
            boolean listenerIsNull = listener != null;
            // The flag holds true when a listener is set, so the call below only happens then.
            if (listenerIsNull) {



                // The model passed is whatever is set at click time, and it may be null. The
                // listener also gets the clicked row view.
                listener.onGridItemClicked(model, callbackArg_0);
            }
        }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
