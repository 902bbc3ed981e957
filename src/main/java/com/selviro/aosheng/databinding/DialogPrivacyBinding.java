/*
 * Binds the privacy dialog layout, rooted in a ShapeConstraintLayout, to typed fields for its
 * priAgree, priCancel, priContent and priTitle text views and two plain View lines. The inflate
 * methods inflate the layout without attaching it, add it to a parent only on request, and pass it
 * to bind. bind checks the six children in a fixed order and calls the private constructor only
 * when all are present, otherwise throwing with the first missing id.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.selviro.aosheng.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView priAgree;

  @NonNull
  public final TextView priCancel;

  @NonNull
  public final TextView priContent;

  @NonNull
  public final TextView priTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private; bind passes it six views that already passed the null checks, so no field is null.
   */
  private DialogPrivacyBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView priAgree,
      @NonNull TextView priCancel, @NonNull TextView priContent, @NonNull TextView priTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.priAgree = priAgree;
    this.priCancel = priCancel;
    this.priContent = priContent;
    this.priTitle = priTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the dialog's own root is returned and then cast in bind.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it holding the id that was not found.
    int id;
    missingId: {
      id = R.id.priAgree;
      TextView priAgree = ViewBindings.findChildViewById(rootView, id);
      if (priAgree == null) {
        break missingId;
      }

      id = R.id.priCancel;
      TextView priCancel = ViewBindings.findChildViewById(rootView, id);
      if (priCancel == null) {
        break missingId;
      }

      id = R.id.priContent;
      TextView priContent = ViewBindings.findChildViewById(rootView, id);
      if (priContent == null) {
        break missingId;
      }

      id = R.id.priTitle;
      TextView priTitle = ViewBindings.findChildViewById(rootView, id);
      if (priTitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // viewLine1 and viewLine2 are typed as plain View, so any view class under these ids is
      // accepted.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ShapeConstraintLayout.
      return new DialogPrivacyBinding((ShapeConstraintLayout) rootView, priAgree, priCancel,
          priContent, priTitle, viewLine1, viewLine2);
    }
    // For example, if priContent and viewLine2 are both missing, the break at priContent comes
    // first, so only priContent's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
