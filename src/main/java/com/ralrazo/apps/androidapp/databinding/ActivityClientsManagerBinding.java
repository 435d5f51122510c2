/*
 * Binds a layout whose ConstraintLayout root holds a single fragment container, exposing that
 * container as a typed field. inflate builds the tree and passes its root to bind. bind returns an
 * instance only when the container id is found and otherwise throws, naming that id.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

public final class ActivityClientsManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentClientsContainer;

  private ActivityClientsManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentClientsContainer) {
    this.rootView = rootView;
    this.fragmentClientsContainer = fragmentClientsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated ConstraintLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_clients_manager, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientsManagerBinding bind(@NonNull View rootView) {
    // The required view's id is kept so it can be named in the exception if missing.
    int id;
    missingId: {
      id = R.id.fragmentClientsContainer;
      // A null result means the container id is absent below the root, and the break jumps to the
      // throw.
      FragmentContainerView fragmentClientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientsContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing container is reported before
      // a wrong root type.
      return new ActivityClientsManagerBinding((ConstraintLayout) rootView,
          fragmentClientsContainer);
    }
    // Only one id is looked up, so a failure here always names the fragment container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
