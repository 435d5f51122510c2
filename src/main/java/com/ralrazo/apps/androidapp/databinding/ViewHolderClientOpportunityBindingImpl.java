/*
 * Fills one opportunity item view from an OpportunityEntity and forwards clicks on its root to a
 * GridViewListener. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object's lock and rewrites only the
 * views those bits cover, as the flag mapping at the end lists. The root's click listener is
 * installed once, on the full-rebind pass, and reads the current model and listener when a click
 * happens, so a listener change needs no view update.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.generated.callback.OnClickListener;

public class ViewHolderClientOpportunityBindingImpl extends ViewHolderClientOpportunityBinding implements OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView9;

    public ViewHolderClientOpportunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 10 views by index, with no includes or id map; index 0 is the root
        // and indexes 1 to 9 are the TextViews that executeBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewHolderClientOpportunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to track.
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The first pass is scheduled here; invalidateAll replaces the all-ones initial flags with
        // the full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet executeBindings tests 0x5 for the texts, so a full rebind
                // both refreshes every text and installs the click listener.
                mDirtyFlags = 0x4L;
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
        // Id 3 goes to setModel and 2 to setListener, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable, and a value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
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

    public void setModel(@Nullable com.ralrazo.apps.androidapp.OpportunityEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: after setModel alone the flags are 0x1; 0x1 & 0x5 is nonzero, so all nine
            // texts are rewritten, while 0x1 & 0x4 is zero, so the click listener is left in
            // place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ralrazo.apps.androidapp.interfaces.GridViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: after setListener alone the flags are 0x2, which matches neither the 0x5
            // test nor the 0x4 test, so no view changes and the new listener is read only when a
            // click happens.
            mDirtyFlags |= 0x2L;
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
        // The copy and clear happen together under the lock, so a setter that runs during this
        // pass sets fresh bits and schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateEdited = null;
        java.lang.String modelClientContactName = null;
        java.lang.String modelSalesStage = null;
        java.lang.String modelOpportunityType = null;
        com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;
        java.lang.String modelEstimatedValue = null;
        java.lang.String modelDatePlaced = null;
        com.ralrazo.apps.androidapp.OpportunityEntity model = mModel;
        java.lang.String modelDetails = null;
        java.lang.String modelTarget = null;
        java.lang.String modelClosureDate = null;
        java.lang.String modelTargetAlias = null;
        java.lang.String estModelTargetAlias = null;
        java.lang.String modelTargetToString = null;
        boolean modelDatePlacedJavaLangObjectNull = false;

        // With a null model every field stays null and each TextView gets null text, except the
        // alias view below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.clientContactName
                    modelClientContactName = model.clientContactName;
                    // read model.salesStage
                    modelSalesStage = model.salesStage;
                    // read model.opportunityType
                    modelOpportunityType = model.opportunityType;
                    // read model.estimatedValue
                    modelEstimatedValue = model.estimatedValue;
                    // read model.datePlaced
                    modelDatePlaced = model.datePlaced;
                    // read model.details
                    modelDetails = model.details;
                    // read model.target
                    modelTarget = model.target;
                    // read model.closureDate
                    modelClosureDate = model.closureDate;
                    // read model.targetAlias
                    modelTargetAlias = model.targetAlias;
                }


                // read model.datePlaced == null
                modelDatePlacedJavaLangObjectNull = (modelDatePlaced) == (null);
                // The bits 0x8 and 0x10 exist only in this local copy and pick the date branch: a
                // null datePlaced sets 0x10, the next block reads dateEdited, and view 7 shows it.
                if (modelDatePlacedJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read ("Est. ") + (model.targetAlias)
                estModelTargetAlias = ("Est. ") + (modelTargetAlias);
                // For a String, toString returns the same text; the null check keeps a null target
                // from throwing, and null is then passed on to the view.
                if (modelTarget != null) {
                    // read model.target.toString()
                    modelTargetToString = modelTarget.toString();
                }
        }
        // model.dateEdited is only needed when model.datePlaced is null
        if ((dirtyFlags & 0x10L) != 0) {

                if (model != null) {
                    // read model.dateEdited
                    modelDateEdited = model.dateEdited;
                }
        }

        java.lang.String modelDatePlacedJavaLangObjectNullModelDateEditedModelDatePlaced = null;
        if ((dirtyFlags & 0x5L) != 0) {

                // read model.datePlaced == null ? model.dateEdited : model.datePlaced
                modelDatePlacedJavaLangObjectNullModelDateEditedModelDatePlaced = ((modelDatePlacedJavaLangObjectNull) ? (modelDateEdited) : (modelDatePlaced));
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full rebind, so the same callback object stays on the root for
            // the life of the binding.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelClientContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSalesStage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelOpportunityType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelEstimatedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, estModelTargetAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelTargetToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelDatePlacedJavaLangObjectNullModelDateEditedModelDatePlaced);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelClosureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelDetails);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /**
         * The handler reads mModel and mListener when the click happens, not from the last pass,
         * so it sees the latest setter values. sourceId is not checked because the root is the
         * only clickable view. The listener receives the model, which may be null, and the clicked
         * view; with no listener set, the click is ignored.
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
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): model.datePlaced != null
        flag 4 (0x10L): model.datePlaced == null
    flag mapping end*/
}
