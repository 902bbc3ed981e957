/*
 * Binds the selection dialog layout, rooted in a ShapeLinearLayout, to typed fields for its
 * selectedConfirm TextView and selectedList RecyclerView. Both inflate methods end in bind, which
 * throws if either child is missing, so every instance holds two non-null views.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.aosheng.R;

public final class DialogSelectedBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView selectedConfirm;

  @NonNull
  public final RecyclerView selectedList;

  /**
   * Private; only bind calls it, after both lookups returned views.
   */
  private DialogSelectedBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView selectedConfirm, @NonNull RecyclerView selectedList) {
    this.rootView = rootView;
    this.selectedConfirm = selectedConfirm;
    this.selectedList = selectedList;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the ShapeLinearLayout root itself is returned for bind.
    View root = inflater.inflate(R.layout.dialog_selected, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedBinding bind(@NonNull View rootView) {
    int id;
    // selectedConfirm is checked before selectedList, so if both are missing the message names
    // selectedConfirm.
    missingId: {
      id = R.id.selectedConfirm;
      TextView selectedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (selectedConfirm == null) {
        break missingId;
      }

      id = R.id.selectedList;
      // bind only locates selectedList; it sets no adapter or layout manager on it.
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShapeLinearLayout.
      return new DialogSelectedBinding((ShapeLinearLayout) rootView, selectedConfirm, selectedList);
    }
    // Turns the id left from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
