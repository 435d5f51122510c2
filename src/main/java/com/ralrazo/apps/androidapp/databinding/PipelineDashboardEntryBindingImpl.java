/*
 * Fills one pipeline dashboard row from two variables and forwards clicks on the row to a third.
 * Each setter stores its variable, sets that variable's dirty bit, announces the change and
 * schedules a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views those bits feed. Model bits drive the title, the four progress bars with their
 * counts, and the revenue and target texts; setting bits drive the two column names. The click
 * callback is built once in the constructor and reads the model and listener only when the row is
 * clicked, so replacing them never needs a new listener.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrazo.apps.androidapp.generated.callback.OnClickListener;

/**
 * Data binding for a pipeline dashboard row (one stage or type). The model fills the title, the
 * open, won, lost and rejected counts with their progress bars, and the expected revenue and
 * target; the setting names the won and lost columns. Row clicks go to the listener.
 */
public class PipelineDashboardEntryBindingImpl extends PipelineDashboardEntryBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because every bound view carries a binding tag and mapBindings
        // places it by that tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N. From executeBindings: 1 is the title, 2 and 3 the open bar
     * and count, 4 to 6 the won name, bar and count, 7 to 9 the lost name, bar and count, 10 and
     * 11 the rejected bar and count, 12 the revenue, 13 the target label and 14 the target value.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;

    public PipelineDashboardEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 tagged views: the row (slot 0) and binding_1 to binding_14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PipelineDashboardEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; each view below is
        // cleared the same way right after its cast.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Runs after mCallback5 is assigned, so the full-rebind pass that attaches the callback
        // never sees null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. executeBindings tests it in the masks 0x9, 0xA and
                // 0x8, so every view and the click listener are set even when no variable has been
                // given.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // mDirtyFlags starts with every bit set, so a binding is reported pending from
                // construction until its first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // false is returned for an id this layout does not declare, so the caller can tell the
        // variable was not taken; a value of the wrong type throws ClassCastException at its cast.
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
        // Null is allowed. The 0x1 bit makes the next pass refresh only the model-driven views;
        // the column names are skipped unless their own bit is also set.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the model's variable id, the same one setVariable tests.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSetting(@Nullable com.ralrazo.apps.androidapp.CustomerSetting Setting) {
        // A null setting is allowed; the next pass then hands null to both column-name texts.
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        // No observable fields are watched, so no change ever triggers a rebind through this path.
        return false;
    }

    /**
     * Runs on the rebind that requestRebind schedules, and the dirty bits decide which of the
     * blocks below run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: after setModel alone, dirtyFlags is 0x1; 0x1 & 0x9 is nonzero, so the model
            // views update, while 0x1 & 0xA and 0x1 & 0x8 are 0, so the column names and the click
            // listener are left as they are. If a setter runs after this snapshot, its bit stays
            // in mDirtyFlags and its own requestRebind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double modelOpenRatio = 0.0;
        java.lang.String modelOpenStr = null;
        double modelWonRatio = 0.0;
        java.lang.String modelWonStr = null;
        double modelLostRatio = 0.0;
        java.lang.String modelLostStr = null;
        double modelRejectedRatio = 0.0;
        java.lang.String modelRejectedStr = null;
        double modelExpectedRevenue = 0.0;
        java.lang.String modelTargetAlias = null;
        java.lang.String expectedModelTargetAlias = null;
        double modelExpectedTarget = 0.0;
        java.lang.String settingClosedWonAlias = null;
        java.lang.String settingClosedLostAlias = null;
        // The fields are read once into locals, so the whole pass uses one model and one setting
        // even if a setter replaces them meanwhile.
        com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry model = mModel;
        com.ralrazo.apps.androidapp.CustomerSetting setting = mSetting;

        // 0x9 is the model bit 0x1 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the numbers stay 0.0 and the strings stay null.
                if (model != null) {
                    // read model.openRatio
                    modelOpenRatio = model.getOpenRatio();
                    // read model.openStr()
                    modelOpenStr = model.openStr();
                    // read model.wonRatio
                    modelWonRatio = model.getWonRatio();
                    // read model.wonStr()
                    modelWonStr = model.wonStr();
                    // read model.lostRatio
                    modelLostRatio = model.getLostRatio();
                    // read model.lostStr()
                    modelLostStr = model.lostStr();
                    // read model.rejectedRatio
                    modelRejectedRatio = model.getRejectedRatio();
                    // read model.rejectedStr()
                    modelRejectedStr = model.rejectedStr();
                    // read model.expectedRevenue
                    modelExpectedRevenue = model.getExpectedRevenue();
                    // read model.targetAlias
                    modelTargetAlias = model.getTargetAlias();
                    // read model.expectedTarget
                    modelExpectedTarget = model.getExpectedTarget();
                }

                // read ("Expected ") + (model.targetAlias)
                expectedModelTargetAlias = ("Expected ") + (modelTargetAlias);
        }
        // 0xA is the setting bit 0x2 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // Without a setting, both aliases stay null and are passed as null to setText for
                // mboundView4 and mboundView7.
                if (setting != null) {
                    // read setting.closedWonAlias
                    settingClosedWonAlias = setting.closedWonAlias;
                    // read setting.closedLostAlias
                    settingClosedLostAlias = setting.closedLostAlias;
                }
        }
        // The click listener is attached only on a full rebind, because mCallback5 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // bindOps reads the item itself, so the title is only written once a model is set.
            if (model != null) {
                // bindOps receives the whole model rather than a single value.
                com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindOps(this.mboundView1, model);
            }
            // Each ratio goes to its bar as a double and each count string to the text beside it;
            // with no model, every bar gets 0.0.
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindProgress(this.mboundView2, modelOpenRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelOpenStr);
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindProgress(this.mboundView5, modelWonRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelWonStr);
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindProgress(this.mboundView8, modelLostRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelLostStr);
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindProgress(this.mboundView10, modelRejectedRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelRejectedStr);
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindCurrency(this.mboundView12, modelExpectedRevenue);
            // With no model, modelTargetAlias is null, and Java string concatenation makes this
            // label Expected null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, expectedModelTargetAlias);
            com.ralrazo.apps.androidapp.adapters.BindingAdapters.bindDouble(this.mboundView14, modelExpectedTarget);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs for the setting bit 0x2 or the full-rebind bit 0x8, so a model-only change
            // leaves these two texts untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, settingClosedWonAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, settingClosedLostAlias);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback5;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /**
         * Reads the current model and listener when the click happens. Without a listener the
         * click is dropped.
         */
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // model
            com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard.MobilePipelineDashboardDataItemEntry model = mModel;
            // listener
            com.ralrazo.apps.androidapp.interfaces.GridViewListener listener = mListener;
            // listener.onGridItemClicked(model, callbackArg_0)
            boolean listenerIsNull = listener != null;
            // The call is made only when a listener is set; the model passed to it may still be
            // null.
            if (listenerIsNull) {



                // The clicked view arrives as callbackArg_0 and is passed on unchanged; sourceId
                // is not read, because this binding has a single callback.
                listener.onGridItemClicked(model, callbackArg_0);
            }
        }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): setting
        flag 2 (0x4L): listener
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
