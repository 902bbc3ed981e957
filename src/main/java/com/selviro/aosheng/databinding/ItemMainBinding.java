/*
 * Wraps the item_main layout: a LinearLayout root with four required children (one
 * ShapeConstraintLayout, one ImageView and two ShapeTextViews), exposed as public final fields.
 * Both inflate overloads pass the inflated view to bind. bind finds each child by ID and builds
 * the binding only when all four exist. Otherwise it throws a NullPointerException carrying the
 * missing ID's resource name.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.selviro.aosheng.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout itemMainBg;

  @NonNull
  public final ImageView itemMainHeadset;

  @NonNull
  public final ShapeTextView itemMainMac;

  @NonNull
  public final ShapeTextView itemMainName;

  /**
   * Private, so instances come only from bind with every reference already resolved.
   */
  private ItemMainBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout itemMainBg, @NonNull ImageView itemMainHeadset,
      @NonNull ShapeTextView itemMainMac, @NonNull ShapeTextView itemMainName) {
    this.rootView = rootView;
    this.itemMainBg = itemMainBg;
    this.itemMainHeadset = itemMainHeadset;
    this.itemMainMac = itemMainMac;
    this.itemMainName = itemMainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item's own root is returned; the parent, if given, only
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Example: if only itemMainName is missing, the first three lookups pass, id ends as
    // R.id.itemMainName, and the exception names it.
    missingId: {
      id = R.id.itemMainBg;
      ShapeConstraintLayout itemMainBg = ViewBindings.findChildViewById(rootView, id);
      if (itemMainBg == null) {
        break missingId;
      }

      id = R.id.itemMainHeadset;
      ImageView itemMainHeadset = ViewBindings.findChildViewById(rootView, id);
      if (itemMainHeadset == null) {
        break missingId;
      }

      id = R.id.itemMainMac;
      ShapeTextView itemMainMac = ViewBindings.findChildViewById(rootView, id);
      if (itemMainMac == null) {
        break missingId;
      }

      id = R.id.itemMainName;
      ShapeTextView itemMainName = ViewBindings.findChildViewById(rootView, id);
      if (itemMainName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemMainBinding((LinearLayout) rootView, itemMainBg, itemMainHeadset, itemMainMac,
          itemMainName);
    }
    // Reached only by a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
