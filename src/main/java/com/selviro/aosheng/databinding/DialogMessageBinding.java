/*
 * Binds the message dialog layout, rooted in a ShapeLinearLayout, to typed fields for its msgBtn
 * and msgContent text views and its msgIcon image. Both inflate methods end in bind, which throws
 * on the first missing child, so a binding always carries three non-null views.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.aosheng.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView msgBtn;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final ImageView msgIcon;

  /**
   * Private; only bind calls it, after each of the three lookups returned a view.
   */
  private DialogMessageBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView msgBtn,
      @NonNull TextView msgContent, @NonNull ImageView msgIcon) {
    this.rootView = rootView;
    this.msgBtn = msgBtn;
    this.msgContent = msgContent;
    this.msgIcon = msgIcon;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root, which bind needs to cast.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Written before each lookup so the error path reports the view that was missing.
    int id;
    // Lookups run msgBtn, msgContent, msgIcon; when several are missing, only the first in that
    // order is reported.
    missingId: {
      id = R.id.msgBtn;
      TextView msgBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn == null) {
        break missingId;
      }

      id = R.id.msgContent;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msgIcon;
      ImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShapeLinearLayout.
      return new DialogMessageBinding((ShapeLinearLayout) rootView, msgBtn, msgContent, msgIcon);
    }
    // For example, a missing msgIcon leaves id at R.id.msgIcon, whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
