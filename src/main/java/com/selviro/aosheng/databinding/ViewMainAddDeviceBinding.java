/*
 * Binds the view_main_add_device layout, which needs no child lookups: the binding holds only its
 * ConstraintLayout root, reached through inflate or bind and returned by getRoot.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selviro.aosheng.R;

public final class ViewMainAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMainAddDeviceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the inflate overload above, attaching is left to addView, so that bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_main_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainAddDeviceBinding bind(@NonNull View rootView) {
    // Explicit check because no lookups run here. Casting null to ConstraintLayout succeeds, so
    // without this check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMainAddDeviceBinding((ConstraintLayout) rootView);
  }
}
