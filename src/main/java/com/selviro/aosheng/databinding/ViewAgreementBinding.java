/*
 * Binds the view_agreement layout: a LinearLayout root with a required CheckBox and TextView
 * exposed as public final fields. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, then hand it to bind. bind finds both children and builds the
 * binding, or throws a NullPointerException naming the missing ID.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.aosheng.R;

public final class ViewAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox protocolChecked;

  @NonNull
  public final TextView protocolText;

  private ViewAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox protocolChecked, @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.protocolChecked = protocolChecked;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; the parent, if any, only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // protocolChecked is looked up first, so if both children are missing, only
    // R.id.protocolChecked appears in the message.
    missingId: {
      id = R.id.protocolChecked;
      CheckBox protocolChecked = ViewBindings.findChildViewById(rootView, id);
      if (protocolChecked == null) {
        break missingId;
      }

      id = R.id.protocolText;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ViewAgreementBinding((LinearLayout) rootView, protocolChecked, protocolText);
    }
    // Reached only by a break, with id set to the ID that was not found, which getResourceName
    // turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
