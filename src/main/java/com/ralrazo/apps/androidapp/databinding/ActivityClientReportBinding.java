/*
 * Binds the client report screen layout to typed view fields: a category picker, a report text
 * input, scan and save controls, a preview image and status text. Both inflate methods build the
 * tree from the report layout resource and forward its root to bind. bind resolves twelve child
 * ids in the order written and casts the root for the layout field. It returns an instance only
 * when every id is found; otherwise it throws, naming the first missing id. A layout edit that
 * drops or renames any of these ids therefore fails when the screen is first bound.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityClientReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner categories;

  @NonNull
  public final TextView categorylabel;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final Button finishSubmissions;

  /**
   * This is the same object as the root. bind casts rather than looks it up, so no id check guards
   * it.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Looked up by its own id, separately from reportinfoTIL. bind does not derive the edit text
   * from its surrounding layout or the reverse.
   */
  @NonNull
  public final TextInputEditText reportinfo;

  @NonNull
  public final TextInputLayout reportinfoTIL;

  @NonNull
  public final Button saveReportButton;

  @NonNull
  public final Button scanFile;

  @NonNull
  public final ImageView scanPreview;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final LinearLayout uploadbuttonscontainer;

  private ActivityClientReportBinding(@NonNull LinearLayout rootView, @NonNull Spinner categories,
      @NonNull TextView categorylabel, @NonNull TextView clientname,
      @NonNull Button finishSubmissions, @NonNull LinearLayout layout,
      @NonNull TextInputEditText reportinfo, @NonNull TextInputLayout reportinfoTIL,
      @NonNull Button saveReportButton, @NonNull Button scanFile, @NonNull ImageView scanPreview,
      @NonNull TextView status, @NonNull LinearLayout topbar,
      @NonNull LinearLayout uploadbuttonscontainer) {
    this.rootView = rootView;
    this.categories = categories;
    this.categorylabel = categorylabel;
    this.clientname = clientname;
    this.finishSubmissions = finishSubmissions;
    this.layout = layout;
    this.reportinfo = reportinfo;
    this.reportinfoTIL = reportinfoTIL;
    this.saveReportButton = saveReportButton;
    this.scanFile = scanFile;
    this.scanPreview = scanPreview;
    this.status = status;
    this.topbar = topbar;
    this.uploadbuttonscontainer = uploadbuttonscontainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, which bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_client_report, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientReportBinding bind(@NonNull View rootView) {
    // Each required view's id is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order written. If both status and topbar are missing, the exception
      // names status, because it is checked first.
      id = R.id.categories;
      Spinner categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categorylabel;
      TextView categorylabel = ViewBindings.findChildViewById(rootView, id);
      if (categorylabel == null) {
        break missingId;
      }

      id = R.id.clientname;
      TextView clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.finishSubmissions;
      Button finishSubmissions = ViewBindings.findChildViewById(rootView, id);
      if (finishSubmissions == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // only if the four ids above were found; otherwise the missing-id exception is raised first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.reportinfo;
      TextInputEditText reportinfo = ViewBindings.findChildViewById(rootView, id);
      if (reportinfo == null) {
        break missingId;
      }

      id = R.id.reportinfoTIL;
      TextInputLayout reportinfoTIL = ViewBindings.findChildViewById(rootView, id);
      if (reportinfoTIL == null) {
        break missingId;
      }

      id = R.id.saveReportButton;
      Button saveReportButton = ViewBindings.findChildViewById(rootView, id);
      if (saveReportButton == null) {
        break missingId;
      }

      id = R.id.scanFile;
      Button scanFile = ViewBindings.findChildViewById(rootView, id);
      if (scanFile == null) {
        break missingId;
      }

      id = R.id.scanPreview;
      ImageView scanPreview = ViewBindings.findChildViewById(rootView, id);
      if (scanPreview == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.uploadbuttonscontainer;
      LinearLayout uploadbuttonscontainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadbuttonscontainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. The earlier cast already proved it is a
      // LinearLayout, so this one cannot fail.
      return new ActivityClientReportBinding((LinearLayout) rootView, categories, categorylabel,
          clientname, finishSubmissions, layout, reportinfo, reportinfoTIL, saveReportButton,
          scanFile, scanPreview, status, topbar, uploadbuttonscontainer);
    }
    // getResourceName turns the failed id into a package:type/name string, for example
    // com.ralrazo.apps.androidapp:id/scanFile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
