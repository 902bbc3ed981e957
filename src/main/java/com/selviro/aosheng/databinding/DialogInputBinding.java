/*
 * Binds the input dialog layout, rooted in a ShapeLinearLayout, to typed fields for its title,
 * ShapeEditText and two TextViews, inputCancel and inputConfirm. Both inflate methods end in bind,
 * which checks each child in turn and throws on the first missing one, so an instance always has
 * every view set.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.selviro.aosheng.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView inputCancel;

  @NonNull
  public final TextView inputConfirm;

  @NonNull
  public final ShapeEditText inputText;

  @NonNull
  public final TextView inputTitle;

  /**
   * Private, so every instance comes from bind with four views that passed the null checks.
   */
  private DialogInputBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView inputCancel,
      @NonNull TextView inputConfirm, @NonNull ShapeEditText inputText,
      @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.inputCancel = inputCancel;
    this.inputConfirm = inputConfirm;
    this.inputText = inputText;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the dialog root, not parent, is returned and later passed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; null with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.inputCancel;
      TextView inputCancel = ViewBindings.findChildViewById(rootView, id);
      if (inputCancel == null) {
        break missingId;
      }

      id = R.id.inputConfirm;
      TextView inputConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirm == null) {
        break missingId;
      }

      id = R.id.inputText;
      // The view's type comes from the assignment target; a view of another type under this id
      // fails with ClassCastException here, not null.
      ShapeEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; rootView must be a ShapeLinearLayout or the
      // cast throws.
      return new DialogInputBinding((ShapeLinearLayout) rootView, inputCancel, inputConfirm,
          inputText, inputTitle);
    }
    // Turns the id left from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
