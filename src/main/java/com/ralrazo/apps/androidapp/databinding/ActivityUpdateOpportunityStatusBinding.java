/*
 * Declares typed view fields and a view-model slot for the activity_update_opportunity_status
 * layout, on top of the data-binding runtime. A concrete subclass maps the inflated tree into an
 * array and passes each view to the protected constructor, which only stores them. The static
 * inflate and bind factories never construct this class themselves. They ask ViewDataBinding to
 * inflate or bind the layout resource, and the runtime supplies the binding object, which is then
 * cast to this type. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads or the runtime.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.activities.update_opportunity_status.UpdateOpportunityStatusViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityUpdateOpportunityStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button attachFilesButton;

  @NonNull
  public final TextView attachFilesLabel;

  @NonNull
  public final RecyclerView attachedFiles;

  @NonNull
  public final LinearLayout attachedFilesEmpty;

  @NonNull
  public final Spinner clientcontact;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final TextView closureDate;

  @NonNull
  public final Button closureDatePicker;

  @NonNull
  public final TextView contactlabel;

  @NonNull
  public final TextInputEditText details;

  @NonNull
  public final TextView detailslabel;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView estclosuredatelabel;

  @NonNull
  public final Spinner opportunitytype;

  @NonNull
  public final TextView opportunitytypelabel;

  @NonNull
  public final TextView salesStageReasonLabel;

  @NonNull
  public final Spinner salesStageReasons;

  @NonNull
  public final TextView salesstagelabel;

  @NonNull
  public final Spinner salesstages;

  @NonNull
  public final TextInputEditText salevalue;

  @NonNull
  public final Button savestatus;

  @NonNull
  public final Button scanFiles;

  /**
   * Unlike the other views, this is the layout's root, slot 0 in the subclass's binding array, not
   * a child found by ID.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner status;

  @NonNull
  public final TextView statuslabel;

  @NonNull
  public final TextInputEditText targetValueEditText;

  @NonNull
  public final TextInputLayout targetValueTIL;

  @Bindable
  protected UpdateOpportunityStatusViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and the
   * subclass passes 0. Each view argument is stored as given, in this parameter order, which the
   * subclass must match when it picks slots from its array.
   */
  protected ActivityUpdateOpportunityStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button attachFilesButton, TextView attachFilesLabel,
      RecyclerView attachedFiles, LinearLayout attachedFilesEmpty, Spinner clientcontact,
      TextView clientname, TextView closureDate, Button closureDatePicker, TextView contactlabel,
      TextInputEditText details, TextView detailslabel, TextView error, TextView estclosuredatelabel,
      Spinner opportunitytype, TextView opportunitytypelabel, TextView salesStageReasonLabel,
      Spinner salesStageReasons, TextView salesstagelabel, Spinner salesstages,
      TextInputEditText salevalue, Button savestatus, Button scanFiles, ScrollView scroll,
      Spinner status, TextView statuslabel, TextInputEditText targetValueEditText,
      TextInputLayout targetValueTIL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachFilesButton = attachFilesButton;
    this.attachFilesLabel = attachFilesLabel;
    this.attachedFiles = attachedFiles;
    this.attachedFilesEmpty = attachedFilesEmpty;
    this.clientcontact = clientcontact;
    this.clientname = clientname;
    this.closureDate = closureDate;
    this.closureDatePicker = closureDatePicker;
    this.contactlabel = contactlabel;
    this.details = details;
    this.detailslabel = detailslabel;
    this.error = error;
    this.estclosuredatelabel = estclosuredatelabel;
    this.opportunitytype = opportunitytype;
    this.opportunitytypelabel = opportunitytypelabel;
    this.salesStageReasonLabel = salesStageReasonLabel;
    this.salesStageReasons = salesStageReasons;
    this.salesstagelabel = salesstagelabel;
    this.salesstages = salesstages;
    this.salevalue = salevalue;
    this.savestatus = savestatus;
    this.scanFiles = scanFiles;
    this.scroll = scroll;
    this.status = status;
    this.statuslabel = statuslabel;
    this.targetValueEditText = targetValueEditText;
    this.targetValueTIL = targetValueTIL;
  }

  /**
   * This is abstract so the concrete subclass decides what setting the model does. getViewModel
   * below just returns the stored field, which may be null.
   */
  public abstract void setViewModel(@Nullable UpdateOpportunityStatusViewModel viewModel);

  @Nullable
  public UpdateOpportunityStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdateOpportunityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateOpportunityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource, attaching it to root only when attachToRoot is
    // true, and returns the binding the runtime creates for that layout, cast here to this type.
    return ViewDataBinding.<ActivityUpdateOpportunityStatusBinding>inflateInternal(inflater, R.layout.activity_update_opportunity_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateOpportunityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The root-less form inflates unattached, like passing a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateOpportunityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateOpportunityStatusBinding>inflateInternal(inflater, R.layout.activity_update_opportunity_status, null, false, component);
  }

  @NonNull
  public static ActivityUpdateOpportunityStatusBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateOpportunityStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for this layout ID and builds it on the
    // existing view. The view should be the root inflated from this layout for the cast to hold.
    return (ActivityUpdateOpportunityStatusBinding)bind(component, view, R.layout.activity_update_opportunity_status);
  }
}
