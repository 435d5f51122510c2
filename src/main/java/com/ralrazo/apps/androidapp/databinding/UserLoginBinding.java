/*
 * Binds the user_login layout to typed fields: login and password inputs, an accept checkbox, a
 * login button, and three text views for a label, an error and a privacy link. Both inflate
 * overloads hand the inflated root to bind, which looks up seven children by id in order and
 * throws on the first one missing. The root LinearLayout is taken directly and stored both as
 * rootView and as the public layout field.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class UserLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final MaterialCheckBox checkBoxAccept;

  @NonNull
  public final TextView errorLabel;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextInputEditText txtLogin;

  @NonNull
  public final TextInputEditText txtPassword;

  private UserLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull MaterialCheckBox checkBoxAccept, @NonNull TextView errorLabel,
      @NonNull LinearLayout layout, @NonNull TextView loginLabel, @NonNull TextView privacyLink,
      @NonNull TextInputEditText txtLogin, @NonNull TextInputEditText txtPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBoxAccept = checkBoxAccept;
    this.errorLabel = errorLabel;
    this.layout = layout;
    this.loginLabel = loginLabel;
    this.privacyLink = privacyLink;
    this.txtLogin = txtLogin;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.user_login, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, which is then reported by resource name.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBoxAccept;
      MaterialCheckBox checkBoxAccept = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAccept == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so id is not changed and this step is never
      // reported missing. A root of another type fails here with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.loginLabel;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.privacyLink;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextInputEditText txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // Both rootView and layout receive the same LinearLayout instance.
      return new UserLoginBinding((LinearLayout) rootView, btnLogin, checkBoxAccept, errorLabel,
          layout, loginLabel, privacyLink, txtLogin, txtPassword);
    }
    // Names the first view not found. For example, if errorLabel is missing, id is
    // R.id.errorLabel, the layout cast is never reached, and loginLabel and the later views are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
