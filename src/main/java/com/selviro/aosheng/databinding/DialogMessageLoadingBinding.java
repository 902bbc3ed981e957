/*
 * Binds the loading dialog layout, rooted in a FrameLayout, to typed fields for its LoadingView, a
 * plain View msgMask and the msgText label. Both inflate methods end in bind, which throws on the
 * first missing child, so every instance holds three non-null views.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.i56s.ktlib.views.LoadingView;
import com.selviro.aosheng.R;

public final class DialogMessageLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView msgLoading;

  @NonNull
  public final View msgMask;

  @NonNull
  public final TextView msgText;

  /**
   * Private; bind calls it only once all three children have been found.
   */
  private DialogMessageLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView msgLoading, @NonNull View msgMask, @NonNull TextView msgText) {
    this.rootView = rootView;
    this.msgLoading = msgLoading;
    this.msgMask = msgMask;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the FrameLayout root itself comes back and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.dialog_message_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a break leaves the failing one here.
    int id;
    missingId: {
      id = R.id.msgLoading;
      LoadingView msgLoading = ViewBindings.findChildViewById(rootView, id);
      if (msgLoading == null) {
        break missingId;
      }

      id = R.id.msgMask;
      // msgMask is typed as plain View, so any view class under this id is accepted.
      View msgMask = ViewBindings.findChildViewById(rootView, id);
      if (msgMask == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogMessageLoadingBinding((FrameLayout) rootView, msgLoading, msgMask, msgText);
    }
    // If msgText alone is missing, msgLoading and msgMask pass, id stays R.id.msgText, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
