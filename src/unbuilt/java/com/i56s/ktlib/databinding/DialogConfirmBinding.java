/*
 * Holds typed references to the views of the dialog_confirm layout: a ConstraintLayout root with
 * four TextViews, two plain Views and a LinearLayout. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up each of the seven children by id, then either returns the
 * filled holder or throws naming the first missing one.
 */
package com.i56s.ktlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.i56s.ktlib.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmCancel;

  @NonNull
  public final TextView confirmContent;

  @NonNull
  public final TextView confirmOk;

  @NonNull
  public final TextView confirmTitle;

  /**
   * line5 and line6 are typed as plain View, so callers get no widget-specific methods on them.
   */
  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout linearLayout1;

  public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmCancel,
      @NonNull TextView confirmContent, @NonNull TextView confirmOk, @NonNull TextView confirmTitle,
      @NonNull View line5, @NonNull View line6, @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.confirmCancel = confirmCancel;
    this.confirmContent = confirmContent;
    this.confirmOk = confirmOk;
    this.confirmTitle = confirmTitle;
    this.line5 = line5;
    this.line6 = line6;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog's view detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, is returned. When attachToParent is
    // true the root is added afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, each setting id first, so the exception always reports the
    // earliest missing view even when several are absent.
    missingId: {
      id = R.id.confirm_cancel;
      TextView confirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancel == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      TextView confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirm_ok;
      TextView confirmOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmOk == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // Reached only if all seven views were found. The cast needs the layout root to be a
      // ConstraintLayout, or ClassCastException follows.
      return new DialogConfirmBinding((ConstraintLayout) rootView, confirmCancel, confirmContent,
          confirmOk, confirmTitle, line5, line6, linearLayout1);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
